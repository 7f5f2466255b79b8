/*
 * Hands Dagger LoginPresenter instances taken from a PresenterModule; get() and the static proxy
 * call the same provider method, and both turn a null result into an error.
 */
package com.wh.cgplatform.dagger.module.activity;

import com.wh.cgplatform.presenter.activity.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates each get() to provideLoginPresenter and stores no result between calls.
 */
public final class PresenterModule_ProvideLoginPresenterFactory
    implements Factory<LoginPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideLoginPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public LoginPresenter get() {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so no injection target is given null.
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideLoginPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideLoginPresenterFactory(module);
  }

  public static LoginPresenter proxyProvideLoginPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoginPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
