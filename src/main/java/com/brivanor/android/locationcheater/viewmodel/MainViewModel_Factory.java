/*
 * Builds MainViewModel from five repositories. create or the constructor stores one Provider per
 * repository. get resolves an instance from each provider and hands them to newInstance, which
 * passes them by position to the view model constructor. The factory holds only these five final
 * provider fields, so repeated get calls differ only in what the providers return.
 */
package com.brivanor.android.locationcheater.viewmodel;

import com.brivanor.android.locationcheater.repository.AdParameterRepository;
import com.brivanor.android.locationcheater.repository.BaiduGeoInfoRepository;
import com.brivanor.android.locationcheater.repository.LatestVersionInfoRepository;
import com.brivanor.android.locationcheater.repository.LocalAdParameterRepository;
import com.brivanor.android.locationcheater.repository.LocationFavoriteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Providers are stored unresolved, so no repository is created until get runs.
   */
  private final Provider<LocalAdParameterRepository> localAdParameterRepositoryProvider;

  private final Provider<LocationFavoriteRepository> locationFavoriteRepositoryProvider;

  private final Provider<AdParameterRepository> adParameterRepositoryProvider;

  private final Provider<LatestVersionInfoRepository> latestVersionInfoRepositoryProvider;

  private final Provider<BaiduGeoInfoRepository> baiduGeoInfoRepositoryProvider;

  public MainViewModel_Factory(
      Provider<LocalAdParameterRepository> localAdParameterRepositoryProvider,
      Provider<LocationFavoriteRepository> locationFavoriteRepositoryProvider,
      Provider<AdParameterRepository> adParameterRepositoryProvider,
      Provider<LatestVersionInfoRepository> latestVersionInfoRepositoryProvider,
      Provider<BaiduGeoInfoRepository> baiduGeoInfoRepositoryProvider) {
    this.localAdParameterRepositoryProvider = localAdParameterRepositoryProvider;
    this.locationFavoriteRepositoryProvider = locationFavoriteRepositoryProvider;
    this.adParameterRepositoryProvider = adParameterRepositoryProvider;
    this.latestVersionInfoRepositoryProvider = latestVersionInfoRepositoryProvider;
    this.baiduGeoInfoRepositoryProvider = baiduGeoInfoRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Java evaluates these arguments left to right, so providers are resolved in the order local
    // ad parameters, favorites, ad parameters, latest version info, then Baidu geo info. If one of
    // them throws, the later ones are never asked and no view model is made.
    return newInstance(localAdParameterRepositoryProvider.get(), locationFavoriteRepositoryProvider.get(), adParameterRepositoryProvider.get(), latestVersionInfoRepositoryProvider.get(), baiduGeoInfoRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<LocalAdParameterRepository> localAdParameterRepositoryProvider,
      Provider<LocationFavoriteRepository> locationFavoriteRepositoryProvider,
      Provider<AdParameterRepository> adParameterRepositoryProvider,
      Provider<LatestVersionInfoRepository> latestVersionInfoRepositoryProvider,
      Provider<BaiduGeoInfoRepository> baiduGeoInfoRepositoryProvider) {
    // Takes the same five providers in the same order as the constructor. Mixing up two of them
    // fails to compile only because all five provider types differ.
    return new MainViewModel_Factory(localAdParameterRepositoryProvider, locationFavoriteRepositoryProvider, adParameterRepositoryProvider, latestVersionInfoRepositoryProvider, baiduGeoInfoRepositoryProvider);
  }

  public static MainViewModel newInstance(LocalAdParameterRepository localAdParameterRepository,
      LocationFavoriteRepository locationFavoriteRepository,
      AdParameterRepository adParameterRepository,
      LatestVersionInfoRepository latestVersionInfoRepository,
      BaiduGeoInfoRepository baiduGeoInfoRepository) {
    // Argument order here must follow MainViewModel's constructor. Calling this directly with
    // ready-made repositories skips the providers entirely.
    return new MainViewModel(localAdParameterRepository, locationFavoriteRepository, adParameterRepository, latestVersionInfoRepository, baiduGeoInfoRepository);
  }
}
