/*
 * Asks the server over Thrift to start replaying one recording of a camera, transcoded with the
 * bitrate, frame rate and resolution in StartReplayParam. The returned string is handed to
 * OnStartReplayListener on the main thread with any error code and description. The recording is
 * described by file name, begin time and end time, copied from the parameter's record info. A null
 * parameter object stops the task before any connection and suppresses the callback.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnStartReplayListener;
import com.lanvitia.airimos.parameter.StartReplayParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.VideoRecordInfo;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

class StartReplayTask extends BaseTask {
	
	/**
	 * 异步调用监听对象
	 */
	private OnStartReplayListener mResultListener = null;
	private StartReplayParam mParam = null;
	public StartReplayTask(StartReplayParam param, OnStartReplayListener l) {
		
		mResultListener = l;
		mParam = param;
	}
	@Override
	protected TaskResult doInBackground(Void... params) {

		if (null ==mParam) {
			return null;
		}
		
		TaskResult result = new TaskResult();
		
		// This copy happens before the connection is created, so if it throws, no socket is ever
		// opened.
		VideoRecordInfo info = new VideoRecordInfo(mParam.getRecodeInfo().getFileName(), 
				mParam.getRecodeInfo().getBeginTime(),
				mParam.getRecodeInfo().getEndTime());
		
		TTransport transport = null;
		try {
			transport = new TSocket(InfoManager.getServer(),
					InfoManager.getServicePort(),
					15000);
			
			TBinaryProtocol protocol = new TBinaryProtocol(transport);
			imos.Client client = new imos.Client(protocol);
			transport.open();
			// Mirrors the live call, except the second-stream flag is replaced by the recording
			// description built above. The reply string becomes the result object.
			result.setResultObj(client.startReplayWithTranscode(InfoManager.getUserSession(),
					mParam.getCameraCode(), 
					info,
					mParam.getBitrate(),
					mParam.getFramerate(),
					mParam.getResolution()));
		} 
		catch (AirException e) {			
			// AirException keeps the server's code and message. Any other TException sets only the
			// code 50000.
			result.setError(e.getErrorCode());
			result.setErrorDesc(e.getErrorMessage());
			e.printStackTrace();
		}
		catch (TException e) {
			result.setError(50000L);
			e.printStackTrace();
		}
		finally {
			// Closes the connection in every outcome. The isOpen() check skips it when open()
			// never succeeded.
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
			// On failure the result object is unset, so the listener gets null for the string.
			mResultListener.onStartReplayResult(result.getError(), result.getErrorDesc(), (String) result.getResultObj());
			super.onPostExecute(result);
		}
	}

}
