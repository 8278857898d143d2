/*
 * Dagger factory for FullFacePicRepository: get builds a new repository on every call, while
 * create returns one shared factory held in a nested class that the JVM initialises on first
 * access.
 */
package com.torderio.xiaofu.repository;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class FullFacePicRepository_Factory implements Factory<FullFacePicRepository> {
  @Override
  public FullFacePicRepository get() {
    return newInstance();
  }

  public static FullFacePicRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FullFacePicRepository newInstance() {
    return new FullFacePicRepository();
  }

  private static final class InstanceHolder {
    private static final FullFacePicRepository_Factory INSTANCE = new FullFacePicRepository_Factory();
  }
}
