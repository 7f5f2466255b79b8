/*
 * Releases the PTZ lock on one camera through a single Thrift call made in the background, then
 * reports the server's error code and description to a listener on the UI thread. doInBackground
 * connects to InfoManager's server and port and calls unLockPtz with the user session and the
 * camera code from the LockPtzParam. An AirException or TException is turned into fields of the
 * TaskResult, and the finally block closes the socket whenever it was opened.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnUnLockPtzListener;
import com.lanvitia.airimos.parameter.LockPtzParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

public class UnLockPtzTask  extends BaseTask {

    private LockPtzParam mParam;
    private OnUnLockPtzListener mResultListener;

    public UnLockPtzTask(LockPtzParam param, OnUnLockPtzListener listener) {
        this.mParam = param;
        this.mResultListener = listener;
    }

    @Override
    protected TaskResult doInBackground(Void... params) {
        // A null varargs array returns a null result, which onPostExecute skips, so the listener
        // is not called in that case.
        if (params == null) {
            return null;
        }
        TaskResult result = new TaskResult();

        TTransport transport = null;
        try {
            //获取到服务器和服务端口
            transport = new TSocket(InfoManager.getServer(), InfoManager.getServicePort(), 15000);
            TBinaryProtocol binaryProtocol = new TBinaryProtocol(transport);
            imos.Client client = new imos.Client(binaryProtocol);
            transport.open();

            //调用业务解锁云台
            client.unLockPtz(InfoManager.getUserSession(), mParam.getCameraCode());
        } catch (AirException e) {
            result.setError(e.getErrorCode());
            result.setErrorDesc(e.getErrorMessage());
            e.printStackTrace();
        } catch (TException te) {
            // Thrift transport or protocol errors carry no server description, so only the fixed
            // code 50000 is recorded.
            result.setError(50000L);
            te.printStackTrace();
        } finally {
            if (transport != null && transport.isOpen())
                transport.close();
        }

        return result;
    }

    @Override
    protected void onPostExecute(TaskResult result) {
        if (result != null && mResultListener != null) {
            mResultListener.onUnLockPtzResult(result.getError(), result.getErrorDesc());
            super.onPostExecute(result);
        }
    }
}
