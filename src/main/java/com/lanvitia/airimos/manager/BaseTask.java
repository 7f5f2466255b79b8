package com.lanvitia.airimos.manager;

import android.os.AsyncTask;

import com.lanvitia.airimos.result.TaskResult;

/**
 * 异步任务基类：每个任务在后台发起一次请求，在 onPostExecute 中回调监听器
 */
public abstract class BaseTask extends AsyncTask<Void, Integer, TaskResult> {
}
