// Holds the player page's binding for the layout handlers of the page.
package app.player

import app.databinding.FragmentBinding

class PlayerLayoutHandler {
    var binding: FragmentBinding? = null
}
