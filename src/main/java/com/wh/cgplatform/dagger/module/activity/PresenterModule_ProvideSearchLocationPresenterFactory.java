/*
 * Produces SearchLocationPresenter instances for injection by calling
 * provideSearchLocationPresenter on a PresenterModule and turning a null result into
 * NullPointerException.
 */
package com.wh.cgplatform.dagger.module.activity;

import com.wh.cgplatform.presenter.activity.SearchLocationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideSearchLocationPresenterFactory
    implements Factory<SearchLocationPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideSearchLocationPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public SearchLocationPresenter get() {
    // Invoked once per get, so whether two calls yield one shared presenter is decided by the
    // module method, not by this factory.
    return Preconditions.checkNotNull(
        module.provideSearchLocationPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideSearchLocationPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideSearchLocationPresenterFactory(module);
  }

  public static SearchLocationPresenter proxyProvideSearchLocationPresenter(
      PresenterModule instance) {
    // Static form of get for callers that hold a module but no factory.
    return Preconditions.checkNotNull(
        instance.provideSearchLocationPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
