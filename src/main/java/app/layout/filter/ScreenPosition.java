/*
 * Two-value marker for whether something lies outside or inside the visible screen.
 */
package app.layout.filter;

public enum ScreenPosition {
    OutOfScreen,
    InScreen
}
