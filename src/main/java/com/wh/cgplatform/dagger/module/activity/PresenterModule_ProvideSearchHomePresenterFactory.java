/*
 * Supplies SearchHomePresenter to Dagger: get forwards to provideSearchHomePresenter on the held
 * PresenterModule and rejects null, and the static proxy does the same for a module argument.
 */
package com.wh.cgplatform.dagger.module.activity;

import com.wh.cgplatform.presenter.activity.SearchHomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideSearchHomePresenterFactory
    implements Factory<SearchHomePresenter> {
  /**
   * The module is final and never replaced, so all get calls on one factory go to the same module
   * instance.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideSearchHomePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public SearchHomePresenter get() {
    return Preconditions.checkNotNull(
        module.provideSearchHomePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideSearchHomePresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideSearchHomePresenterFactory(module);
  }

  public static SearchHomePresenter proxyProvideSearchHomePresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSearchHomePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
