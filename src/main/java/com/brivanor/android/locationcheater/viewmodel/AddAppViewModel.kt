/*
 * Turns the repository's stored added-app list into screen state and sends new entries back to the
 * repository. The list flow is wrapped in Success, and a failure becomes Error. The flow is shared
 * from viewModelScope and starts as Loading. addApp never writes uiState itself, so any change on
 * screen has to come from the repository flow emitting again.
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

@HiltViewModel
class AddAppViewModel @Inject constructor(
    private val addedAppRepository: AddedAppRepository
) : ViewModel() {
    /**
     * Upstream collection stops 5 seconds after the last subscriber leaves, so a brief gap between
     * subscribers does not restart the query. After catch emits Error, the flow completes, so
     * Error remains the shown value.
     */
    val uiState: StateFlow<AddAppUiState> =
        addedAppRepository.getFlowForList()
            .map<List<AddedApp>, AddAppUiState>(AddAppUiState::Success)
            .catch { emit(AddAppUiState.Error(it)) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = AddAppUiState.Loading
            )

    /**
     * The insert runs in viewModelScope, so it is cancelled if the ViewModel is cleared before it
     * finishes.
     */
    fun addApp(item: AddedApp) {
        viewModelScope.launch {
            addedAppRepository.insert(item)
        }
    }
}
