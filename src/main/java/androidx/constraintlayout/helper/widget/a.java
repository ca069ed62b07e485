package androidx.constraintlayout.helper.widget;

/**
 * The app's posted and UI-thread tasks that the minifier merged into one class under this library
 * package name. The case index picks the task; owner is the object it works on.
 */
public final class a implements Runnable {
    public final int caseIndex;
    public final Object owner;

    public a(Object owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 14:
                // the controller's timed hide
                ((view.VisibilityController) owner).hideAll();
                return;
            case 15: {
                // debug mode is off: the debug label leaves the activity's content
                android.view.ViewGroup content = ((android.app.Activity) owner).findViewById(android.R.id.content);
                if (content != null) {
                    content.removeView(content.findViewById(app.R.id.id_debug_text));
                }
                return;
            }
            case 16:
                // after a category is picked, the episode list starts at its first item
                ((com.normedex.tyt.mobile.ui.layout.LayoutVodSeries) owner).binding.rvEpisode
                        .scrollToPosition(com.normedex.tyt.mobile.ui.layout.LayoutVodSeries.defaultIndex);
                return;
            case 17:
                // once the jump to the current channel has settled, the selected row's place is reported
                ((com.normedex.tyt.mobile.ui.layout.LayoutChannelLineup) owner).onScrollStateChanged();
                return;
            case 18: {
                // shown: the sheet opens (3 is STATE_EXPANDED)
                com.google.android.material.bottomsheet.BottomSheetBehavior behavior = ((app.ui.widget.BottomSheetController) owner).behavior;
                if (behavior != null) {
                    behavior.setState(3);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("task case " + caseIndex + " is not written yet");
        }
    }
}
