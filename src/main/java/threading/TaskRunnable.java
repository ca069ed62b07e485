package threading;

import glide.executor.GlideThreadFactory;

/**
 * The runnable a GlideThreadFactory gives each thread: runs the submitted task, keeping the
 * factory that built the thread.
 */
public final class TaskRunnable implements Runnable {
  public final int kind;
  public final GlideThreadFactory factory;
  public final Runnable task;

  public TaskRunnable(int kind, GlideThreadFactory factory, Runnable task) {
    this.kind = kind;
    this.factory = factory;
    this.task = task;
  }

  @Override // java.lang.Runnable
  public final void run() {
    this.task.run();
  }
}
