/*
 * Sent once the banner picture has loaded, carrying the shown ad. Equality, hash and text depend
 * only on that ad.
 */
package app.ads.banner;

import app.ads2.Ad2;
import kotlin.jvm.internal.Intrinsics;


public final class ImpressionEvent extends BannerEvent {
	public final Ad2 adObj;

	public ImpressionEvent(Ad2 adObj) {
		this.adObj = adObj;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ImpressionEvent)) {
			return false;
		}
		ImpressionEvent other = (ImpressionEvent) obj;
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
		return "Impression(adObj=" + this.adObj + ")";
	}
}
