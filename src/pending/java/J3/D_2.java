package J3;

// Switch table over h4.a ordinals.
public abstract class D_2 {
    public static final int[] $SwitchMap$h4$a;

    static {
        // Indexed by h4.a ordinal. Entries left at 0 match no case.
        int[] map = new int[h4.a.values().length];
        // Each slot is filled in its own try, so a missing constant leaves only that slot unset.
        try {
            O3.t_2 companion = h4.a.b;
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            O3.t_2 companion = h4.a.b;
            map[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            O3.t_2 companion = h4.a.b;
            map[5] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            O3.t_2 companion = h4.a.b;
            map[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            O3.t_2 companion = h4.a.b;
            map[0] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            O3.t_2 companion = h4.a.b;
            map[1] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$h4$a = map;
    }
}
