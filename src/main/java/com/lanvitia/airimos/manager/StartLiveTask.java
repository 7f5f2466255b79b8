/*
 * Asks the server over Thrift to start live viewing of a camera with the transcoding settings in
 * StartLiveParam. The returned string goes to OnStartLiveListener together with the error code and
 * description. The RPC runs in doInBackground on a worker thread, and the listener is called from
 * onPostExecute on the main thread. A null parameter object makes doInBackground return null, so
 * the listener is not called at all.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnStartLiveListener;
import com.lanvitia.airimos.parameter.StartLiveParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

class StartLiveTask extends BaseTask {
	
	/**
	 * 异步调用监听对象
	 */
	private OnStartLiveListener mResultListener = null;
	private StartLiveParam mParam = null;
	public StartLiveTask(StartLiveParam param, OnStartLiveListener l) {
		mResultListener = l;
		mParam = param;
	}
	@Override
	protected TaskResult doInBackground(Void... params) {

		if (null ==mParam) {
			return null;
		}
		
		TaskResult result = new TaskResult();
		
		TTransport transport = null;
		try {
			transport = new TSocket(InfoManager.getServer(),
					InfoManager.getServicePort(),
					15000);
			
			TBinaryProtocol protocol = new TBinaryProtocol(transport);
			imos.Client client = new imos.Client(protocol);
			transport.open();
			// The arguments are passed in this order: session, camera code, second-stream flag,
			// bitrate, frame rate, resolution. The returned string is stored as the result object
			// and cast back to String in onPostExecute.
			result.setResultObj(client.startLiveWithTranscode(InfoManager.getUserSession(), 
					mParam.getCameraCode(), 
					mParam.getUseSecondStream(), 
					mParam.getBitrate(),
					mParam.getFramerate(),
					mParam.getResolution()));
		} 
		catch (AirException e) {			
			// Server-side failures carry their own code and message. Other Thrift failures get
			// only the code 50000.
			result.setError(e.getErrorCode());
			result.setErrorDesc(e.getErrorMessage());
			e.printStackTrace();
		}
		catch (TException e) {
			result.setError(50000L);
			e.printStackTrace();
		}
		finally {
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
			// When the RPC failed, the result object was never set, so the listener receives a
			// null string alongside the error code.
			mResultListener.onStartLiveResult(result.getError(), result.getErrorDesc(), (String) result.getResultObj());
			super.onPostExecute(result);
		}
	}

}
