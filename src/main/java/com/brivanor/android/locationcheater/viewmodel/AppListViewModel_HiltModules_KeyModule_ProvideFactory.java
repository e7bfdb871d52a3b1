/*
 * Returns the AppListViewModel key string as a Dagger Factory, and keeps one stateless shared
 * instance of itself.
 */
package com.brivanor.android.locationcheater.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class defers creating INSTANCE until create is first called, relying on JVM class
    // initialization for thread safety.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null key with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AppListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
