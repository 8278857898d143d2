/*
 * Creates a SplashViewModel for Hilt's ViewModel factory, taking a SplashRepository from the
 * injected Provider on every create call. The SavedStateHandle argument is not used.
 */
package com.torderio.xiaofu.viewmodels;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.torderio.xiaofu.repository.SplashRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SplashViewModel_AssistedFactory implements
    ViewModelAssistedFactory<SplashViewModel> {
  private final Provider<SplashRepository> splashRepository;

  @Inject
  SplashViewModel_AssistedFactory(Provider<SplashRepository> splashRepository) {
    this.splashRepository = splashRepository;
  }

  /**
   * Each call builds a new SplashViewModel.
   */
  @Override
  public SplashViewModel create(SavedStateHandle handle) {
    return new SplashViewModel(
    		splashRepository.get());
  }
}
