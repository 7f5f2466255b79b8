/*
 * Provides TaskPresenter to Dagger by calling provideTaskPresenter on the stored
 * FragmentPresenterModule, which creates one presenter per call from its ITaskView field.
 */
package com.wh.cgplatform.dagger.module.fragment;

import com.wh.cgplatform.presenter.fragment.TaskPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentPresenterModule_ProvideTaskPresenterFactory
    implements Factory<TaskPresenter> {
  private final FragmentPresenterModule module;

  public FragmentPresenterModule_ProvideTaskPresenterFactory(FragmentPresenterModule module) {
    this.module = module;
  }

  @Override
  public TaskPresenter get() {
    // Each get returns a new TaskPresenter, and the ITaskView it holds is non-null only if the
    // module was made with the ITaskView constructor.
    return Preconditions.checkNotNull(
        module.provideTaskPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentPresenterModule_ProvideTaskPresenterFactory create(
      FragmentPresenterModule module) {
    return new FragmentPresenterModule_ProvideTaskPresenterFactory(module);
  }

  public static TaskPresenter proxyProvideTaskPresenter(FragmentPresenterModule instance) {
    // Makes the same checked call on a module passed in.
    return Preconditions.checkNotNull(
        instance.provideTaskPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
