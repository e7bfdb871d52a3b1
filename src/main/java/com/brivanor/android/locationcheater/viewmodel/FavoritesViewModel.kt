/*
 * Exposes saved location favorites to the UI as a LocationFavoriteListUiState StateFlow, and
 * passes deletes by id to the repository in a coroutine.
 */
package com.brivanor.android.locationcheater.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivanor.android.locationcheater.database.domain.LocationFavoriteItem
import com.brivanor.android.locationcheater.repository.LocationFavoriteRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class FavoritesViewModel @Inject constructor(
    private val locationFavoriteRepository: LocationFavoriteRepository
) : ViewModel() {

    /**
     * The explicit map type arguments widen Success to the sealed interface, so catch can emit
     * Error into the same flow. Loading shows until the first list arrives. Upstream stays active
     * for five seconds after the last subscriber, so a short gap such as a rotation reuses the
     * running query.
     */
    val uiState: StateFlow<LocationFavoriteListUiState> =
        locationFavoriteRepository.getFlowForList()
            .map<List<LocationFavoriteItem>, LocationFavoriteListUiState> {
                LocationFavoriteListUiState.Success(
                    it
                )
            }
            .catch { emit(LocationFavoriteListUiState.Error(it)) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = LocationFavoriteListUiState.Loading
            )

    fun delete(id: Int) {
        // delete returns at once, and the repository call runs later in viewModelScope.
        viewModelScope.launch {
            locationFavoriteRepository.delete(id)
        }
    }

}
