/*
 * Builds LocalAdParameterRepositoryImpl instances for the Dagger graph, backed by a preferences
 * DataStore. get() resolves the DataStore from the stored provider and constructs a new repository
 * around it on each call, so reuse depends on the component's scoping.
 */
package com.brivanor.android.locationcheater.repository.impl;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalAdParameterRepositoryImpl_Factory implements Factory<LocalAdParameterRepositoryImpl> {
  /**
   * Deferred until get(), so the DataStore is only requested when a repository is actually built.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public LocalAdParameterRepositoryImpl_Factory(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public LocalAdParameterRepositoryImpl get() {
    return newInstance(dataStoreProvider.get());
  }

  public static LocalAdParameterRepositoryImpl_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new LocalAdParameterRepositoryImpl_Factory(dataStoreProvider);
  }

  /**
   * Static path for generated code that already holds the DataStore.
   */
  public static LocalAdParameterRepositoryImpl newInstance(DataStore<Preferences> dataStore) {
    return new LocalAdParameterRepositoryImpl(dataStore);
  }
}
