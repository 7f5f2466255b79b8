/*
 * Loads one task and the vehicles, equipment and people that can be attached to it, and sends
 * changes to those attachments. Every request carries the Bearer token, and each reply goes
 * unchanged to the view method of the same name. The three Put methods also take a selection list
 * from the caller. It is never sent, only handed back beside the server reply, so the view gets
 * both at once. No state is kept between calls.
 */
package com.wh.cgplatform.presenter.activity;

import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.httputils.MyCallBack;
import com.wh.cgplatform.httputils.retrofit.EquipmentsRetrofit;
import com.wh.cgplatform.httputils.retrofit.MyCarRetrofit;
import com.wh.cgplatform.httputils.retrofit.TaskRetrofit;
import com.wh.cgplatform.httputils.retrofit.UserRetrofit;
import com.wh.cgplatform.model.net.CarBean;
import com.wh.cgplatform.model.net.EquipSelectBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.RecordsBean;
import com.wh.cgplatform.model.net.TaskDetailBean;
import com.wh.cgplatform.model.net.USerSelectListBean;
import com.wh.cgplatform.model.put.PutEquipmentBean;
import com.wh.cgplatform.presenter.base.BasePresenter;
import com.wh.cgplatform.ui.iview.ITaskDetailView;

import java.util.List;

public class TaskDetailPresenter extends BasePresenter {

    private ITaskDetailView iTaskDetailView;
    public TaskDetailPresenter(ITaskDetailView iTaskDetailView) {
        super(iTaskDetailView);
        this.iTaskDetailView=iTaskDetailView;
    }

    //查询任务详情
    public void getTaskDetail(String id){
        // The path is TASK, a slash and the id; the boolean true is passed to GetTaskDetail on
        // every call.
        subscribeToRequest(retrofitrx.create(TaskRetrofit.class).
                GetTaskDetail( "Bearer "+token,
                         Api.TASK+"/"+id,
                        true))
                .subscribe(new MyCallBack<TaskDetailBean>(this) {
                    @Override
                    public void onNext(HttpResult<TaskDetailBean> detailBeanHttpResult) {
                        iTaskDetailView.getTaskDetail(detailBeanHttpResult);
                    }
                });
    };

    //接收任务
    public void AcceptTask(String id){
        // The path is TASK, "/", the id and then the ACCEPTTASK suffix, so for id "7" it holds
        // "/7" followed by that suffix.
        subscribeToRequest(retrofitrx.create(TaskRetrofit.class).
                AcceptTask( "Bearer "+token,
                        Api.TASK+"/"+id+Api.ACCEPTTASK))
                .subscribe(new MyCallBack<RecordsBean>(this) {
                    @Override
                    public void onNext(HttpResult<RecordsBean> recordsBeanHttpResult) {
                        iTaskDetailView.AcceptTask(recordsBeanHttpResult);
                    }
                });
    };

    //查询车辆
    public void getCarList(String taskId){
        // The task id sits between two false flags, and both flags are fixed for every call.
        subscribeToRequest(retrofitrx.create(MyCarRetrofit.class).getCarList(
                "Bearer "+token,
                Api.VEHICLESLIST,false,taskId,false))
                .subscribe(new MyCallBack<List<CarBean.RecordsBean>>(this) {
                    @Override
                    public void onNext(HttpResult<List<CarBean.RecordsBean>> recordsBeanHttpResult) {
                        iTaskDetailView.getCarList(recordsBeanHttpResult);
                    }
                });
    }

    //修改任务车辆
    public void PutTaskCar(String id,String[] vehicleIds,List<String> selcarlists){
        // vehicleIds go out as an array. selcarlists is captured by the callback and reaches the
        // view only when a reply arrives, so a failed update does not pass it back.
        subscribeToRequest(retrofitrx.create(TaskRetrofit.class).
                PutTaskCar( "Bearer "+token,
                        Api.TASK+"/"+id+Api.VEHICLESPUT,vehicleIds))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onNext(HttpResult<String> result) {
                        iTaskDetailView.PutTaskCar(result,selcarlists);
                    }
                });
    };

    //查询装备
    public void getEquipList(String taskId){
        // Equipment is filtered by the task id alone, with no paging arguments.
        subscribeToRequest(retrofitrx.create(EquipmentsRetrofit.class).getEquipList(
                "Bearer "+token,
                Api.EQUIPMENTLIST,taskId))
                .subscribe(new MyCallBack<List<EquipSelectBean>>(this) {
                    @Override
                    public void onNext(HttpResult<List<EquipSelectBean>> result) {
                        iTaskDetailView.getEquipList(result);
                    }
                });
    }

    //修改任务装备
    public void PutTaskEqu(String id,List<PutEquipmentBean> equipments,List<PutEquipmentBean> selequlist){
        // Only equipments is sent. selequlist is returned to the view together with the result.
        subscribeToRequest(retrofitrx.create(TaskRetrofit.class).
                PutTaskEqu( "Bearer "+token,
                        Api.TASK+"/"+id+Api.EQUIPMENTPUT,equipments))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onNext(HttpResult<String> result) {
                        iTaskDetailView.PutTaskEqu(result,selequlist);
                    }
                });
    };

    //查询人员
    public void getUserList(){
        // Unlike the vehicle and equipment lists, the people list takes no task id; only a fixed
        // true flag is sent.
        subscribeToRequest(retrofitrx.create(UserRetrofit.class).getUserList(
                "Bearer "+token,
                Api.USERLISTS,true))
                .subscribe(new MyCallBack<List<USerSelectListBean>>(this) {
                    @Override
                    public void onNext(HttpResult<List<USerSelectListBean>> result) {
                        iTaskDetailView.getUserList(result);
                    }
                });
    }

    //修改任务人员
    public void PutTaskPeo(String id,String[] userIds,List<String> selidlist){
        // This path is built on ROUTES with the ASSISTANTS suffix, not on TASK. The id array is
        // sent and selidlist is only returned to the view.
        subscribeToRequest(retrofitrx.create(TaskRetrofit.class).
                PutTaskPeo( "Bearer "+token,
                        Api.ROUTES+"/"+id+Api.ASSISTANTS,userIds))
                .subscribe(new MyCallBack<String>(this) {
                    @Override
                    public void onNext(HttpResult<String> result) {
                        iTaskDetailView.PutTaskPeo(result,selidlist);
                    }
                });
    }
}
