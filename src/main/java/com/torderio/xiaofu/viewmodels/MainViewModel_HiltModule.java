/*
 * Registers MainViewModel_AssistedFactory in Dagger's map of ViewModel factories, under
 * MainViewModel's fully qualified class name as the string key.
 */
package com.torderio.xiaofu.viewmodels;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MainViewModel_HiltModule {

  @Binds
  @IntoMap
  @StringKey("com.torderio.xiaofu.viewmodels.MainViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(MainViewModel_AssistedFactory factory);
}
