package resolution;

import app.reflect.JavaTypeUtils;

import android.content.res.Resources;

public final class QualityLabels {
    public final Resources resources;

    public QualityLabels(Resources resources) {
        this.resources = resources;
    }

    /**
     * Compares the input against each label resource in turn, and the first match wins. Null input
     * or input that matches no label returns UnDefine.
     */
    public final VideoQuality toQuality(String quality) {
        if (JavaTypeUtils.equalsNullSafe(quality, resources.getString(2132017740))) {
            return VideoQuality.Def4k;
        }
        if (JavaTypeUtils.equalsNullSafe(quality, resources.getString(2132017737))) {
            return VideoQuality.Def1080P;
        }
        if (JavaTypeUtils.equalsNullSafe(quality, resources.getString(2132017741))) {
            return VideoQuality.Def720P;
        }
        if (JavaTypeUtils.equalsNullSafe(quality, resources.getString(2132017739))) {
            return VideoQuality.Def480P;
        }
        if (JavaTypeUtils.equalsNullSafe(quality, resources.getString(2132017738))) {
            return VideoQuality.Def360P;
        }
        if (JavaTypeUtils.equalsNullSafe(quality, resources.getString(2132017742))) {
            return VideoQuality.DefAUTO;
        }
        return VideoQuality.UnDefine;
    }

    /**
     * Does the reverse of toQuality for the six named qualities. UnDefine falls back to the
     * Def480P label, so toQuality(toLabel(UnDefine)) gives Def480P. A null quality throws
     * NullPointerException from the switch.
     */
    public final String toLabel(VideoQuality quality) {
        return switch (quality) {
            case Def4k -> resources.getString(2132017740);
            case Def1080P -> resources.getString(2132017737);
            case Def720P -> resources.getString(2132017741);
            case Def480P -> resources.getString(2132017739);
            case Def360P -> resources.getString(2132017738);
            case DefAUTO -> resources.getString(2132017742);
            default -> resources.getString(2132017739);
        };
    }
}
