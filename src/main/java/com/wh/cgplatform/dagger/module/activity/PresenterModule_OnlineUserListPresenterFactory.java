/*
 * Adapts PresenterModule.onlineUserListPresenter() to Dagger's Factory. get() and the static proxy
 * both call that method and turn a null result into a NullPointerException with a fixed message.
 * create() wraps a module for callers that need a Factory object.
 */
package com.wh.cgplatform.dagger.module.activity;

import com.wh.cgplatform.presenter.activity.OnlineUserListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_OnlineUserListPresenterFactory
    implements Factory<OnlineUserListPresenter> {
  private final PresenterModule module;

  public PresenterModule_OnlineUserListPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public OnlineUserListPresenter get() {
    return Preconditions
        .checkNotNull(module.onlineUserListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_OnlineUserListPresenterFactory create(PresenterModule module) {
    return new PresenterModule_OnlineUserListPresenterFactory(module);
  }

  /**
   * Static path needing no factory instance; it does no caching, so each call returns a new
   * presenter from the module.
   */
  public static OnlineUserListPresenter proxyOnlineUserListPresenter(PresenterModule instance) {
    return Preconditions
        .checkNotNull(instance.onlineUserListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
