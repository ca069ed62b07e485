package app.ads.timing;

/**
 * One slot of a playout channel's ad schedule: its kind and its wall-clock window in ms. Midroll
 * slots also keep the time code and break length (s) they were built from.
 */
public final class ScheduleInfo {
    public ScheduleType scheduleType = ScheduleType.NONE;
    public long startTime;
    public long endTime;
    public int timeCodeSecond;
    public int timeCodeDurationSecond;

    @Override
    public String toString() {
        return "ScheduleInfo(" + scheduleType + ", startTime=" + startTime + ", endTime=" + endTime
                + ", timeCodeSecond=" + timeCodeSecond + ", timeCodeDurationSecond=" + timeCodeDurationSecond + ")";
    }
}
