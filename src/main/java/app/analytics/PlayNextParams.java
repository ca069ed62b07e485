/*
 * Gathers the fields of one playback analytics event, logging each value passed to a setter, and
 * flattens them into a string map for sending. The setters only assign and log, while itemName,
 * creativeSlot, itemCategory and topicName are set directly on the public fields. Empty strings
 * and null PlayerError fields are skipped when the map is built.
 */
package app.analytics;

import app.layout.filter.PlayerError;

import com.normedex.lib.utils.Log;

import java.util.HashMap;

public final class PlayNextParams {
    public String contentType = "";
    public String title = "";
    public String itemName = "";
    public String creativeSlot = "";
    public String puid = "";
    public PlayerError itemCategory;
    public PlayerError eventType;
    public String topicName = "";

    public final void setContentType(String contentType) {
        this.contentType = contentType;
        Log.d("PlayNextParams", "add contentType = " + contentType);
    }

    public final void setTitle(String title) {
        this.title = title;
        Log.d("PlayNextParams", "add title = " + title);
    }

    public final void setPuid(String puid) {
        this.puid = puid;
        Log.d("PlayNextParams", "add puid = " + puid);
    }

    public final void setEventType(PlayerError eventType) {
        this.eventType = eventType;
        Log.d("PlayNextParams", "add eventType = " + eventType);
    }

    /**
     * Map keys differ from field names: eventType's message goes under position and creativeSlot
     * under index, and puid is not added at all. For example, with only title "Ep 1" and eventType
     * set to AutoState.AUTO, the result holds title=Ep 1 and position=auto.
     */
    public final HashMap<String, String> buildParamsMap() {
        HashMap<String, String> params = new HashMap<>();
        if (this.contentType.length() > 0) {
            params.put("content_type", this.contentType);
        }
        if (this.title.length() > 0) {
            params.put("title", this.title);
        }
        if (this.itemName.length() > 0) {
            params.put("item_name", this.itemName);
        }
        PlayerError eventType = this.eventType;
        if (eventType != null) {
            params.put("position", eventType.message);
        }
        if (this.creativeSlot.length() > 0) {
            params.put("index", this.creativeSlot);
        }
        PlayerError category = this.itemCategory;
        if (category != null) {
            params.put("item_category", category.message);
        }
        if (this.topicName.length() > 0) {
            params.put("topic_name", this.topicName);
        }
        Log.d("PlayNextParams", "buildParamsMap = " + params);
        return params;
    }

    @Override
    public String toString() {
        return "PlayNextParams(contentType='" + this.contentType + "', title='" + this.title + "', eventType=" + this.eventType + ", itemCategory=" + this.itemCategory + ", itemName='" + this.itemName + "', creativeSlot='" + this.creativeSlot + "', puid='" + this.puid + "')";
    }
}
