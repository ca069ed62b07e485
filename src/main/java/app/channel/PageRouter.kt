// Opens an app page by its path (e.g. "/library/favorite") through MainActivity's deep link.
package app.channel

import android.content.Context
import app.util.launchUri

object PageRouter {
    fun route(path: String) = Route(path)

    class Route(val path: String) {
        fun open(context: Context) = launchUri(context, "streamapp://streamapp.example$path")
    }
}
