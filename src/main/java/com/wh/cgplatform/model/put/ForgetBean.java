/*
 * Collects request fields for a signed call: access id and secret, app id, timestamp, nonce, sign
 * method, signature and sign version. Only setters exist, so the caller writes the object and a
 * serializer reads it reflectively. The timestamp is a string here, so the caller converts it
 * before setting.
 */
package com.wh.cgplatform.model.put;

public class ForgetBean {

    private String accessId;
    private String accessSecret;
    private String appId;
    private String timestamp;
    private String nonce;
    private String signMethod;
    private String signature;
    private String signVersion;

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public void setAccessSecret(String accessSecret) {
        this.accessSecret = accessSecret;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setSignMethod(String signMethod) {
        this.signMethod = signMethod;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSignVersion(String signVersion) {
        this.signVersion = signVersion;
    }
}
