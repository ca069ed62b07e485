/*
 * Sent instead of drawing anything when showBanner finds the ad empty, carrying that ad. Equality,
 * hash and text are based on the ad alone.
 */
package app.ads.banner;

import app.ads2.Ad2;
import kotlin.jvm.internal.Intrinsics;


public final class SchemaErrorEvent extends BannerEvent {
	public final Ad2 adObj;

	public SchemaErrorEvent(Ad2 adObj) {
		this.adObj = adObj;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SchemaErrorEvent)) {
			return false;
		}
		SchemaErrorEvent other = (SchemaErrorEvent) obj;
		if (!Intrinsics.areEqual(this.adObj, other.adObj)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return this.adObj.hashCode();
	}

	@Override
	public final String toString() {
		return "SchemaError(adObj=" + this.adObj + ")";
	}
}
