/*
 * Starts a voice talkback with a device in two steps. First it asks the server over Thrift for a
 * voice session. Then it wraps the server address, the returned data port and the session string
 * into a TalkbackInfo. That object has the shape SendTalkbackSessionTask takes to open its data
 * socket. The listener receives it on the main thread with the error code and description. A null
 * device code ends the task early without a callback.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnStartTalkbackListener;
import com.lanvitia.airimos.obj.TalkbackInfo;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.VoiceInfo;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

/**
 *  开启视频对讲会话异步操作
 */
class StartTalkbackTask extends BaseTask {

	/**
	 * 异步调用监听对象
	 */
	private OnStartTalkbackListener mResultListener = null;
	private String mDeviceCode = null;

	public StartTalkbackTask(String deviceCode, OnStartTalkbackListener l) {

		mResultListener = l;
		mDeviceCode = deviceCode;
	}
	@Override
	protected TaskResult doInBackground(Void... params) {

		if (null ==mDeviceCode) {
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

			VoiceInfo voiceInfo = client.startVoiceToDevice(InfoManager.getUserSession(),
					mDeviceCode);
			// The talkback host is the same server address used for this RPC. Only the port and
			// session string come from the server reply.
			TalkbackInfo talkbackInfo = new TalkbackInfo(InfoManager.getServer(), voiceInfo.getDataPort(), voiceInfo.getStrSession());
			result.setResultObj(talkbackInfo);
		}
		catch (AirException e) {
			// Server-side failures keep their code and message. Other Thrift failures get only the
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
			// Closes the RPC connection in every outcome. The talkback data connection is separate
			// and is not opened here.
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
			// If the RPC failed, the result object is null, so the listener gets a null
			// TalkbackInfo with the error code.
			mResultListener.onStartTalkbackResult(result.getError(), result.getErrorDesc(), (TalkbackInfo)result.getResultObj());
			super.onPostExecute(result);
		}
	}


}
