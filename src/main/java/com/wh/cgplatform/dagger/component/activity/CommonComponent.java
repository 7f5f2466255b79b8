/*
 * Dagger component, built with a PresenterModule, whose in method fills a BaseActivity's
 * presenters.
 */
package com.wh.cgplatform.dagger.component.activity;

import com.wh.cgplatform.dagger.module.activity.PresenterModule;
import com.wh.cgplatform.ui.base.BaseActivity;

import dagger.Component;

@Component(modules = PresenterModule.class)
public interface CommonComponent {
    void in(BaseActivity myActivity);
}
