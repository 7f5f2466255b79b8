/*
 * Gives Dagger MessageListPresenter instances through provideMessageListPresenter on the held
 * FragmentPresenterModule, each built anew from the module's message-list view, with a non-null
 * check on the result.
 */
package com.wh.cgplatform.dagger.module.fragment;

import com.wh.cgplatform.presenter.fragment.MessageListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentPresenterModule_ProvideMessageListPresenterFactory
    implements Factory<MessageListPresenter> {
  /**
   * Fixed at construction, so if the module was built with a different view, every presenter from
   * this factory receives a null view.
   */
  private final FragmentPresenterModule module;

  public FragmentPresenterModule_ProvideMessageListPresenterFactory(FragmentPresenterModule module) {
    this.module = module;
  }

  @Override
  public MessageListPresenter get() {
    return Preconditions.checkNotNull(
        module.provideMessageListPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentPresenterModule_ProvideMessageListPresenterFactory create(
      FragmentPresenterModule module) {
    return new FragmentPresenterModule_ProvideMessageListPresenterFactory(module);
  }

  public static MessageListPresenter proxyProvideMessageListPresenter(
      FragmentPresenterModule instance) {
    // Makes the same checked call on a module the caller supplies.
    return Preconditions.checkNotNull(
        instance.provideMessageListPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
