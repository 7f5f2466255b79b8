/*
 * Gives Dagger SplashPresenter instances by calling provideSplashPresenter on the held
 * PresenterModule and failing fast on null.
 */
package com.wh.cgplatform.dagger.module.activity;

import com.wh.cgplatform.presenter.activity.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideSplashPresenterFactory
    implements Factory<SplashPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideSplashPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public SplashPresenter get() {
    // Preconditions.checkNotNull returns the presenter unchanged when it is non-null and otherwise
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSplashPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideSplashPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideSplashPresenterFactory(module);
  }

  /**
   * Takes the module as an argument instead of reading the field, and applies the same null check.
   */
  public static SplashPresenter proxyProvideSplashPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSplashPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
