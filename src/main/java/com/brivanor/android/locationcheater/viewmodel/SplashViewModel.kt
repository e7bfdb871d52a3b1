package com.brivanor.android.locationcheater.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.brivanor.android.locationcheater.repository.LocalAdParameterItem
import com.brivanor.android.locationcheater.repository.LocalAdParameterRepository
import com.brivanor.android.locationcheater.repository.UserPreferences
import com.brivanor.android.locationcheater.repository.UserPreferencesRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val localAdParameterRepository: LocalAdParameterRepository) : ViewModel() {
    
    // Note that observing this LiveData keeps a reference to `this`, the viewModel and calling `liveData` with
    // default arguments keeps the LiveData active for 5s after it last had any observers to avoid re-creation
    // of this LiveData if an Activity or Fragment comes to the foreground briefly.
    val initialSplashAdParameters: LiveData<LocalAdParameterItem?> = liveData {
         // This is emitted once per LiveData. Parameters stored later are not re-emitted while
         // this ViewModel lives.
         emit(localAdParameterRepository.fetchInitialSplashAdParameters())
    }

    private val userPreferencesFlow: Flow<UserPreferences?> = userPreferencesRepository.userPreferencesFlow
    /**
     * User preferences exposed as LiveData for the splash screen.
     */
    val splashUiModel: LiveData<UserPreferences?> = userPreferencesFlow.asLiveData()

    /**
     * Stores whether the user agreed.
     */
    fun updateUserAgree(agreed: Boolean){
        // The write is cancelled if the ViewModel is cleared before it completes.
        viewModelScope.launch {
            userPreferencesRepository.updateUserAgreed(agreed)
        }
    }
}
