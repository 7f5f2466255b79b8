/*
 * Renders the user's vehicles with picture, type, task id, code and expected restore time. The
 * tv_resflag marker is shown once that time is no longer after a reference time passed in at
 * construction. Taps on tv_guihuan reach the owner as child clicks.
 */
package com.wh.cgplatform.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;
import com.wh.cgplatform.httputils.Api;
import com.wh.cgplatform.model.net.GetMyCarBean;
import com.wh.cgplatform.utils.DateUtils;

import java.util.List;

public class MyCarListAdapter extends BaseQuickAdapter<GetMyCarBean.RecordsBean, BaseViewHolder> {

    /**
     * The reference time is fixed when the adapter is built, so rows are compared against it
     * rather than the current clock until a new adapter is made.
     */
    private long nowtime;
    private Context context;

    public MyCarListAdapter(List<GetMyCarBean.RecordsBean> data, Context context, long time) {
        super(R.layout.item_mycarlist, data);
        this.nowtime = time;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyCarBean.RecordsBean item) {
        ImageView iv_card = helper.convertView.findViewById(R.id.iv_card);
        TextView tv_resflag = helper.convertView.findViewById(R.id.tv_resflag);
        // getVehicle() and its attachment list must be non-null here. With no attachments, the
        // picture is cleared so a recycled row shows nothing stale.
        if (item.getVehicle().getAttachments().size()>0){
            Glide.with(context).load(Api.Image_BaseUrl + item.getVehicle().getAttachments().get(0)).into(iv_card);
        } else {
            Glide.with(context).clear(iv_card);
        }
        helper.setText(R.id.tv_type, item.getVehicle().getType())
                .setText(R.id.tv_taskid, item.getTaskId())
                .setText(R.id.tv_code, item.getVehicle().getCode())
                .setText(R.id.tv_time, item.getExpectedRestoreTime());

        // The restore time goes through DateUtils.todata, is parsed as a long and multiplied by
        // 1000 before nowtime is subtracted. If todata gives "5" and nowtime is 4000, 5000 − 4000
        // is positive and the marker hides; a nowtime of 5000 gives 0 and shows it. A non-numeric
        // result makes parseLong throw.
        if ((Long.parseLong(DateUtils.todata(item.getExpectedRestoreTime())) * 1000) - nowtime > 0) {
            tv_resflag.setVisibility(View.GONE);
        } else {
            tv_resflag.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.tv_guihuan);
    }
}
