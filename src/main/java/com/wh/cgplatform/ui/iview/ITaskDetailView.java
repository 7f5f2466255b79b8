/*
 * Task detail callbacks: the task itself, the equipment, car and user choices, and the results of
 * assigning them. The three Put callbacks receive, besides a plain string result, the list that
 * was submitted, so the view gets back exactly what it sent alongside the outcome.
 */
package com.wh.cgplatform.ui.iview;

import com.wh.cgplatform.model.net.CarBean;
import com.wh.cgplatform.model.net.EquipSelectBean;
import com.wh.cgplatform.model.net.HttpResult;
import com.wh.cgplatform.model.net.RecordsBean;
import com.wh.cgplatform.model.net.TaskDetailBean;
import com.wh.cgplatform.model.net.USerSelectListBean;
import com.wh.cgplatform.model.put.PutEquipmentBean;

import java.util.List;

public interface ITaskDetailView  extends IBaseView {
    void getTaskDetail(HttpResult<TaskDetailBean> bean);
    void getEquipList(HttpResult<List<EquipSelectBean>> bean);
    void getCarList(HttpResult<List<CarBean.RecordsBean>> bean);
    void getUserList(HttpResult<List<USerSelectListBean>> bean);

    void PutTaskEqu(HttpResult<String> bean, List<PutEquipmentBean> beans);


    void PutTaskPeo(HttpResult<String> bean, List<String> Userids);

    /**
     * Same signature as IHomeView.AcceptTask.
     */
    void AcceptTask(HttpResult<RecordsBean> bean);

    void PutTaskCar(HttpResult<String> bean, List<String> carIds);
}
