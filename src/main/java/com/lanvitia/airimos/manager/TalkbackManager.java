/*
 * Runs a talkback between the phone and a front-end device. start asks SendTalkbackSessionTask for
 * a connected socket, and when it arrives it launches a play thread and a record thread that share
 * that one socket. stop interrupts both threads. The threads are kept in static fields, so only
 * one talkback is tracked at a time. The listener gets false for a null talkbackInfo or a null
 * socket, and true after both threads have started.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnCreateSocketListener;
import com.lanvitia.airimos.listener.OnSimpleResultListener;
import com.lanvitia.airimos.obj.TalkbackInfo;
import com.lanvitia.airimos.thread.TalkbackPlayThread;
import com.lanvitia.airimos.thread.TalkbackRecordThread;

import java.net.Socket;

/**
 * 对讲管理类（此类整合了对讲的多个步骤，主要用于客户端需要以phone作为拾音器和播放器的应用）
 * <p>
 * TalkbackManager是在VMS系统支持对前端设备进行语音广播（如娇小广播）的功能的基础上进行的封装。
 * <p>
 * TalkbackManager通过start开始对讲，通过stop方法结束对讲。
 * <p>
 * TalkbackManager的开始对讲过程如下：
 * <p>
 * 1、通过SendTalkbackSessionTask请求前端设备的对讲的可用session<br>
 * 2、通过可用session与前端设备建议TCP连接<br>
 * 3、通过TCP连接进行对讲音频数据传输<br>
 */
public class TalkbackManager
{
	private static TalkbackRecordThread mRecordThread = null;	//录音线程
	private static TalkbackPlayThread mPlayThread = null;	//回放线程

	/**
	 * 开始对前端设备进行语音广播（对讲）的方法。结果通过第二个范性参数的onResult回调返回。
	 * @param talkbackInfo talkbackInfo
	 * @param listener 回调接口
	 */
	public static void start(TalkbackInfo talkbackInfo, final OnSimpleResultListener listener)
	{
		if(talkbackInfo == null)
		{
			if(listener != null)
				listener.onResult(false);

			return;
		}

		//异步任务
		new SendTalkbackSessionTask(talkbackInfo, new OnCreateSocketListener()
				{//通过SendTalkbackSessionTask请求前端设备的对讲的可用session,通过监听接收socket

					@Override
					public void onResult(Socket socket)
					{
						if(socket == null)
						{
							if(listener != null)
								listener.onResult(false);
						}
						else
						{
							//通过可用session与前端设备建议TCP连接,通过播放、录制线程进行音频数据传输
							mPlayThread = new TalkbackPlayThread(socket);
							mPlayThread.start();

							mRecordThread = new TalkbackRecordThread(socket);
							mRecordThread.start();

							if(listener != null)
								listener.onResult(true);
						}
					}
				}
		).execute();
	}

	/**
	 * 结束对前端设备进行语音广播（对讲）的方法。
	 */
	public static void stop()
	{
		// Interrupting only signals the threads. This method does not wait for them or close the
		// shared socket. Clearing the fields makes a second stop call do nothing.
		if(mPlayThread != null)
		{
			mPlayThread.interrupt();
			mPlayThread = null;
		}

		if(mRecordThread != null)
		{
			mRecordThread.interrupt();
			mRecordThread = null;
		}
	}
}
