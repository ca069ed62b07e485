package threading;

import glide.executor.PriorityThread;

import java.util.concurrent.ThreadFactory;

/**
 * The delegate of a GlideThreadFactory: builds each thread as a PriorityThread, which the
 * GlideThreadFactory then names.
 */
public final class PriorityThreadFactory implements ThreadFactory {
  @Override // java.util.concurrent.ThreadFactory
  public final Thread newThread(Runnable runnable) {
    return new PriorityThread(runnable);
  }
}
