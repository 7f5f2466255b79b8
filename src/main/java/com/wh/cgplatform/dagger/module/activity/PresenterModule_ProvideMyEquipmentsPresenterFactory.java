/*
 * Supplies MyEquipmentsPresenter instances through Dagger's Factory interface by passing each
 * request to provideMyEquipmentsPresenter on the held PresenterModule and refusing null. create
 * wraps a module, and the static proxy repeats the checked call for a given instance.
 */
package com.wh.cgplatform.dagger.module.activity;

import com.wh.cgplatform.presenter.activity.MyEquipmentsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideMyEquipmentsPresenterFactory
    implements Factory<MyEquipmentsPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideMyEquipmentsPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public MyEquipmentsPresenter get() {
    // No caching happens here: every get call reaches the module method, and a null result raises
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMyEquipmentsPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideMyEquipmentsPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideMyEquipmentsPresenterFactory(module);
  }

  public static MyEquipmentsPresenter proxyProvideMyEquipmentsPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMyEquipmentsPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
