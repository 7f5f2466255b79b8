/*
 * Tests the screens that list the signed-in user's claimed vehicles and equipment against the
 * backend. Each test first claims items through HTTP calls so the list has rows, launches the
 * screen, waits for its adapter, and compares the shown record ids with the backend's unreturned
 * use records in the same order. It then checks that a row whose attachments were cleared shows no
 * image. Last, it returns one item through the row's return button and the confirmation dialog,
 * and expects the record to move from the unreturned query to the returned one.
 */
package com.wh.cgplatform;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.wh.cgplatform.model.net.GetMyCarBean;
import com.wh.cgplatform.model.net.getMyEquipmentBean;
import com.wh.cgplatform.ui.activity.MyCarListActivity;
import com.wh.cgplatform.ui.activity.MyEquipmentsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static com.wh.cgplatform.TasksTest.CGPLATFORM;
import static com.wh.cgplatform.TasksTest.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My claimed vehicles and equipment, paged, and returning one. */
@SuppressWarnings("unchecked")
public class MyItemsTest extends AppTestBase {

    /**
     * Calls getId on each adapter data item by reflection, because the vehicle and equipment
     * adapters hold different bean types. The order follows the adapter data, which is what the
     * tests compare with the backend's order. Throws if the adapter is not set yet.
     */
    private static List<String> recordIds(RecyclerView list) throws Exception {
        List<String> ids = new ArrayList<>();
        for (Object r : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) ids.add((String) r.getClass().getMethod("getId").invoke(r));
        return ids;
    }

    /**
     * Wraps recordIds for use inside waitFor lambdas, which cannot throw checked exceptions.
     * Before the adapter is set it gives an empty list instead of failing.
     */
    private static List<String> shown(RecyclerView list) {
        try {
            return list.getAdapter() == null ? new ArrayList<>() : recordIds(list);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Taps "return" on the row showing text and confirms; gives the id of the record returned. */
    private static String giveBack(RecyclerView list, String text) throws Exception {
        View row = row(list, text);
        // The row's adapter position indexes the data list, so the id is read before the click,
        // while the row is still in the list.
        String record = recordIds(list).get(list.getChildAdapterPosition(row));
        row.findViewById(R.id.tv_guihuan).performClick();
        // The latest dialog is taken to be the confirmation opened by the return tap just above.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_ok).performClick();
        // Waiting until the record leaves the list lets the backend checks that follow run after
        // the return has gone through.
        waitFor(() -> !shown(list).contains(record));
        return record;
    }

    @Test
    public void myVehiclesListClaims_returningOneRestoresIt() throws Exception {
        String token = loginAs(USER, PASSWORD);
        String task = newTask(token, "领车任务", "u1", "");
        // The first vehicle of the full list is claimed, and its code is later the text used to
        // find its row.
        JsonObject free = http("GET", CGPLATFORM + "/vehicles/list", token, null).getAsJsonArray("data").get(0).getAsJsonObject();
        http("PUT", CGPLATFORM + "/tasks/" + task + "/claimvehicles", token, "[\"" + free.get("id").getAsString() + "\"]");
        MyCarListActivity screen = launch(MyCarListActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rv_mycar);
        waitFor(() -> list.getAdapter() != null);
        // Same page size as the screen's first load, so both should give the same records in the
        // same order.
        String mine = CGPLATFORM + "/vehicles/useRecords?current=1&size=10&restoredFlag=false";
        assertEquals(ids(mine, token), recordIds(list));
        GetMyCarBean.RecordsBean car = ((BaseQuickAdapter<GetMyCarBean.RecordsBean, ?>) list.getAdapter()).getData().get(0);
        // Clears the first car's attachments, rebinds its row, and expects the card image to end
        // up with no drawable.
        assertNull(rebound(list.getChildAt(0), list, R.id.iv_card, () -> car.getVehicle().getAttachments().clear()).getDrawable());

        String record = giveBack(list, free.get("code").getAsString());
        assertFalse(ids(mine, token).contains(record));
        // Returned records are looked up in a single page of 100.
        assertTrue(ids(CGPLATFORM + "/vehicles/useRecords?size=100&restoredFlag=true", token).contains(record));
    }

    /** More than a page: load more appends page 2 once; a returned piece leaves the list and the backend's claims. */
    @Test
    public void myEquipmentLoadsMore_returningOneRestoresIt() throws Exception {
        String admin = loginAs(USER, PASSWORD);
        List<String> tasks = new ArrayList<>();
        // Four claim entries for each of three tasks are enough to fill the screen's first page of
        // 10 and leave a second page.
        for (int i = 0; i < 3; i++) tasks.add(newTask(admin, "领装备任务" + i, "u4", ""));
        String token = loginAs("wangfang", "Wang1234");
        for (String t : tasks) {
            http("PUT", CGPLATFORM + "/tasks/" + t + "/claimequipments", token, "[{\"equipmentId\":\"e1\",\"claimNum\":1},"
                    + "{\"equipmentId\":\"e2\",\"claimNum\":1},{\"equipmentId\":\"e3\",\"claimNum\":1},{\"equipmentId\":\"e4\",\"claimNum\":2}]");
        }
        MyEquipmentsActivity screen = launch(MyEquipmentsActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rv_equip);
        waitFor(() -> list.getAdapter() != null);
        // One query of size 20 covers both screen pages: its first 10 ids must match the first
        // load, and all of them the list after loading more.
        String mine = CGPLATFORM + "/equipments/useRecords?current=1&size=20&restoredFlag=false";
        List<String> twoPages = ids(mine, token);
        assertEquals(twoPages.subList(0, 10), recordIds(list));
        ((BGARefreshLayout) screen.findViewById(R.id.rl_equip_refresh)).beginLoadingMore();
        waitFor(() -> shown(list).size() > 10);
        // If page 2 were appended twice, the list would be longer than the backend's and this
        // would fail.
        assertEquals(twoPages, recordIds(list));
        getMyEquipmentBean.RecordsBean piece = ((BaseQuickAdapter<getMyEquipmentBean.RecordsBean, ?>) list.getAdapter()).getData().get(0);
        assertNull(rebound(list.getChildAt(0), list, R.id.iv_equui, () -> piece.getEquipment().getAttachments().clear()).getDrawable());

        // The row is found by the equipment's name.
        String record = giveBack(list, "警示锥");
        assertFalse(ids(mine, token).contains(record));
        assertTrue(ids(CGPLATFORM + "/equipments/useRecords?size=100&restoredFlag=true", token).contains(record));
    }
}
