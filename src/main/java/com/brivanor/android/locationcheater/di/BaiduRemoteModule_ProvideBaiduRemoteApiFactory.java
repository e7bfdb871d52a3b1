/*
 * Supplies a BaiduRemoteApi to the Dagger graph by delegating to the BaiduRemoteModule singleton,
 * and each get() call invokes the module method again. The factory holds no state, so create()
 * hands out one shared factory.
 */
package com.brivanor.android.locationcheater.di;

import com.brivanor.android.locationcheater.retrofit.BaiduRemoteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaiduRemoteModule_ProvideBaiduRemoteApiFactory implements Factory<BaiduRemoteApi> {
  @Override
  public BaiduRemoteApi get() {
    return provideBaiduRemoteApi();
  }

  public static BaiduRemoteModule_ProvideBaiduRemoteApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaiduRemoteApi provideBaiduRemoteApi() {
    // Throws instead of returning if the module method yields null, so null is never injected.
    return Preconditions.checkNotNullFromProvides(BaiduRemoteModule.INSTANCE.provideBaiduRemoteApi());
  }

  private static final class InstanceHolder {
    private static final BaiduRemoteModule_ProvideBaiduRemoteApiFactory INSTANCE = new BaiduRemoteModule_ProvideBaiduRemoteApiFactory();
  }
}
