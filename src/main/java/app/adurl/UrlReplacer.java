package app.adurl;

/**
 * The setters store values that replaceMacros later substitutes into ad URL macros.
 */
public interface UrlReplacer {

    void reset();

    String replaceMacros(String url);

    void setAdvertisingId(String id, boolean isLat);

    void setDeviceId(String deviceId);

    void setPuid(String puid);

    void setCarrierName(String carrierName);

    void setCdnCode(String cdnCode);

    void setPackageName(String packageName);

    void setUcFunnelDn(String ucFunnelDn);

    void setUserAgent(String userAgent);

    void setNetworkConnectionType(String networkConnectionType);

    /**
     * The device's detected IP address, for replacers that fill an IP macro; the others ignore it.
     */
    default void setDetectIp(String ip) {
    }
}
