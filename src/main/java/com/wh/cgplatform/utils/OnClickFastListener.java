/*
 * Base click listener that passes a click on to onFastClick() only when the delay, 1000 ms unless
 * changed by setDelayTime(), has passed since the last accepted click.
 */
package com.wh.cgplatform.utils;

import android.view.View;

/**
 * 利用两次的时间差，判断是否是快速点击
 * 用法，继承此类，然后直接实现 onFastClick 方法
 * onFastClick方法里面是点击事件的处理
 */
public abstract class OnClickFastListener implements View.OnClickListener {

    /**
     * Static, so every instance shares it: a click on one button blocks clicks on any other within
     * the delay.
     */
    private static long lastClickTime = 0;

    private long DELAY_TIME = 1000;

    /**
     * 双次点击的判断
     *
     * @return true为，快速双次点击
     */
    private boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        /*
         * 0~DELAY_TIME一次点击，大于DELAY_TIME则为第二次点击
         * lastClickTime不为0 ,说明已经有点击，在DELAY_TIME内，返回true
         */
        if (0 < timeD && timeD < DELAY_TIME) {
            return true;
        }
        // Only accepted clicks move the timestamp: with clicks at T, T+400 and T+1200, the second
        // is dropped and the third passes, measured from T.
        lastClickTime = time;
        return false;
    }

    @Override
    public void onClick(View v) {
        if (!isFastDoubleClick()) {
            onFastClick(v);
        }
    }

    /**
     *设置快速点击的延迟时间
     * @param delayTime 延迟时间（毫秒）
     * @return 当前监听器
     */
    public OnClickFastListener setDelayTime(long delayTime) {
        DELAY_TIME = delayTime;
        return this;
    }


    public abstract void onFastClick(View v);
}
