/*
 * Wraps PresenterModule.provideFinishTaskPresenter() as a Factory; get(), create() and the proxy
 * share the same rule of never returning null. The check covers only the presenter itself. A
 * module built for another view still yields a non-null FinishTaskPresenter that holds a null
 * view.
 */
package com.wh.cgplatform.dagger.module.activity;

import com.wh.cgplatform.presenter.activity.FinishTaskPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideFinishTaskPresenterFactory
    implements Factory<FinishTaskPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideFinishTaskPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public FinishTaskPresenter get() {
    return Preconditions
        .checkNotNull(module.provideFinishTaskPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideFinishTaskPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideFinishTaskPresenterFactory(module);
  }

  /**
   * Takes the module per call instead of storing it, so one proxy serves any number of modules.
   */
  public static FinishTaskPresenter proxyProvideFinishTaskPresenter(PresenterModule instance) {
    return Preconditions
        .checkNotNull(instance.provideFinishTaskPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
