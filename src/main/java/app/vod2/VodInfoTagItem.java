/*
 * Value type for a picked info tag: tab title, tag type, chosen TytIdName and its list position.
 * equals compares all four fields and hashCode folds the same four, so equal items hash alike.
 */
package app.vod2;

import app.layout.filter.PlayerError;
import app.reflect.JavaTypeUtils;

import com.pritedor.lib.api.ccc.obj.TytIdName;

public final class VodInfoTagItem {
  public final String title;
  public final PlayerError type;
  public final TytIdName tytIdName;
  public final int index;

  public VodInfoTagItem(String title, PlayerError type, TytIdName tytIdName, int i) {
    this.title = title;
    this.type = type;
    this.tytIdName = tytIdName;
    // Callers shown here pass -1 when there is no list or the name is not in it.
    index = i;
  }

  @Override
  public String toString() {
    return new StringBuilder()
        .append("VodInfoTagItem(title='")
        .append(title)
        .append("', type=")
        .append(type)
        .append(", tytIdName=")
        .append(tytIdName)
        .append(", index=")
        .append(index)
        .append(")")
        .toString();
  }

  @Override
  public int hashCode() {
    // Expands to ((title·31 + type)·31 + tytIdName)·31 + index; with hashes 1, 2, 3 and index 4
    // this gives ((31+2)·31+3)·31+4 = 31810. title, type and tytIdName must be non-null here.
    return Integer.hashCode(index) + ((tytIdName.hashCode() + ((type.hashCode() + (this.title.hashCode() * 31)) * 31)) * 31);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof VodInfoTagItem)) {
      return false;
    }
    Object obj = object;
    if (!JavaTypeUtils.areEqual(this.title, ((VodInfoTagItem) obj).title))
      return false;
    if (!JavaTypeUtils.areEqual(this.type, ((VodInfoTagItem) obj).type))
      return false;
    if (!JavaTypeUtils.areEqual(this.tytIdName, ((VodInfoTagItem)  obj).tytIdName))
      return false;
    if (this.index != ((VodInfoTagItem) obj).index)
      return false;
    return true;
  }
}
