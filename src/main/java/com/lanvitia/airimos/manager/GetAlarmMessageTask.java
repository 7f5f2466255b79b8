/*
 * Fetches pending push messages from the server and converts them to AlarmInfo objects for
 * OnGetAlarmListener. doInBackground opens a Thrift binary-protocol socket to the server and port
 * held in InfoManager. It calls getPushMessages with the user session and the timeout given at
 * construction, then copies each message field by field into a new list. The list travels in the
 * TaskResult's result object, which onPostExecute casts back and passes to the listener along with
 * the error code and description.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnGetAlarmListener;
import com.lanvitia.airimos.obj.AlarmInfo;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.PushMessageInfo;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

public class GetAlarmMessageTask extends BaseTask{
	/**
	 * Passed unchanged as the second argument of getPushMessages.
	 */
	private int mTimeOut;  //设置时间
	private OnGetAlarmListener mListener;
	
	public GetAlarmMessageTask(int TimeOut,OnGetAlarmListener listener) {
		mTimeOut = TimeOut;
		mListener = listener;
	}
	
	@Override
	protected TaskResult doInBackground(Void... params) {
		if (params == null) {
			return null;
		}
		TaskResult taskResult = new TaskResult();
		
		TTransport transport = null;
		try {
			transport = new TSocket(InfoManager.getServer(),
					InfoManager.getServicePort(), 15 * 1000);
			TProtocol protocol = new TBinaryProtocol(transport);
			imos.Client client = new imos.Client(protocol);
			transport.open();
			
			List<PushMessageInfo> pushInfos = client.getPushMessages(
					InfoManager.getUserSession(), mTimeOut);
			
			// When the server returns null, the result object is left unset, so the listener gets
			// whatever TaskResult holds by default rather than an empty list. An empty server list
			// still yields an empty ArrayList.
			if (pushInfos != null) {
	        	int count = pushInfos.size();
	        
	        	List<AlarmInfo> list = new ArrayList<AlarmInfo>();
		       	for(int i = 0;i<count;i++){
		       		PushMessageInfo alarmInfo = pushInfos.get(i);
		       		AlarmInfo alarm = new AlarmInfo();
		       		alarm.setType(alarmInfo.getType());
		       		alarm.setAlarmEventCode(alarmInfo.getAlarmEventCode());
		       		alarm.setAlarmSrcCode(alarmInfo.getAlarmSrcCode());
		       		alarm.setAlarmSrcName(alarmInfo.getAlarmSrcName());
		       		alarm.setActiveName(alarmInfo.getActiveName());
		       		alarm.setAlarmType(alarmInfo.getAlarmType());
		       		alarm.setAlarmLevel(alarmInfo.getAlarmLevel());
		       		alarm.setAlarmTime(alarmInfo.getAlarmTime());
		       		alarm.setAlarmDesc(alarmInfo.getAlarmDescription());
		       		alarm.setPlayCameraCode(alarmInfo.getPlayCameraCode());	       		
		       		list.add(alarm);
		       	}
		       	taskResult.setResultObj(list);
			}	
		} catch (AirException lae) {
			taskResult.setError(lae.getErrorCode());
			taskResult.setErrorDesc(lae.getErrorMessage());
			lae.printStackTrace();
		} catch (TException e) {
			// 请求超时
			taskResult.setError(50000L);
			e.printStackTrace();
		} finally {
			if (null != transport && transport.isOpen()) {
				transport.close();
			}
		}
		return taskResult;
	}
	
	@Override
	protected void onPostExecute(TaskResult taskResult) {
		if (taskResult != null && mListener != null) {
			mListener.onGetAlarmResult(
					taskResult.getError(), taskResult.getErrorDesc(), 
					(List<AlarmInfo>)taskResult.getResultObj());
			
			super.onPostExecute(taskResult);
		}
	}


}
