/*
 * Task endpoints: two paged task lists, accepting a task, reading its details, and several PUTs
 * that send ids or beans for a task. Every call takes the Authorization value and a caller-built
 * URL. The detail, staff-edit and finish calls all return TaskDetailBean, while the car, equipment
 * and staff PUTs return only a String inside HttpResult.
 */
package com.wh.cgplatform.httputils.retrofit;

import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.RecordsBean;
import com.wh.cgplatform.model.net.TaskDetailBean;
import com.wh.cgplatform.model.net.TaskListBean;
import com.wh.cgplatform.model.put.PutEquipmentBean;
import com.wh.cgplatform.model.put.PutToTaskBean;
import com.wh.cgplatform.model.put.TaskCompleteBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * getTaskList takes status as an array, which Retrofit sends as one status parameter per element,
 * so an array of a and b becomes status=a&status=b. getTaskfragmentList sends a single status and
 * drops it when null. The vehicle id array, user id array and equipment list go out as the
 * converted request body, not as query values.
 */
public interface TaskRetrofit {


    /**
     * 获取我的任务列表
     */
    @GET
    Observable<HttpResult<TaskListBean>> getTaskList(@Header("Authorization") String sid, @Url String url, @Query("current") int current
            , @Query("detail") boolean detail, @Query("size") int size,@Query("status") String[] status);

    /**
     * 获取我的历史任务列表
     */
    @GET
    Observable<HttpResult<TaskListBean>> getTaskfragmentList(@Header("Authorization") String sid, @Url String url, @Query("current") int current
            , @Query("detail") boolean detail, @Query("size") int size,@Query("status") String status);


    /**
     * 接受任务
     */
    @PUT
    Observable<HttpResult<RecordsBean>> AcceptTask(@Header("Authorization") String sid, @Url String url);


    /**
     * 获取任务详情
     */
    @GET
    Observable<HttpResult<TaskDetailBean>> GetTaskDetail(@Header("Authorization") String sid, @Url String url,@Query("detail") boolean detail);

    /**
     * 编辑人员列表
     */
    @PUT
    Observable<HttpResult<TaskDetailBean>> PutToTask(@Header("Authorization") String sid, @Url String url, @Body PutToTaskBean putToTaskBean);


    /**
     * 完成任务
     */
    @PUT
    Observable<HttpResult<TaskDetailBean>> PutTaskFinish(@Header("Authorization") String sid, @Url String url, @Body TaskCompleteBean taskCompleteBean);


    /**
     * 任务车辆
     */
    @PUT
    Observable<HttpResult<String>> PutTaskCar(@Header("Authorization") String sid, @Url String url, @Body String[] vehicleIds);

    /**
     * 任务装备
     */
    @PUT
    Observable<HttpResult<String>> PutTaskEqu(@Header("Authorization") String sid, @Url String url, @Body List<PutEquipmentBean> equipments);


    /**
     * 任务人员
     */
    @PUT
    Observable<HttpResult<String>> PutTaskPeo(@Header("Authorization") String sid, @Url String url, @Body String[] userIds);
}
