/*
 * Sent when the ad container gets a touch-down outside the banner's own views, carrying the shown
 * ad. Like the other banner events, it compares, hashes and prints by that ad only.
 */
package app.ads.banner;

import app.ads2.Ad2;
import kotlin.jvm.internal.Intrinsics;


public final class OtherAreaClickEvent extends BannerEvent {
	public final Ad2 adObj;

	public OtherAreaClickEvent(Ad2 adObj) {
		this.adObj = adObj;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof OtherAreaClickEvent)) {
			return false;
		}
		OtherAreaClickEvent other = (OtherAreaClickEvent) obj;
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
		return "OtherAreaClick(adObj=" + this.adObj + ")";
	}
}
