/*
 * Hands UserOptionsPresenter instances to Dagger by calling provideUserOptionsPresenter on the
 * held PresenterModule, and a null result throws NullPointerException.
 */
package com.wh.cgplatform.dagger.module.activity;

import com.wh.cgplatform.presenter.activity.UserOptionsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideUserOptionsPresenterFactory
    implements Factory<UserOptionsPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideUserOptionsPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public UserOptionsPresenter get() {
    // Nothing is cached between calls, so each get reaches the module method anew.
    return Preconditions.checkNotNull(
        module.provideUserOptionsPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideUserOptionsPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideUserOptionsPresenterFactory(module);
  }

  public static UserOptionsPresenter proxyProvideUserOptionsPresenter(PresenterModule instance) {
    // Mirrors get for a module the caller passes in, keeping the same non-null rule.
    return Preconditions.checkNotNull(
        instance.provideUserOptionsPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
