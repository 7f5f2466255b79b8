/*
 * Ends the current server session over a Thrift RPC call and reports the outcome to an
 * OnLogoutListener. doInBackground opens a binary-protocol socket to the server and port held by
 * InfoManager, sends the stored session to logout, and records any failure in a TaskResult.
 * onPostExecute passes that result's error code and description to the listener.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnLogoutListener;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

/**
 * 注销异步任务
 *
 */
class LogoutTask extends BaseTask {

    /**
     * 结果监听器
     */
    private OnLogoutListener mResultListener = null;

    /**
     * 构造函数
     *
     * @param resultListener 结果监听器
     */
    public LogoutTask(OnLogoutListener resultListener) {

        mResultListener = resultListener;
    }

    @Override
    protected TaskResult doInBackground(Void... params) {

        // Declared outside the try so the finally block can close whatever socket was opened, even
        // when opening or the call fails.
        TTransport transport = null;
        TaskResult ret = new TaskResult();
        try {
            //form rpc client
            transport = new TSocket(InfoManager.getServer(), InfoManager.getServicePort(), 15000);

            TBinaryProtocol protocol = new TBinaryProtocol(transport);
            imos.Client imosClient = new imos.Client(protocol);
            // The socket built above uses a 15000 ms timeout, so an unresponsive server fails the
            // call after 15 seconds.
            transport.open();
            //call the rpc func
            imosClient.logout(InfoManager.getUserSession());
            // Runs only if logout returned normally; any exception skips it and leaves the stored
            // session in InfoManager in place.
            InfoManager.clear();

        } catch (AirException ex) {

            ret.setError(ex.getErrorCode());
            ret.setErrorDesc(ex.getErrorMessage());

            ex.printStackTrace();

        } catch (TException ex) {

            // Transport or protocol failures get the fixed code 50000 and no description.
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

            mResultListener.onLogoutResult(result.getError(), result.getErrorDesc());
            super.onPostExecute(result);
        }
    }

}
