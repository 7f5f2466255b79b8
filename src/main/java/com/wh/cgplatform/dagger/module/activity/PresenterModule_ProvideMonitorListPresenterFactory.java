/*
 * Adapts PresenterModule.provideMonitorListPresenter() to Dagger's Factory. get() and the static
 * proxy share one rule: call the module, and throw NullPointerException with a fixed message if it
 * returns null. create() only wraps the module.
 */
package com.wh.cgplatform.dagger.module.activity;

import com.wh.cgplatform.presenter.activity.MonitorListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideMonitorListPresenterFactory
    implements Factory<MonitorListPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideMonitorListPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public MonitorListPresenter get() {
    return Preconditions
        .checkNotNull(module.provideMonitorListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideMonitorListPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideMonitorListPresenterFactory(module);
  }

  /**
   * Static variant for callers that hold the module directly; it keeps no state between calls.
   */
  public static MonitorListPresenter proxyProvideMonitorListPresenter(PresenterModule instance) {
    return Preconditions
        .checkNotNull(instance.provideMonitorListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
