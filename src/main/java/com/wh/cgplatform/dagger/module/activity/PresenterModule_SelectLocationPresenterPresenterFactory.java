/*
 * Supplies SelectLocationPresenter to Dagger by calling SelectLocationPresenterPresenter on the
 * held PresenterModule and checking the result. The factory and proxy names follow that method
 * name.
 */
package com.wh.cgplatform.dagger.module.activity;

import com.wh.cgplatform.presenter.activity.SelectLocationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_SelectLocationPresenterPresenterFactory
    implements Factory<SelectLocationPresenter> {
  private final PresenterModule module;

  public PresenterModule_SelectLocationPresenterPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public SelectLocationPresenter get() {
    // Delegates on every call, and a null from the module throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.SelectLocationPresenterPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_SelectLocationPresenterPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_SelectLocationPresenterPresenterFactory(module);
  }

  public static SelectLocationPresenter proxySelectLocationPresenterPresenter(
      PresenterModule instance) {
    // Makes the same checked call on a module argument instead of the field.
    return Preconditions.checkNotNull(
        instance.SelectLocationPresenterPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
