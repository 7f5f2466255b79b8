/*
 * Provides InCidentPresenter for injection by calling provideInCidentPresenter on a stored
 * FragmentPresenterModule, which constructs a fresh presenter around its incident view on each
 * request.
 */
package com.wh.cgplatform.dagger.module.fragment;

import com.wh.cgplatform.presenter.activity.InCidentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentPresenterModule_ProvideInCidentPresenterFactory
    implements Factory<InCidentPresenter> {
  private final FragmentPresenterModule module;

  public FragmentPresenterModule_ProvideInCidentPresenterFactory(FragmentPresenterModule module) {
    this.module = module;
  }

  @Override
  public InCidentPresenter get() {
    // Every get yields a distinct presenter because the module calls new each time, so the null
    // check cannot fail on that path.
    return Preconditions.checkNotNull(
        module.provideInCidentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentPresenterModule_ProvideInCidentPresenterFactory create(
      FragmentPresenterModule module) {
    return new FragmentPresenterModule_ProvideInCidentPresenterFactory(module);
  }

  /**
   * Static equivalent of get for a module the caller already holds.
   */
  public static InCidentPresenter proxyProvideInCidentPresenter(FragmentPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideInCidentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
