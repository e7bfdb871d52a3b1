/*
 * Builds AddAppViewModel objects for Dagger's object graph. The graph passes in a Provider for the
 * added-app repository through create or the constructor. Each get call takes a repository from
 * that provider and hands it to newInstance, which calls the view model constructor.
 */
package com.brivanor.android.locationcheater.viewmodel;

import com.brivanor.android.locationcheater.repository.AddedAppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAppViewModel_Factory implements Factory<AddAppViewModel> {
  private final Provider<AddedAppRepository> addedAppRepositoryProvider;

  public AddAppViewModel_Factory(Provider<AddedAppRepository> addedAppRepositoryProvider) {
    this.addedAppRepositoryProvider = addedAppRepositoryProvider;
  }

  @Override
  public AddAppViewModel get() {
    // The provider is asked again on every call, so whether two view models share one repository
    // depends on how that binding is scoped.
    return newInstance(addedAppRepositoryProvider.get());
  }

  public static AddAppViewModel_Factory create(
      Provider<AddedAppRepository> addedAppRepositoryProvider) {
    return new AddAppViewModel_Factory(addedAppRepositoryProvider);
  }

  public static AddAppViewModel newInstance(AddedAppRepository addedAppRepository) {
    return new AddAppViewModel(addedAppRepository);
  }
}
