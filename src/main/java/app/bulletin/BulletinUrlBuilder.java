/*
 * Builds the JSON address for a bulletin id under a "/tyt/" path. When staging is true it uses a
 * fixed staging host; otherwise it reads the host from the "tyt.bulletin.url" system property,
 * falling back to a built-in default. The constructor stores the given collaborators and creates
 * its own Gson and AdFactory, but buildUrl reads none of them.
 */
package app.bulletin;

import kotlinx.coroutines.CoroutineDispatcher;
import app.usecase.AdFactory;
import app.usecase.TytPrefUtils;

import com.google.gson.Gson;
import com.normedex.lib.api.system_notification.SystemNotificationApi;

public class BulletinUrlBuilder implements UrlBuilder {

    public final TytPrefUtils config;
    public final CoroutineDispatcher store;
    public final AdFactory helper;
    public final Gson gson;
    public final SystemNotificationApi notificationApi;

    public BulletinUrlBuilder(TytPrefUtils config, SystemNotificationApi notificationApi, CoroutineDispatcher store) {
        this.config = config;
        this.notificationApi = notificationApi;
        this.store = store;
        this.gson = new Gson();
        this.helper = new AdFactory();
    }

    @Override // app.bulletin.UrlBuilder
    public String buildUrl(String id, boolean staging) {
        // The property is read on every call, so changing it at runtime affects the next address.
        // For example, id "42" with staging false ends in "/tyt/42.json", and a null id is
        // formatted by String.format as "null".
        return staging ? String.format("https://staging-bulletin.service.example/tyt/%s.json", new Object[]{id}) : String.format(System.getProperty("tyt.bulletin.url", "https://bulletin.service.example") + "/tyt/%s.json", new Object[]{id});
    }
}
