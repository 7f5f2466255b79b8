/*
 * Sends one preset, with its value and description taken from SetPresetParam, to the server for a
 * camera. The call is a Thrift binary-protocol RPC on a background thread. The error code and
 * description then go to OnSetPresetListener on the main thread. Server address, port and user
 * session are read from InfoManager when the task runs, so they must be set beforehand. Each run
 * opens its own connection and closes it again.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnSetPresetListener;
import com.lanvitia.airimos.parameter.SetPresetParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.PresetInfo;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

public class SetPresetTask extends BaseTask {
	
	private SetPresetParam mParam = null;
	private OnSetPresetListener mListener = null;

	public SetPresetTask(SetPresetParam param, OnSetPresetListener l) {
		mParam = param;
		mListener = l;
	}

	@Override
	protected TaskResult doInBackground(Void... params) {

		if (null == params) {
			return null;
		}

		TaskResult result = new TaskResult();
		TTransport transport = null;
		try {
			// The third TSocket argument is the socket timeout in milliseconds, here 15 seconds.
			transport = new TSocket(InfoManager.getServer(),
					InfoManager.getServicePort(),
					15000);

			TBinaryProtocol protocol = new TBinaryProtocol(transport);
			imos.Client client = new imos.Client(protocol);
			// Creating the TSocket does not connect, so open() must come before any client call.
			transport.open();
			
			PresetInfo info = new PresetInfo();
			info.setPresetValue(mParam.getPresetValue());
			info.setPresetDesc(mParam.getPresetDesc());

			client.setPreset(InfoManager.getUserSession(), mParam.getCameraCode(), info);
		} 
		catch (AirException e) {
			result.setError(e.getErrorCode());
			result.setErrorDesc(e.getErrorMessage());
			e.printStackTrace();
		}
		catch (TException e) {
			result.setError(50000L);
			e.printStackTrace();
		}
		finally {
			// Runs on success and on failure. isOpen() covers the case where open() itself threw.
			if ((null != transport) && (transport.isOpen())) {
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
		
		if (null != mListener) {
			mListener.setPresetResult(result.getError(), result.getErrorDesc());
			super.onPostExecute(result);
		}
	}
}
