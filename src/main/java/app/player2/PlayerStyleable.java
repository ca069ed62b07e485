/*
 * Styleable attribute array whose only entry is the fitMode attribute.
 */
package app.player2;

import com.normedex.tyt.mobile.R;

public abstract class PlayerStyleable {
   public static final int[] styleIds = new int[]{R.attr.fitMode};
}
