/*
 * Sends a single PTZ command for one camera to the server over Thrift and reports the outcome to
 * an OnPtzCommandListener. doInBackground connects to the address in InfoManager and passes the
 * stored session together with the camera code, command and two speed values from PtzCommandParam.
 * It records any error in a TaskResult. onPostExecute hands only the error code and description to
 * the listener, since the call returns no data.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnPtzCommandListener;
import com.lanvitia.airimos.parameter.PtzCommandParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

/**
 * 云台控制操作异步任务
 *
 */
class PtzCommandTask extends BaseTask {

    /**
     * 结果监听器
     */
    private OnPtzCommandListener mResultListener = null;
    /**
     * 云台控制操作参数
     */
    private PtzCommandParam mParam;

    /**
     * 构造函数
     *
     * @param param          云台控制操作参数
     * @param resultListener 结果监听器
     */
    public PtzCommandTask(PtzCommandParam param, OnPtzCommandListener resultListener) {

        mResultListener = resultListener;
        mParam = param;
    }

    @Override
    protected TaskResult doInBackground(Void... params) {

        // Kept outside the try so finally can close the socket no matter which step failed.
        TTransport transport = null;
        TaskResult ret = new TaskResult();
        try {
            //form rpc client
            transport = new TSocket(InfoManager.getServer(), InfoManager.getServicePort(), 15000);

            TBinaryProtocol protocol = new TBinaryProtocol(transport);
            imos.Client imosClient = new imos.Client(protocol);
            // Connects with the 15000 ms (15 s) timeout set on the socket; a connection failure
            // lands in the TException branch.
            transport.open();
            //call the rpc func
            imosClient.ptzCommand(InfoManager.getUserSession(), mParam.getCameraCode(),
                    mParam.getCmd(), mParam.getSpeed1(), mParam.getSpeed2());

        } catch (AirException ex) {

            // Rejections from the server keep the error code and message that the server supplied.
            ret.setError(ex.getErrorCode());
            ret.setErrorDesc(ex.getErrorMessage());

            ex.printStackTrace();

        } catch (TException ex) {

            // Any other transport or protocol failure gets the fixed code 50000 with no
            // description.
            ret.setError(50000L);

            ex.printStackTrace();

        } finally {

            if (transport != null && transport.isOpen()) {
                transport.close();
            }
        }

        return ret;
    }

    @Override
    protected void onPostExecute(TaskResult result) {

        if (result != null && mResultListener != null) {

            // Reached only when both a result and a listener exist; otherwise super.onPostExecute
            // is skipped as well.
            mResultListener.onPtzCommandResult(result.getError(), result.getErrorDesc());
            super.onPostExecute(result);
        }
    }

}
