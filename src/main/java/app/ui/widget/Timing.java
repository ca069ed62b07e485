/*
 * Holds one delay in milliseconds and has no behaviour of its own.
 */
package app.ui.widget;

public final class Timing {

    public long delayMillis;
}
