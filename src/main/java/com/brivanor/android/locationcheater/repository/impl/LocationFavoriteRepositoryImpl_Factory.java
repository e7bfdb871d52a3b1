/*
 * Builds LocationFavoriteRepositoryImpl instances for the Dagger graph. get() resolves a
 * LocationFavoriteDao from the stored provider, which in turn may resolve the database, and wraps
 * it in a new repository each time unless the component scopes the binding.
 */
package com.brivanor.android.locationcheater.repository.impl;

import com.brivanor.android.locationcheater.database.dao.LocationFavoriteDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationFavoriteRepositoryImpl_Factory implements Factory<LocationFavoriteRepositoryImpl> {
  /**
   * Looked up inside get() rather than at construction, so the DAO and its database are only
   * obtained when a repository is requested.
   */
  private final Provider<LocationFavoriteDao> locationFavoriteDaoProvider;

  public LocationFavoriteRepositoryImpl_Factory(
      Provider<LocationFavoriteDao> locationFavoriteDaoProvider) {
    this.locationFavoriteDaoProvider = locationFavoriteDaoProvider;
  }

  @Override
  public LocationFavoriteRepositoryImpl get() {
    return newInstance(locationFavoriteDaoProvider.get());
  }

  public static LocationFavoriteRepositoryImpl_Factory create(
      Provider<LocationFavoriteDao> locationFavoriteDaoProvider) {
    return new LocationFavoriteRepositoryImpl_Factory(locationFavoriteDaoProvider);
  }

  /**
   * Lets generated code build the repository directly from an already resolved DAO.
   */
  public static LocationFavoriteRepositoryImpl newInstance(
      LocationFavoriteDao locationFavoriteDao) {
    return new LocationFavoriteRepositoryImpl(locationFavoriteDao);
  }
}
