package com.torderio.xiaofu.viewmodels;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.torderio.xiaofu.repository.MainRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds MainViewModel for the Hilt view model factory. The SavedStateHandle is accepted but not
 * used.
 */
public final class MainViewModel_AssistedFactory implements
    ViewModelAssistedFactory<MainViewModel> {
  private final Provider<MainRepository> mainRepository;

  @Inject
  MainViewModel_AssistedFactory(Provider<MainRepository> mainRepository) {
    this.mainRepository = mainRepository;
  }

  @Override
  public MainViewModel create(SavedStateHandle handle) {
    // The repository Provider is asked on each create, never earlier.
    return new MainViewModel(
    		mainRepository.get());
  }
}
