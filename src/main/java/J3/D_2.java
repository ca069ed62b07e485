/*
 * Builds, once at class load, a table that turns KotlinClassHeader.Kind ordinals into case numbers
 * for a switch. For example, a kind with ordinal 5 reads map[5] = 3 and takes case 3, while any
 * ordinal not set here reads 0.
 */
package J3;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;

// Switch table over KotlinClassHeader.Kind ordinals.
public abstract class D_2 {
    public static final int[] $SwitchMap$h4$a;

    static {
        // Indexed by KotlinClassHeader.Kind ordinal. Entries left at 0 match no case.
        int[] map = new int[KotlinClassHeader.Kind.values().length];
        try {
            // Each entry sits in its own try, so a NoSuchFieldError while resolving the Companion
            // field skips only that entry and leaves it at 0.
            KotlinClassHeader.Kind.Companion companion = KotlinClassHeader.Kind.Companion;
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            KotlinClassHeader.Kind.Companion companion = KotlinClassHeader.Kind.Companion;
            map[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            KotlinClassHeader.Kind.Companion companion = KotlinClassHeader.Kind.Companion;
            map[5] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            KotlinClassHeader.Kind.Companion companion = KotlinClassHeader.Kind.Companion;
            map[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            KotlinClassHeader.Kind.Companion companion = KotlinClassHeader.Kind.Companion;
            map[0] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            KotlinClassHeader.Kind.Companion companion = KotlinClassHeader.Kind.Companion;
            map[1] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$h4$a = map;
    }
}
