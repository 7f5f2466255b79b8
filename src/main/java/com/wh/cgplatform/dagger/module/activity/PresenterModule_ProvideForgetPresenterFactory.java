/*
 * Bridges PresenterModule.provideForgetPresenter() to Dagger's Factory. get() uses the module
 * stored by the constructor, while the static proxy takes one as an argument; both throw
 * NullPointerException with a fixed message if the module returns null.
 */
package com.wh.cgplatform.dagger.module.activity;

import com.wh.cgplatform.presenter.activity.ForgetPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideForgetPresenterFactory
    implements Factory<ForgetPresenter> {
  private final PresenterModule module;

  /**
   * Stores the module without checking it; a null module surfaces only when get() runs.
   */
  public PresenterModule_ProvideForgetPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ForgetPresenter get() {
    return Preconditions
        .checkNotNull(module.provideForgetPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideForgetPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideForgetPresenterFactory(module);
  }

  public static ForgetPresenter proxyProvideForgetPresenter(PresenterModule instance) {
    return Preconditions
        .checkNotNull(instance.provideForgetPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
