/*
 * Holds two UI flags as LiveData: whether the service is running and whether the map has finished
 * loading. Both start false and change only through the setters. The companion Factory builds the
 * view model from creation extras, supplying the Application and a SavedStateHandle.
 */
package com.brivanor.android.locationcheater.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

class MapViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ViewModel() {
    private val application: Application
    private val savedStateHandle: SavedStateHandle

    /**
     * Starts at false, so observers get a defined value before anything reports that the service
     * is running.
     */
    private val _serviceRunning = MutableLiveData<Boolean>(false)
    val serviceRunning: LiveData<Boolean>
        get() = _serviceRunning

    private val _mapLoadFinished = MutableLiveData<Boolean>(false)
    val mapLoadFinished: LiveData<Boolean>
        get() = _mapLoadFinished

    /**
     * Sets the value synchronously, so callers must be on the main thread.
     */
    fun setServiceRunning(running: Boolean) {
        _serviceRunning.value = running
    }

    fun setMapLoadFinished(finished: Boolean) {
        _mapLoadFinished.value = finished
    }

    init {
        this.application = application
        this.savedStateHandle = savedStateHandle
    }


    companion object {
        //这个Factory用来当创建的viewmodel带参数时，调用结构是ViewModelProvider(this,MapViewModel.Factory)[MapViewModel::class.java]
        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // Ignores modelClass and always returns a MapViewModel cast to T, so this factory is
            // only valid when MapViewModel is the class requested.
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras
            ): T {
                // Get the Application object from extras
                val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                // Create a SavedStateHandle for this ViewModel from extras
                val savedStateHandle = extras.createSavedStateHandle()
                return MapViewModel(application, savedStateHandle) as T
            }
        }
    }

}
