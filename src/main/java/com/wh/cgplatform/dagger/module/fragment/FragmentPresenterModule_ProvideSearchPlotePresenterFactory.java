/*
 * Hands SearchPlotePresenter instances to Dagger through provideSearchPlotePresenter on the stored
 * FragmentPresenterModule, which wraps the module's IPlotsListView in a new presenter every time.
 */
package com.wh.cgplatform.dagger.module.fragment;

import com.wh.cgplatform.presenter.fragment.SearchPlotePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentPresenterModule_ProvideSearchPlotePresenterFactory
    implements Factory<SearchPlotePresenter> {
  private final FragmentPresenterModule module;

  public FragmentPresenterModule_ProvideSearchPlotePresenterFactory(
      FragmentPresenterModule module) {
    this.module = module;
  }

  @Override
  public SearchPlotePresenter get() {
    // The result is never null because the module uses new, so only the view inside can be null,
    // which happens when the module came from another constructor.
    return Preconditions.checkNotNull(
        module.provideSearchPlotePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentPresenterModule_ProvideSearchPlotePresenterFactory create(
      FragmentPresenterModule module) {
    return new FragmentPresenterModule_ProvideSearchPlotePresenterFactory(module);
  }

  public static SearchPlotePresenter proxyProvideSearchPlotePresenter(
      FragmentPresenterModule instance) {
    // Static version of get that works on a module argument.
    return Preconditions.checkNotNull(
        instance.provideSearchPlotePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
