package androidx.core.content.res;

/**
 * The app's posted tasks that capture an index, merged by the minifier into one class under this
 * library package name. The case index picks the task; owner is the object it works on.
 */
public final class a implements Runnable {
    public final int index;
    public final int caseIndex;
    public final Object owner;

    public a(int index, int caseIndex, Object owner) {
        this.index = index;
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 2: {
                // LayoutDateCategorySchedule.setNowSchedule: the grid scrolls the programme now on to the top.
                com.normedex.tyt.mobile.ui.layout.LayoutDateCategorySchedule schedule = (com.normedex.tyt.mobile.ui.layout.LayoutDateCategorySchedule) owner;
                if (schedule.gridLayoutManager != null) {
                    schedule.gridLayoutManager.scrollToPositionWithOffset(index, 0);
                }
                break;
            }
            default:
                throw new IllegalArgumentException("task case " + caseIndex + " is not written yet");
        }
    }
}
