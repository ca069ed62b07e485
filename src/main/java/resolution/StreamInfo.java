/*
 * One playable stream entry: its URL, the quality label shown for it and its bandwidth, defaulting
 * to empty strings and zero. Equality compares all three fields, and the hash mixes them in the
 * same order with the 31 multiplier.
 */
package resolution;

import app.reflect.JavaTypeUtils;

public final class StreamInfo {
    public String url = "";
    public String fakeResolutionName = "";
    public int bandwidth = 0;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StreamInfo)) {
            return false;
        }
        return JavaTypeUtils.equalsNullSafe(url, ((StreamInfo) other).url)
                && JavaTypeUtils.equalsNullSafe(fakeResolutionName, ((StreamInfo) other).fakeResolutionName)
                && bandwidth == ((StreamInfo) other).bandwidth;
    }

    @Override
    public int hashCode() {
        int result = url.hashCode();
        result = 31 * result + fakeResolutionName.hashCode();
        result = 31 * result + bandwidth;
        return result;
    }

    @Override
    public String toString() {
        // The text form is a JSON-like block starting on a new line, with bandwidth quoted as a
        // string.
        return "\n{\n" +
                "\t\"fakeResolutionName\" : \"" + fakeResolutionName + "\", \n" +
                "\t\"url\" : \"" + url + "\"\n, \n" +
                "\t\"bandWidth\" : \"" + bandwidth + "\"\n}";
    }
}
