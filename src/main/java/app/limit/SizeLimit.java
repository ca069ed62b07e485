/*
 * Named size limits built on SizeLimitBase, with four shared instances of 400, 1000, 4000 and
 * 7000, where 7000 is DEFAULT.
 */
package app.limit;

public final class SizeLimit extends SizeLimitBase {
    public static final SizeLimit LARGE = new SizeLimit(4000);
    public static final SizeLimit MEDIUM = new SizeLimit(1000);
    public static final SizeLimit DEFAULT = new SizeLimit(7000);
    public static final SizeLimit TINY = new SizeLimit(400);

    public SizeLimit(int i) {
        super(i);
    }
}
