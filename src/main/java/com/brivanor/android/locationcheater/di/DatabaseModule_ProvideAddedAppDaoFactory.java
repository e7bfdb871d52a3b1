/*
 * Supplies an AddedAppDao to the Dagger graph. get() first resolves MyDatabase through the stored
 * provider, then passes it to provideAddedAppDao on the DatabaseModule singleton, whose result is
 * checked for null.
 */
package com.brivanor.android.locationcheater.di;

import com.brivanor.android.locationcheater.database.MyDatabase;
import com.brivanor.android.locationcheater.database.dao.AddedAppDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAddedAppDaoFactory implements Factory<AddedAppDao> {
  /**
   * Resolved on each get() call rather than at construction, so the database is only requested
   * once a DAO is needed.
   */
  private final Provider<MyDatabase> databaseProvider;

  public DatabaseModule_ProvideAddedAppDaoFactory(Provider<MyDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AddedAppDao get() {
    return provideAddedAppDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideAddedAppDaoFactory create(
      Provider<MyDatabase> databaseProvider) {
    return new DatabaseModule_ProvideAddedAppDaoFactory(databaseProvider);
  }

  /**
   * Static entry point for generated components that already hold a MyDatabase; the non-null check
   * throws if the module returns null.
   */
  public static AddedAppDao provideAddedAppDao(MyDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAddedAppDao(database));
  }
}
