/*
 * Supplies MapModePrewenter through PresenterModule.provideMapModePrewenter(), as an instance
 * Factory and as a static proxy. Both paths call the module on every request and turn a null
 * result into a NullPointerException.
 */
package com.wh.cgplatform.dagger.module.activity;

import com.wh.cgplatform.presenter.activity.MapModePrewenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideMapModePrewenterFactory
    implements Factory<MapModePrewenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideMapModePrewenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public MapModePrewenter get() {
    return Preconditions
        .checkNotNull(module.provideMapModePrewenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideMapModePrewenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideMapModePrewenterFactory(module);
  }

  public static MapModePrewenter proxyProvideMapModePrewenter(PresenterModule instance) {
    return Preconditions
        .checkNotNull(instance.provideMapModePrewenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
