package app.player5

/**
 * Gives the description text of a programme by its asset id.
 */
interface ProgramInfoSource {

    /** The programme's description, or a placeholder text when there is none. */
    suspend fun getProgramInfo(assetId: Int?): String
}
