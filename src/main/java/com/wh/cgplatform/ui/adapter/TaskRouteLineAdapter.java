/*
 * Lists a task's route stops, numbering each row and showing the stop's address and detailed
 * address.
 */
package com.wh.cgplatform.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;
import com.wh.cgplatform.model.net.TaskDetailBean;

import java.util.List;

public class TaskRouteLineAdapter extends BaseQuickAdapter<TaskDetailBean.PositionsBeanX, BaseViewHolder> {
    public TaskRouteLineAdapter( List<TaskDetailBean.PositionsBeanX> data ) {
        super(R.layout.item_takreoutline, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailBean.PositionsBeanX item) {
        // Numbers are one-based from the holder's position, so the first row shows "1". tv_name
        // receives getAddress and tv_address receives getDetailAddress.
        helper.setText(R.id.tv_number,""+(helper.getPosition()+1)).setText(R.id.tv_address,item.getDetailAddress())
                .setText(R.id.tv_name,item.getAddress());
    }
}
