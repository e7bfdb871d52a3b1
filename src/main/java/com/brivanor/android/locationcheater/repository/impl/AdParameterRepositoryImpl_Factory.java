/*
 * Builds AdParameterRepositoryImpl instances for the Dagger graph. get() resolves a MyRemoteApi
 * from the stored provider and constructs a new repository around it, so any reuse across calls
 * depends on how the component scopes this binding.
 */
package com.brivanor.android.locationcheater.repository.impl;

import com.brivanor.android.locationcheater.retrofit.MyRemoteApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdParameterRepositoryImpl_Factory implements Factory<AdParameterRepositoryImpl> {
  private final Provider<MyRemoteApi> myRemoteApiProvider;

  public AdParameterRepositoryImpl_Factory(Provider<MyRemoteApi> myRemoteApiProvider) {
    this.myRemoteApiProvider = myRemoteApiProvider;
  }

  @Override
  public AdParameterRepositoryImpl get() {
    return newInstance(myRemoteApiProvider.get());
  }

  public static AdParameterRepositoryImpl_Factory create(Provider<MyRemoteApi> myRemoteApiProvider) {
    return new AdParameterRepositoryImpl_Factory(myRemoteApiProvider);
  }

  /**
   * Lets generated code construct the repository directly when it already holds the API.
   */
  public static AdParameterRepositoryImpl newInstance(MyRemoteApi myRemoteApi) {
    return new AdParameterRepositoryImpl(myRemoteApi);
  }
}
