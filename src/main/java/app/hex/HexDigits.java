package app.hex;

/**
 * The hex digits, indexed by nibble value.
 */
public final class HexDigits {
    public static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexDigits() {
    }
}
