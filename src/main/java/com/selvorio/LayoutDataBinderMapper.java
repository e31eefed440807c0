/*
 * Maps Android layout resources to data-binding classes and back, for a mapper that the androidx
 * data-binding runtime calls through the DataBinderMapper methods it overrides. A layout resource
 * id is first turned into a local number from 1 to 50 by the layoutIds table, and that number
 * picks a switch case in getDataBinder. Each case checks the root view's tag string and constructs
 * the matching binding class. getLayoutId runs the other way, turning such a tag string into a
 * resource id through LayoutTagMap. Both tables and the switch must list the same 50 layouts, with
 * the same numbers and the same tag strings.
 */
package com.selvorio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.selvorio.databinding.ActivityOfflineMap2Binding;
import com.selvorio.databinding.ActivityOfflineMapBinding;
import com.selvorio.databinding.ActivityPanoramaBinding;
import com.selvorio.databinding.ActivityPanoramaListBinding;
import com.selvorio.databinding.ActivityPayBinding;
import com.selvorio.databinding.ActivityPrivacyBinding;
import com.selvorio.databinding.RouteSearchBinding;
import com.selvorio.databinding.RouteSearchShortcutsBinding;
import com.selvorio.databinding.MapBinding;
import com.selvorio.databinding.RecyclerIncludeBinding;
import com.selvorio.databinding.RecyclerIncludeSecondBinding;
import com.selvorio.databinding.WebViewBinding;
import com.selvorio.databinding.CitySearchBinding;
import com.selvorio.databinding.ActivitySearchBinding;
import com.selvorio.databinding.ActivitySelectPoiBinding;
import com.selvorio.databinding.ActivitySettingBinding;
import com.selvorio.databinding.ActivityShareBinding;
import com.selvorio.databinding.ActivityWebBinding;
import com.selvorio.databinding.ActivityWelcomeBinding;
import com.selvorio.databinding.ActivityZixunBinding;
import com.selvorio.databinding.BottomSheetNavigationBinding;
import com.selvorio.databinding.CpuwebfragBinding;
import com.selvorio.databinding.FragmentBusBinding;
import com.selvorio.databinding.FragmentCompassBinding;
import com.selvorio.databinding.FragmentGpsSpeedBinding;
import com.selvorio.databinding.FragmentGradienterBinding;
import com.selvorio.databinding.FragmentMagneticBinding;
import com.selvorio.databinding.FragmentMapBinding;
import com.selvorio.databinding.FragmentMapRouteBinding;
import com.selvorio.databinding.FragmentPoiSelecteBinding;
import com.selvorio.databinding.FragmentRadarBinding;
import com.selvorio.databinding.FragmentRouteHistoryBinding;
import com.selvorio.databinding.FragmentSearchBindingImpl;
import com.selvorio.databinding.FragmentSettingBindingImpl;
import com.selvorio.databinding.FragmentWorldBinding;
import com.selvorio.databinding.FragmentZixunBinding;
import com.selvorio.databinding.ViewHeaderBinding;
import com.selvorio.databinding.ActivityAreaBinding;
import com.selvorio.databinding.ActivityBasicNaviBinding;
import com.selvorio.databinding.ActivityChangeCityBinding;
import com.selvorio.databinding.ActivityContentBinding;
import com.selvorio.databinding.ActivityDashangBinding;
import com.selvorio.databinding.ActivityDashangRangingBinding;
import com.selvorio.databinding.ActivityFavoriteBinding;
import com.selvorio.databinding.ActivityFeedbackBinding;
import com.selvorio.databinding.ActivityHomeCompanyBinding;
import com.selvorio.databinding.ActivityHomeCompanyFavoriteBinding;
import com.selvorio.databinding.ActivityLineBinding;
import com.selvorio.databinding.ActivityMainBinding;
import com.selvorio.databinding.AboutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from three static lookup tables that are filled once and only read afterwards;
 * every method takes its input from its arguments and its tables.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {
  /**
   * Resource id to case number for getDataBinder. A layout missing from this table reads back as 0
   * from SparseIntArray.get, and the callers treat that 0 as a layout this mapper does not handle.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(50);

  static {
    // Each number put here must equal a case label in the switch of getDataBinder. Adding a layout
    // means adding an entry here, a case there and a tag string in LayoutTagMap, or the layout
    // either returns null or throws.
    layoutIds.put(R.layout.activity_about, 1);
    layoutIds.put(R.layout.activity_area, 2);
    layoutIds.put(R.layout.activity_basic_navi, 3);
    layoutIds.put(R.layout.activity_change_city, 4);
    layoutIds.put(R.layout.activity_content, 5);
    layoutIds.put(R.layout.activity_dashang, 6);
    layoutIds.put(R.layout.activity_dashang_ranging, 7);
    layoutIds.put(R.layout.activity_favorite, 8);
    layoutIds.put(R.layout.activity_feedback, 9);
    layoutIds.put(R.layout.activity_home_company, 10);
    layoutIds.put(R.layout.activity_home_company_favorite, 11);
    layoutIds.put(R.layout.activity_line, 12);
    layoutIds.put(R.layout.activity_main, 13);
    layoutIds.put(R.layout.activity_offline_map, 14);
    layoutIds.put(R.layout.activity_offline_map2, 15);
    layoutIds.put(R.layout.activity_panorama, 16);
    layoutIds.put(R.layout.activity_panorama_list, 17);
    layoutIds.put(R.layout.activity_pay, 18);
    layoutIds.put(R.layout.activity_privacy, 19);
    layoutIds.put(R.layout.activity_route, 20);
    layoutIds.put(R.layout.activity_route2, 21);
    layoutIds.put(R.layout.activity_route_bus, 22);
    layoutIds.put(R.layout.activity_safe_help, 23);
    layoutIds.put(R.layout.activity_safe_help_more, 24);
    layoutIds.put(R.layout.activity_scenic_webview, 25);
    layoutIds.put(R.layout.activity_search, 26);
    layoutIds.put(R.layout.activity_search2, 27);
    layoutIds.put(R.layout.activity_select_poi, 28);
    layoutIds.put(R.layout.activity_setting, 29);
    layoutIds.put(R.layout.activity_share, 30);
    layoutIds.put(R.layout.activity_web, 31);
    layoutIds.put(R.layout.activity_welcome, 32);
    layoutIds.put(R.layout.activity_zixun, 33);
    layoutIds.put(R.layout.bottom_sheet_navigation, 34);
    layoutIds.put(R.layout.cpuwebfrag, 35);
    layoutIds.put(R.layout.fragment_bus, 36);
    layoutIds.put(R.layout.fragment_compass, 37);
    layoutIds.put(R.layout.fragment_gps_speed, 38);
    layoutIds.put(R.layout.fragment_gradienter, 39);
    layoutIds.put(R.layout.fragment_magnetic, 40);
    layoutIds.put(R.layout.fragment_map, 41);
    layoutIds.put(R.layout.fragment_map_route, 42);
    layoutIds.put(R.layout.fragment_poi_selecte, 43);
    layoutIds.put(R.layout.fragment_radar, 44);
    layoutIds.put(R.layout.fragment_route_history, 45);
    layoutIds.put(R.layout.fragment_search, 46);
    layoutIds.put(R.layout.fragment_setting, 47);
    layoutIds.put(R.layout.fragment_world, 48);
    layoutIds.put(R.layout.fragment_zixun, 49);
    // The last entry fills the initial capacity of 50 given to the SparseIntArray; more entries
    // would still work, since the array grows as needed.
    layoutIds.put(R.layout.view_header, 50);
  }

    /**
     * Builds the binding for a single root view. It translates layoutId to a case number, requires
     * the view to carry a tag, and returns the binding class for that case only if the tag equals
     * the expected "layout/<name>_0" string. It returns null when the layout is not in the table
     * and throws when the tag is missing or wrong.
     */
    @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Gives 0 for any resource id not put into layoutIds, because 0 is the default value of
    // SparseIntArray.get.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Case numbers start at 1, so this test alone splits known layouts from unknown ones; unknown
    // ones skip the tag check and fall through to the null return.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unrelated layouts are never
      // required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view with no tag cannot be matched to any case, so this fails at once with a
        // RuntimeException rather than returning null, which callers would read as an unknown
        // layout.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string through String.equals, so a tag of
      // another type or with another suffix does not match. A mismatch throws an
      // IllegalArgumentException naming the expected layout and the tag actually received.
      switch(localizedLayoutId) {
        // Example: a view inflated from R.layout.activity_about gives case 1; with the tag
        // "layout/activity_about_0" it yields an AboutBinding, and with any other tag it throws.
        case  1: {
          if("layout/activity_about_0".equals(tag)) {
            return new AboutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_area_0".equals(tag)) {
            return new ActivityAreaBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_area is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_basic_navi_0".equals(tag)) {
            return new ActivityBasicNaviBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_basic_navi is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_change_city_0".equals(tag)) {
            return new ActivityChangeCityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_city is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_content_0".equals(tag)) {
            return new ActivityContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_content is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_dashang_0".equals(tag)) {
            return new ActivityDashangBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashang is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_dashang_ranging_0".equals(tag)) {
            return new ActivityDashangRangingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashang_ranging is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/activity_favorite_0".equals(tag)) {
            return new ActivityFavoriteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/activity_home_company_0".equals(tag)) {
            return new ActivityHomeCompanyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_company is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/activity_home_company_favorite_0".equals(tag)) {
            return new ActivityHomeCompanyFavoriteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_company_favorite is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/activity_line_0".equals(tag)) {
            return new ActivityLineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_line is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/activity_offline_map_0".equals(tag)) {
            return new ActivityOfflineMapBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_map is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/activity_offline_map2_0".equals(tag)) {
            return new ActivityOfflineMap2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_map2 is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/activity_panorama_0".equals(tag)) {
            return new ActivityPanoramaBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_panorama is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/activity_panorama_list_0".equals(tag)) {
            return new ActivityPanoramaListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_panorama_list is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        // From case 20 to case 25 the binding class name does not follow the layout name.
        // activity_route yields RouteSearchShortcutsBinding and activity_route2 yields
        // RouteSearchBinding, so code casting the result must use these classes.
        case  20: {
          if("layout/activity_route_0".equals(tag)) {
            return new RouteSearchShortcutsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_route is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/activity_route2_0".equals(tag)) {
            return new RouteSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_route2 is invalid. Received: " + tag);
        }
        // activity_route_bus is bound to MapBinding, activity_safe_help to RecyclerIncludeBinding,
        // activity_safe_help_more to RecyclerIncludeSecondBinding and activity_scenic_webview to
        // WebViewBinding, each guarded by the tag of its own layout.
        case  22: {
          if("layout/activity_route_bus_0".equals(tag)) {
            return new MapBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_route_bus is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/activity_safe_help_0".equals(tag)) {
            return new RecyclerIncludeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe_help is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/activity_safe_help_more_0".equals(tag)) {
            return new RecyclerIncludeSecondBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe_help_more is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/activity_scenic_webview_0".equals(tag)) {
            return new WebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scenic_webview is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        // activity_search2 is bound to CitySearchBinding, while activity_search just above uses
        // ActivitySearchBinding; the two layouts have separate tags and classes.
        case  27: {
          if("layout/activity_search2_0".equals(tag)) {
            return new CitySearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search2 is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/activity_select_poi_0".equals(tag)) {
            return new ActivitySelectPoiBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_poi is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  30: {
          if("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  31: {
          if("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  32: {
          if("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  33: {
          if("layout/activity_zixun_0".equals(tag)) {
            return new ActivityZixunBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_zixun is invalid. Received: " + tag);
        }
        case  34: {
          if("layout/bottom_sheet_navigation_0".equals(tag)) {
            return new BottomSheetNavigationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_navigation is invalid. Received: " + tag);
        }
        case  35: {
          if("layout/cpuwebfrag_0".equals(tag)) {
            return new CpuwebfragBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cpuwebfrag is invalid. Received: " + tag);
        }
        case  36: {
          if("layout/fragment_bus_0".equals(tag)) {
            return new FragmentBusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bus is invalid. Received: " + tag);
        }
        case  37: {
          if("layout/fragment_compass_0".equals(tag)) {
            return new FragmentCompassBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compass is invalid. Received: " + tag);
        }
        case  38: {
          if("layout/fragment_gps_speed_0".equals(tag)) {
            return new FragmentGpsSpeedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gps_speed is invalid. Received: " + tag);
        }
        case  39: {
          if("layout/fragment_gradienter_0".equals(tag)) {
            return new FragmentGradienterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gradienter is invalid. Received: " + tag);
        }
        case  40: {
          if("layout/fragment_magnetic_0".equals(tag)) {
            return new FragmentMagneticBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_magnetic is invalid. Received: " + tag);
        }
        case  41: {
          if("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  42: {
          if("layout/fragment_map_route_0".equals(tag)) {
            return new FragmentMapRouteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_route is invalid. Received: " + tag);
        }
        case  43: {
          if("layout/fragment_poi_selecte_0".equals(tag)) {
            return new FragmentPoiSelecteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_poi_selecte is invalid. Received: " + tag);
        }
        case  44: {
          if("layout/fragment_radar_0".equals(tag)) {
            return new FragmentRadarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_radar is invalid. Received: " + tag);
        }
        case  45: {
          if("layout/fragment_route_history_0".equals(tag)) {
            return new FragmentRouteHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route_history is invalid. Received: " + tag);
        }
        // Cases 46 and 47 construct the Impl classes directly, while every other case constructs a
        // class without that suffix. Callers receive all of them only as ViewDataBinding.
        case  46: {
          if("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  47: {
          if("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  48: {
          if("layout/fragment_world_0".equals(tag)) {
            return new FragmentWorldBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_world is invalid. Received: " + tag);
        }
        case  49: {
          if("layout/fragment_zixun_0".equals(tag)) {
            return new FragmentZixunBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zixun is invalid. Received: " + tag);
        }
        // There is no default branch. A positive number outside 1 to 50 cannot come from the
        // table, but if one did it would leave the switch and return null.
        case  50: {
          if("layout/view_header_0".equals(tag)) {
            return new ViewHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from layoutIds; every known layout either returns a binding
    // or throws inside the switch.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. It guards against a null or empty array, and
   * for a known layout still insists that the first view has a tag. It then returns null in every
   * case, so it never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here binds multiple root views.
    return null;
  }

  /**
   * Reverse lookup from a root view tag string to its layout resource id. A null tag or an unknown
   * tag gives 0, the same value that the layoutIds table gives for an unknown layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before the HashMap lookup, so a null tag is answered as 0 and never passed to the
    // map.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for tags not put into LayoutTagMap. The conditional below maps that
    // null to 0 before unboxing, which would otherwise throw a NullPointerException. Example:
    // "layout/fragment_map_0" gives R.layout.fragment_map, while "layout/fragment_map_1" gives 0.
    Integer tmpVal = LayoutTagMap.layoutTagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding id into its name through BrIdNameMap. Only id 0 has an entry, so any
   * other id gives null, the default value of SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int id) {
    return BrIdNameMap.brIdNames.get(id);
  }

  /**
   * Lists the one other mapper this one relies on, the DataBinderMapperImpl from the androidx
   * library base adapters package. A new list and a new mapper instance are created on every call,
   * and nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class. Under the Java class initialization rules its static block runs only
   * when brIdNames is first read, which here means the first call to convertBrIdToString.
   */
  private static class BrIdNameMap {
    /**
     * Created with room for 2 entries, but only one is put in the static block below.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(2);

    static {
      // Id 0 is named "_all"; it is the only id for which convertBrIdToString returns a non-null
      // name.
      brIdNames.put(0, "_all");
    }
  }

  /**
   * A holder class like BrIdNameMap. Its 50 entries are built only when getLayoutId first reads
   * layoutTagIds, not when the outer class loads, so getDataBinder alone never triggers it.
   */
  private static class LayoutTagMap {
    /**
     * Tag string to layout resource id, the inverse of the pairing that getDataBinder checks. Each
     * key must match the tag string in the switch case whose number layoutIds gives for the same
     * resource id.
     */
    static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(50);

    static {
      // Keys follow the form "layout/" plus the layout name plus "_0", the same strings that
      // getDataBinder compares against. If a key here differed from its switch string, getLayoutId
      // would give 0 for a tag that getDataBinder accepts.
      layoutTagIds.put("layout/activity_about_0", R.layout.activity_about);
      layoutTagIds.put("layout/activity_area_0", R.layout.activity_area);
      layoutTagIds.put("layout/activity_basic_navi_0", R.layout.activity_basic_navi);
      layoutTagIds.put("layout/activity_change_city_0", R.layout.activity_change_city);
      layoutTagIds.put("layout/activity_content_0", R.layout.activity_content);
      layoutTagIds.put("layout/activity_dashang_0", R.layout.activity_dashang);
      layoutTagIds.put("layout/activity_dashang_ranging_0", R.layout.activity_dashang_ranging);
      layoutTagIds.put("layout/activity_favorite_0", R.layout.activity_favorite);
      layoutTagIds.put("layout/activity_feedback_0", R.layout.activity_feedback);
      layoutTagIds.put("layout/activity_home_company_0", R.layout.activity_home_company);
      layoutTagIds.put("layout/activity_home_company_favorite_0", R.layout.activity_home_company_favorite);
      layoutTagIds.put("layout/activity_line_0", R.layout.activity_line);
      layoutTagIds.put("layout/activity_main_0", R.layout.activity_main);
      layoutTagIds.put("layout/activity_offline_map_0", R.layout.activity_offline_map);
      layoutTagIds.put("layout/activity_offline_map2_0", R.layout.activity_offline_map2);
      layoutTagIds.put("layout/activity_panorama_0", R.layout.activity_panorama);
      layoutTagIds.put("layout/activity_panorama_list_0", R.layout.activity_panorama_list);
      layoutTagIds.put("layout/activity_pay_0", R.layout.activity_pay);
      layoutTagIds.put("layout/activity_privacy_0", R.layout.activity_privacy);
      // The layouts whose binding class names differ from their layout names are keyed here by
      // layout name, like every other entry. This map never involves the binding class.
      layoutTagIds.put("layout/activity_route_0", R.layout.activity_route);
      layoutTagIds.put("layout/activity_route2_0", R.layout.activity_route2);
      layoutTagIds.put("layout/activity_route_bus_0", R.layout.activity_route_bus);
      layoutTagIds.put("layout/activity_safe_help_0", R.layout.activity_safe_help);
      layoutTagIds.put("layout/activity_safe_help_more_0", R.layout.activity_safe_help_more);
      layoutTagIds.put("layout/activity_scenic_webview_0", R.layout.activity_scenic_webview);
      layoutTagIds.put("layout/activity_search_0", R.layout.activity_search);
      layoutTagIds.put("layout/activity_search2_0", R.layout.activity_search2);
      layoutTagIds.put("layout/activity_select_poi_0", R.layout.activity_select_poi);
      layoutTagIds.put("layout/activity_setting_0", R.layout.activity_setting);
      layoutTagIds.put("layout/activity_share_0", R.layout.activity_share);
      layoutTagIds.put("layout/activity_web_0", R.layout.activity_web);
      layoutTagIds.put("layout/activity_welcome_0", R.layout.activity_welcome);
      layoutTagIds.put("layout/activity_zixun_0", R.layout.activity_zixun);
      layoutTagIds.put("layout/bottom_sheet_navigation_0", R.layout.bottom_sheet_navigation);
      layoutTagIds.put("layout/cpuwebfrag_0", R.layout.cpuwebfrag);
      layoutTagIds.put("layout/fragment_bus_0", R.layout.fragment_bus);
      layoutTagIds.put("layout/fragment_compass_0", R.layout.fragment_compass);
      layoutTagIds.put("layout/fragment_gps_speed_0", R.layout.fragment_gps_speed);
      layoutTagIds.put("layout/fragment_gradienter_0", R.layout.fragment_gradienter);
      layoutTagIds.put("layout/fragment_magnetic_0", R.layout.fragment_magnetic);
      layoutTagIds.put("layout/fragment_map_0", R.layout.fragment_map);
      layoutTagIds.put("layout/fragment_map_route_0", R.layout.fragment_map_route);
      layoutTagIds.put("layout/fragment_poi_selecte_0", R.layout.fragment_poi_selecte);
      layoutTagIds.put("layout/fragment_radar_0", R.layout.fragment_radar);
      layoutTagIds.put("layout/fragment_route_history_0", R.layout.fragment_route_history);
      layoutTagIds.put("layout/fragment_search_0", R.layout.fragment_search);
      layoutTagIds.put("layout/fragment_setting_0", R.layout.fragment_setting);
      layoutTagIds.put("layout/fragment_world_0", R.layout.fragment_world);
      layoutTagIds.put("layout/fragment_zixun_0", R.layout.fragment_zixun);
      // The last of 50 entries, one for each layout in layoutIds, in the same order as that table
      // and as the switch cases.
      layoutTagIds.put("layout/view_header_0", R.layout.view_header);
    }
  }
}
