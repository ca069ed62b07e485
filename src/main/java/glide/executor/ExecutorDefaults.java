/*
 * Holds one shared ItemMapper, built with 10, that GlideThreadFactory keeps as its config.
 */
package glide.executor;

import mapping.ItemMapper;

public interface ExecutorDefaults {
  ItemMapper defaultPool = new ItemMapper(10);
}
