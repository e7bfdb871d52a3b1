/*
 * Builds AddedAppRepositoryImpl instances for the Dagger graph. Each get() resolves an AddedAppDao
 * from the stored provider and wraps it in a new repository, so whether callers share one depends
 * on the component's scoping.
 */
package com.brivanor.android.locationcheater.repository.impl;

import com.brivanor.android.locationcheater.database.dao.AddedAppDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddedAppRepositoryImpl_Factory implements Factory<AddedAppRepositoryImpl> {
  private final Provider<AddedAppDao> addedAppDaoProvider;

  public AddedAppRepositoryImpl_Factory(Provider<AddedAppDao> addedAppDaoProvider) {
    this.addedAppDaoProvider = addedAppDaoProvider;
  }

  @Override
  public AddedAppRepositoryImpl get() {
    return newInstance(addedAppDaoProvider.get());
  }

  public static AddedAppRepositoryImpl_Factory create(Provider<AddedAppDao> addedAppDaoProvider) {
    return new AddedAppRepositoryImpl_Factory(addedAppDaoProvider);
  }

  /**
   * Used directly by generated code that already has the DAO in hand.
   */
  public static AddedAppRepositoryImpl newInstance(AddedAppDao addedAppDao) {
    return new AddedAppRepositoryImpl(addedAppDao);
  }
}
