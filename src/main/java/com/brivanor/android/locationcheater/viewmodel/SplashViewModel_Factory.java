/*
 * Creates SplashViewModel from two repositories, user preferences and local ad parameters. create
 * or the constructor keeps one Provider for each. get resolves both and passes them to
 * newInstance, which calls the SplashViewModel constructor with user preferences first. The
 * factory keeps no state beyond the two final provider fields.
 */
package com.brivanor.android.locationcheater.viewmodel;

import com.brivanor.android.locationcheater.repository.LocalAdParameterRepository;
import com.brivanor.android.locationcheater.repository.UserPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<LocalAdParameterRepository> localAdParameterRepositoryProvider;

  public SplashViewModel_Factory(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<LocalAdParameterRepository> localAdParameterRepositoryProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.localAdParameterRepositoryProvider = localAdParameterRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // The user preferences provider is resolved before the local ad parameter provider, since Java
    // evaluates arguments left to right. An exception from the first stops the second from being
    // asked. Each call resolves both providers again, so repository reuse is up to their scopes.
    return newInstance(userPreferencesRepositoryProvider.get(), localAdParameterRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<LocalAdParameterRepository> localAdParameterRepositoryProvider) {
    return new SplashViewModel_Factory(userPreferencesRepositoryProvider, localAdParameterRepositoryProvider);
  }

  public static SplashViewModel newInstance(
      UserPreferencesRepository userPreferencesRepository,
      LocalAdParameterRepository localAdParameterRepository) {
    // Parameter order must track SplashViewModel's constructor. Both parameters have different
    // types, so a swap does not compile.
    return new SplashViewModel(userPreferencesRepository, localAdParameterRepository);
  }
}
