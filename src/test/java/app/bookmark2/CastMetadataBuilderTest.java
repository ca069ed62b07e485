/*
 * Checks CastMetadataBuilder: its public fields are filled, then build() turns them into a Cast
 * MediaMetadata. A TV-show build carries the title, subtitle, episode and season numbers, a custom
 * seriesId key and only the usable image URLs. A movie build leaves out unset text fields and the
 * episode number, even when one was set. It still writes seriesId, as an empty string when none
 * was given.
 */
package app.bookmark2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.cast.MediaMetadata;

import org.junit.Test;
import org.junit.runner.RunWith;
import start.AppTestRunner;
import org.robolectric.annotation.Config;

/** Casting: the metadata sent with an episode or a film. */
@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class isn't in the build yet
public class CastMetadataBuilderTest {

    @Test
    public void episodeCarriesItsNumbersAndImages() {
        CastMetadataBuilder builder = new CastMetadataBuilder();
        builder.type = MediaMetadata.MEDIA_TYPE_TV_SHOW;
        builder.title = "Series";
        builder.subtitle = "Episode 3";
        builder.episodeNumber = 3;
        builder.seasonNumber = 1;
        builder.seriesId = "S1";
        builder.addImageUrl("http://127.0.0.1/pics/a.png");
        // Empty and null URLs are skipped, so of these three only the first becomes an image,
        // which is why the size below is 1.
        builder.addImageUrl("");
        builder.addImageUrl(null);

        MediaMetadata metadata = builder.build();

        assertEquals("Series", metadata.getString(MediaMetadata.KEY_TITLE));
        assertEquals("Episode 3", metadata.getString(MediaMetadata.KEY_SUBTITLE));
        assertEquals(3, metadata.getInt(MediaMetadata.KEY_EPISODE_NUMBER));
        assertEquals(1, metadata.getInt(MediaMetadata.KEY_SEASON_NUMBER));
        // seriesId is a custom key, read by its plain string name rather than by a MediaMetadata
        // constant.
        assertEquals("S1", metadata.getString("seriesId"));
        assertEquals(1, metadata.getImages().size());
    }

    @Test
    public void filmLeavesOutEmptyFieldsAndEpisodeNumbers() {
        CastMetadataBuilder builder = new CastMetadataBuilder();
        builder.type = MediaMetadata.MEDIA_TYPE_MOVIE;
        // The assertion below shows that a movie build leaves this number out.
        builder.episodeNumber = 3;

        MediaMetadata metadata = builder.build();

        assertFalse(metadata.containsKey(MediaMetadata.KEY_TITLE));
        assertFalse(metadata.containsKey(MediaMetadata.KEY_EPISODE_NUMBER));
        assertTrue(metadata.containsKey("seriesId"));
        assertEquals("", metadata.getString("seriesId"));
    }
}
