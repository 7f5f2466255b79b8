/*
 * Supplies SearchAllPresenter to Dagger by calling provideSearchAllPresenter on a held
 * FragmentPresenterModule, which creates a new presenter from its search-all view on each call.
 */
package com.wh.cgplatform.dagger.module.fragment;

import com.wh.cgplatform.presenter.fragment.SearchAllPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentPresenterModule_ProvideSearchAllPresenterFactory
    implements Factory<SearchAllPresenter> {
  private final FragmentPresenterModule module;

  public FragmentPresenterModule_ProvideSearchAllPresenterFactory(FragmentPresenterModule module) {
    this.module = module;
  }

  @Override
  public SearchAllPresenter get() {
    // Nothing is cached, so two get calls give two presenters that share the same view reference.
    return Preconditions.checkNotNull(
        module.provideSearchAllPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentPresenterModule_ProvideSearchAllPresenterFactory create(
      FragmentPresenterModule module) {
    // Only stores the module, and nothing is built until get runs.
    return new FragmentPresenterModule_ProvideSearchAllPresenterFactory(module);
  }

  public static SearchAllPresenter proxyProvideSearchAllPresenter(FragmentPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSearchAllPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
