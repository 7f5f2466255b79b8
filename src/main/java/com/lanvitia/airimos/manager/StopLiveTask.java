/*
 * Tells the server over Thrift to stop the live play session named by the string given to the
 * constructor. The error code and description then go to OnStopLiveListener on the main thread.
 * doInBackground has no early return here, so a result object is built on every run that
 * completes. The listener, when set, is called for each of those runs.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnStopLiveListener;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

class StopLiveTask extends BaseTask {

	/**
	 * 异步调用监听对象
	 */
	private OnStopLiveListener mResultListener = null;
	private String mPlaySession = null;

	public StopLiveTask(String playSession, OnStopLiveListener l) {

		mResultListener = l;
		mPlaySession = playSession;
	}
	@Override
	protected TaskResult doInBackground(Void... params) {

		TaskResult result = new TaskResult();

		TTransport transport = null;
		try {
			transport = new TSocket(InfoManager.getServer(),
					InfoManager.getServicePort(),
					15000);

			TBinaryProtocol protocol = new TBinaryProtocol(transport);
			imos.Client client = new imos.Client(protocol);
			transport.open();

			// The server reply carries no value, so only the error fields of the result are ever
			// filled.
			client.stopLive(InfoManager.getUserSession(), mPlaySession);
		}
		catch (AirException e) {			
			// AirException keeps the server's code and message. Any other Thrift failure gets only
			// the code 50000.
			result.setError(e.getErrorCode());
			result.setErrorDesc(e.getErrorMessage());
			e.printStackTrace();
		}
		catch (TException e) {
			result.setError(50000L);
			e.printStackTrace();
		}
		finally {
			// isOpen() keeps close() from running when open() threw before a connection existed.
			if (transport != null && transport.isOpen()) {
				transport.close();
			}
		}

		return result;
	}

	@Override
	protected void onPostExecute(TaskResult result) {
		if (null == result) {
			return;
		}

		if (null != mResultListener) {
			// With no failure the error fields keep whatever values TaskResult starts with.
			mResultListener.onStopLiveResult(result.getError(), result.getErrorDesc());
			super.onPostExecute(result);
		}
	}

}
