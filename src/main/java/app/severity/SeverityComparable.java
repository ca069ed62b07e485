package app.severity;

import androidx.annotation.NonNull;

public abstract class SeverityComparable implements Comparable {

    // every instance is treated as ERROR, so all compare as equal
    public final int compareSeverity(@NonNull Object other) {
        Severity severity = Severity.ERROR;
        return severity.compareTo(severity);
    }

    /**
     * Always 0, so stable sorts keep input order and a TreeSet keeps only one element.
     */
    @Override
    public final int compareTo(@NonNull Object other) {
        return compareSeverity(other);
    }
}
