/*
 * Three typing choices. DEFAULT_TYPING is the value that ObjectConfig.typing falls back to.
 */
package app.util;

public enum Typing {
    DYNAMIC,
    STATIC,
    DEFAULT_TYPING;

    Typing() {
    }
}
