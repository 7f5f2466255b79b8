/*
 * Callback that reports only whether an operation succeeded, as a boolean.
 */
package com.lanvitia.airimos.listener;

public interface OnSimpleResultListener {
    void onResult(boolean success);
}
