/*
 * Wraps PresenterModule.provideIncidentToTaskPresenter() for Dagger. create() binds a module to a
 * factory, get() asks that module, and the static proxy asks a module passed in. Both reject a
 * null presenter with NullPointerException.
 */
package com.wh.cgplatform.dagger.module.activity;

import com.wh.cgplatform.presenter.activity.IncidentToTaskPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideIncidentToTaskPresenterFactory
    implements Factory<IncidentToTaskPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideIncidentToTaskPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IncidentToTaskPresenter get() {
    return Preconditions
        .checkNotNull(module.provideIncidentToTaskPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideIncidentToTaskPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideIncidentToTaskPresenterFactory(module);
  }

  /**
   * The result holds a non-null view only when the module came from the IIncidentToTaskView
   * constructor; the null check does not look inside the presenter.
   */
  public static IncidentToTaskPresenter proxyProvideIncidentToTaskPresenter(PresenterModule instance) {
    return Preconditions
        .checkNotNull(instance.provideIncidentToTaskPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
