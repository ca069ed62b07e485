/*
 * Video quality levels, each carrying a height number; DefAUTO and UnDefine use negative values.
 */
package resolution;

public enum VideoQuality {
    Def4k(4000),
    Def1080P(1080),
    Def720P(720),
    Def480P(480),
    Def360P(360),
    DefAUTO(-1),
    UnDefine(-99999),
    ;
    public final int height;

    VideoQuality(int height) {
        this.height = height;
    }
}
