/*
 * A Dagger Factory that returns a new SplashViewModel_AssistedFactory on every get, each one
 * wrapping the single repository Provider given to the constructor. create wraps a Provider in
 * this factory.
 */
package com.torderio.xiaofu.viewmodels;

import com.torderio.xiaofu.repository.SplashRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_AssistedFactory_Factory implements Factory<SplashViewModel_AssistedFactory> {
  private final Provider<SplashRepository> splashRepositoryProvider;

  public SplashViewModel_AssistedFactory_Factory(
      Provider<SplashRepository> splashRepositoryProvider) {
    this.splashRepositoryProvider = splashRepositoryProvider;
  }

  @Override
  public SplashViewModel_AssistedFactory get() {
    return newInstance(splashRepositoryProvider);
  }

  public static SplashViewModel_AssistedFactory_Factory create(
      Provider<SplashRepository> splashRepositoryProvider) {
    return new SplashViewModel_AssistedFactory_Factory(splashRepositoryProvider);
  }

  /**
   * Also used by get, and builds the assisted factory directly from the Provider without going
   * through this factory.
   */
  public static SplashViewModel_AssistedFactory newInstance(
      Provider<SplashRepository> splashRepository) {
    return new SplashViewModel_AssistedFactory(splashRepository);
  }
}
