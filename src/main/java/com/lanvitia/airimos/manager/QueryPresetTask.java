/*
 * Fetches one page of preset positions for a camera over Thrift and delivers them to an
 * OnQueryPresetListener. doInBackground copies the offset and limit from the param's
 * QueryCondition into a QueryPageInfo and calls queryPresetList with the stored session and camera
 * code. It stores the returned list in a TaskResult or records the error. onPostExecute passes the
 * error code, description and list to the listener. Only the server's list is stored as the result
 * object, which is what makes the unchecked cast in onPostExecute hold.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnQueryPresetListener;
import com.lanvitia.airimos.obj.QueryCondition;
import com.lanvitia.airimos.parameter.QueryPresetParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.PresetInfo;
import com.lanvitia.airimos.protocol.QueryPageInfo;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

/**
 * 查询预置位异步任务
 *
 */
public class QueryPresetTask extends BaseTask {

    /**
     * 查询预置位参数类
     */
    private QueryPresetParam mParam;
    /**
     * 监听器
     */
    private OnQueryPresetListener mListener;

    /**
     * 构造函数
     *
     * @param param    查询预置位参数类
     * @param listener 监听器
     */
    public QueryPresetTask(QueryPresetParam param, OnQueryPresetListener listener) {
        mParam = param;
        mListener = listener;
    }

    @Override
    protected TaskResult doInBackground(Void... params) {

        // Returning null means onPostExecute sees no result and the listener is not called.
        if (params == null) {
            return null;
        }

        TaskResult result = new TaskResult();
        QueryPageInfo info = new QueryPageInfo();

        // Paging is built before connecting, and unlike the replay and resource queries it sets no
        // sub-query flag.
        QueryCondition queryCondition = mParam.getQueryCondition();
        info.setLimit(queryCondition.getLimit());
        info.setOffset(queryCondition.getOffset());

        TTransport transport = null;

        try {

            //form rpc client
            transport = new TSocket(InfoManager.getServer(), InfoManager.getServicePort(), 15000);

            TBinaryProtocol protocol = new TBinaryProtocol(transport);
            imos.Client imosClient = new imos.Client(protocol);
            transport.open();

            /*
             * 参数需要这样传递
             *         参数1：登录会话号
             *         参数2：资源编号
             *         参数3：分页信息
             * 返回结果
             *         参数1：统一错误码
             *         参数2：统一错误码描述
             *         参数3：查询到的预置位信息列表,List<PresetInfo>
             */
            List<PresetInfo> list = imosClient.queryPresetList(InfoManager.getUserSession(), mParam.getCameraCode(), info);

            // A null list leaves the result object unset, so the listener receives whatever
            // getResultObj returns for an untouched TaskResult.
            if (list != null) {

                result.setResultObj(list);

            }

        } catch (AirException e) {
            result.setError(e.getErrorCode());
            result.setErrorDesc(e.getErrorMessage());
            e.printStackTrace();
        } catch (TException e) {
            // Connection or protocol failures use code 50000 and leave the list unset.
            result.setError(50000L);
            e.printStackTrace();
        } finally {

            if (transport != null && transport.isOpen()) {
                transport.close();
            }
        }

        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(TaskResult result) {

        if (result != null && mListener != null) {

                // The listener gets the list alongside the error fields; on error the list was
                // never stored.
                mListener.onQueryPresetResult(result.getError(),result.getErrorDesc(),(List<PresetInfo>) result.getResultObj());

            super.onPostExecute(result);
        }

    }

}
