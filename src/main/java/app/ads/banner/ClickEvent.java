/*
 * Sent when the banner image is clicked, carrying the clicked ad. Equality, hash and text come
 * from that ad alone, so two clicks on equal ads compare equal.
 */
package app.ads.banner;

import app.ads2.Ad2;
import kotlin.jvm.internal.Intrinsics;


public final class ClickEvent extends BannerEvent {
	public final Ad2 adObj;

	public ClickEvent(Ad2 adObj) {
		this.adObj = adObj;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ClickEvent)) {
			return false;
		}
		ClickEvent other = (ClickEvent) obj;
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
		return "Click(adObj=" + this.adObj + ")";
	}
}
