/*
 * Supplies FavoritesViewModel objects to the object graph. The graph passes a Provider of the
 * location favorite repository to create or the constructor. Every get call resolves one
 * repository from it and passes it to newInstance, which only calls the FavoritesViewModel
 * constructor, so callers holding a repository can build the view model without a provider.
 */
package com.brivanor.android.locationcheater.viewmodel;

import com.brivanor.android.locationcheater.repository.LocationFavoriteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  private final Provider<LocationFavoriteRepository> locationFavoriteRepositoryProvider;

  public FavoritesViewModel_Factory(
      Provider<LocationFavoriteRepository> locationFavoriteRepositoryProvider) {
    this.locationFavoriteRepositoryProvider = locationFavoriteRepositoryProvider;
  }

  @Override
  public FavoritesViewModel get() {
    // Resolves the repository on each call instead of caching it, leaving reuse to the binding's
    // scope.
    return newInstance(locationFavoriteRepositoryProvider.get());
  }

  public static FavoritesViewModel_Factory create(
      Provider<LocationFavoriteRepository> locationFavoriteRepositoryProvider) {
    return new FavoritesViewModel_Factory(locationFavoriteRepositoryProvider);
  }

  public static FavoritesViewModel newInstance(
      LocationFavoriteRepository locationFavoriteRepository) {
    return new FavoritesViewModel(locationFavoriteRepository);
  }
}
