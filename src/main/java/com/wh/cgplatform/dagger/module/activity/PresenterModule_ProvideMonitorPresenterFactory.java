/*
 * Exposes PresenterModule.provideMonitorPresenter() as a Factory. get() asks the module stored at
 * construction, and the static proxy asks the module passed in. Both reject a null presenter with
 * NullPointerException and do no caching.
 */
package com.wh.cgplatform.dagger.module.activity;

import com.wh.cgplatform.presenter.activity.MonitorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideMonitorPresenterFactory
    implements Factory<MonitorPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideMonitorPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public MonitorPresenter get() {
    return Preconditions
        .checkNotNull(module.provideMonitorPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideMonitorPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideMonitorPresenterFactory(module);
  }

  /**
   * Each call builds a new MonitorPresenter around the module's iMonitorView, which is null unless
   * the IMonitorView constructor was used.
   */
  public static MonitorPresenter proxyProvideMonitorPresenter(PresenterModule instance) {
    return Preconditions
        .checkNotNull(instance.provideMonitorPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
