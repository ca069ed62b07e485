package app.vod2;

import app.layout.filter.PlayerError;

/**
 * All YearTag instances are equal, and hashCode is fixed to agree.
 */
public final class YearTag extends PlayerError {

	public static final YearTag INSTANCE = new YearTag(
	"copyright_year");

	public YearTag(String selected) {
	super(selected);
	}


	@Override
	public String toString() {
	return "Year";
	}

	@Override
	public int hashCode() {
	return -1860157995;
	}

	@Override
	public boolean equals(Object object) {
	if (this == object) {
	return true;
	}
	if (!(object instanceof YearTag)) {
	return false;
	}
	Object obj = object;
	return true;
	}
}
