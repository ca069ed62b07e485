/*
 * Overrides the parent's address building to drop the "/tyt/" path segment, so an id maps straight
 * to a JSON file under the staging host or the property-chosen host. Construction passes
 * everything to the parent, so the inherited fields are set up the same way.
 */
package app.bulletin;

import app.usecase.TytPrefUtils;
import kotlinx.coroutines.CoroutineDispatcher;

import com.normedex.lib.api.system_notification.SystemNotificationApi;

import java.util.Arrays;

public final class StagingBulletinUrlBuilder extends BulletinUrlBuilder {
    @Override // app.bulletin.BulletinUrlBuilder
    public final String buildUrl(String id, boolean staging) {
        if (staging) {
            return String.format("https://staging-bulletin.service.example/%s.json", Arrays.copyOf(new Object[]{id}, 1));
        }
        // The host still comes from the "tyt.bulletin.url" system property at call time; id "42"
        // gives a path ending in "/42.json" with no "/tyt" segment.
        return String.format(System.getProperty("tyt.bulletin.url", "https://bulletin.service.example") + "/%s.json", Arrays.copyOf(new Object[]{id}, 1));
    }

    public StagingBulletinUrlBuilder(TytPrefUtils tytPrefUtils, SystemNotificationApi systemNotificationApi, CoroutineDispatcher scopeProvider) {
        super(tytPrefUtils, systemNotificationApi, scopeProvider);
    }
}
