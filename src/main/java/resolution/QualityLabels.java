/*
 * Maps between VideoQuality values and their display labels taken from string resources, so both
 * directions follow the current localized strings.
 */
package resolution;

import app.reflect.JavaTypeUtils;

import android.content.res.Resources;
import com.normedex.tyt.mobile.R;

public final class QualityLabels {
    public final Resources resources;

    public QualityLabels(Resources resources) {
        this.resources = resources;
    }

    /**
     * Compares the text against each label in order from 4k down to auto and returns the first
     * match. Text that matches none of the labels gives UnDefine.
     */
    public final VideoQuality toQuality(String quality) {
        if (JavaTypeUtils.equalsNullSafe(quality, resources.getString(R.string.quality_4k))) {
            return VideoQuality.Def4k;
        }
        if (JavaTypeUtils.equalsNullSafe(quality, resources.getString(R.string.quality_1080p))) {
            return VideoQuality.Def1080P;
        }
        if (JavaTypeUtils.equalsNullSafe(quality, resources.getString(R.string.quality_720p))) {
            return VideoQuality.Def720P;
        }
        if (JavaTypeUtils.equalsNullSafe(quality, resources.getString(R.string.quality_480p))) {
            return VideoQuality.Def480P;
        }
        if (JavaTypeUtils.equalsNullSafe(quality, resources.getString(R.string.quality_360p))) {
            return VideoQuality.Def360P;
        }
        if (JavaTypeUtils.equalsNullSafe(quality, resources.getString(R.string.quality_auto))) {
            return VideoQuality.DefAUTO;
        }
        return VideoQuality.UnDefine;
    }

    /**
     * UnDefine has no label of its own and falls to the 480p label, so
     * toQuality(toLabel(UnDefine)) returns Def480P, not UnDefine.
     */
    public final String toLabel(VideoQuality quality) {
        // A null quality makes this enum switch throw NullPointerException.
        return switch (quality) {
            case Def4k -> resources.getString(R.string.quality_4k);
            case Def1080P -> resources.getString(R.string.quality_1080p);
            case Def720P -> resources.getString(R.string.quality_720p);
            case Def480P -> resources.getString(R.string.quality_480p);
            case Def360P -> resources.getString(R.string.quality_360p);
            case DefAUTO -> resources.getString(R.string.quality_auto);
            default -> resources.getString(R.string.quality_480p);
        };
    }
}
