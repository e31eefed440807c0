/*
 * Tests the route screen reached from a search result's navigate button, and the route history it
 * keeps in CityStore. setUp places a fixed "my location" in MyApplication and types a search
 * keyword, so the result list has rows to navigate from. nav taps a row's navigate button, builds
 * RouteActivity from the intent MainActivity fired, and idles, so each call records one route. The
 * tests then read the history through CityStore and through the history ListView's rows.
 */
package com.selvorio.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvorio.MyApplication;
import com.selvorio.R;
import com.selvorio.Screens;
import com.selvorio.act.MainActivity;
import com.selvorio.act.RouteActivity;
import com.selvorio.data.CityStore;
import com.selvorio.model.PoiBean;
import com.selvorio.model.RouteHistoryBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** Issue 6: RouteActivity opened from a search result's navigate button, and its route history. */
@RunWith(RobolectricTestRunner.class)
public class RouteHistoryTest {

    private MainActivity main;
    private ListView results;

    @Before
    public void setUp() {
        PoiBean me = new PoiBean();
        me.setName("我的位置");
        me.setLatitude(39.9087);
        me.setLongitude(116.3975);
        // Routes start from this static location; tearDown clears it so other tests do not inherit
        // it.
        MyApplication.myLocation = me;
        main = Screens.startMain();
        ((TextView) main.findViewById(R.id.etSearch)).setText("烤鸭");
        Screens.idle();
        results = main.findViewById(R.id.list_result);
    }

    @After
    public void tearDown() {
        MyApplication.myLocation = null;
    }

    private String name(int i) {
        return ((PoiBean) results.getAdapter().getItem(i)).getName();
    }

    /** Taps the navigate button of search result i and starts the RouteActivity it asks for. */
    private RouteActivity nav(int i) {
        // llDelete is the row's navigate button here; the click only fires an intent, and the
        // activity is started by hand from it.
        row(results, i, R.id.llDelete).performClick();
        RouteActivity a = Robolectric.buildActivity(RouteActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Screens.idle();
        return a;
    }

    private static View row(ListView list, int i, int id) {
        // Builds a fresh row with a null convertView, so rows can be read without the list ever
        // being laid out.
        return list.getAdapter().getView(i, null, list).findViewById(id);
    }

    private static String text(RouteActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String rowText(RouteActivity a, int i, int id) {
        return ((TextView) row(a.findViewById(R.id.historyList), i, id)).getText().toString();
    }

    private static int empty(RouteActivity a) {
        return a.findViewById(R.id.emptyView).getVisibility();
    }

    @Test
    public void startShowsNamesAndRecordsRouteOnTopOnce() throws Exception {
        RouteActivity a = nav(0);
        assertEquals("起点：我的位置", text(a, R.id.tvStart));
        assertEquals("终点：" + name(0), text(a, R.id.tvEnd));
        nav(1);
        // Navigating to name(0) again moves it to the top instead of adding a duplicate, so three
        // navigations leave two entries.
        nav(0);
        List<RouteHistoryBean> h = CityStore.getRouteHistory();
        assertEquals(2, h.size());
        assertEquals(name(0), h.get(0).getNameEnd());
        assertEquals(name(1), h.get(1).getNameEnd());
        PoiBean p = (PoiBean) results.getAdapter().getItem(0);
        assertEquals(p.getLatitude(), h.get(0).getLatEnd(), 0);
        // The start longitude comes from MyApplication.myLocation set in setUp.
        assertEquals(116.3975, h.get(0).getLngStart(), 0);
    }

    @Test
    public void listShowsRoutesElseEmptyView() {
        // settings' navigation entry: no end, nothing recorded, the empty view shows
        main.findViewById(R.id.tabSetting).performClick();
        Screens.idle();
        main.findViewById(R.id.tvNavigation).performClick();
        RouteActivity a = Robolectric.buildActivity(RouteActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("终点：请选择", text(a, R.id.tvEnd));
        assertEquals(View.VISIBLE, empty(a));
        nav(0);
        // Only the newest RouteActivity is checked; its list is ordered newest first, so row 0 is
        // the name(1) route.
        a = nav(1);
        assertEquals(2, ((ListView) a.findViewById(R.id.historyList)).getCount());
        assertEquals(name(1), rowText(a, 0, R.id.text_end));
        assertEquals("我的位置", rowText(a, 1, R.id.text_start));
        assertEquals(name(0), rowText(a, 1, R.id.text_end));
        assertEquals(View.GONE, empty(a));
    }

    @Test
    public void rowTapReplansThatRoute() {
        nav(0);
        RouteActivity a = nav(1);
        // Tapping the older row replans that route, which moves it back to the top of the history.
        row(a.findViewById(R.id.historyList), 1, R.id.itemView).performClick();
        Screens.idle();
        assertEquals("终点：" + name(0), text(a, R.id.tvEnd));
        assertEquals(name(0), rowText(a, 0, R.id.text_end));
        assertEquals(name(1), rowText(a, 1, R.id.text_end));
    }

    @Test
    public void deleteRowAndClearAfterConfirm() throws Exception {
        nav(0);
        RouteActivity a = nav(1);
        // The row's close button removes the entry at once, with no confirmation.
        row(a.findViewById(R.id.historyList), 0, R.id.btn_close).performClick();
        assertEquals(1, CityStore.getRouteHistory().size());
        assertEquals(name(0), rowText(a, 0, R.id.text_end));
        a.findViewById(R.id.clearButton).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling the clear dialog must leave the history untouched.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertEquals(1, CityStore.getRouteHistory().size());
        a.findViewById(R.id.clearButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals(0, CityStore.getRouteHistory().size());
        assertEquals(View.VISIBLE, empty(a));
        // Resetting the dialog shadow makes sure a dialog found after this point was really opened
        // by this click.
        ShadowAlertDialog.reset();
        a.findViewById(R.id.clearButton).performClick();
        // With an empty history, the clear button opens no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
