/*
 * Moves a camera to a stored preset position through one Thrift call made in the background, and
 * reports the outcome to a listener. doInBackground builds a binary-protocol client over a socket
 * to InfoManager's server and port, then calls usePreset with the user session, the camera code
 * and the preset value. A server-side AirException has its code and message recorded, any other
 * Thrift failure gets the fixed code 50000, and the finally block closes the socket.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnUsePresetListener;
import com.lanvitia.airimos.parameter.UseAndDelPresetParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

/**
 * 用户转到预置点的任务。UsePresetTask可以通过传入有效的UseAndDelPresetParam参数值来实现用户转到指定设备的预置点的操作。
 * <p>
 * UsePresetTask是借助Android提供的AsyncTask类（异步任务类）实现，所以会如同AsyncTask有以下特点：
 * <p>
 * 1、创建UsePresetTask类，需要传递参数：UseAndDelPresetParam、OnUsePresetListener<br>
 * 2、OnUsePresetListener在onPostExecute完成回调<br>
 * 3、UsePresetTask的实例必须在UI线程中创建<br>
 * 4、execute(Void)方法必须在UI线程中调用<br>
 * 5、不要手动调用onPreExecute()、onPostExecute()、doInBackground()、onProgressUpdate()方法<br>
 * 6、该task只执行一次<br>
 */
public class UsePresetTask extends BaseTask
{
	private UseAndDelPresetParam mParam = null;
	private OnUsePresetListener mListener = null;

	/**
	 * UsePresetTask构造函数
	 * @param param UseAndDelPresetParam
	 * @param listener OnUsePresetListener
	 */
	public UsePresetTask(UseAndDelPresetParam param, OnUsePresetListener listener)
	{
		mParam = param;
		mListener = listener;
	}

	@Override
	/**
	 * 在doInBackground中，作用是发起请求(TCP)，获取reply，异常处理
	 */
	protected TaskResult doInBackground(Void... v)
	{
		// A null argument array returns null, which onPostExecute skips, so no callback happens.
		if(v == null)
			return null;
		
		TaskResult result = new TaskResult();

		// tcp连接（注意：地址、端口号从InfoManager中获取）
		TTransport transport  = null;

		try
		{
			//tcp连接
			transport = new TSocket(InfoManager.getServer(), InfoManager.getServicePort(), 15000);//创建传输对象（地址、端口号、超时时间）
			TBinaryProtocol binaryProtocol = new TBinaryProtocol(transport);
			imos.Client client = new imos.Client(binaryProtocol);
			
			transport.open();//打开tcp连接

            // mParam must be non-null here, because it is dereferenced for both the camera code
            // and the preset value.
            client.usePreset(InfoManager.getUserSession(), mParam.getCameraCode(), mParam.getPresetValue());
		}
		catch (AirException e)
		{
			result.setError(e.getErrorCode());
			result.setErrorDesc(e.getErrorMessage());
			e.printStackTrace();
		}
		catch (TException e)
		{
			result.setError(50000L);
			e.printStackTrace();
		}
		finally
		{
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
		// If either the result or the listener is null, the outcome is dropped without any notice.
		if(result != null && mListener != null)
			mListener.usePresetResult(result.getError(), result.getErrorDesc());
	}
}
