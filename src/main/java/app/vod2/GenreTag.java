/*
 * Singleton tag type keyed "genre" and printed as Genre; any two instances are equal by class and
 * share one hash code.
 */
package app.vod2;

import app.layout.filter.PlayerError;

public final class GenreTag extends PlayerError {

	public static final GenreTag INSTANCE = new GenreTag(
	"genre");

	public GenreTag(String selected) {
	super(selected);
	}


	@Override
	public String toString() {
	return "Genre";
	}

	@Override
	public int hashCode() {
	return -1846933781;
	}

	@Override
	public boolean equals(Object object) {
	if (this == object) {
	return true;
	}
	if (!(object instanceof GenreTag)) {
	return false;
	}
	Object obj = object;
	return true;
	}
}
