// Stand-in for the Google IMA SDK v3: an error while loading or playing ads.
package com.google.ads.interactivemedia.v3.api;

public final class AdError extends Exception {

    public enum AdErrorType {
        LOAD,
        PLAY
    }

    /**
     * Error codes with their numbers (VAST error numbers where VAST has one). The order is part of
     * the API here: the app switches on raw ordinals and takes 2, 15 and 17 as "no ad", so
     * UNKNOWN_AD_RESPONSE, VAST_EMPTY_RESPONSE and VAST_ASSET_NOT_FOUND sit there.
     * VAST_TOO_MANY_REDIRECTS and VAST_MEDIA_LOAD_TIMEOUT are never raised by the stand-in.
     */
    public enum AdErrorCode {
        INTERNAL_ERROR(900),
        VAST_MALFORMED_RESPONSE(100),
        UNKNOWN_AD_RESPONSE(1010),
        VAST_VERSION_NOT_SUPPORTED(102),
        VAST_TRAFFICKING_ERROR(200),
        VAST_LINEAR_ASSET_MISMATCH(201),
        VAST_WRAPPER_ERROR(300),
        VAST_LOAD_TIMEOUT(301),
        VAST_TOO_MANY_REDIRECTS(302),
        VIDEO_PLAY_ERROR(400),
        VAST_MEDIA_LOAD_TIMEOUT(402),
        VAST_MEDIA_TYPE_NOT_SUPPORTED(403),
        FAILED_TO_REQUEST_ADS(1005),
        INVALID_ARGUMENTS(1101),
        ADS_REQUEST_NETWORK_ERROR(1012),
        VAST_EMPTY_RESPONSE(303),
        ADS_PLAYER_NOT_PROVIDED(1205),
        VAST_ASSET_NOT_FOUND(401);

        final int number;

        AdErrorCode(int number) {
            this.number = number;
        }
    }

    private final AdErrorType errorType;
    private final AdErrorCode errorCode;

    public AdError(AdErrorType errorType, AdErrorCode errorCode, String message) {
        super(message);
        this.errorType = errorType;
        this.errorCode = errorCode;
    }

    public AdErrorType getErrorType() {
        return errorType;
    }

    public AdErrorCode getErrorCode() {
        return errorCode;
    }

    public int getErrorCodeNumber() {
        return errorCode.number;
    }

    @Override
    public String toString() {
        return "AdError [errorType=" + errorType + ", errorCode=" + errorCode + ", message=" + getMessage() + "]";
    }
}
