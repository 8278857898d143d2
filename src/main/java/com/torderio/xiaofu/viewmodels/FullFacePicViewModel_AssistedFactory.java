/*
 * Builds a FullFacePicViewModel for Hilt's ViewModel factory, taking a FullFacePicRepository from
 * the injected Provider on each create call. The SavedStateHandle is accepted but never passed to
 * the ViewModel.
 */
package com.torderio.xiaofu.viewmodels;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.torderio.xiaofu.repository.FullFacePicRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FullFacePicViewModel_AssistedFactory implements
    ViewModelAssistedFactory<FullFacePicViewModel> {
  private final Provider<FullFacePicRepository> fullFacePicRepository;

  @Inject
  FullFacePicViewModel_AssistedFactory(Provider<FullFacePicRepository> fullFacePicRepository) {
    this.fullFacePicRepository = fullFacePicRepository;
  }

  @Override
  public FullFacePicViewModel create(SavedStateHandle handle) {
    return new FullFacePicViewModel(
    		fullFacePicRepository.get());
  }
}
