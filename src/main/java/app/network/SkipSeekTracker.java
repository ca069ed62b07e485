package app.network;

import app.layout.filter.PlayerHolder;

import com.normedex.lib.utils.Log;

/**
 * Tracks whether playback sits inside the opening or ending range. Each range is half-open: start
 * is inside, end is outside.
 */
public final class SkipSeekTracker {

    public PlayerHolder skipSegment;

    public boolean seeking;
    public long seekStamp;

    public long openRangeStart; // Start of the opening range in milliseconds, -1 when unset.
    public long openRangeEnd; // End of the opening range in milliseconds, -1 when unset.

    public long endRangeStart; // Start of the ending range in milliseconds, -1 when unset.
    public long endRangeEnd; // End of the ending range in milliseconds, -1 when unset.
    public boolean seekInRange; // True while the last checked position lies in the opening or ending range.
    public boolean seekEnabled; // When false, every position is treated as outside the ranges.
    public long seekOffset;
    public long pendingSeek;
    public boolean skipPending;

    /**
     * Any change to seeking also resets seekStamp to 0.
     */
    public final void setIsSeeking(String who, boolean value) {
        seeking = value;
        seekStamp = 0;
        Log.info("LiTVSkipTheme", "setIsSeeking(" + seeking + "), who = " + who);
    }

    // Converts a value in seconds to milliseconds; -1 when missing or not a number.
    public static long parseOffset(String offset) {
        if (offset == null) {
            return -1;
        }
        try {
            // A zero value skips the multiply. "90" gives 90000. A decimal such as "1.5" throws
            // and yields -1. Very large values overflow silently in the multiply.
            long temp = (0 == Long.parseLong(offset)) ? 0 : Long.parseLong(offset) * 1000;
            return temp;

        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * Negative positions return early and leave all state unchanged. With unset ranges (-1, -1) no
     * non-negative position can match, so it counts as outside.
     */
    public final void checkPositionIsOutOfRange(long position, String who) {
        if (position < 0) {
            return;
        }
        if (!seekEnabled) {
            seekInRange = false;
            pendingSeek = -1;
            skipPending = false;
            return;
        }
        // The open range is tested first, so a position in both ranges is logged as the open
        // range. The in-range branches leave skipPending as it was.
        if (openRangeStart <= position && position < openRangeEnd) {
            seekInRange = true;
            pendingSeek = -1;
            Log.error("LiTVSkipTheme", " checkPositionIsOutOfRange(" + who + ")"
                    + " still in open range (" + openRangeStart
                    + " - " + openRangeEnd
                    + "), position = " + position);
        } else if (endRangeStart <= position && position < endRangeEnd) {
            seekInRange = true;
            pendingSeek = -1;
            Log.error("LiTVSkipTheme", " checkPositionIsOutOfRange"
                    + " still in end range (" + endRangeStart
                    + " - " + endRangeEnd
                    + "), position = " + position);
        } else {
            Log.warn("LiTVSkipTheme", "checkPositionIsOutOfRange("+who+")"
                    + " not in range open(" + openRangeStart
                    + " - " + openRangeEnd
                    + "), end(" + endRangeStart
                    + " - " + endRangeEnd
                    + "),"
                    + " position = " + position
                    + ", set isSeekInRange = false" + ", position = " + position);

            // Only this branch and the disabled branch clear skipPending.
            seekInRange = false;
            pendingSeek = -1;
            skipPending = false;
        }
    }


    /**
     * Marks seeking first, then re-evaluates the ranges at the new position.
     */
    public final void onPlayerSeekTo(long playerPosition) {
        Log.info("LiTVSkipTheme", "onPlayerSeekTo : " + playerPosition);
        setIsSeeking("onPlayerSeekTo(" + playerPosition + ")", true);
        checkPositionIsOutOfRange(playerPosition, "onPlayerSeekTo");
    }

    /**
     * pendingSeek and seekEnabled keep their values across a reset.
     */
    public final void reset() {
        Log.warn("LiTVSkipTheme", "reset()");
        setIsSeeking("reset()", false);
        openRangeStart = -1;
        openRangeEnd = -1;
        endRangeStart = -1;
        endRangeEnd = -1;
        seekInRange = false;
        seekOffset = 0;
        skipPending = false;
    }
}
