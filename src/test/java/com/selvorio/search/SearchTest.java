/*
 * Exercises POI search on MainActivity's search tab through its views, menus and dialogs, as a
 * user would. Helpers type into the search box, click, tap list rows or scroll to the list end,
 * and each one idles the main looper so results and paging have finished before the next
 * assertion. Search history, the chosen city and recent cities persist in CityStore and
 * SharedPreferences, which lets a test restart the activity with start and see stored state.
 * MyApplication.myLocation decides whether nearby search and navigation have a starting point, so
 * it is cleared after each test.
 */
package com.selvorio.search;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvorio.*;
import com.selvorio.act.*;
import com.selvorio.data.CityStore;
import com.selvorio.dialog.CityChangeDialog;
import com.selvorio.model.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.util.ArrayList;

/** Issue 4: POI search on MainActivity's search tab, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Fields are reassigned by start, so any view reference taken before a restart points at the
     * old activity.
     */
    private MainActivity a;
    private EditText et;
    private ListView list;

    @After
    public void tearDown() {
        MyApplication.myLocation = null;
    }

    private void start() {
        a = Screens.startMain();
        et = a.findViewById(R.id.etSearch);
        list = a.findViewById(R.id.list_result);
    }

    private void type(String s) {
        et.setText(s);
        Screens.idle();
    }

    private void click(View v) {
        v.performClick();
        Screens.idle();
    }

    private void tap(ListView l, int i) {
        // getChildAt indexes only the visible children, so the adapter position is shifted by the
        // first visible position.
        l.performItemClick(l.getChildAt(i - l.getFirstVisiblePosition()), i, i);
        Screens.idle();
    }

    private void scrollEnd() {
        // Selecting the last row brings the list end into view, which is what asks for the next
        // page.
        list.setSelection(list.getCount() - 1);
        Screens.idle();
    }

    private void confirm() {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE));
    }

    private static String t(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String name(int i) {
        return ((PoiBean) list.getItemAtPosition(i)).getName();
    }

    private boolean said(String s) {
        ArrayList<View> out = new ArrayList<>();
        // Finds any view in the window whose text contains s, so a hint shown in a view can be
        // detected without knowing its id.
        a.getWindow().getDecorView().findViewsWithText(out, s, View.FIND_VIEWS_WITH_TEXT);
        return !out.isEmpty();
    }

    private static PoiBean poi(double lat, double lon) {
        PoiBean p = new PoiBean();
        // Gives the fix the same name the route screen shows as its start.
        p.setName("我的位置");
        p.setLatitude(lat);
        p.setLongitude(lon);
        return p;
    }

    /** Job 1: typing searches the shown city, a full page loads the next at the list end, no match and an empty box are told. */
    @Test
    public void typingSearchesCityAndPages() {
        start();
        type("无此地点");
        assertTrue(said("未搜索到相关信息，换个关键词试试"));
        type("美食");
        // A full page holds 20 rows; scrolling to the end loads the second page of 7, making 27.
        assertEquals(20, list.getCount());
        View row = list.getChildAt(0);
        assertEquals("全聚德烤鸭店(前门店)", t(row, R.id.text_name));
        assertEquals("东城区前门大街30号", t(row, R.id.text_address));
        assertFalse(row.findViewById(R.id.text_info).isShown());
        assertTrue(row.findViewById(R.id.llDelete).isShown());
        scrollEnd();
        assertEquals(27, list.getCount());
        assertEquals("丰泽园饭店(珠市口店)", name(26));
        scrollEnd();
        // That second page held fewer than 20 rows, so another scroll loads nothing.
        assertEquals(27, list.getCount());
        click(a.findViewById(R.id.tvSearch));
        // The search button restarts at page one and records the keyword in history exactly once.
        assertEquals(20, list.getCount());
        assertEquals(java.util.List.of("美食"), CityStore.getHistory());
        type("");
        click(a.findViewById(R.id.tvSearch));
        // An empty box with the search button shows a prompt instead of searching.
        assertTrue(said("请输入关键字"));
        // a new keyword after paging starts again at its first page
        type("酒店");
        assertEquals(2, list.getCount());
        assertEquals("北京饭店", name(0));
    }

    /** Job 2: with a fix, the checked nearby box searches round it and is stored; "lat,lon,radius" searches round that point. */
    @Test
    public void nearbyAndCoordinateSearch() {
        MyApplication.myLocation = poi(39.98, 116.32);
        start();
        CheckBox box = a.findViewById(R.id.check_nearby);
        assertTrue(box.isShown());
        click(box);
        // The checked state is saved under nearby_checked in the settings preferences.
        assertTrue(a.getSharedPreferences("settings", 0).getBoolean("nearby_checked", false));
        type("美食");
        assertEquals(1, list.getCount());
        assertEquals("小吊梨汤(中关村店)", name(0));
        // In nearby mode a row's info field shows the distance in brackets.
        assertEquals("[476米]", t(list.getChildAt(0), R.id.text_info));
        type("39.9163,116.3972,300");
        // The "lat,lon,radius" text searches round that point when sent by the keyboard's search
        // action.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.idle();
        assertEquals(1, list.getCount());
        assertEquals("故宫博物院", name(0));
        type("39.9055,116.3976,5000");
        click(a.findViewById(R.id.tvSearch));
        scrollEnd();
        // With a 5000 radius, paging must bring new rows: row 20 is not a repeat of row 0.
        assertNotEquals(name(0), name(20));
    }

    /** Job 3: a tapped result's keyword is kept across restarts; the empty box shows it; a tap reruns, delete and clear-all remove. */
    @Test
    public void historyKeptShownReusedDeletedCleared() {
        start();
        type("酒店");
        // Tapping a result records the current keyword in history, newest first, so the order
        // becomes 美食, 景点, 酒店.
        tap(list, 0);
        type("景点");
        tap(list, 0);
        type("美食");
        tap(list, 0);
        type("");
        ListView h = a.findViewById(R.id.list_history);
        // Row 0 is the newest, 美食, so two keywords remain.
        click(h.getChildAt(0).findViewById(R.id.btn_close));
        assertEquals(2, h.getCount());
        // Restarting the activity shows that the history was stored, not only kept in memory.
        start();
        h = a.findViewById(R.id.list_history);
        assertTrue(h.isShown());
        assertEquals(2, h.getCount());
        assertEquals("景点", h.getItemAtPosition(0));
        // Tapping a history row puts its keyword back in the box and searches it.
        tap(h, 1);
        assertEquals("酒店", et.getText().toString());
        assertEquals("北京饭店", name(0));
        type("");
        assertTrue(h.isShown());
        click(h.getChildAt(0).findViewById(R.id.btn_close));
        assertEquals(1, h.getCount());
        assertEquals("酒店", h.getItemAtPosition(0));
        click(a.findViewById(R.id.tvClearAll));
        // Clear-all asks first; only after confirming is the stored history empty and the history
        // panel hidden.
        confirm();
        assertTrue(CityStore.getHistory().isEmpty());
        assertFalse(a.findViewById(R.id.llHistory).isShown());
        // in the same session, a tapped result shows in history once the box is emptied
        type("美食");
        tap(list, 0);
        type("");
        assertTrue(h.isShown());
        assertEquals("美食", h.getItemAtPosition(0));
    }

    private Dialog pickCity(TextView label, int childRow) {
        click(label);
        Dialog d = ShadowDialog.getLatestDialog();
        ExpandableListView regions = d.findViewById(R.id.expand_list_city);
        // Group 2 holds the cities picked below; the child row index selects one of them.
        regions.expandGroup(2);
        Screens.idle();
        regions.performItemClick(regions.getChildAt(childRow), childRow, 0);
        Screens.idle();
        return d;
    }

    private String recentCities() {
        // Recent cities are stored as a JSON array string, read as "[]" when nothing has been
        // saved.
        return a.getSharedPreferences("city_store", 0).getString("recent_city", "[]");
    }

    /** Job 4: the city label opens the regions; a confirmed city is saved, shown and used by the next search; the other button switches for now. */
    @Test
    public void cityLabelChangesSearchCity() {
        start();
        TextView label = a.findViewById(R.id.text_city);
        assertEquals("北京", label.getText().toString());
        Dialog d = pickCity(label, 3);
        // Picking a city alone saves nothing; the choice is stored only after the alert is
        // answered.
        assertEquals("[]", recentCities());
        confirm();
        assertFalse(d.isShowing());
        assertEquals("广州", label.getText().toString());
        assertEquals("广州", CityStore.getCityName());
        // The positive button stores the city as the search city and adds it to recent cities.
        assertEquals("[\"广州\"]", recentCities());
        type("美食");
        assertEquals(2, list.getCount());
        assertEquals("广州酒家(文昌店)", name(0));
        d = pickCity(label, 4);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        assertFalse(d.isShowing());
        assertEquals("深圳", label.getText().toString());
        // The negative button changes the label for now but leaves the stored city as 广州; it still
        // goes to the front of recent cities.
        assertEquals("广州", CityStore.getCityName());
        assertEquals("[\"深圳\",\"广州\"]", recentCities());
    }

    /** Job 5: tvFlag shows the 12 tips in 4 columns, coloured by position; a tap searches that keyword. */
    @Test
    public void flagDialogSearchesKeyword() {
        start();
        click(a.findViewById(R.id.tvFlag));
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView grid = d.findViewById(R.id.grid_hot);
        assertEquals(12, grid.getAdapter().getItemCount());
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View item = grid.findViewHolderForAdapterPosition(5).itemView;
        TextView kw = item.findViewById(R.id.text_keyword);
        assertEquals("商场", kw.getText().toString());
        // Colours follow the position: position 5 uses search6, one above the zero-based index.
        assertEquals(a.getColor(R.color.search6), kw.getCurrentTextColor());
        click(item);
        // Tapping a tip closes the dialog, fills the box and runs the search.
        assertFalse(d.isShowing());
        assertEquals("商场", et.getText().toString());
        assertEquals(2, list.getCount());
        assertEquals("北京apm", name(0));
    }

    /** Job 6: a row tap shows that POI on MainActivity; the row's navigate button starts a drive from myLocation. */
    @Test
    public void resultRowOpensPoiAndNavigates() {
        MyApplication.myLocation = poi(39.9087, 116.3975);
        start();
        type("美食");
        tap(list, 1);
        // Tapping row 1 shows that POI's name and address on MainActivity.
        assertEquals("便宜坊烤鸭店(鲜鱼口店)", t(a, R.id.tvPoiName));
        assertEquals("东城区鲜鱼口街65号", t(a, R.id.tvPoiAddress));
        click(list.getChildAt(0).findViewById(R.id.llDelete));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(RouteActivity.class.getName(), i.getComponent().getClassName());
        // The route starts at MyApplication.myLocation, ends at the row's POI and is always a
        // drive.
        assertEquals(39.9087, ((PoiBean) i.getParcelableExtra("start")).getLatitude(), 0);
        assertEquals("全聚德烤鸭店(前门店)", ((PoiBean) i.getParcelableExtra("end")).getName());
        assertEquals(NavigationType.DRIVE, i.getSerializableExtra("type"));
    }

    private static String t(MainActivity a, int id) {
        return t(a.getWindow().getDecorView(), id);
    }

    /** Job 7: the options menu items and the results that come back to the search tab. */
    @Test
    public void menuItemsAndResults() {
        start();
        Toolbar bar = a.findViewById(androidx.appcompat.R.id.action_bar);
        click(a.findViewById(R.id.tabRadar));
        // The favourite item is only in the menu while the search tab is shown.
        assertNull(bar.getMenu().findItem(R.id.action_favorite));
        click(a.findViewById(R.id.tabSearch));
        assertNotNull(bar.getMenu().findItem(R.id.action_favorite));
        ShadowActivity s = shadowOf(a);
        s.clickMenuItem(R.id.action_favorite);
        Intent fav = s.getNextStartedActivityForResult().intent;
        assertEquals(UI4FavoriteActivity.class.getName(), fav.getComponent().getClassName());
        PoiBean p = poi(39.9163, 116.3972);
        p.setName("故宫博物院");
        // A POI returned from the favourites screen is shown on MainActivity.
        s.receiveResult(fav, 999, new Intent().putExtra("poi", p));
        Screens.idle();
        assertEquals("故宫博物院", t(a, R.id.tvPoiName));
        s.clickMenuItem(R.id.action_select_poi);
        Intent sel = s.getNextStartedActivityForResult().intent;
        assertEquals(UI4SelectPoiActivity.class.getName(), sel.getComponent().getClassName());
        // A city returned from the POI selection screen becomes the search city, so the next
        // search looks in 上海.
        s.receiveResult(sel, 123, new Intent().putExtra("city", "上海"));
        Screens.idle();
        assertEquals("上海", t(a, R.id.text_city));
        type("美食");
        assertEquals("南京大牌档(南京东路店)", name(0));
        s.clickMenuItem(R.id.action_change_city);
        Screens.idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof CityChangeDialog && d.isShowing());
        d.dismiss();
        type("39.9163,116.3972");
        s.clickMenuItem(R.id.action_search);
        Screens.idle();
        // A two-part coordinate searches round that point, and the search is recorded in history.
        assertEquals(3, list.getCount());
        assertEquals(1, CityStore.getHistory().size());
        s.clickMenuItem(R.id.action_clear);
        assertTrue(CityStore.getHistory().isEmpty());
        s.clickMenuItem(R.id.action_all);
        // action_all returns every listed POI under poiAll with result code 999 and finishes the
        // activity.
        assertEquals(999, s.getResultCode());
        assertEquals(3, s.getResultIntent().getParcelableArrayListExtra("poiAll").size());
        assertTrue(a.isFinishing());
    }
}
