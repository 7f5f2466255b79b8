/*
 * Pushes an immediate alarm event for a camera to the server over Thrift and reports the outcome
 * to an OnPushAlarmListener. doInBackground opens a socket to the InfoManager address and calls
 * sendImperativeEvent with the stored session and the camera code, alarm type and description from
 * PushAlarmParam. It captures failures in a TaskResult. onPostExecute forwards that result's error
 * code and description; the task has no other output.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnPushAlarmListener;
import com.lanvitia.airimos.parameter.PushAlarmParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

/**
 * 推送及时告警异步任务
 *
 */
public class PushAlarmMessageTask extends BaseTask {

    /**
     * 推送及时告警参数类
     */
    private PushAlarmParam mParam;
    /**
     * 监听器
     */
    private OnPushAlarmListener mListener;

    /**
     * 构造函数
     *
     * @param param    推送及时告警参数类
     * @param listener 监听器
     */
    public PushAlarmMessageTask(PushAlarmParam param, OnPushAlarmListener listener) {
        mParam = param;
        mListener = listener;
    }

    @Override
    protected TaskResult doInBackground(Void... params) {

        // A null params array yields a null result, which onPostExecute ignores, so the listener
        // is not called in that case.
        if (params == null) {
            return null;
        }

        TaskResult result = new TaskResult();
        TTransport transport = null;

        try {
            //form rpc client
            transport = new TSocket(InfoManager.getServer(), InfoManager.getServicePort(), 15000);

            TBinaryProtocol protocol = new TBinaryProtocol(transport);
            imos.Client imosClient = new imos.Client(protocol);
            // open() is inside the try, so a server that cannot be reached within the 15000 ms
            // timeout is reported as code 50000.
            transport.open();

            /*
             * 参数需要这样传递
             *         参数1：登录会话号
             *         参数2：告警源编号
             *         参数3：告警类型
             *         参数4：告警消息描述
             * */
            imosClient.sendImperativeEvent(InfoManager.getUserSession(), mParam.getCameraCode(), mParam.getAlarmType(), mParam.getAlarmDesc());
        } catch (AirException e) {
            // Errors reported by the server keep their own code and message instead of the generic
            // 50000.
            result.setError(e.getErrorCode());
            result.setErrorDesc(e.getErrorMessage());
            e.printStackTrace();
        } catch (TException e) {
            result.setError(50000L);
            e.printStackTrace();
        } finally {

            // Closing only an open transport covers the case where construction or open() failed.
            if (transport != null && transport.isOpen()) {
                transport.close();
            }
        }

        return result;
    }

    @Override
    protected void onPostExecute(TaskResult result) {

        if (result != null && mListener != null) {
            mListener.onPushAlarmResult(result.getError(), result.getErrorDesc());
            super.onPostExecute(result);
        }
    }
}
