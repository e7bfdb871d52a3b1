/*
 * Contract exposing user preferences as a stream plus a suspending updater.
 */
package com.brivanor.android.locationcheater.repository

import kotlinx.coroutines.flow.Flow

interface UserPreferencesRepository {
    /**
     * The element type is nullable, so collectors must handle null emissions.
     */
    val userPreferencesFlow: Flow<UserPreferences?>
    suspend fun updateUserAgreed(userAgreed: Boolean)
}
