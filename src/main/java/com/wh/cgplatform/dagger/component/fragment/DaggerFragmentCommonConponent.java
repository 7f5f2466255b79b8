/*
 * Fills a BaseFragment's presenter fields from one FragmentPresenterModule. A Builder must receive
 * the module before build(), and build() passes it into the component. Each call to in() then asks
 * that same module for seven presenters, one by one, through the static proxy of each provider's
 * factory. The module reference is the only state shared across injections. The module is asked
 * again on every injection, so fragments are never served a cached presenter by this class.
 */
package com.wh.cgplatform.dagger.component.fragment;

import com.wh.cgplatform.dagger.module.fragment.FragmentPresenterModule;
import com.wh.cgplatform.dagger.module.fragment.FragmentPresenterModule_ProvideHomePresenterFactory;
import com.wh.cgplatform.dagger.module.fragment.FragmentPresenterModule_ProvideInCidentPresenterFactory;
import com.wh.cgplatform.dagger.module.fragment.FragmentPresenterModule_ProvideMessageListPresenterFactory;
import com.wh.cgplatform.dagger.module.fragment.FragmentPresenterModule_ProvideSearchAllPresenterFactory;
import com.wh.cgplatform.dagger.module.fragment.FragmentPresenterModule_ProvideSearchPlotePresenterFactory;
import com.wh.cgplatform.dagger.module.fragment.FragmentPresenterModule_ProvideSearchUserPresenterFactory;
import com.wh.cgplatform.dagger.module.fragment.FragmentPresenterModule_ProvideTaskPresenterFactory;
import com.wh.cgplatform.ui.base.BaseFragment;
import com.wh.cgplatform.ui.base.BaseFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerFragmentCommonConponent implements FragmentCommonConponent {
  /**
   * Copied once from the Builder in initialize() and read by every injection; build() has already
   * rejected a missing module, so it is non-null here.
   */
  private FragmentPresenterModule fragmentPresenterModule;

  private DaggerFragmentCommonConponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.fragmentPresenterModule = builder.fragmentPresenterModule;
  }

  @Override
  public void in(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  /**
   * Sets seven fields in a fixed order, each from a proxy that calls the module and throws
   * NullPointerException if it returns null. The steps do not depend on each other, but a throw
   * partway leaves the earlier fields set and the later ones untouched.
   */
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectHomePresenter(
        instance, FragmentPresenterModule_ProvideHomePresenterFactory.proxyProvideHomePresenter(fragmentPresenterModule));
    BaseFragment_MembersInjector.injectInCidentPresenter(
        instance, FragmentPresenterModule_ProvideInCidentPresenterFactory.proxyProvideInCidentPresenter(fragmentPresenterModule));
    BaseFragment_MembersInjector.injectMessageListPresenter(
        instance, FragmentPresenterModule_ProvideMessageListPresenterFactory.proxyProvideMessageListPresenter(fragmentPresenterModule));
    BaseFragment_MembersInjector.injectTaskPresenter(
        instance, FragmentPresenterModule_ProvideTaskPresenterFactory.proxyProvideTaskPresenter(fragmentPresenterModule));
    BaseFragment_MembersInjector.injectSearchPlotePresenter(
        instance, FragmentPresenterModule_ProvideSearchPlotePresenterFactory.proxyProvideSearchPlotePresenter(fragmentPresenterModule));
    BaseFragment_MembersInjector.injectSearchUserPresenter(
        instance, FragmentPresenterModule_ProvideSearchUserPresenterFactory.proxyProvideSearchUserPresenter(fragmentPresenterModule));
    BaseFragment_MembersInjector.injectSearchAllPresenter(
        instance, FragmentPresenterModule_ProvideSearchAllPresenterFactory.proxyProvideSearchAllPresenter(fragmentPresenterModule));
    // Returned for chaining, though in() discards it.
    return instance;
  }

  /**
   * Collects the one required module. Call fragmentPresenterModule() first, then build(); calling
   * the setter again replaces the earlier module.
   */
  public static final class Builder {
    private FragmentPresenterModule fragmentPresenterModule;

    private Builder() {
    }

    public FragmentCommonConponent build() {
      // Catches build() without a prior fragmentPresenterModule() call; the message names the
      // module class by its canonical name.
      if (fragmentPresenterModule == null) {
        throw new IllegalStateException(FragmentPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentCommonConponent(this);
    }

    public Builder fragmentPresenterModule(FragmentPresenterModule fragmentPresenterModule) {
      // A null argument fails here with NullPointerException, so a set module is always non-null
      // by the time build() checks it.
      this.fragmentPresenterModule = Preconditions.checkNotNull(fragmentPresenterModule);
      return this;
    }
  }
}
