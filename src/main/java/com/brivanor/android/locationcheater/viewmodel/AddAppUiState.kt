/*
 * Represents the add-app screen's state as one of three cases: a loaded list of added apps, a
 * caught failure, or still loading.
 */
package com.brivanor.android.locationcheater.viewmodel

import com.brivanor.android.locationcheater.database.domain.AddedApp

sealed interface AddAppUiState {
    data class Success(val data: List<AddedApp>) : AddAppUiState
    data class Error(val throwable: Throwable) : AddAppUiState
    object Loading : AddAppUiState
}
