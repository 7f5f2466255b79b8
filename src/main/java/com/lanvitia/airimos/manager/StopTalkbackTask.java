/*
 * Ends a voice broadcast to a front-end device by making one Thrift call on a background thread,
 * then passes the outcome to a listener on the UI thread. doInBackground connects to the server
 * and port held by InfoManager. It calls stopVoiceToDevice with the user session and the talkback
 * session, and stores any failure in a TaskResult. onPostExecute then hands the error code and
 * description to the listener.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnStopTalkbackListener;
import com.lanvitia.airimos.obj.TalkbackInfo;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

/**
 * 结束用户对前端设备语音广播的任务。
 * <p>
 * StopTalkbackTask可以结束用户对前端设备进行语音广播的操作，通过传入有效的TalkbackInfo（含对讲session）的参数值来实现。
 * <p>
 * StopTalkbackTask是借助Android提供的AsyncTask类（异步任务类）实现，所以会如同AsyncTask有以下特点：
 * <p>
 * 1、创建StopTalkbackTask类，需要传递参数：info、listener<br>
 * 2、listener在onPostExecute完成回调<br>
 * 3、StopTalkbackTask的实例必须在UI线程中创建<br>
 * 4、execute(Void)方法必须在UI线程中调用<br>
 * 5、不要手动调用onPreExecute()、onPostExecute()、doInBackground()、onProgressUpdate()方法<br>
 * 6、该task只执行一次<br>
 */
class StopTalkbackTask extends BaseTask
{
	/**
	 * Its getSession value names the talkback to end. It must be non-null when doInBackground
	 * runs, because it is dereferenced there.
	 */
	private TalkbackInfo mTalkbackInfo = null;
	private OnStopTalkbackListener mResultListener = null;

	/**
	 * StopTalkbackTask构造函数
	 * @param info 对讲信息，包含用户对讲会话号
	 * @param listener 回调接口
	 */
	public StopTalkbackTask(TalkbackInfo info, OnStopTalkbackListener listener)
	{
		mResultListener = listener;
		mTalkbackInfo = info;
	}

	@Override
	/**
	 * 在doInBackground中，作用是发起请求(TCP)，获取reply，异常处理
	 */
	protected TaskResult doInBackground(Void... v)
	{
		TaskResult result = new TaskResult();

		// tcp连接（注意：地址、端口号从InfoManager中获取）
		TTransport transport  = null;

		try
		{
			// Each run opens its own connection with a 15000 ms timeout. The address is read when
			// the task runs, so InfoManager must already hold the server and port by then.
			transport = new TSocket(InfoManager.getServer(), InfoManager.getServicePort(), 15000);
			TBinaryProtocol binaryProtocol = new TBinaryProtocol(transport);
			imos.Client client = new imos.Client(binaryProtocol);
			transport.open();

			client.stopVoiceToDevice(InfoManager.getUserSession(), mTalkbackInfo.getSession());
		}
		catch (AirException e)
		{
			result.setError(e.getErrorCode());
			result.setErrorDesc(e.getErrorMessage());
			e.printStackTrace();
		}
		catch (TException e)
		{
			// A transport-level failure has no server message, so only the fixed code 50000 is set
			// and the description is left as TaskResult had it.
			result.setError(50000L);
			e.printStackTrace();
		}
		finally
		{
			// The finally block closes the socket on success and after either caught exception.
			// The isOpen check skips close when open() itself failed.
			if(transport != null && transport.isOpen())
				transport.close();
		}

		return result;
	}


	@Override
	/**
	 * onPostExecute执行UI操作和数据解析，不能进行耗时操作
	 */
	protected void onPostExecute(TaskResult result)
	{
		// With a null listener the result is dropped, and super.onPostExecute is skipped as well.
		if(result != null && mResultListener != null)
		{
			mResultListener.onStopTalkbackResult(result.getError(), result.getErrorDesc());
			super.onPostExecute(result);
		}
	}
}
