/*
 * Converts a catalogue program DTO into a Meta card for VOD listings. forward picks a badge text
 * (mark) from the series flag, mediaType and the score option, and picks the card image by
 * mediaType. It then parses the series id to a number, builds a "/vod/..." action path and
 * defaults each nullable text field to "" before building the Meta. The constructor flags are
 * fixed per instance, so every program mapped by one mapper follows the same rules.
 */
package mapper;

import app.usecase.AdFactory;
import text.StringBuilders;
import app.reflect.JavaTypeUtils;

import android.text.TextUtils;

import com.bumptech.glide.l_2;
import com.normedex.lib.api.ILiTVConfig;
import com.normedex.lib.api.ccc.obj.ProgramDTO;
import com.pritedor.lib.api.sections.obj.Action;
import com.pritedor.lib.api.sections.obj.Meta;
import com.pritedor.lib.api.sections.obj.Pics;
import com.pritedor.lib.api.sections.obj.TytPoster;

import java.util.ArrayList;

public final class ProgramMapper implements Mapper {
    public final ILiTVConfig config;
    /**
     * Used only for non-series programs, where it swaps the secondary mark for the score.
     */
    public final boolean mHasGetScore;
    /**
     * When this equals "l", series programs use the secondary mark and the card image comes from
     * the video image instead of the picture.
     */
    public final String mediaType;
    public final AdFactory posterMapper = new AdFactory();
    public final boolean preferSeriesSecondaryMark;

    public ProgramMapper(ILiTVConfig config, String mediaType, boolean hasGetScore, boolean preferSeriesSecondaryMark) {
        this.config = config;
        this.mediaType = mediaType;
        this.mHasGetScore = hasGetScore;
        this.preferSeriesSecondaryMark = preferSeriesSecondaryMark;
    }

    @Override
    public final Object reverse(Object obj) {
        Meta meta = (Meta) obj;
        return new ProgramDTO();
    }

    /** The card of one program. */
    public final Meta map(ProgramDTO programDTO) {
        return (Meta) forward(programDTO);
    }

    @Override
    public final Object forward(Object obj) {
        ProgramDTO programDTO = (ProgramDTO) obj;
        String path;
        String mark;
        String imageUrl;
        // The mark is chosen as follows, with null or empty values becoming "". A series shows its
        // secondary mark under mediaType "l" or preferSeriesSecondaryMark, and its display count
        // otherwise. A non-series shows its score when mHasGetScore is set, and its secondary mark
        // otherwise.
        if (programDTO.isSeries()) {
            if (JavaTypeUtils.equalsNullSafe(this.mediaType, "l") || this.preferSeriesSecondaryMark) {
                String secondarymark = programDTO.getSecondarymark();
                mark = secondarymark == null ? "" : secondarymark;
            } else {
                String displayCount = programDTO.getDisplayCount();
                mark = displayCount == null ? "" : displayCount;
            }
        } else if (this.mHasGetScore) {
            String score = programDTO.getScore();
            l_2.f("score = ", score, "ProgramToMetaMapper");
            mark = (score == null || score.length() == 0) ? "" : score;
        } else {
            String secondarymark2 = programDTO.getSecondarymark();
            mark = secondarymark2 == null ? "" : secondarymark2;
        }
        if (JavaTypeUtils.equalsNullSafe(this.mediaType, "l")) {
            imageUrl = this.config.getPicsURL(programDTO.getVideoImage());
        } else {
            imageUrl = this.config.getPicsURL(programDTO.getPicture());
        }
        // seriesNumber stays 0 when the series id is null or not an integer, because the parse
        // exception is swallowed. For example, "123" gives 123 but "abc" gives 0.
        int seriesNumber = 0;
        try {
            String seriesId = programDTO.getSeriesId();
            if (seriesId != null) {
                seriesNumber = Integer.parseInt(seriesId);
            }
        } catch (Exception unused) {
        }
        // TextUtils.isEmpty treats null and "" alike, so series id, season and episode must all be
        // present for an episode path. For series 55, season 2, episode 7 the path is
        // "/vod/55/2/7"; otherwise the path falls back to the content id.
        if (!TextUtils.isEmpty(programDTO.getSeriesId()) && !TextUtils.isEmpty(programDTO.getSeason()) && !TextUtils.isEmpty(programDTO.getEpisode())) {
            StringBuilder builder = new StringBuilder();
            builder.append("/vod/");
            builder.append(programDTO.getSeriesId());
            builder.append('/');
            String season = programDTO.getSeason();
            if (season == null) {
                season = "0";
            }
            builder.append(season);
            builder.append('/');
            String episode = programDTO.getEpisode();
            if (episode == null) {
                episode = "0";
            }
            builder.append(episode);
            path = builder.toString();
        } else {
            path = StringBuilders.concat("/vod/content_id/", programDTO.getContentId());
        }
        // This video-image URL is passed separately from the Pics image and defaults to "" when
        // the config returns null.
        String picsURL = this.config.getPicsURL(programDTO.getVideoImage());
        if (picsURL == null) {
            picsURL = "";
        }
        String contentId = programDTO.getContentId();
        String valueOf = String.valueOf(seriesNumber);
        String season2 = programDTO.getSeason();
        if (season2 == null) {
            season2 = "";
        }
        String episode2 = programDTO.getEpisode();
        if (episode2 == null) {
            episode2 = "";
        }
        String contentId2 = programDTO.getContentId();
        String title = programDTO.getTitle();
        if (title == null) {
            title = "";
        }
        String secondarymark3 = programDTO.getSecondarymark();
        if (secondarymark3 == null) {
            secondarymark3 = "";
        }
        Action action = new Action(path);
        // Here the Pics hold only imageUrl, which was chosen above by mediaType.
        Pics pics = new Pics(null, null, "", imageUrl, null, null);
        ArrayList<String> posterBanners = programDTO.getPosterBanners();
        TytPoster poster = AdFactory.mapPosterBanner(posterBanners);
        // The series number goes in as text, so a missing or non-numeric series id appears as "0".
        return new Meta(false, contentId, valueOf, season2, episode2, false, false, contentId2, title, secondarymark3, mark, "", pics, poster, picsURL, programDTO.isSeries(), action, null);
    }
}
