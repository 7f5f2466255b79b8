/*
 * Two callbacks reporting whether a permission request succeeded or failed.
 */
package com.wh.cgplatform.ui.iview;

public interface IPermissionResult {
    void PermissionResultOk();
    void PermissionResultFail();
}
