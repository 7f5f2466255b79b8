package com.wh.cgplatform.ui.iview;

/**
 * 该接口代表视图公共行为
 */

public interface IBaseView {
    /**
     * 显示进度条
     */
    void showLoading();

    /**
     * 隐藏进度条
     */
    void dissLoading();
}
