/*
 * Provides PutIncidentPresenter objects for injection by forwarding to providePutIncidentPresenter
 * on a stored PresenterModule and checking that the result is non-null.
 */
package com.wh.cgplatform.dagger.module.activity;

import com.wh.cgplatform.presenter.activity.PutIncidentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidePutIncidentPresenterFactory
    implements Factory<PutIncidentPresenter> {
  /**
   * Set once by the constructor or by create, and read by get on every call.
   */
  private final PresenterModule module;

  public PresenterModule_ProvidePutIncidentPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public PutIncidentPresenter get() {
    return Preconditions.checkNotNull(
        module.providePutIncidentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvidePutIncidentPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvidePutIncidentPresenterFactory(module);
  }

  public static PutIncidentPresenter proxyProvidePutIncidentPresenter(PresenterModule instance) {
    // Makes the same null check as get on a module the caller passes in, so no factory object is
    // needed.
    return Preconditions.checkNotNull(
        instance.providePutIncidentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
