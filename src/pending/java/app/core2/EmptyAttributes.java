/*
 * Shared attributes object that ConfigBuilder.findConfigOverride returns when a class has no
 * attributes.
 */
package app.core2;

public final class EmptyAttributes extends ChannelTouchListener {
    public static final EmptyAttributes INSTANCE = new EmptyAttributes();
}
