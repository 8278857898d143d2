/*
 * Registers SplashViewModel_AssistedFactory in Dagger's map of ViewModel factories, under
 * SplashViewModel's fully qualified class name as the string key.
 */
package com.torderio.xiaofu.viewmodels;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SplashViewModel_HiltModule {

  @Binds
  @IntoMap
  @StringKey("com.torderio.xiaofu.viewmodels.SplashViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(SplashViewModel_AssistedFactory factory);
}
