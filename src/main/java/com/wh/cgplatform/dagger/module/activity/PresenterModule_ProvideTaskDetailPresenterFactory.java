/*
 * Supplies TaskDetailPresenter through Dagger's Factory contract by forwarding each get to
 * provideTaskDetailPresenter on a stored PresenterModule and rejecting null.
 */
package com.wh.cgplatform.dagger.module.activity;

import com.wh.cgplatform.presenter.activity.TaskDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideTaskDetailPresenterFactory
    implements Factory<TaskDetailPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideTaskDetailPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public TaskDetailPresenter get() {
    return Preconditions.checkNotNull(
        module.provideTaskDetailPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideTaskDetailPresenterFactory create(PresenterModule module) {
    // create and the constructor are interchangeable, and neither checks the module for null, so a
    // null module fails only when get runs.
    return new PresenterModule_ProvideTaskDetailPresenterFactory(module);
  }

  public static TaskDetailPresenter proxyProvideTaskDetailPresenter(PresenterModule instance) {
    // Makes the checked call on a supplied module, with no factory needed.
    return Preconditions.checkNotNull(
        instance.provideTaskDetailPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
