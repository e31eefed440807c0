/*
 * Robolectric tests for the app's list adapters. Each adapter is hosted in a RecyclerView or
 * ListView, set as a plain activity's content and laid out at 1000 by 5000 pixels so that every
 * row exists as a child. col and chips read row contents back as pipe-joined strings, and tap
 * clicks views with performClick. Listeners add to the shared got list what they are given, in
 * order, so each test compares one expected list.
 */
package com.selvorio.adapter;

import static android.view.View.MeasureSpec.EXACTLY;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.*;
import android.location.Location;
import android.view.*;
import android.widget.*;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.*;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.route.*;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvorio.MyApplication;
import com.selvorio.R;
import com.selvorio.act.UI4SafeHelpMoreActivity;
import com.selvorio.model.*;
import com.selvorio.model.SafeHelpBean.SafehelpBean.CategoryListBean;
import com.selvorio.model.SafeHelpBean.SafehelpBean.CategoryListBean.CategoryBean;
import com.selvorio.net.api.common.vo.*;
import com.selvorio.net.api.constants.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** List adapters in an activity's ListView/RecyclerView: rows filled, taps reported. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    AppCompatActivity a;
    /**
     * JUnit creates a new instance for each test method, so this list starts empty in every test.
     */
    List<Object> got = new ArrayList<>();

    @Before
    public void setUp() {
        a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Clears the static location set by the distance test so it does not leak into other
        // tests.
        MyApplication.location = null;
    }

    static <V extends ViewGroup> V lay(V v) {
        // EXACTLY | size builds a measure spec directly. The tall height lets the list create a
        // view for every row, not only the ones that would fit on a phone screen.
        v.measure(EXACTLY | 1000, EXACTLY | 5000);
        v.layout(0, 0, 1000, 5000);
        return v;
    }

    static PoiBean poi(String name, double lat, TypePoi type) {
        PoiBean p = new PoiBean();
        p.setName(name);
        p.setLatitude(lat);
        p.setTypePoi(type);
        return p;
    }

    /** Per row: "-" if hidden, "*" if checked, else the text ("+" if no text view). */
    static String col(ViewGroup list, int id) {
        String s = "";
        // The list is laid out again before reading, so the rows reflect any data change made
        // since the last layout.
        for (int i = 0; i < lay(list).getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            // Checks run in order: hidden first, then checked, then text, so a hidden checked
            // button still reads "-".
            s += !v.isShown() ? "-|" : v instanceof Checkable && ((Checkable) v).isChecked() ? "*|"
                    : v instanceof TextView ? ((TextView) v).getText() + "|" : "+|";
        }
        return s;
    }

    /** Taps the view id (0: the row itself) in each given row, in order. */
    static void tap(ViewGroup list, int id, int... rows) {
        for (int r : rows) {
            // Rows are indexed by child position, which matches adapter position here because all
            // rows are laid out from the top.
            View v = list.getChildAt(r);
            (id == 0 ? v : v.findViewById(id)).performClick();
        }
    }

    RecyclerView rv(RecyclerView.Adapter<?> ad) {
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        rv.setAdapter(ad);
        // Setting the list as content attaches it to a window, which isShown in col and click
        // handling need.
        a.setContentView(rv);
        return lay(rv);
    }

    @Test
    public void cityNamesFromEitherListAndTap() {
        var live = new CityBean.DataBean.AllRealtimeCityBean();
        live.setCityName("SH");
        // The item listener reports the clicked position, whichever list is showing.
        CityCodeAdapter ad = new CityCodeAdapter(a).setCityList(List.of(live, live)).setItemClickListener(got::add);
        RecyclerView rv = rv(ad);
        assertEquals("SH|SH|", col(rv, R.id.tvCityName));
        tap(rv, 0, 1);
        var code = new CityCodeBean.CitylistBean();
        code.setCityname("GZ");
        // Switching to the code list replaces what the rows show: three GZ rows instead of two SH
        // rows.
        ad.setCityCodeList(List.of(code, code, code)).notifyDataSetChanged();
        assertEquals("GZ|GZ|GZ|", col(rv, R.id.tvCityName));
        tap(rv, 0, 2, 0);
        // Positions from both data sets arrive in tap order.
        assertEquals(List.of(1, 2, 0), got);
    }

    @Test
    public void dashangAmountsLastHiddenChosenReported() {
        List<ProductVO> ps = List.of(new ProductVO(), new ProductVO(), new ProductVO());
        for (int i = 0; i < 3; i++) {
            ps.get(i).setPrice(5.0 + 5 * i);
        }
        RecyclerView rv = rv(new DashangAdapter(a, ps).setItemClickListener(got::add).setChangeMoneyListener(got::add));
        // Prices 5, 10 and 15 give two visible amounts; the last row's amount is hidden and the
        // row cannot be clicked.
        assertEquals("5|10|-|", col(rv, R.id.tvDashang));
        assertFalse(rv.getChildAt(2).isClickable());
        tap(rv, 0, 1, 0);
        // Each tap reports the product through the item listener and then its price, as a float,
        // through the money listener, so two taps give four entries.
        assertEquals(List.of(ps.get(1), 10f, ps.get(0), 5f), got);
    }

    @Test
    public void favoriteRowSetsEndDeleteAreaDeletes() {
        RecyclerView rv = rv(new FavoriteAdapter(a, List.of(poi("h", 0, null), poi("w", 0, null)))
                .setActionListener(new FavoriteAdapter.OnFavoriteActionListener() {
                    public void onDelete(PoiBean b) { got.add("del " + b.getName()); }
                    public void setPoiEnd(PoiBean b) { got.add("end " + b.getName()); }
                }));
        // A row tap sets the row's poi as the end point, and a tap on llDelete deletes it; the
        // delete taps go in reverse row order.
        tap(rv, 0, 0, 1);
        tap(rv, R.id.llDelete, 1, 0);
        assertEquals(List.of("end h", "end w", "del w", "del h"), got);
    }

    /**
     * Builds a VR map feature; months of 0 means no expiry limit.
     */
    static ProductFeatureVO feat(boolean amount, int months) {
        ProductFeatureVO f = new ProductFeatureVO();
        f.setFeature(FeatureEnum.MAP_VR);
        f.setLimitAmount(amount);
        f.setAmountDesc("10次");
        f.setLimitExpireTime(months > 0);
        f.setExpireLength(months);
        f.setExpireUnit(ExpireUnitEnum.MONTH);
        return f;
    }

    @Test
    public void productFeaturesAndSingleCheck() {
        List<ProductVO> ps = List.of(new ProductVO(), new ProductVO());
        ps.get(0).setProductFeatures(List.of(feat(true, 3), feat(false, 0)));
        ps.get(1).setProductFeatures(List.of(feat(false, 1)));
        ProductAdapter ad = new ProductAdapter(a);
        RecyclerView rv = rv(ad);
        // The selection is set before the list, so the first product starts checked.
        ad.setSelectedProduct(ps.get(0)).setProductList(ps);
        // One product's features are joined by a newline. A limited amount adds the amount text
        // and an expiry adds the months; a feature with neither limit shows the permanent text.
        assertEquals("VR全景地图, 10次，有效期3月\n永久会员|VR全景地图，有效期1月|", col(rv, R.id.tv_product_features));
        assertEquals("*||", col(rv, R.id.rb_product_item));
        // Tapping row 1 moves the single check there and updates getSelectedProduct.
        tap(rv, 0, 1);
        assertEquals("|*|", col(rv, R.id.rb_product_item));
        assertSame(ps.get(1), ad.getSelectedProduct());
    }

    @Test
    public void routeDetailsHtmlAndTappedPosition() {
        List<String> html = List.of("<b>N</b> 9m", "take <font color=\"red\">L1</font>");
        var ad = new RouteDetailsAdapter(a, html);
        ad.setOnItemClickListener((p, s) -> got.add(p + s));
        RecyclerView rv = rv(ad);
        // HTML tags are rendered, so the row text holds only the visible words.
        assertEquals("N 9m|take L1|", col(rv, R.id.text_details));
        tap(rv, 0, 1, 0);
        // The listener gets the position and the raw HTML string, joined here as position then
        // text.
        assertEquals(List.of("1" + html.get(1), "0" + html.get(0)), got);
        // a tap while the rows wait for their new positions reports nothing
        ad.notifyDataSetChanged();
        rv.getChildAt(0).performClick();
        assertEquals(2, got.size());
    }

    static CategoryListBean cat(String name, boolean more, int count) {
        CategoryBean c = new CategoryBean();
        c.setCategoryName(name);
        c.setHasMore(more);
        c.setList(new ArrayList<>());
        for (int i = 0; i < count; i++) {
            c.getList().add(new CategoryBean.ListBean());
            c.getList().get(i).setName(name + i);
            // Entry i's phone is count*100+i padded with spaces, so category P with 8 entries has
            // phones 800 to 807.
            c.getList().get(i).setPhone(" " + (count * 100 + i) + " ");
        }
        CategoryListBean cl = new CategoryListBean();
        cl.setCategory(c);
        return cl;
    }

    @Test
    public void safeHelpGridsMoreScreenAndPhones() {
        RecyclerView rv = rv(new SafeHelpCategoryAdapter(a).setCategories(List.of(cat("P", true, 8), cat("M", false, 3)))
                .setOnCategoryItemClickListener(got::add));
        for (int i = 0; i < 2; i++) {
            RecyclerView g = rv.getChildAt(i).findViewById(R.id.chileRecycler);
            // In each grid, the divider is hidden on even rows and shown on odd ones. P, which has
            // more entries, shows only six of its eight; M shows all three.
            assertEquals(i == 0 ? "-|+|-|+|-|+|" : "-|+|-|", col(g, R.id.line));
            TextView title = rv.getChildAt(i).findViewById(R.id.tvCategory);
            // Only the category with more entries has an end drawable and a clickable title;
            // performClick returns true only when a click listener ran.
            assertEquals(i == 0, title.getCompoundDrawables()[2] != null);
            assertEquals(i == 0, title.performClick());
            // Tapping the second phone in each grid reports the trimmed number: 801 for P and 301
            // for M.
            tap(g, R.id.tvPhone, 1);
        }
        assertEquals(List.of("801", "301"), got);
        // Only P's title click started an activity; that intent is replayed here to build the more
        // screen.
        var m = Robolectric.buildActivity(UI4SafeHelpMoreActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("P", m.<TextView>findViewById(R.id.tvTitle).getText().toString());
        RecyclerView more = m.findViewById(R.id.recyclerView);
        // The more screen lists all eight entries, not just the six shown in the grid.
        assertEquals("P0|P1|P2|P3|P4|P5|P6|P7|", col(more, R.id.tvName));
        for (int i : new int[]{7, 0}) {
            tap(more, R.id.tvPhone, i);
            Intent dial = shadowOf(m).getNextStartedActivity();
            // Tapping a phone opens the dialer with the trimmed number as a tel URI, checked for
            // the last and the first row.
            assertEquals(Intent.ACTION_DIAL + " tel:80" + i, dial.getAction() + " " + dial.getDataString());
        }
    }

    @Test
    public void scenicPosterUrlAndVipBadgeOnlyWhenPaying() {
        List<ScenicSpotVO> spots = List.of(new ScenicSpotVO(), new ScenicSpotVO());
        spots.get(0).setPoster("a.jpg");
        spots.get(1).setPoster("b.png");
        spots.get(0).setVip(true);
        for (String pay : new String[]{"true", "false"}) {
            // The image prefix and need_pay, stored as a string, are written to the app_config
            // preferences before each adapter is built.
            a.getSharedPreferences("app_config", 0).edit().putString("mapvr_image_url_prefix", "https://x/vr/")
                    .putString("need_pay", pay).commit();
            ScenicSpotAdapter ad = new ScenicSpotAdapter(a).setItemClickListener(got::add);
            ad.setSpotList(spots);
            RecyclerView rv = rv(ad);
            // The VIP badge shows only for the VIP spot, and only when need_pay is "true".
            assertEquals(pay.equals("true") ? "+|-|" : "-|-|", col(rv, R.id.ivVip));
            for (int i = 0; i < 2; i++) {
                // Each poster request is the stored prefix followed by the spot's poster name.
                assertTrue(((SimpleDraweeView) rv.getChildAt(i).findViewById(R.id.iv_icon)).getController().isSameImageRequest(
                        Fresco.newDraweeControllerBuilder().setUri("https://x/vr/" + spots.get(i).getPoster()).build()));
            }
            tap(rv, R.id.llBackground, 0, 1);
        }
        // Taps on llBackground report the spot, once for each of the two pay settings.
        assertEquals(List.of(spots.get(0), spots.get(1), spots.get(0), spots.get(1)), got);
    }

    @Test
    public void searchDistancesNavigateVersusRowTaps() {
        // The user location is set at latitude 10, so row distances come from the latitude
        // differences below.
        Location l = new Location("");
        l.setLatitude(10);
        MyApplication.location = new AMapLocation(l);
        var ad = new SearchResultAdapter(a, List.of(poi("a", 10.00765, null), poi("b", 10.02, null),
                poi("c", 10.05, TypePoi.BUS_LINE), poi("d", 10.03, TypePoi.SUBWAY_LINE)), null);
        ad.setOnSelectSearchResultListener(new SearchResultAdapter.OnSearchResultSelectListener() {
            public void onClickPoi(int p, PoiBean b) { got.add(p + b.getName()); }
            public void onClickNavigation(PoiBean b) { got.add("nav" + b.getName()); }
        });
        RecyclerView rv = rv(ad);
        // 0.00765 degrees of latitude is about 850 metres and 0.02 about 2224 metres, shown as
        // 850米 and 2公里; the line results show no distance.
        assertEquals("[850米]|[2公里]|-|-|", col(rv, R.id.text_info));
        // Bus and subway line results hide the navigate area, so only the first two rows can be
        // navigated.
        assertEquals("导航|导航|-|-|", col(rv, R.id.llDelete));
        tap(rv, R.id.llDelete, 0, 1);
        tap(rv, 0, 0, 1, 2, 3);
        // Navigate taps report only the poi; row taps report the position and the poi for all four
        // types.
        assertEquals(List.of("nava", "navb", "0a", "1b", "2c", "3d"), got);
    }

    ListView lv(BaseAdapter ad) {
        ListView lv = new ListView(a);
        lv.setAdapter(ad);
        a.setContentView(lv);
        return lay(lv);
    }

    /**
     * Builds a riding step with one line whose departure station name may be null.
     */
    static BusStep step(String line, String type, String station) {
        RouteBusLineItem l = new RouteBusLineItem();
        l.setBusLineName(line);
        l.setBusLineType(type);
        l.setDepartureBusStation(new BusStationItem());
        l.getDepartureBusStation().setBusStationName(station);
        BusStep s = new BusStep();
        s.setBusLines(List.of(l));
        return s;
    }

    static BusPath path(BusStep... steps) {
        BusPath p = new BusPath();
        p.setSteps(List.of(steps));
        return p;
    }

    /** Chips as text/text colour/background colour, arrows as ">". */
    static String chips(View row) {
        ViewGroup g = row.findViewById(R.id.llContainer);
        String s = "";
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            // Arrow separators are ImageViews; every other child must be a TextView with a
            // GradientDrawable background, or the casts fail.
            s += c instanceof ImageView ? ">" : ((TextView) c).getText() + "/" + Integer.toHexString(((TextView) c).getCurrentTextColor())
                    + "/" + Integer.toHexString(((GradientDrawable) c.getBackground()).getColor().getDefaultColor());
        }
        return s;
    }

    @Test
    public void busChipsArrowsAndSubwayColours() {
        // The first plan has subway, bus and subway steps. The second starts with an empty step,
        // which makes no chip.
        ListView lv = lv(new BusRouteAdapter(a, List.of(
                path(step("L1(a--b)", "地铁", "X"), step("52(a--b)", "bus", null), step("L4", "地铁", null)),
                path(new BusStep(), step("T8（x--y）", "bus", null)))));
        // Subway chips have white text and the two here get different backgrounds, while bus chips
        // have dark text on light blue. Bracketed stop names, ASCII or full-width, are cut off.
        assertEquals("L1/ffffffff/ff2e7d32>52/ff212121/ffbbdefb>L4/ffffffff/ffc62828", chips(lv.getChildAt(0)));
        assertEquals("T8/ff212121/ffbbdefb", chips(lv.getChildAt(1)));
        // The start text names the first boarding station with 站 added; the second plan has no
        // station, so it names the line.
        assertEquals("X站上车|乘坐T8|", col(lv, R.id.text_route));
    }

    @Test
    public void rankingRowsAmountAndDate() {
        List<DashangVO> vs = List.of(new DashangVO(), new DashangVO());
        for (int i = 0; i < 2; i++) {
            vs.get(i).setPrice(i == 0 ? 5 : 20);
            // GregorianCalendar months are zero based, so 4 is May and the dates read 05-06.
            vs.get(i).setCreateTime(new GregorianCalendar(2023 + i, 4, 6, 7 + i, 8).getTime());
        }
        ListView lv = lv(new DashangRankingAdapter(a, vs));
        // Prices are printed without decimals.
        assertEquals("打赏￥5元|打赏￥20元|", col(lv, R.id.tvMoneySum));
        assertEquals("2023-05-06 07:08|2024-05-06 08:08|", col(lv, R.id.tvDate));
    }

    @Test
    public void floorCurrentHighlightedF1WhenNone() {
        // No current floor is passed, so F1 starts highlighted.
        FloorAdapter ad = new FloorAdapter(a, List.of("B1", "F1", "F2"), null, "t");
        ListView lv = lv(ad);
        for (String f : new String[]{"F1", "F2"}) {
            for (int i = 0; i < 3; i++) {
                TextView t = (TextView) lay(lv).getChildAt(i);
                // Every row has a ColorDrawable background: the highlight colour for the current
                // floor and 0 for the others.
                assertEquals(t.getText().equals(f) ? a.getColor(R.color.colorPressed) : 0, ((ColorDrawable) t.getBackground()).getColor());
            }
            // After this change, the second pass of the loop expects F2 to be the highlighted row.
            ad.setFloorCode("F2");
            ad.notifyDataSetChanged();
        }
    }

    @Test
    public void navigationHistoryDelete() {
        PoiBean p0 = poi("h", 0, null), p1 = poi("w", 0, null);
        var ad = new NavigationHistoryAdapter(a, List.of(p0, p1));
        ad.setOnNavigationHistoryDeleteListener(got::add);
        ListView lv = lv(ad);
        assertEquals("h|w|", col(lv, R.id.text_start));
        // Close taps report the row's poi, here the second and then the first.
        tap(lv, R.id.btn_close, 1, 0);
        assertEquals(List.of(p1, p0), got);
    }
}
