/*
 * Adds FullFacePicViewModel_AssistedFactory to Dagger's multibound map of ViewModel factories,
 * keyed by the ViewModel's fully qualified class name.
 */
package com.torderio.xiaofu.viewmodels;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface FullFacePicViewModel_HiltModule {

  @Binds
  @IntoMap
  @StringKey("com.torderio.xiaofu.viewmodels.FullFacePicViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(FullFacePicViewModel_AssistedFactory factory);
}
