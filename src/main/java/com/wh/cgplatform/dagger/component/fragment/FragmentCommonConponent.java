/*
 * Declares the fragment injector over FragmentPresenterModule; in() fills a BaseFragment's
 * presenter fields from that module.
 */
package com.wh.cgplatform.dagger.component.fragment;

import com.wh.cgplatform.dagger.module.fragment.FragmentPresenterModule;
import com.wh.cgplatform.ui.base.BaseFragment;

import dagger.Component;

@Component(modules = FragmentPresenterModule.class)
public interface FragmentCommonConponent {
	//参数是要注入到的类
	void in(BaseFragment baseFragment);
}
