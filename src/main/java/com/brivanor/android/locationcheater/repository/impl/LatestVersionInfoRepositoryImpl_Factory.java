/*
 * Builds LatestVersionInfoRepositoryImpl instances for the Dagger graph. Each get() resolves a
 * MyRemoteApi from the stored provider and passes it to a new repository, so repeated calls yield
 * separate objects unless the component scopes the binding.
 */
package com.brivanor.android.locationcheater.repository.impl;

import com.brivanor.android.locationcheater.retrofit.MyRemoteApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LatestVersionInfoRepositoryImpl_Factory implements Factory<LatestVersionInfoRepositoryImpl> {
  private final Provider<MyRemoteApi> myRemoteApiProvider;

  public LatestVersionInfoRepositoryImpl_Factory(Provider<MyRemoteApi> myRemoteApiProvider) {
    this.myRemoteApiProvider = myRemoteApiProvider;
  }

  @Override
  public LatestVersionInfoRepositoryImpl get() {
    return newInstance(myRemoteApiProvider.get());
  }

  public static LatestVersionInfoRepositoryImpl_Factory create(
      Provider<MyRemoteApi> myRemoteApiProvider) {
    return new LatestVersionInfoRepositoryImpl_Factory(myRemoteApiProvider);
  }

  /**
   * Allows direct construction when the API has already been resolved.
   */
  public static LatestVersionInfoRepositoryImpl newInstance(MyRemoteApi myRemoteApi) {
    return new LatestVersionInfoRepositoryImpl(myRemoteApi);
  }
}
