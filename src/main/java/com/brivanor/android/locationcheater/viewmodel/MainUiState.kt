/*
 * Holds the main screen's UI state, with the service flag false by default.
 */
package com.brivanor.android.locationcheater.viewmodel

data class MainUiState(val isServiceRunning:Boolean = false)
