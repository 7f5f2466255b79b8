/*
 * Mutable result holder. error starts at 0L, so a result whose setError is never called reads as
 * success. resultObj is an untyped Object that the reader must cast.
 */
package com.lanvitia.airimos.result;

/**
 * 异步任务结果：错误码（0 表示成功）、错误描述、结果对象
 */
public class TaskResult {

    private long error = 0L;
    private String errorDesc;
    private Object resultObj;

    public long getError() {
        return error;
    }

    public void setError(long error) {
        this.error = error;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public Object getResultObj() {
        return resultObj;
    }

    public void setResultObj(Object resultObj) {
        this.resultObj = resultObj;
    }
}
