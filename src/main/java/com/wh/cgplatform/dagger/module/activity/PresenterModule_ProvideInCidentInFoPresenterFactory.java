/*
 * Turns PresenterModule.provideInCidentInFoPresenter() into a Factory. Each get() or proxy call
 * reaches the module again, so each call yields a new InCidentInFoPresenter. A null return becomes
 * a NullPointerException carrying the fixed message.
 */
package com.wh.cgplatform.dagger.module.activity;

import com.wh.cgplatform.presenter.activity.InCidentInFoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideInCidentInFoPresenterFactory
    implements Factory<InCidentInFoPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideInCidentInFoPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public InCidentInFoPresenter get() {
    return Preconditions
        .checkNotNull(module.provideInCidentInFoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideInCidentInFoPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideInCidentInFoPresenterFactory(module);
  }

  public static InCidentInFoPresenter proxyProvideInCidentInFoPresenter(PresenterModule instance) {
    return Preconditions
        .checkNotNull(instance.provideInCidentInFoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
