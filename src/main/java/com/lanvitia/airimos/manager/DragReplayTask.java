/*
 * Asks the server to move a replay stream to a given time and reports the outcome to
 * OnDragReplayListener. The play session and target time are fixed at construction. The server
 * address, service port and user session come from InfoManager, so login must have completed
 * first. Each run opens and closes its own Thrift socket for the single call.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnDragReplayListener;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

/**
 * 拖拽
 */
class DragReplayTask extends BaseTask{
	
	private OnDragReplayListener mResultListener = null;
	private String mPlaySession;  //媒体流会话
	private String mPlayTime;	  //拖拽时间
	
	public DragReplayTask(String sessionId,String exacttime,OnDragReplayListener listener) {
		mResultListener = listener;
		mPlaySession = sessionId;
		mPlayTime = exacttime;
	}
	
	@Override
	protected TaskResult doInBackground(Void... params) {
		// With no stream session or no target time the task returns null, and onPostExecute then
		// skips the listener, so the caller gets no callback at all.
		if (mPlaySession == null || mPlayTime == null) {
			return null;
		}
		TaskResult resultObj = new TaskResult();
		TTransport transport = null;
		try {
			transport = new TSocket(InfoManager.getServer(),
					InfoManager.getServicePort(), 15 * 1000);
			TProtocol protocol = new TBinaryProtocol(transport);
			imos.Client client = new imos.Client(protocol);
			transport.open();
			client.dragReplay(InfoManager.getUserSession(), mPlaySession, mPlayTime);
		} catch (AirException lae) {
			// 操作失败
			resultObj.setError(lae.getErrorCode());
			resultObj.setErrorDesc(lae.getErrorMessage());
			lae.printStackTrace();
		} catch (TException e) {
			// 请求超时
			resultObj.setError(50000L);
			e.printStackTrace();
		} finally {
			// isOpen is false when open() itself threw, so close is skipped for a socket that
			// never connected.
			if (null != transport && transport.isOpen()) {
				transport.close();
			}
		}
		return resultObj;
	}
	
	@Override
	protected void onPostExecute(TaskResult resultObj) {
		if (resultObj != null && mResultListener != null) {
			mResultListener.onDragReplayResult(
					resultObj.getError(), resultObj.getErrorDesc());
			
			super.onPostExecute(resultObj);
		}
	}

}
