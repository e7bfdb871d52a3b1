/*
 * Models the three states of the favorites list screen: loading, failed with the thrown error, or
 * loaded with the item list.
 */
package com.brivanor.android.locationcheater.viewmodel

import com.brivanor.android.locationcheater.database.domain.LocationFavoriteItem

sealed interface LocationFavoriteListUiState {
    object Loading : LocationFavoriteListUiState
    data class Error(val throwable: Throwable) : LocationFavoriteListUiState
    data class Success(val data: List<LocationFavoriteItem>) : LocationFavoriteListUiState
}
