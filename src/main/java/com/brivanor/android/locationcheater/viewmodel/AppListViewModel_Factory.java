/*
 * Creates AppListViewModel objects for the object graph from a stored Provider of the added-app
 * repository. create or the constructor keeps the provider, get resolves a repository from it on
 * each call, and the static newInstance passes that repository straight to the view model
 * constructor.
 */
package com.brivanor.android.locationcheater.viewmodel;

import com.brivanor.android.locationcheater.repository.AddedAppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppListViewModel_Factory implements Factory<AppListViewModel> {
  private final Provider<AddedAppRepository> addedAppRepositoryProvider;

  public AppListViewModel_Factory(Provider<AddedAppRepository> addedAppRepositoryProvider) {
    this.addedAppRepositoryProvider = addedAppRepositoryProvider;
  }

  @Override
  public AppListViewModel get() {
    // A fresh provider lookup per call means the repository's binding scope decides whether it is
    // reused across view models.
    return newInstance(addedAppRepositoryProvider.get());
  }

  public static AppListViewModel_Factory create(
      Provider<AddedAppRepository> addedAppRepositoryProvider) {
    return new AppListViewModel_Factory(addedAppRepositoryProvider);
  }

  public static AppListViewModel newInstance(AddedAppRepository addedAppRepository) {
    return new AppListViewModel(addedAppRepository);
  }
}
