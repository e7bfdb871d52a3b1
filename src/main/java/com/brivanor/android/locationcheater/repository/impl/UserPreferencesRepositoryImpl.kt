/*
 * Exposes the stored user-agreement flag as a flow of UserPreferences and writes it back through a
 * DataStore. Reads pass through catch and then map, so an IOException gives default values instead
 * of ending the flow. updateUserAgreed edits the same key that the flow reads, so collectors see
 * the new value after the edit.
 */
package com.brivanor.android.locationcheater.repository.impl

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import com.brivanor.android.locationcheater.repository.UserPreferences
import com.brivanor.android.locationcheater.repository.UserPreferencesRepository
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

@Singleton
class UserPreferencesRepositoryImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : UserPreferencesRepository {

    override val userPreferencesFlow: Flow<UserPreferences> = dataStore.data
        .catch { e ->
            // A read failure falls back to defaults; anything else propagates
            if (e is IOException) {
                // Emitting empty preferences makes the map below report userAgreed as false.
                emit(emptyPreferences())
            } else {
                throw e
            }
        }.map { preferences ->
            mapUserPreferences(preferences)
        }

    fun mapUserPreferences(preferences: Preferences): UserPreferences {
        // An absent key, such as before any agreement was saved, reads as false.
        val userAgreed = preferences[PreferencesKeys.USER_AGREED] ?: false
        return UserPreferences(
            userAgreed = userAgreed
        )
    }

    override suspend fun updateUserAgreed(userAgreed: Boolean) {
        // edit applies the change atomically, and a write failure is thrown from this suspend
        // call.
        dataStore.edit { preferences ->
            preferences[PreferencesKeys.USER_AGREED] = userAgreed
        }
    }

    private object PreferencesKeys {
        /**
         * This key string must stay the same, or previously saved agreements will no longer be
         * found.
         */
        val USER_AGREED = booleanPreferencesKey("key_accept_user_agreement_v7")
    }
}
