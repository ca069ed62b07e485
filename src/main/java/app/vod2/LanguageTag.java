/*
 * Singleton tag type keyed "language" and printed as Language; equals checks class only, so all
 * instances are equal with one shared hash code.
 */
package app.vod2;

import app.layout.filter.PlayerError;

public final class LanguageTag extends PlayerError {

	public static final LanguageTag INSTANCE = new LanguageTag(
			"language");

	public LanguageTag(String selected) {
		super(selected);
	}


	@Override
	public String toString() {
		return "Language";
	}

	@Override
	public int hashCode() {
		return 1681243376;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof LanguageTag)) {
			return false;
		}
		Object obj = object;
		return true;
	}
}
