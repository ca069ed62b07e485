/*
 * Carries the ad whose banner image failed to load, together with the failure, which may be null;
 * both take part in equality and hashing.
 */
package app.ads.banner;

import app.ads2.Ad2;
import kotlin.jvm.internal.Intrinsics;


public final class ErrorEvent extends BannerEvent {
	public final Ad2 adObj;
	public final Throwable error;

	public ErrorEvent(Ad2 adObj, Throwable error) {
		this.adObj = adObj;
		this.error = error;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ErrorEvent)) {
			return false;
		}
		ErrorEvent other = (ErrorEvent) obj;
		Ad2 ad2 = other.adObj;
		if (!Intrinsics.areEqual(this.adObj, ad2)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.error, other.error)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// The hash is the ad hash times 31 plus the error hash, using 0 when there is no error.
		// For example, an ad hash of 2 with no error gives 62.
		int hashCode = this.adObj.hashCode() * 31;
		Throwable th = this.error;
		return hashCode + (th == null ? 0 : th.hashCode());
	}

	@Override
	public final String toString() {
		return "Error(adObj=" + this.adObj + ", error=" + this.error + ")";
	}
}
