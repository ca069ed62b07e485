/*
 * PlayerErrors with a fixed message and no extra data, offered as three shared instances.
 * SimpleError does not override equals, so these compare by reference.
 */
package app.layout.filter;

public final class SimpleError extends PlayerError {
    public static final SimpleError castSenderNotSet = new SimpleError("CastSenderNotSet");
    public static final SimpleError loadServiceAssetNotFound = new SimpleError("LoadServiceAssetNotFound");
    public static final SimpleError programInfoNotSet = new SimpleError("ProgramInfoNotSet");

    public SimpleError(String message) {
        super(message);
    }
}
