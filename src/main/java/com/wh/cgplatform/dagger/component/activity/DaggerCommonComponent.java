/*
 * Implements CommonComponent by filling a BaseActivity's presenter fields from one
 * PresenterModule. Builder.presenterModule must be given a non-null module before build(), and
 * initialize copies that module into the component. in() passes the activity to
 * injectBaseActivity, which asks the module's provider for each of twenty presenters. Each result
 * goes to the matching BaseActivity_MembersInjector setter. The module is the only state held, so
 * every injection goes back to the module for its presenters, and nothing is cached here.
 */
package com.wh.cgplatform.dagger.component.activity;

import com.wh.cgplatform.dagger.module.activity.PresenterModule;
import com.wh.cgplatform.dagger.module.activity.PresenterModule_OnlineUserListPresenterFactory;
import com.wh.cgplatform.dagger.module.activity.PresenterModule_PlotsListPresenterFactory;
import com.wh.cgplatform.dagger.module.activity.PresenterModule_ProvideFinishTaskPresenterFactory;
import com.wh.cgplatform.dagger.module.activity.PresenterModule_ProvideForgetPresenterFactory;
import com.wh.cgplatform.dagger.module.activity.PresenterModule_ProvideInCidentInFoPresenterFactory;
import com.wh.cgplatform.dagger.module.activity.PresenterModule_ProvideIncidentToTaskPresenterFactory;
import com.wh.cgplatform.dagger.module.activity.PresenterModule_ProvideLoginPresenterFactory;
import com.wh.cgplatform.dagger.module.activity.PresenterModule_ProvideMapModePrewenterFactory;
import com.wh.cgplatform.dagger.module.activity.PresenterModule_ProvideMonitorListPresenterFactory;
import com.wh.cgplatform.dagger.module.activity.PresenterModule_ProvideMonitorPresenterFactory;
import com.wh.cgplatform.dagger.module.activity.PresenterModule_ProvideMyCarListPresenterFactory;
import com.wh.cgplatform.dagger.module.activity.PresenterModule_ProvideMyEquipmentsPresenterFactory;
import com.wh.cgplatform.dagger.module.activity.PresenterModule_ProvidePutIncidentPresenterFactory;
import com.wh.cgplatform.dagger.module.activity.PresenterModule_ProvideResetPresenterFactory;
import com.wh.cgplatform.dagger.module.activity.PresenterModule_ProvideSearchHomePresenterFactory;
import com.wh.cgplatform.dagger.module.activity.PresenterModule_ProvideSearchLocationPresenterFactory;
import com.wh.cgplatform.dagger.module.activity.PresenterModule_ProvideSplashPresenterFactory;
import com.wh.cgplatform.dagger.module.activity.PresenterModule_ProvideTaskDetailPresenterFactory;
import com.wh.cgplatform.dagger.module.activity.PresenterModule_ProvideUserOptionsPresenterFactory;
import com.wh.cgplatform.dagger.module.activity.PresenterModule_SelectLocationPresenterPresenterFactory;
import com.wh.cgplatform.ui.base.BaseActivity;
import com.wh.cgplatform.ui.base.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Instances come only from Builder.build(), since the constructor is private.
 */
public final class DaggerCommonComponent implements CommonComponent {
  /**
   * Set once in initialize and never reassigned; every provider call in injectBaseActivity reads
   * it.
   */
  private PresenterModule presenterModule;

  /**
   * Reached only through build(), which has already rejected a missing module, so the field is
   * never null here.
   */
  private DaggerCommonComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new Builder on each call, so separate components never share a builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.presenterModule = builder.presenterModule;
  }

  /**
   * Injection happens in place: the activity passed in receives the presenters, and the reference
   * returned by injectBaseActivity is discarded.
   */
  @Override
  public void in(BaseActivity myActivity) {
    injectBaseActivity(myActivity);
  }

  /**
   * Each statement obtains one presenter from the module and stores it through the members
   * injector. The statements do not depend on each other, so reordering them changes only the
   * order in which the module's provider methods run. If a provider throws, injection stops
   * partway, and the fields after it are left unassigned by this call.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectLoginPresenter(
        instance, PresenterModule_ProvideLoginPresenterFactory.proxyProvideLoginPresenter(presenterModule));
    BaseActivity_MembersInjector.injectUserOptionsPresenter(
        instance,
        PresenterModule_ProvideUserOptionsPresenterFactory.proxyProvideUserOptionsPresenter(
            presenterModule));
    BaseActivity_MembersInjector.injectResetPresenter(
        instance, PresenterModule_ProvideResetPresenterFactory.proxyProvideResetPresenter(presenterModule));
    BaseActivity_MembersInjector.injectForgetPresenter(
        instance,
        PresenterModule_ProvideForgetPresenterFactory.proxyProvideForgetPresenter(presenterModule));
    BaseActivity_MembersInjector.injectMyEquipmentsPresenter(
        instance,
        PresenterModule_ProvideMyEquipmentsPresenterFactory.proxyProvideMyEquipmentsPresenter(
            presenterModule));
    BaseActivity_MembersInjector.injectMyCarListPresenter(
        instance,
        PresenterModule_ProvideMyCarListPresenterFactory.proxyProvideMyCarListPresenter(
            presenterModule));
    BaseActivity_MembersInjector.injectPutIncidentPresenter(
        instance,
        PresenterModule_ProvidePutIncidentPresenterFactory.proxyProvidePutIncidentPresenter(
            presenterModule));
    BaseActivity_MembersInjector.injectInCidentInFoPresenter(
        instance,
        PresenterModule_ProvideInCidentInFoPresenterFactory.proxyProvideInCidentInFoPresenter(
            presenterModule));
    BaseActivity_MembersInjector.injectSearchLocationPresenter(
        instance,
        PresenterModule_ProvideSearchLocationPresenterFactory.proxyProvideSearchLocationPresenter(
            presenterModule));
    BaseActivity_MembersInjector.injectSplashPresenter(
        instance, PresenterModule_ProvideSplashPresenterFactory.proxyProvideSplashPresenter(presenterModule));
    BaseActivity_MembersInjector.injectTaskDetailPresenter(
        instance,
        PresenterModule_ProvideTaskDetailPresenterFactory.proxyProvideTaskDetailPresenter(
            presenterModule));
    BaseActivity_MembersInjector.injectMonitorListPresenter(
        instance,
        PresenterModule_ProvideMonitorListPresenterFactory.proxyProvideMonitorListPresenter(
            presenterModule));
    // The plots list, online user list and select location factories have names without the
    // Provide prefix, but they are called the same way, with the module as the only argument.
    BaseActivity_MembersInjector.injectPlotsListPresenter(
        instance, PresenterModule_PlotsListPresenterFactory.proxyPlotsListPresenter(presenterModule));
    BaseActivity_MembersInjector.injectOnlineUserListPresenter(
        instance,
        PresenterModule_OnlineUserListPresenterFactory.proxyOnlineUserListPresenter(presenterModule));
    BaseActivity_MembersInjector.injectFinishTaskPresenter(
        instance,
        PresenterModule_ProvideFinishTaskPresenterFactory.proxyProvideFinishTaskPresenter(
            presenterModule));
    BaseActivity_MembersInjector.injectMapModePrewenter(
        instance,
        PresenterModule_ProvideMapModePrewenterFactory.proxyProvideMapModePrewenter(presenterModule));
    BaseActivity_MembersInjector.injectSearchHomePresenter(
        instance,
        PresenterModule_ProvideSearchHomePresenterFactory.proxyProvideSearchHomePresenter(
            presenterModule));
    BaseActivity_MembersInjector.injectSelectLocationPresenter(
        instance,
        PresenterModule_SelectLocationPresenterPresenterFactory
            .proxySelectLocationPresenterPresenter(presenterModule));
    BaseActivity_MembersInjector.injectMonitorPresenter(
        instance,
        PresenterModule_ProvideMonitorPresenterFactory.proxyProvideMonitorPresenter(presenterModule));
    BaseActivity_MembersInjector.injectIncidentToTaskPresenter(
        instance,
        PresenterModule_ProvideIncidentToTaskPresenterFactory.proxyProvideIncidentToTaskPresenter(
            presenterModule));
    // Returns the same instance it was given, now filled.
    return instance;
  }

  /**
   * Holds the module until build(). A builder may be reused: each build() makes a new component
   * that refers to the same module object.
   */
  public static final class Builder {
    private PresenterModule presenterModule;

    private Builder() {
    }

    public CommonComponent build() {
      // Fails fast if presenterModule(...) was never called, so injectBaseActivity can never run
      // with a null module.
      if (presenterModule == null) {
        throw new IllegalStateException(PresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommonComponent(this);
    }

    public Builder presenterModule(PresenterModule presenterModule) {
      // A null argument is rejected here with a NullPointerException rather than at build().
      // Calling this again replaces the earlier module.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }
  }
}
