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
            default:
                throw new IllegalArgumentException("task case " + caseIndex + " is not written yet");
        }
    }
}
