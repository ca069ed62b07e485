package names;

import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * Declaration names: of(text) is the plain identifier name of text (kotlin-reflect's Name).
 */
public final class Identifier {
    private Identifier() {
    }

    public static Name of(String text) {
        return Name.identifier(text);
    }
}
