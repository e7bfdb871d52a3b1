/*
 * Supplies a LocationFavoriteDao to the Dagger graph by pulling MyDatabase from the stored
 * provider and handing it to the DatabaseModule singleton. Because the provider is consulted
 * inside get(), each call resolves the database again before asking the module for the DAO.
 */
package com.brivanor.android.locationcheater.di;

import com.brivanor.android.locationcheater.database.MyDatabase;
import com.brivanor.android.locationcheater.database.dao.LocationFavoriteDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLocationFavoriteDaoFactory implements Factory<LocationFavoriteDao> {
  private final Provider<MyDatabase> databaseProvider;

  public DatabaseModule_ProvideLocationFavoriteDaoFactory(Provider<MyDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocationFavoriteDao get() {
    return provideLocationFavoriteDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideLocationFavoriteDaoFactory create(
      Provider<MyDatabase> databaseProvider) {
    return new DatabaseModule_ProvideLocationFavoriteDaoFactory(databaseProvider);
  }

  /**
   * Reusable without a factory instance; a null from the module makes checkNotNullFromProvides
   * throw rather than injecting null.
   */
  public static LocationFavoriteDao provideLocationFavoriteDao(MyDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLocationFavoriteDao(database));
  }
}
