/*
 * Singleton tag type printed as Unknown and built with an empty key for the PlayerError base;
 * equality is by class alone, so all instances are equal and share one hash code.
 */
package app.vod2;

import app.layout.filter.PlayerError;

public final class UnknownTag extends PlayerError {

	public static final UnknownTag INSTANCE = new UnknownTag(
	"");

	public UnknownTag(String selected) {
	super(selected);
	}


	@Override
	public String toString() {
	return "Unknown";
	}

	@Override
	public int hashCode() {
	return -1286934606;
	}

	@Override
	public boolean equals(Object object) {
	if (this == object) {
	return true;
	}
	if (!(object instanceof UnknownTag)) {
	return false;
	}
	Object obj = object;
	return true;
	}
}
