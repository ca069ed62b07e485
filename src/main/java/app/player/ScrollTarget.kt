package app.player

import android.view.View

/** The view a player page's container scroll helper scrolls (expands and collapses). */
class ScrollTarget(@JvmField val view: View)
