/*
 * Hands the AddAppViewModel key string to Dagger through one shared, stateless Factory instance.
 */
package com.brivanor.android.locationcheater.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddAppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // INSTANCE lives in a nested holder class, so it is built on the first call to create, and JVM
    // class initialization keeps that single construction thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AddAppViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddAppViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
