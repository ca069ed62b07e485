// Context helpers the player screens call on the activity.
package app.ext

import android.content.Context

/** True on a tablet layout (the app's tablet flag resource). */
fun Context.isTablet(): Boolean = app.util.isTablet(this)
