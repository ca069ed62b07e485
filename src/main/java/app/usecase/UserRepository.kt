package app.usecase

import tyt.mobile.model.Series

/**
 * The season and episode tree of a series, or null when it cannot be loaded.
 */
interface UserRepository {
    suspend fun execute(seriesId: String): Series?
}
