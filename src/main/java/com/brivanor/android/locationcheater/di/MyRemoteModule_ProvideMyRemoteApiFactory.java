/*
 * Supplies a MyRemoteApi to the Dagger graph by delegating to the MyRemoteModule singleton on
 * every get() call. The factory is stateless, so create() always returns the same instance.
 */
package com.brivanor.android.locationcheater.di;

import com.brivanor.android.locationcheater.retrofit.MyRemoteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyRemoteModule_ProvideMyRemoteApiFactory implements Factory<MyRemoteApi> {
  @Override
  public MyRemoteApi get() {
    return provideMyRemoteApi();
  }

  public static MyRemoteModule_ProvideMyRemoteApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyRemoteApi provideMyRemoteApi() {
    return Preconditions.checkNotNullFromProvides(MyRemoteModule.INSTANCE.provideMyRemoteApi());
  }

  /**
   * The holder defers building the shared instance until create() first touches it, relying on JVM
   * class initialisation for thread safety.
   */
  private static final class InstanceHolder {
    private static final MyRemoteModule_ProvideMyRemoteApiFactory INSTANCE = new MyRemoteModule_ProvideMyRemoteApiFactory();
  }
}
