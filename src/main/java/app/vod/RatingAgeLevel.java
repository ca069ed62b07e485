/*
 * Pairs each age rating with an icon resource id and a minimum age; the unknown level is declared
 * with icon id 0 and age -1.
 */
package app.vod;

public enum RatingAgeLevel {
    RatingAgeUnknown(0, -1),
    RatingAge0(R.drawable.ic_rating_age_0, 0),
    RatingAge6(R.drawable.ic_rating_age_6, 6),
    RatingAge12(R.drawable.ic_rating_age_12, 12),
    RatingAge15(R.drawable.ic_rating_age_15, 15),
    RatingAge18(R.drawable.ic_rating_age_18, 18);

    RatingAgeLevel(int iconResId, int minAge) {
        mIconResId = iconResId;
    }

    public final int mIconResId;
}
