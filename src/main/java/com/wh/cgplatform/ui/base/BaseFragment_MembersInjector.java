/*
 * Fills the presenter fields of a BaseFragment for Dagger. It keeps one Provider per field, and
 * injectMembers asks each provider for a value and writes it into the matching field through a
 * static setter. The providers are fixed at construction, so every fragment injected by one
 * instance draws from the same seven sources. Each static setter can also be called alone to set a
 * single field.
 */
package com.wh.cgplatform.ui.base;

import com.wh.cgplatform.presenter.activity.InCidentPresenter;
import com.wh.cgplatform.presenter.fragment.HomePresenter;
import com.wh.cgplatform.presenter.fragment.MessageListPresenter;
import com.wh.cgplatform.presenter.fragment.SearchAllPresenter;
import com.wh.cgplatform.presenter.fragment.SearchPlotePresenter;
import com.wh.cgplatform.presenter.fragment.SearchUserPresenter;
import com.wh.cgplatform.presenter.fragment.TaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The fields it writes must stay non-private and non-final in BaseFragment, because the setters
 * assign them directly from this class.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<HomePresenter> homePresenterProvider;

  private final Provider<InCidentPresenter> inCidentPresenterProvider;

  private final Provider<MessageListPresenter> messageListPresenterProvider;

  private final Provider<TaskPresenter> taskPresenterProvider;

  private final Provider<SearchPlotePresenter> searchPlotePresenterProvider;

  private final Provider<SearchUserPresenter> searchUserPresenterProvider;

  private final Provider<SearchAllPresenter> searchAllPresenterProvider;

  /**
   * Stores the seven providers without calling them; no presenter is obtained until injectMembers
   * runs.
   */
  public BaseFragment_MembersInjector(Provider<HomePresenter> homePresenterProvider,
      Provider<InCidentPresenter> inCidentPresenterProvider,
      Provider<MessageListPresenter> messageListPresenterProvider,
      Provider<TaskPresenter> taskPresenterProvider,
      Provider<SearchPlotePresenter> searchPlotePresenterProvider,
      Provider<SearchUserPresenter> searchUserPresenterProvider,
      Provider<SearchAllPresenter> searchAllPresenterProvider) {
    this.homePresenterProvider = homePresenterProvider;
    this.inCidentPresenterProvider = inCidentPresenterProvider;
    this.messageListPresenterProvider = messageListPresenterProvider;
    this.taskPresenterProvider = taskPresenterProvider;
    this.searchPlotePresenterProvider = searchPlotePresenterProvider;
    this.searchUserPresenterProvider = searchUserPresenterProvider;
    this.searchAllPresenterProvider = searchAllPresenterProvider;
  }

  /**
   * Static factory that only forwards to the constructor, with the same parameter order.
   */
  public static MembersInjector<BaseFragment> create(
      Provider<HomePresenter> homePresenterProvider,
      Provider<InCidentPresenter> inCidentPresenterProvider,
      Provider<MessageListPresenter> messageListPresenterProvider,
      Provider<TaskPresenter> taskPresenterProvider,
      Provider<SearchPlotePresenter> searchPlotePresenterProvider,
      Provider<SearchUserPresenter> searchUserPresenterProvider,
      Provider<SearchAllPresenter> searchAllPresenterProvider) {
    return new BaseFragment_MembersInjector(homePresenterProvider, inCidentPresenterProvider, messageListPresenterProvider, taskPresenterProvider, searchPlotePresenterProvider, searchUserPresenterProvider, searchAllPresenterProvider);
  }

  /**
   * Calls get() on every provider in field declaration order and overwrites whatever the fragment
   * held, so running it twice on one fragment replaces all seven fields.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    injectHomePresenter(instance, homePresenterProvider.get());
    injectInCidentPresenter(instance, inCidentPresenterProvider.get());
    injectMessageListPresenter(instance, messageListPresenterProvider.get());
    injectTaskPresenter(instance, taskPresenterProvider.get());
    injectSearchPlotePresenter(instance, searchPlotePresenterProvider.get());
    injectSearchUserPresenter(instance, searchUserPresenterProvider.get());
    injectSearchAllPresenter(instance, searchAllPresenterProvider.get());
  }

  /**
   * Each inject method assigns one field and does nothing else, so a null value is stored as it
   * is.
   */
  public static void injectHomePresenter(BaseFragment instance, HomePresenter homePresenter) {
    instance.homePresenter = homePresenter;
  }

  public static void injectInCidentPresenter(BaseFragment instance,
      InCidentPresenter inCidentPresenter) {
    instance.inCidentPresenter = inCidentPresenter;
  }

  public static void injectMessageListPresenter(BaseFragment instance,
      MessageListPresenter messageListPresenter) {
    instance.messageListPresenter = messageListPresenter;
  }

  public static void injectTaskPresenter(BaseFragment instance, TaskPresenter taskPresenter) {
    instance.taskPresenter = taskPresenter;
  }

  public static void injectSearchPlotePresenter(BaseFragment instance,
      SearchPlotePresenter searchPlotePresenter) {
    instance.searchPlotePresenter = searchPlotePresenter;
  }

  public static void injectSearchUserPresenter(BaseFragment instance,
      SearchUserPresenter searchUserPresenter) {
    instance.searchUserPresenter = searchUserPresenter;
  }

  public static void injectSearchAllPresenter(BaseFragment instance,
      SearchAllPresenter searchAllPresenter) {
    instance.searchAllPresenter = searchAllPresenter;
  }
}
