/*
 * A Dagger Factory that returns a new FullFacePicViewModel_AssistedFactory, wrapping the same
 * repository Provider, each time get is called. create wraps a Provider in this factory.
 * newInstance is the static constructor path used by both get and outside callers.
 */
package com.torderio.xiaofu.viewmodels;

import com.torderio.xiaofu.repository.FullFacePicRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullFacePicViewModel_AssistedFactory_Factory implements Factory<FullFacePicViewModel_AssistedFactory> {
  private final Provider<FullFacePicRepository> fullFacePicRepositoryProvider;

  public FullFacePicViewModel_AssistedFactory_Factory(
      Provider<FullFacePicRepository> fullFacePicRepositoryProvider) {
    this.fullFacePicRepositoryProvider = fullFacePicRepositoryProvider;
  }

  /**
   * Nothing is cached, so every call builds a fresh assisted factory.
   */
  @Override
  public FullFacePicViewModel_AssistedFactory get() {
    return newInstance(fullFacePicRepositoryProvider);
  }

  public static FullFacePicViewModel_AssistedFactory_Factory create(
      Provider<FullFacePicRepository> fullFacePicRepositoryProvider) {
    return new FullFacePicViewModel_AssistedFactory_Factory(fullFacePicRepositoryProvider);
  }

  public static FullFacePicViewModel_AssistedFactory newInstance(
      Provider<FullFacePicRepository> fullFacePicRepository) {
    return new FullFacePicViewModel_AssistedFactory(fullFacePicRepository);
  }
}
