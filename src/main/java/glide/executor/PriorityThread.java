package glide.executor;

import android.os.Process;

/** A thread that runs its target one step more favorable than {@link android.os.Process#THREAD_PRIORITY_BACKGROUND}. */
public final class PriorityThread extends Thread {

  @Override
  public final void run() {
    // Set inside run() because setThreadPriority changes the calling thread, so the priority must
    // be applied here before the target runs.
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
    super.run();
  }

  public PriorityThread(Runnable target) {
    super(target);
  }
}
