/*
 * Dagger factory for MainRepository: get builds a new repository on every call, while create
 * returns one factory shared through a nested holder class that is initialised lazily.
 */
package com.torderio.xiaofu.repository;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class MainRepository_Factory implements Factory<MainRepository> {
  @Override
  public MainRepository get() {
    return newInstance();
  }

  public static MainRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainRepository newInstance() {
    return new MainRepository();
  }

  private static final class InstanceHolder {
    private static final MainRepository_Factory INSTANCE = new MainRepository_Factory();
  }
}
