/*
 * Exposes PresenterModule.plotsListPresenter() as a Factory. Both get() and the static proxy
 * delegate to that method and reject a null result with NullPointerException. create() builds an
 * instance bound to one module.
 */
package com.wh.cgplatform.dagger.module.activity;

import com.wh.cgplatform.presenter.activity.PlotsListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_PlotsListPresenterFactory
    implements Factory<PlotsListPresenter> {
  private final PresenterModule module;

  public PresenterModule_PlotsListPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public PlotsListPresenter get() {
    return Preconditions
        .checkNotNull(module.plotsListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_PlotsListPresenterFactory create(PresenterModule module) {
    return new PresenterModule_PlotsListPresenterFactory(module);
  }

  public static PlotsListPresenter proxyPlotsListPresenter(PresenterModule instance) {
    return Preconditions
        .checkNotNull(instance.plotsListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
