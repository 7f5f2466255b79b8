/*
 * Carries a single new password string for a request.
 */
package com.wh.cgplatform.model.put;

public class ResetBean {

    private String password;

    public void setPassword(String password) {
        this.password = password;
    }
}
