// Held by MainActivity for its page; the activity reads nothing from it yet.
package page

class PageState
