/*
 * Logs in to the server and, on success, stores the server address and the returned session in
 * InfoManager, where the other tasks read them. It connects to the server and port given in
 * LoginParam rather than through InfoManager, because no session exists yet. It sends the user
 * name together with the password hashed by MD5.md5. onPostExecute reports only the error code and
 * description to OnLoginListener.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnLoginListener;
import com.lanvitia.airimos.parameter.LoginParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.SessionInfo;
import com.lanvitia.airimos.protocol.imosLogin;
import com.lanvitia.airimos.result.TaskResult;
import com.lanvitia.airimos.util.MD5;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

/**
 * 登陆任务
 */
class LoginTask extends BaseTask {

	private LoginParam mParam = null;
	private OnLoginListener mResultListener = null;

	public LoginTask(LoginParam param, OnLoginListener listener) {
		mResultListener = listener;
		mParam = param;
	}

	@Override
	protected TaskResult doInBackground(Void... params) {
		if (mParam == null) {
			return null;
		}
		TaskResult taskResult = new TaskResult();
		
		TTransport transport = null;
		try {
			// Login allows 30 seconds for the socket, twice the 15 seconds the other tasks use.
			transport = new TSocket(mParam.getServer(), mParam.getPort(),
					30 * 1000);
			TProtocol protocol = new TBinaryProtocol(transport);
			imosLogin.Client client = new imosLogin.Client(protocol);
			transport.open();

			SessionInfo sessionInfo = client.login(mParam.getUserName(),
					MD5.md5(mParam.getPassword()), 1L);
			
			// The server is stored before the session. With a null reply nothing is stored, and
			// because neither catch runs, the result's error fields are not set.
			if(sessionInfo!=null){
				InfoManager.setServer(mParam.getServer());
				InfoManager.setSessionInfo(sessionInfo);
			}
			
		} catch (AirException lae) {
			// 操作失败
			taskResult.setError(lae.errorCode);
			taskResult.setErrorDesc(lae.errorMessage);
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
			mResultListener.onLoginResult(
					taskResult.getError(), taskResult.getErrorDesc());

			super.onPostExecute(taskResult);
		}
	}
}
