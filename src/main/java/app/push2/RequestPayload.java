package app.push2;

import com.google.gson.JsonObject;

/**
 * Body of the push-token upload: the token with the device type and device id it belongs to,
 * written out as JSON by toString.
 */
public final class RequestPayload {
    public final String token;
    public final String deviceType;
    public final String deviceId;

    public RequestPayload(String token, String deviceType, String deviceId) {
        this.token = token;
        this.deviceType = deviceType;
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        JsonObject json = new JsonObject();
        json.addProperty("token", token);
        json.addProperty("device_type", deviceType);
        json.addProperty("device_id", deviceId);
        return json.toString();
    }
}
