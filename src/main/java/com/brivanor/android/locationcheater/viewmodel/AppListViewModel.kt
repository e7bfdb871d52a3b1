/*
 * Turns the repository's flow of added apps into a UI-state StateFlow, and passes deletions by
 * package name to the repository.
 */
package com.brivanor.android.locationcheater.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivanor.android.locationcheater.database.domain.AddedApp
import com.brivanor.android.locationcheater.repository.AddedAppRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * 应用列表页面的viewmodel
 */
@HiltViewModel
class AppListViewModel @Inject constructor(
    private val addedAppRepository: AddedAppRepository
) : ViewModel() {

    /**
     * Starts as Loading and maps each emitted list to Success. An upstream failure becomes a
     * single Error, after which the flow ends. Collection stops five seconds after the last
     * subscriber leaves.
     */
    val uiState: StateFlow<AppListUiState> = addedAppRepository.getFlowForList()
        .map<List<AddedApp>, AppListUiState> { AppListUiState.Success(it) }
        .catch { emit(AppListUiState.Error(it)) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = AppListUiState.Loading
        )

    fun delete(packageName: String) {
        // Runs in viewModelScope, so the deletion is cancelled if the ViewModel is cleared before
        // it finishes.
        viewModelScope.launch {
            addedAppRepository.delete(packageName)
        }
    }


}
