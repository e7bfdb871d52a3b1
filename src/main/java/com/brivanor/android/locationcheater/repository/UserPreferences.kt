/*
 * Holds the user's stored choices; currently only agreement status.
 */
package com.brivanor.android.locationcheater.repository

data class UserPreferences(
    val userAgreed: Boolean
)
