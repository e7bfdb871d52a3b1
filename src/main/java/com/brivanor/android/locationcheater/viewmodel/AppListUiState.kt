/*
 * Has the same three cases as AddAppUiState (loaded list, failure, loading) but is a distinct
 * type, so the two states cannot be swapped.
 */
package com.brivanor.android.locationcheater.viewmodel

import com.brivanor.android.locationcheater.database.domain.AddedApp

sealed interface AppListUiState {
    data class Success(val data: List<AddedApp>) : AppListUiState
    data class Error(val throwable: Throwable) : AppListUiState
    object Loading : AppListUiState
}
