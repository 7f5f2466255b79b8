/*
 * Serializable holder of a single int code, which reads 0 until setCode is called.
 */
package com.wh.cgplatform.model.net;

import java.io.Serializable;

public class LoginErrorBean implements Serializable {

    private int code;

    public int getCode() {
        return code;
    }

    public int getMessage() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
