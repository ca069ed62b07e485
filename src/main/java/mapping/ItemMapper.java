package mapping;

import glide.executor.ExecutorDefaults;

/**
 * The config every GlideThreadFactory stores (ExecutorDefaults.defaultPool); kind tells which.
 */
public final class ItemMapper implements ExecutorDefaults {
  public final int kind;

  public ItemMapper(int kind) {
    this.kind = kind;
  }
}
