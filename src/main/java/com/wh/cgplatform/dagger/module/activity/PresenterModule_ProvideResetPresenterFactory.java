/*
 * Yields ResetPresenter instances to Dagger by asking a stored PresenterModule's
 * provideResetPresenter method, with a null check on each result.
 */
package com.wh.cgplatform.dagger.module.activity;

import com.wh.cgplatform.presenter.activity.ResetPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideResetPresenterFactory
    implements Factory<ResetPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideResetPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ResetPresenter get() {
    // Each call delegates afresh, and a null from the module throws NullPointerException carrying
    // the message below.
    return Preconditions.checkNotNull(
        module.provideResetPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideResetPresenterFactory create(PresenterModule module) {
    // Equivalent to the constructor, since both only store the module.
    return new PresenterModule_ProvideResetPresenterFactory(module);
  }

  public static ResetPresenter proxyProvideResetPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideResetPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
