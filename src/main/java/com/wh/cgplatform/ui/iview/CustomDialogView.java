package com.wh.cgplatform.ui.iview;

/**
 * 自定义 Dialog 按钮回调
 */

public interface CustomDialogView {
    /**
     * Confirm and cancel are separate callbacks, so implementers must handle both.
     */
    void onClickConfirm();
    void onClickCancel();
}
