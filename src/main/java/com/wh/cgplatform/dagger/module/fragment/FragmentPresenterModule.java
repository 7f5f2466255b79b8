/*
 * Dagger module that builds each fragment presenter around the view it was constructed with. Each
 * constructor stores one view in its matching field, and each @Provides method makes a new
 * presenter from one field per call. A module instance therefore suits only the presenter whose
 * view it received.
 */
package com.wh.cgplatform.dagger.module.fragment;

import com.wh.cgplatform.presenter.activity.InCidentPresenter;
import com.wh.cgplatform.presenter.fragment.HomePresenter;
import com.wh.cgplatform.presenter.fragment.MessageListPresenter;
import com.wh.cgplatform.presenter.fragment.SearchAllPresenter;
import com.wh.cgplatform.presenter.fragment.SearchPlotePresenter;
import com.wh.cgplatform.presenter.fragment.SearchUserPresenter;
import com.wh.cgplatform.presenter.fragment.TaskPresenter;
import com.wh.cgplatform.ui.iview.IBaseView;
import com.wh.cgplatform.ui.iview.IHomeView;
import com.wh.cgplatform.ui.iview.IInCidentView;
import com.wh.cgplatform.ui.iview.IMessageListView;
import com.wh.cgplatform.ui.iview.IOnlineUserView;
import com.wh.cgplatform.ui.iview.IPlotsListView;
import com.wh.cgplatform.ui.iview.ISearchAllView;
import com.wh.cgplatform.ui.iview.ITaskView;

import dagger.Provides;

/**
 * 这里加入Fragment对应的presenter实例
 */

@dagger.Module public class FragmentPresenterModule {

  private IBaseView iBaseView;
  private IHomeView iHomeView;
  private IInCidentView iInCidentView;
  private IMessageListView iMessageListView;
  private ITaskView iTaskView;
  private IPlotsListView iPlotsListView;
  private IOnlineUserView iOnlineUserView;
  private ISearchAllView iSearchAllView;

  /**
   * Java picks the overload by the argument's static type, so an object implementing several of
   * these view interfaces needs a cast to select one.
   */
  public FragmentPresenterModule(IBaseView iBaseView) {
    this.iBaseView = iBaseView;
  }

  /**
   * Only the field for the chosen overload is set, and the other seven stay null.
   */
  public FragmentPresenterModule(IHomeView iHomeView) {
    this.iHomeView = iHomeView;
  }

  public FragmentPresenterModule(IInCidentView iInCidentView) {
    this.iInCidentView = iInCidentView;
  }

  public FragmentPresenterModule(IMessageListView iMessageListView) {
    this.iMessageListView = iMessageListView;
  }

  public FragmentPresenterModule(ITaskView iTaskView) {
    this.iTaskView = iTaskView;
  }

  public FragmentPresenterModule(IPlotsListView iPlotsListView) {
    this.iPlotsListView = iPlotsListView;
  }

  public FragmentPresenterModule(IOnlineUserView iOnlineUserView) {
    this.iOnlineUserView = iOnlineUserView;
  }

  public FragmentPresenterModule(ISearchAllView iSearchAllView) {
    this.iSearchAllView = iSearchAllView;
  }

  /**
   * Returns a new HomePresenter on each call, and a module made with another constructor gives it
   * a null view.
   */
  @Provides public HomePresenter provideHomePresenter() {
    return new HomePresenter(iHomeView);
  }

  @Provides public InCidentPresenter provideInCidentPresenter() {
    return new InCidentPresenter(iInCidentView);
  }

  @Provides public MessageListPresenter provideMessageListPresenter() {
    return new MessageListPresenter(iMessageListView);
  }

  /**
   * Like the other providers, this reads its field at call time, so it sees only the view given to
   * the constructor.
   */
  @Provides public TaskPresenter provideTaskPresenter() {
    return new TaskPresenter(iTaskView);
  }

  @Provides public SearchPlotePresenter provideSearchPlotePresenter() {
    return new SearchPlotePresenter(iPlotsListView);
  }

  @Provides public SearchUserPresenter provideSearchUserPresenter() {
    return new SearchUserPresenter(iOnlineUserView);
  }

  /**
   * Passes iSearchAllView, which is non-null only when the ISearchAllView constructor was used.
   */
  @Provides public SearchAllPresenter provideSearchAllPresenter() {
    return new SearchAllPresenter(iSearchAllView);
  }

}
