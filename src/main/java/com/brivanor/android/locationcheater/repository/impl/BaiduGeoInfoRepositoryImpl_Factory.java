/*
 * Builds BaiduGeoInfoRepositoryImpl instances for the Dagger graph. get() resolves a
 * BaiduRemoteApi from the stored provider and constructs a fresh repository each time, so sharing
 * a single repository relies on the component scoping this binding.
 */
package com.brivanor.android.locationcheater.repository.impl;

import com.brivanor.android.locationcheater.retrofit.BaiduRemoteApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaiduGeoInfoRepositoryImpl_Factory implements Factory<BaiduGeoInfoRepositoryImpl> {
  private final Provider<BaiduRemoteApi> baiduRemoteApiProvider;

  public BaiduGeoInfoRepositoryImpl_Factory(Provider<BaiduRemoteApi> baiduRemoteApiProvider) {
    this.baiduRemoteApiProvider = baiduRemoteApiProvider;
  }

  @Override
  public BaiduGeoInfoRepositoryImpl get() {
    return newInstance(baiduRemoteApiProvider.get());
  }

  public static BaiduGeoInfoRepositoryImpl_Factory create(
      Provider<BaiduRemoteApi> baiduRemoteApiProvider) {
    return new BaiduGeoInfoRepositoryImpl_Factory(baiduRemoteApiProvider);
  }

  /**
   * Static constructor path for generated code that already holds a resolved BaiduRemoteApi,
   * skipping the provider.
   */
  public static BaiduGeoInfoRepositoryImpl newInstance(BaiduRemoteApi baiduRemoteApi) {
    return new BaiduGeoInfoRepositoryImpl(baiduRemoteApi);
  }
}
