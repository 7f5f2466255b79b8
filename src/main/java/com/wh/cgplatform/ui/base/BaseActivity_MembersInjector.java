/*
 * Fills the twenty public presenter fields of a BaseActivity from Dagger Provider objects. The
 * constructor, or the static create factory, stores one provider per field. injectMembers then
 * asks each provider for a value and passes it to a static helper that assigns the matching field.
 * Whether get yields a new presenter or a shared one depends on how each provider was built. The
 * static helpers can also be called on their own to set one field.
 */
package com.wh.cgplatform.ui.base;

import com.wh.cgplatform.presenter.activity.FinishTaskPresenter;
import com.wh.cgplatform.presenter.activity.ForgetPresenter;
import com.wh.cgplatform.presenter.activity.InCidentInFoPresenter;
import com.wh.cgplatform.presenter.activity.IncidentToTaskPresenter;
import com.wh.cgplatform.presenter.activity.LoginPresenter;
import com.wh.cgplatform.presenter.activity.MapModePrewenter;
import com.wh.cgplatform.presenter.activity.MonitorListPresenter;
import com.wh.cgplatform.presenter.activity.MonitorPresenter;
import com.wh.cgplatform.presenter.activity.MyCarListPresenter;
import com.wh.cgplatform.presenter.activity.MyEquipmentsPresenter;
import com.wh.cgplatform.presenter.activity.OnlineUserListPresenter;
import com.wh.cgplatform.presenter.activity.PlotsListPresenter;
import com.wh.cgplatform.presenter.activity.PutIncidentPresenter;
import com.wh.cgplatform.presenter.activity.ResetPresenter;
import com.wh.cgplatform.presenter.activity.SearchHomePresenter;
import com.wh.cgplatform.presenter.activity.SearchLocationPresenter;
import com.wh.cgplatform.presenter.activity.SelectLocationPresenter;
import com.wh.cgplatform.presenter.activity.SplashPresenter;
import com.wh.cgplatform.presenter.activity.TaskDetailPresenter;
import com.wh.cgplatform.presenter.activity.UserOptionsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Provider for loginPresenter. Like the other nineteen provider fields it is final, assigned
   * once by the constructor and read only in injectMembers, so an injector always injects from the
   * same providers.
   */
  private final Provider<LoginPresenter> loginPresenterProvider;

  private final Provider<UserOptionsPresenter> userOptionsPresenterProvider;

  private final Provider<ResetPresenter> resetPresenterProvider;

  private final Provider<ForgetPresenter> forgetPresenterProvider;

  private final Provider<MyEquipmentsPresenter> myEquipmentsPresenterProvider;

  private final Provider<MyCarListPresenter> myCarListPresenterProvider;

  private final Provider<PutIncidentPresenter> putIncidentPresenterProvider;

  private final Provider<InCidentInFoPresenter> inCidentInFoPresenterProvider;

  private final Provider<SearchLocationPresenter> searchLocationPresenterProvider;

  private final Provider<SplashPresenter> splashPresenterProvider;

  private final Provider<TaskDetailPresenter> taskDetailPresenterProvider;

  private final Provider<MonitorListPresenter> monitorListPresenterProvider;

  private final Provider<PlotsListPresenter> plotsListPresenterProvider;

  private final Provider<OnlineUserListPresenter> onlineUserListPresenterProvider;

  private final Provider<FinishTaskPresenter> finishTaskPresenterProvider;

  private final Provider<MapModePrewenter> mapModePrewenterProvider;

  private final Provider<SearchHomePresenter> searchHomePresenterProvider;

  private final Provider<SelectLocationPresenter> selectLocationPresenterProvider;

  private final Provider<MonitorPresenter> monitorPresenterProvider;

  private final Provider<IncidentToTaskPresenter> incidentToTaskPresenterProvider;

  /**
   * The parameters follow the order of the fields in BaseActivity. Each provider has a distinct
   * presenter type, so passing two in swapped positions fails to compile instead of filling the
   * wrong field. A null argument is accepted here and fails only later, as a NullPointerException
   * when injectMembers calls get on it.
   */
  public BaseActivity_MembersInjector(Provider<LoginPresenter> loginPresenterProvider, Provider<UserOptionsPresenter> userOptionsPresenterProvider, Provider<ResetPresenter> resetPresenterProvider, Provider<ForgetPresenter> forgetPresenterProvider, Provider<MyEquipmentsPresenter> myEquipmentsPresenterProvider, Provider<MyCarListPresenter> myCarListPresenterProvider, Provider<PutIncidentPresenter> putIncidentPresenterProvider, Provider<InCidentInFoPresenter> inCidentInFoPresenterProvider, Provider<SearchLocationPresenter> searchLocationPresenterProvider, Provider<SplashPresenter> splashPresenterProvider, Provider<TaskDetailPresenter> taskDetailPresenterProvider, Provider<MonitorListPresenter> monitorListPresenterProvider, Provider<PlotsListPresenter> plotsListPresenterProvider, Provider<OnlineUserListPresenter> onlineUserListPresenterProvider, Provider<FinishTaskPresenter> finishTaskPresenterProvider, Provider<MapModePrewenter> mapModePrewenterProvider, Provider<SearchHomePresenter> searchHomePresenterProvider, Provider<SelectLocationPresenter> selectLocationPresenterProvider, Provider<MonitorPresenter> monitorPresenterProvider, Provider<IncidentToTaskPresenter> incidentToTaskPresenterProvider) {
    // These are plain field copies with no provider calls, so building the injector creates no
    // presenters.
    this.loginPresenterProvider = loginPresenterProvider;
    this.userOptionsPresenterProvider = userOptionsPresenterProvider;
    this.resetPresenterProvider = resetPresenterProvider;
    this.forgetPresenterProvider = forgetPresenterProvider;
    this.myEquipmentsPresenterProvider = myEquipmentsPresenterProvider;
    this.myCarListPresenterProvider = myCarListPresenterProvider;
    this.putIncidentPresenterProvider = putIncidentPresenterProvider;
    this.inCidentInFoPresenterProvider = inCidentInFoPresenterProvider;
    this.searchLocationPresenterProvider = searchLocationPresenterProvider;
    this.splashPresenterProvider = splashPresenterProvider;
    this.taskDetailPresenterProvider = taskDetailPresenterProvider;
    this.monitorListPresenterProvider = monitorListPresenterProvider;
    this.plotsListPresenterProvider = plotsListPresenterProvider;
    this.onlineUserListPresenterProvider = onlineUserListPresenterProvider;
    this.finishTaskPresenterProvider = finishTaskPresenterProvider;
    this.mapModePrewenterProvider = mapModePrewenterProvider;
    this.searchHomePresenterProvider = searchHomePresenterProvider;
    this.selectLocationPresenterProvider = selectLocationPresenterProvider;
    this.monitorPresenterProvider = monitorPresenterProvider;
    this.incidentToTaskPresenterProvider = incidentToTaskPresenterProvider;
  }

  /**
   * Static factory that returns the injector typed as the MembersInjector interface. It takes the
   * same twenty providers in the same order and passes them straight to the constructor.
   */
  public static MembersInjector<BaseActivity> create(Provider<LoginPresenter> loginPresenterProvider, Provider<UserOptionsPresenter> userOptionsPresenterProvider, Provider<ResetPresenter> resetPresenterProvider, Provider<ForgetPresenter> forgetPresenterProvider, Provider<MyEquipmentsPresenter> myEquipmentsPresenterProvider, Provider<MyCarListPresenter> myCarListPresenterProvider, Provider<PutIncidentPresenter> putIncidentPresenterProvider, Provider<InCidentInFoPresenter> inCidentInFoPresenterProvider, Provider<SearchLocationPresenter> searchLocationPresenterProvider, Provider<SplashPresenter> splashPresenterProvider, Provider<TaskDetailPresenter> taskDetailPresenterProvider, Provider<MonitorListPresenter> monitorListPresenterProvider, Provider<PlotsListPresenter> plotsListPresenterProvider, Provider<OnlineUserListPresenter> onlineUserListPresenterProvider, Provider<FinishTaskPresenter> finishTaskPresenterProvider, Provider<MapModePrewenter> mapModePrewenterProvider, Provider<SearchHomePresenter> searchHomePresenterProvider, Provider<SelectLocationPresenter> selectLocationPresenterProvider, Provider<MonitorPresenter> monitorPresenterProvider, Provider<IncidentToTaskPresenter> incidentToTaskPresenterProvider) {
    return new BaseActivity_MembersInjector(loginPresenterProvider, userOptionsPresenterProvider, resetPresenterProvider, forgetPresenterProvider, myEquipmentsPresenterProvider, myCarListPresenterProvider, putIncidentPresenterProvider, inCidentInFoPresenterProvider, searchLocationPresenterProvider, splashPresenterProvider, taskDetailPresenterProvider, monitorListPresenterProvider, plotsListPresenterProvider, onlineUserListPresenterProvider, finishTaskPresenterProvider, mapModePrewenterProvider, searchHomePresenterProvider, selectLocationPresenterProvider, monitorPresenterProvider, incidentToTaskPresenterProvider);
  }

  /**
   * Injects in field declaration order, login presenter first and incident-to-task presenter last,
   * calling get on each provider exactly once per invocation. Calling it twice on one activity
   * overwrites every field with a second round of values. If a get throws, the fields before it
   * are already set and the ones after keep their earlier values, which are null on a new
   * activity.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    // The value is fetched at injection time and not stored in the injector, so each activity
    // passed in gets whatever its provider returns at that moment.
    injectLoginPresenter(instance, loginPresenterProvider.get());
    injectUserOptionsPresenter(instance, userOptionsPresenterProvider.get());
    injectResetPresenter(instance, resetPresenterProvider.get());
    injectForgetPresenter(instance, forgetPresenterProvider.get());
    injectMyEquipmentsPresenter(instance, myEquipmentsPresenterProvider.get());
    injectMyCarListPresenter(instance, myCarListPresenterProvider.get());
    injectPutIncidentPresenter(instance, putIncidentPresenterProvider.get());
    injectInCidentInFoPresenter(instance, inCidentInFoPresenterProvider.get());
    injectSearchLocationPresenter(instance, searchLocationPresenterProvider.get());
    injectSplashPresenter(instance, splashPresenterProvider.get());
    injectTaskDetailPresenter(instance, taskDetailPresenterProvider.get());
    injectMonitorListPresenter(instance, monitorListPresenterProvider.get());
    injectPlotsListPresenter(instance, plotsListPresenterProvider.get());
    injectOnlineUserListPresenter(instance, onlineUserListPresenterProvider.get());
    injectFinishTaskPresenter(instance, finishTaskPresenterProvider.get());
    injectMapModePrewenter(instance, mapModePrewenterProvider.get());
    injectSearchHomePresenter(instance, searchHomePresenterProvider.get());
    injectSelectLocationPresenter(instance, selectLocationPresenterProvider.get());
    injectMonitorPresenter(instance, monitorPresenterProvider.get());
    injectIncidentToTaskPresenter(instance, incidentToTaskPresenterProvider.get());
  }

  /**
   * Each static helper writes straight to a public field of the activity, with no check on either
   * argument. A null instance throws NullPointerException, while a null presenter is simply
   * stored. Renaming a field in BaseActivity, or making it less visible, breaks the matching
   * helper.
   */
  public static void injectLoginPresenter(BaseActivity instance, LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  /**
   * This and the remaining helpers follow the same direct assignment and differ only in the field
   * and presenter type they set.
   */
  public static void injectUserOptionsPresenter(BaseActivity instance,
      UserOptionsPresenter userOptionsPresenter) {
    instance.userOptionsPresenter = userOptionsPresenter;
  }

  public static void injectResetPresenter(BaseActivity instance, ResetPresenter resetPresenter) {
    instance.resetPresenter = resetPresenter;
  }

  public static void injectForgetPresenter(BaseActivity instance,
      ForgetPresenter forgetPresenter) {
    instance.forgetPresenter = forgetPresenter;
  }

  public static void injectMyEquipmentsPresenter(BaseActivity instance,
      MyEquipmentsPresenter myEquipmentsPresenter) {
    instance.myEquipmentsPresenter = myEquipmentsPresenter;
  }

  public static void injectMyCarListPresenter(BaseActivity instance,
      MyCarListPresenter myCarListPresenter) {
    instance.myCarListPresenter = myCarListPresenter;
  }

  public static void injectPutIncidentPresenter(BaseActivity instance,
      PutIncidentPresenter putIncidentPresenter) {
    instance.putIncidentPresenter = putIncidentPresenter;
  }

  public static void injectInCidentInFoPresenter(BaseActivity instance,
      InCidentInFoPresenter inCidentInFoPresenter) {
    instance.inCidentInFoPresenter = inCidentInFoPresenter;
  }

  public static void injectSearchLocationPresenter(BaseActivity instance,
      SearchLocationPresenter searchLocationPresenter) {
    instance.searchLocationPresenter = searchLocationPresenter;
  }

  public static void injectSplashPresenter(BaseActivity instance,
      SplashPresenter splashPresenter) {
    instance.splashPresenter = splashPresenter;
  }

  public static void injectTaskDetailPresenter(BaseActivity instance,
      TaskDetailPresenter taskDetailPresenter) {
    instance.taskDetailPresenter = taskDetailPresenter;
  }

  public static void injectMonitorListPresenter(BaseActivity instance,
      MonitorListPresenter monitorListPresenter) {
    instance.monitorListPresenter = monitorListPresenter;
  }

  public static void injectPlotsListPresenter(BaseActivity instance,
      PlotsListPresenter plotsListPresenter) {
    instance.plotsListPresenter = plotsListPresenter;
  }

  public static void injectOnlineUserListPresenter(BaseActivity instance,
      OnlineUserListPresenter onlineUserListPresenter) {
    instance.onlineUserListPresenter = onlineUserListPresenter;
  }

  public static void injectFinishTaskPresenter(BaseActivity instance,
      FinishTaskPresenter finishTaskPresenter) {
    instance.finishTaskPresenter = finishTaskPresenter;
  }

  public static void injectMapModePrewenter(BaseActivity instance,
      MapModePrewenter mapModePrewenter) {
    instance.mapModePrewenter = mapModePrewenter;
  }

  public static void injectSearchHomePresenter(BaseActivity instance,
      SearchHomePresenter searchHomePresenter) {
    instance.searchHomePresenter = searchHomePresenter;
  }

  public static void injectSelectLocationPresenter(BaseActivity instance,
      SelectLocationPresenter selectLocationPresenter) {
    instance.selectLocationPresenter = selectLocationPresenter;
  }

  public static void injectMonitorPresenter(BaseActivity instance,
      MonitorPresenter monitorPresenter) {
    instance.monitorPresenter = monitorPresenter;
  }

  /**
   * The last helper called by injectMembers; once it returns, all twenty fields have been
   * assigned.
   */
  public static void injectIncidentToTaskPresenter(BaseActivity instance,
      IncidentToTaskPresenter incidentToTaskPresenter) {
    instance.incidentToTaskPresenter = incidentToTaskPresenter;
  }
}
