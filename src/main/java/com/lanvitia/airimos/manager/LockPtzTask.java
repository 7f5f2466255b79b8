/*
 * Locks the pan-tilt control of one camera on the server and reports the result to
 * OnLockPtzListener. The camera code comes from LockPtzParam. The server, service port and session
 * come from InfoManager, so a login must have stored them first.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnLockPtzListener;
import com.lanvitia.airimos.parameter.LockPtzParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

/**
 * 锁定云台
 */
public class LockPtzTask extends BaseTask{
	private LockPtzParam mParam;
	private OnLockPtzListener mResultListener;

	public LockPtzTask(LockPtzParam param, OnLockPtzListener listener) {
		mParam = param;
		mResultListener = listener;
	}

	@Override
	protected TaskResult doInBackground(Void... params) {

		// Only an explicit null array stops the task here; a no-argument call passes an empty
		// array and the request is still sent. A null return keeps onPostExecute from calling the
		// listener.
		if (params == null) {
			return null;
		}
		TaskResult taskResult = new TaskResult();

		TTransport transport = null;
		try {
			// The third argument is the socket timeout in milliseconds: 15 * 1000 = 15 000 ms, or
			// 15 seconds.
			transport = new TSocket(InfoManager.getServer(),
					InfoManager.getServicePort(), 15 * 1000);

			TProtocol protocol = new TBinaryProtocol(transport);

			imos.Client client = new imos.Client(protocol);

			transport.open();

			client.lockPtz(
					InfoManager.getUserSession(),
					mParam.getCameraCode());

		} catch (AirException lae) {
			// 操作失败
			taskResult.setError(lae.getErrorCode());
			taskResult.setErrorDesc(lae.getErrorMessage());
			lae.printStackTrace();
		} catch (TException e) {
			// 请求超时
			taskResult.setError(50000L);
			e.printStackTrace();
		} finally {
			if (transport != null && transport.isOpen()) {
				transport.close();
			}
		}
		return taskResult;
	}

	@Override
	protected void onPostExecute(TaskResult taskResult) {
		if (taskResult != null && mResultListener != null) {
			mResultListener.onLockPtzResult(
					taskResult.getError(), taskResult.getErrorDesc());

			super.onPostExecute(taskResult);
		}
	}
}
