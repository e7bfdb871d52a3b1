/*
 * Exposes state and data operations for the main screen by handing work to injected repositories.
 * Whether the service is running is held in a StateFlow, and only setServiceState changes it. The
 * initial banner and interstitial ad parameters are loaded into LiveData when first observed. Ad
 * parameters from the server arrive through a Retrofit callback and are sorted by name into
 * splash, banner and interstitial entries. Those entries are then written locally in a coroutine
 * tied to the ViewModel. The version and reverse-geo lookups pass the caller's callback straight
 * through, so those results go to the caller rather than into this ViewModel's state.
 */
package com.brivanor.android.locationcheater.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.brivanor.android.locationcheater.database.domain.LocationFavoriteItem
import com.brivanor.android.locationcheater.domain.AdParameterItem
import com.brivanor.android.locationcheater.domain.AppVersion
import com.brivanor.android.locationcheater.domain.BaiduGeoResponse
import com.brivanor.android.locationcheater.repository.AdParameterRepository
import com.brivanor.android.locationcheater.repository.BaiduGeoInfoRepository
import com.brivanor.android.locationcheater.repository.LatestVersionInfoRepository
import com.brivanor.android.locationcheater.repository.LocalAdParameterItem
import com.brivanor.android.locationcheater.repository.LocalAdParameterRepository
import com.brivanor.android.locationcheater.repository.LocationFavoriteRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hilt supplies all five repositories through the injected constructor, so the ViewModel never
 * builds them itself.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val localAdParameterRepository: LocalAdParameterRepository,
    private val locationFavoriteRepository: LocationFavoriteRepository,
    private val adParameterRepository: AdParameterRepository,
    private val latestVersionInfoRepository: LatestVersionInfoRepository,
    private val baiduGeoInfoRepository: BaiduGeoInfoRepository): ViewModel() {
    /**
     * Mutable UI state, changed through setServiceState.
     */
    private val _uiState = MutableStateFlow(MainUiState())
    /**
     * Public, immutable entry point for the UI.
     */
    val uiState: StateFlow<MainUiState> = _uiState.asStateFlow()

    // Note that observing this LiveData keeps a reference to `this`, the viewModel and calling `liveData` with
    // default arguments keeps the LiveData active for 5s after it last had any observers to avoid re-creation
    // of this LiveData if an Activity or Fragment comes to the foreground briefly.
    val initialBannerAdParameters: LiveData<LocalAdParameterItem> = liveData {
        // Observers see no value until the repository fetch returns, and each completed run of the
        // block emits exactly once.
        emit(localAdParameterRepository.fetchInitialBannerAdParameters())
    }

    val initialInterAdParameters: LiveData<LocalAdParameterItem> = liveData {
        emit(localAdParameterRepository.fetchInitialInterAdParameters())
    }

    // Updates the service running flag of the UI state.
    fun setServiceState(isServiceRunning: Boolean) {
        // update applies the copy atomically and retries if another writer changed the state in
        // between, so concurrent calls don't lose each other's changes.
        _uiState.update {
            // The flag is passed by position, so it sets MainUiState's first constructor
            // parameter; reordering that class's parameters would change which field this writes.
            it.copy(isServiceRunning)
        }
    }

    fun insertLocationFavoriteItem(item: LocationFavoriteItem){
        // The insert runs in viewModelScope, so it is cancelled if the ViewModel is cleared first,
        // and the caller gets neither a result nor an error.
        viewModelScope.launch {
            locationFavoriteRepository.insert(item)
        }
    }

    fun getLatestVersionInfo(callback: Callback<AppVersion>) {
        latestVersionInfoRepository.getLatestVersionInfo(callback)
    }

    /**
     * Get ad parameters from server and update local database.
     */
    fun getAdParameters(){
        // The request is asynchronous, so this method returns before any response and callers
        // can't tell when, or whether, the local update happened.
        adParameterRepository.getAdParameterList(object : Callback<List<AdParameterItem>> {
            override fun onResponse(
                call: Call<List<AdParameterItem>>,
                response: Response<List<AdParameterItem>>
            ) {
                // Only status 200 counts as success; another 2xx code such as 204 takes the else
                // branch and is logged as a failure.
                if (response.code() == 200) {
                    val adParameterList = response.body()
                    Log.i("locationCheater", "adParameter info:$adParameterList")
                    // A null body with code 200 is ignored, which leaves the stored parameters
                    // unchanged.
                    if (adParameterList != null) {
                        var bannerAdParameterItem: LocalAdParameterItem? = null
                        var interstitialAdParameterItem: LocalAdParameterItem? = null
                        var splashAdParameterItem: LocalAdParameterItem? = null
                        // Names other than the three known ones are skipped, and a repeated name
                        // keeps its last entry. For example, the list [banner A, banner B] gives
                        // banner = B and leaves splash and interstitial null when they are passed
                        // to updateAdParameters.
                        for (adParameterItem in adParameterList) {
                            when (adParameterItem.name) {
                                "splash" -> {
                                    splashAdParameterItem = LocalAdParameterItem(
                                        adParameterItem.type,
                                        adParameterItem.key1,
                                        adParameterItem.key2
                                    )
                                }

                                "banner" -> {
                                    bannerAdParameterItem = LocalAdParameterItem(
                                        adParameterItem.type,
                                        adParameterItem.key1,
                                        adParameterItem.key2
                                    )
                                }

                                "interstitial" -> {
                                    interstitialAdParameterItem = LocalAdParameterItem(
                                        adParameterItem.type,
                                        adParameterItem.key1,
                                        adParameterItem.key2
                                    )
                                }
                            }
                        }
                        Log.i("locationCheater", "adParameter info, splash:$splashAdParameterItem" )
                        Log.i("locationCheater", "adParameter info, banner:$bannerAdParameterItem" )
                        Log.i("locationCheater", "adParameter info, inter:$interstitialAdParameterItem" )
                        // The write starts a new coroutine from inside the Retrofit callback, so
                        // it is cancelled if the ViewModel is cleared before it finishes.
                        viewModelScope.launch {
                            localAdParameterRepository.updateAdParameters(splashAdParameterItem, bannerAdParameterItem, interstitialAdParameterItem)
                        }
                    }
                } else {
                    Log.e("locationCheater", "fail to get adParameters, code:" + response.code() + ", message:" + response.message())
                }
            }

            // Network and parsing failures are only logged; nothing is retried and the UI state
            // stays the same.
            override fun onFailure(call: Call<List<AdParameterItem>>, t: Throwable) {
                Log.e("locationCheater", "fail to get adParameters:" + t.message)
            }
        })
    }

    fun getBaiduReverseGeoInfo(location:String, callback: Callback<BaiduGeoResponse>) {
        baiduGeoInfoRepository.getReverseGeoInfo(location, callback);
    }
}
