/*
 * Creates threads in three steps: each runnable is wrapped in a TaskRunnable that also receives
 * this factory, the delegate builds the thread, and the thread is named from the stored name and a
 * running counter.
 */
package glide.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import mapping.ItemMapper;

import threading.PriorityThreadFactory;
import threading.TaskRunnable;

public final class GlideThreadFactory implements ThreadFactory {
  /**
   * Starts at 0 and is read with getAndIncrement, so concurrent calls still get distinct suffixes.
   */
  public final AtomicInteger threadCounter = new AtomicInteger();
  public final ExecutorDefaults config;
  public final ThreadFactory delegate;
  public final String threadName;
  public final boolean daemon;

  public GlideThreadFactory(PriorityThreadFactory thread, String name, boolean daemon) {
    ItemMapper defaultPool = ExecutorDefaults.defaultPool;
    this.delegate = thread;
    this.threadName = name;
    this.config = defaultPool;
    this.daemon = daemon;
  }

  @Override // java.util.concurrent.ThreadFactory
  public final Thread newThread(Runnable runnable) {
    TaskRunnable task = new TaskRunnable(1, this, runnable);
    Thread newThread = this.delegate.newThread(task);
    // With name "source", the first two threads become glide-source-thread-0 and
    // glide-source-thread-1.
    newThread.setName("glide-" + this.threadName + "-thread-" + this.threadCounter.getAndIncrement());
    return newThread;
  }
}
