/*
 * Declares two Dagger modules that expose FavoritesViewModel to Hilt. KeyModule adds its class
 * name to a set of String keys, and BindsModule binds the view model into a ViewModel map keyed by
 * that same name.
 */
package com.brivanor.android.locationcheater.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FavoritesViewModel_HiltModules {
  private FavoritesViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Keep equal to the StringKey on BindsModule, since lookups match the key set against the
      // map by this exact string.
      return "com.brivanor.android.locationcheater.viewmodel.FavoritesViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.brivanor.android.locationcheater.viewmodel.FavoritesViewModel")
    public abstract ViewModel binds(FavoritesViewModel vm);
  }
}
