/*
 * Hands MyCarListPresenter instances to Dagger by calling provideMyCarListPresenter on the
 * PresenterModule it holds, and fails when that call returns null. The static proxy makes the same
 * checked call on a module passed in.
 */
package com.wh.cgplatform.dagger.module.activity;

import com.wh.cgplatform.presenter.activity.MyCarListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideMyCarListPresenterFactory implements Factory<MyCarListPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideMyCarListPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public MyCarListPresenter get() {
    // The module method runs again on every get call, and a null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMyCarListPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideMyCarListPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideMyCarListPresenterFactory(module);
  }

  public static MyCarListPresenter proxyProvideMyCarListPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMyCarListPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
