/*
 * Binds task records into list rows: type, name with remarks, time range, code, a status-specific
 * timeout label and time caption, the addresses, and a comma-joined list of assistants. The status
 * string picks which label a timeout produces and which caption prefixes the creation time. The
 * number of positions picks between the one-address and the start-and-end layout.
 */
package com.wh.cgplatform.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wh.cgplatform.R;
import com.wh.cgplatform.model.net.AssistantsBean;
import com.wh.cgplatform.model.net.RecordsBean;
import com.wh.cgplatform.utils.DateUtils;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<RecordsBean, BaseViewHolder> {
    public TaskAdapter(List<RecordsBean> data) {
        super(R.layout.item_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordsBean item) {
        // These views are fetched directly because their text or visibility depends on status and
        // data rather than on one field.
        TextView tv_status = helper.convertView.findViewById(R.id.tv_status);
        TextView tv_time = helper.convertView.findViewById(R.id.tv_creattime);
        TextView tv_assis = helper.convertView.findViewById(R.id.tv_assistants);
        LinearLayout ll_assis = helper.convertView.findViewById(R.id.ll_assis);
        LinearLayout ll_moreaddress = helper.convertView.findViewById(R.id.ll_moreaddress);
        LinearLayout ll_oneaddress = helper.convertView.findViewById(R.id.ll_oneaddress);
        helper.setText(R.id.tv_type, "#" + item.getType() + "#").
                setText(R.id.tv_name, "#" + item.getName() + "#" + item.getRemarks()).
                setText(R.id.tv_time, DateUtils.getTime3(item.getStartTime()) + "-" + DateUtils.getTime3(item.getEndTime()))
                .setText(R.id.tv_id, "ID：" + item.getCode());

        // Each of the three named statuses shows its own label only when isTimeout is true and
        // clears it otherwise. Any other status shows no label and a completion caption. All four
        // captions display getCreateTime; only the prefix differs.
        switch (item.getStatus()) {
            case "ACCEPTABLE":
                if (item.isTimeout()) {
                    tv_status.setText("接受超时");
                } else {
                    tv_status.setText("");
                }
                tv_time.setText("创建时间：" + DateUtils.getTime3(item.getCreateTime()));
                break;
            case "EXECUTING":
                if (item.isTimeout()) {
                    tv_status.setText("执行超时");
                } else {
                    tv_status.setText("");
                }
                tv_time.setText("接受时间：" + DateUtils.getTime3(item.getCreateTime()));
                break;

            case "CLOSED":
                if (item.isTimeout()) {
                    tv_status.setText("重新指派");
                } else {
                    tv_status.setText("");
                }
                tv_time.setText("关闭时间：" + DateUtils.getTime3(item.getCreateTime()));
                break;
            default:
                tv_time.setText("完成时间：" + DateUtils.getTime3(item.getCreateTime()));
                tv_status.setText("");
                break;
        }
        // 多个地点时只显示起点和终点
        if (item.getPositions().size() > 1) {
            ll_oneaddress.setVisibility(View.GONE);
            ll_moreaddress.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_start, item.getPositions().get(0).getAddress()).
                    setText(R.id.tv_end, item.getPositions().get(item.getPositions().size() - 1).getAddress());
        } else {
            ll_oneaddress.setVisibility(View.VISIBLE);
            ll_moreaddress.setVisibility(View.GONE);
            // The single-address layout reads index 0, so the record is assumed to carry at least
            // one position.
            helper.setText(R.id.tv_address, item.getPositions().get(0).getAddress());
        }

        // Names are joined with commas, and the join starts over while the accumulator is still
        // empty. Names A and B give "A,B", while an empty name followed by B gives "B" with no
        // leading comma.
        String asstr = "";
        for (AssistantsBean assisbean : item.getAssistants()) {
            if (TextUtils.isEmpty(asstr)) {
                asstr = assisbean.getRealName();
            } else {
                asstr = asstr + "," + assisbean.getRealName();
            }
        }
        tv_assis.setText(asstr);

        // The assistants block is hidden when the joined text is empty, which includes the case of
        // an empty assistant list.
        if (TextUtils.isEmpty(asstr)){
            ll_assis.setVisibility(View.GONE);
        }else {
            ll_assis.setVisibility(View.VISIBLE);
        }
    }
}
