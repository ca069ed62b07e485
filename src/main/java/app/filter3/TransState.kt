// The load state of a filter content page (FilterContentViewModel.getTransitionFlow).
package app.filter3

enum class TransState {
    /** Nothing asked for yet. */
    IDLE,
    /** A page of content is being fetched. */
    LOADING,
    /** The last page asked for has arrived. */
    Success,
}
