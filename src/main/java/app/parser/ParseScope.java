package app.parser;

import java.util.HashSet;

/** Finds a field name given twice in one object; source is the processor its error names. */
public final class ParseScope {
    public final Object source;
    public String firstName;
    public String secondName;
    public HashSet seenNames;

    public ParseScope(Object source) {
        this.source = source;
    }

    public ParseScope child() {
        return new ParseScope(source);
    }

    // The first two names are kept in fields; a set is built only from the third name on.
    public boolean isDuplicate(String name) {
        if (firstName == null) {
            firstName = name;
            return false;
        }
        if (name.equals(firstName)) {
            return true;
        }
        if (secondName == null) {
            secondName = name;
            return false;
        }
        if (name.equals(secondName)) {
            return true;
        }
        if (seenNames == null) {
            seenNames = new HashSet(16);
            seenNames.add(firstName);
            seenNames.add(secondName);
        }
        return !seenNames.add(name);
    }
}
