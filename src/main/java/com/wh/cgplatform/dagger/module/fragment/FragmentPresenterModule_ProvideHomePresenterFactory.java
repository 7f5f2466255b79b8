/*
 * Supplies HomePresenter to Dagger by calling provideHomePresenter on the held
 * FragmentPresenterModule, which builds a new presenter from its home view each time. The static
 * proxy does the same on a given module.
 */
package com.wh.cgplatform.dagger.module.fragment;

import com.wh.cgplatform.presenter.fragment.HomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentPresenterModule_ProvideHomePresenterFactory
    implements Factory<HomePresenter> {
  private final FragmentPresenterModule module;

  public FragmentPresenterModule_ProvideHomePresenterFactory(FragmentPresenterModule module) {
    this.module = module;
  }

  @Override
  public HomePresenter get() {
    // provideHomePresenter always returns a new object, so this null check passes, though the
    // presenter may still hold a null view.
    return Preconditions.checkNotNull(
        module.provideHomePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentPresenterModule_ProvideHomePresenterFactory create(
      FragmentPresenterModule module) {
    return new FragmentPresenterModule_ProvideHomePresenterFactory(module);
  }

  public static HomePresenter proxyProvideHomePresenter(FragmentPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHomePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
