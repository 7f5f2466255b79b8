/*
 * Supplies SearchUserPresenter through Dagger's Factory by calling provideSearchUserPresenter on
 * the held FragmentPresenterModule, which builds a new presenter around its IOnlineUserView each
 * time.
 */
package com.wh.cgplatform.dagger.module.fragment;

import com.wh.cgplatform.presenter.fragment.SearchUserPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentPresenterModule_ProvideSearchUserPresenterFactory
    implements Factory<SearchUserPresenter> {
  private final FragmentPresenterModule module;

  public FragmentPresenterModule_ProvideSearchUserPresenterFactory(FragmentPresenterModule module) {
    this.module = module;
  }

  @Override
  public SearchUserPresenter get() {
    // Each call builds a fresh presenter, and the check keeps the Factory's non-null rule even
    // though this module never returns null.
    return Preconditions.checkNotNull(
        module.provideSearchUserPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentPresenterModule_ProvideSearchUserPresenterFactory create(
      FragmentPresenterModule module) {
    // create is the static route to the constructor.
    return new FragmentPresenterModule_ProvideSearchUserPresenterFactory(module);
  }

  public static SearchUserPresenter proxyProvideSearchUserPresenter(FragmentPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSearchUserPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
