package app.vod;

public enum RatingAgeLevel {
    RatingAgeUnknown(0, -1),
    RatingAge0(2131231382, 0),
    RatingAge6(2131231386, 6),
    RatingAge12(2131231383, 12),
    RatingAge15(2131231384, 15),
    RatingAge18(2131231385, 18);

    /**
     * minAge is not stored. Only the icon resource id is kept.
     */
    RatingAgeLevel(int iconResId, int minAge) {
        mIconResId = iconResId;
    }

    public final int mIconResId;
}
