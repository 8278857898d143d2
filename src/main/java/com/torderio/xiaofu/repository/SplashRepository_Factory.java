/*
 * Dagger factory for SplashRepository: get builds a new repository on every call, while create
 * returns one factory shared through a nested holder class that is initialised lazily.
 */
package com.torderio.xiaofu.repository;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class SplashRepository_Factory implements Factory<SplashRepository> {
  @Override
  public SplashRepository get() {
    return newInstance();
  }

  public static SplashRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SplashRepository newInstance() {
    return new SplashRepository();
  }

  private static final class InstanceHolder {
    private static final SplashRepository_Factory INSTANCE = new SplashRepository_Factory();
  }
}
