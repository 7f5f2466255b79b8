/*
 * One test opens map mode with no extras and walks four layers. For each layer it taps the toggle
 * and checks the layer call sent to the WebView. It then calls the page's clickLog handler with a
 * marker id, as the page would, and waits for that layer's card to show the backend's text. The
 * incident card is also tapped, to check the detail intent it starts. After the loop, the monitor
 * card left showing opens live view and playback for its camera code.
 */
package com.wh.cgplatform;

import android.content.Intent;
import android.view.View;

import com.wh.cgplatform.ui.activity.MapModeActivity;
import com.wh.cgplatform.ui.activity.MonitorActivity;
import com.wh.cgplatform.ui.activity.MonitorHistoryActivity;
import com.wh.cgplatform.ui.activity.TaskInFoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import wendu.dsbridge.DWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Map mode: the overview's layer toggles, a tapped marker's card from the backend, the cards' screens. */
public class MapModeTest extends AppTestBase {

    @Test
    public void layersShowTheTappedMarkersCard_cardsOpenTheirScreens() throws Exception {
        loginAs(USER, PASSWORD);
        MapModeActivity map = launch(MapModeActivity.class, new Intent(RuntimeEnvironment.getApplication(), MapModeActivity.class));
        DWebView web = map.findViewById(R.id.dwv_map);
        // {toggle, marker the page reports tapped, card, text the card shows}
        Object[][] layers = {{R.id.ll_event, "inc1", R.id.in_incident, "东湖菜市场门口占道经营", "event"},
                {R.id.ll_staff, "u3", R.id.ll_user, "张伟", "staff"},
                {R.id.ll_plot, "p2", R.id.ll_includeplot, "东湖菜市场周边", "plot"},
                {R.id.ll_monitor, "m1", R.id.ll_inmon, "市民广场1号摄像机", "monitor"}};
        for (Object[] l : layers) {
            map.findViewById((Integer) l[0]).performClick();
            // The toggle reaches the map only as evaluated JavaScript, so the whole call string is
            // compared exactly.
            assertEquals("layer(\"" + l[4] + "\")", shadowOf(web).getLastEvaluatedJavascript());
            // The card must be hidden right after the toggle, so its turning visible afterwards is
            // caused by the marker call.
            assertEquals(View.GONE, map.findViewById((Integer) l[2]).getVisibility());
            // The argument is passed as a JSON string, hence the quotes wrapped around the id.
            web.call("clickLog", "\"" + l[1] + "\"");
            waitFor(() -> map.findViewById((Integer) l[2]).getVisibility() == View.VISIBLE);
            assertTrue(texts(map.findViewById((Integer) l[2])).contains((String) l[3]));
            // Only the incident card is tapped inside the loop; the monitor card's buttons are
            // checked after it.
            if (l[1].equals("inc1")) {
                map.findViewById(R.id.in_incident).performClick();
                Intent detail = nextStarted();
                assertEquals(TaskInFoActivity.class.getName(), detail.getComponent().getClassName());
                assertEquals("inc1", detail.getStringExtra("itemId"));
            }
            idleFor(50);
        }
        // The monitor layer ran last, so its card for m1 is still showing and both its buttons
        // carry that camera's code.
        map.findViewById(R.id.layout_monitor).performClick();
        Intent live = nextStarted();
        assertEquals(MonitorActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("CAM-001", live.getStringExtra("cameraCode"));
        idleFor(50);
        map.findViewById(R.id.layout_playback).performClick();
        Intent history = nextStarted();
        assertEquals(MonitorHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("CAM-001", history.getStringExtra("cameraCode"));
    }
}
