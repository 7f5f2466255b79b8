/*
 * Searches for recordings of one camera between a begin and end time over Thrift and delivers them
 * to an OnQueryReplayListener as RecordInfo objects. doInBackground connects to the InfoManager
 * address and sends the stored session, camera code, time range and a QueryPageInfo filled from
 * the param's QueryCondition. It then converts each returned VideoRecordInfo. onPostExecute passes
 * the error code, description and converted list to the listener. The socket timeout here is 30000
 * ms, twice the 15000 used by the command tasks.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnQueryReplayListener;
import com.lanvitia.airimos.obj.QueryCondition;
import com.lanvitia.airimos.obj.RecordInfo;
import com.lanvitia.airimos.parameter.QueryReplayParam;
import com.lanvitia.airimos.protocol.AirException;
import com.lanvitia.airimos.protocol.QueryPageInfo;
import com.lanvitia.airimos.protocol.VideoRecordInfo;
import com.lanvitia.airimos.protocol.imos;
import com.lanvitia.airimos.result.TaskResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;

/**
 * 查询录像回放异步任务
 *
 */
class QueryReplayTask extends BaseTask {

    /**
     * 查询录像参数
     */
    private QueryReplayParam mParam = null;
    /**
     * 结果监听器
     */
    private OnQueryReplayListener mResultListener = null;

    /**
     * 构造函数
     *
     * @param param          查询录像参数
     * @param resultListener 结果监听器
     */
    public QueryReplayTask(QueryReplayParam param, OnQueryReplayListener resultListener) {

        mResultListener = resultListener;
        mParam = param;
    }

    @Override
    protected TaskResult doInBackground(Void... params) {

        // Without parameters there is nothing to query; the null result makes onPostExecute skip
        // the listener.
        if (mParam == null) {
            return null;
        }

        TaskResult result = new TaskResult();

        TTransport transport = null;
        try {
            //form rpc client
            transport = new TSocket(InfoManager.getServer(), InfoManager.getServicePort(), 30000);

            TBinaryProtocol protocol = new TBinaryProtocol(transport);
            imos.Client imosClient = new imos.Client(protocol);
            // With the 30000 ms timeout, a server that stays silent fails the query after 30
            // seconds.
            transport.open();

            // Offset, limit and the sub-query flag are copied as given, with no check on their
            // values.
            QueryPageInfo info = new QueryPageInfo();
            QueryCondition queryCondition = mParam.getQueryCondition();
            info.setOffset(queryCondition.getOffset());
            info.setLimit(queryCondition.getLimit());
            info.setIsSub(queryCondition.getIsQuerySub());

            //call the rpc func
            List<VideoRecordInfo> recList = imosClient.queryReplay(InfoManager.getUserSession(), mParam.getCameraCode(), mParam.getBeginTime(), mParam.getEndTime(), info);

            // A null list from the server leaves the result object unset rather than storing an
            // empty list.
            if (recList != null) {

                // Each VideoRecordInfo becomes one RecordInfo in the same order, carrying only
                // begin time, end time and file name; for example, three server records give a
                // three-element list.
                List<RecordInfo> infoList = new ArrayList<RecordInfo>();

                int size = recList.size();

                for (int i = 0; i < size; i++) {

                    RecordInfo recordInfo = new RecordInfo();

                    recordInfo.setBeginTime(recList.get(i).getBeginDatetime());
                    recordInfo.setEndTime(recList.get(i).getEndDatetime());
                    recordInfo.setFileName(recList.get(i).getFilename());

                    infoList.add(recordInfo);
                }

                result.setResultObj(infoList);

            }

        } catch (AirException ex) {

            result.setError(ex.getErrorCode());
            result.setErrorDesc(ex.getErrorMessage());

            ex.printStackTrace();

        } catch (TException ex) {

            // Transport failures get code 50000, no description and no list.
            result.setError(50000L);

            ex.printStackTrace();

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

        if (result != null && mResultListener != null) {
            // The cast matches the ArrayList of RecordInfo stored in doInBackground.
            mResultListener.onQueryReplayResult(result.getError(), result.getErrorDesc(), (List<RecordInfo>) result.getResultObj());
            super.onPostExecute(result);
        }
    }

}
