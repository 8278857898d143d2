/*
 * Maps this module's six data-binding layouts to their generated binding classes and converts
 * between layout tag strings and resource ids. A layout resource id is first turned into a small
 * local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked before the
 * matching binding is built. The reverse direction, tag to resource id, uses a separate HashMap,
 * and BR ids map to names through a one-entry SparseArray. collectDependencies hands back the
 * mappers of two other modules, which the data-binding runtime also consults.
 */
package com.torderio.xiaofu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.databinding.ActivityAppWebBindingImpl;
import com.torderio.xiaofu.databinding.ActivityFullFacePicBrowserBindingImpl;
import com.torderio.xiaofu.databinding.ActivityFullFacePicLoadingBindingImpl;
import com.torderio.xiaofu.databinding.ActivityMainBindingImpl;
import com.torderio.xiaofu.databinding.ActivitySplashBindingImpl;
import com.torderio.xiaofu.databinding.DialogLoginSelectCountryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
   * the id is not one of this module's layouts.
   */
  private static final int LAYOUT_ACTIVITYAPPWEB = 1;

  private static final int LAYOUT_ACTIVITYFULLFACEPICBROWSER = 2;

  private static final int LAYOUT_ACTIVITYFULLFACEPICLOADING = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYSPLASH = 5;

  private static final int LAYOUT_DIALOGLOGINSELECTCOUNTRY = 6;

  /**
   * Capacity 6 matches the six entries put below; keys are R.layout ids and values are the local
   * constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_web, LAYOUT_ACTIVITYAPPWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_face_pic_browser, LAYOUT_ACTIVITYFULLFACEPICBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_face_pic_loading, LAYOUT_ACTIVITYFULLFACEPICLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_select_country, LAYOUT_DIALOGLOGINSELECTCOUNTRY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent, get yields 0, the check below fails and
    // the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout variant the view was inflated from and must equal the expected
      // string exactly.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged root throws rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its "_0" tag; any other tag for a known layout throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPWEB: {
          if ("layout/activity_app_web_0".equals(tag)) {
            return new ActivityAppWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLFACEPICBROWSER: {
          if ("layout/activity_full_face_pic_browser_0".equals(tag)) {
            return new ActivityFullFacePicBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_face_pic_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLFACEPICLOADING: {
          if ("layout/activity_full_face_pic_loading_0".equals(tag)) {
            return new ActivityFullFacePicLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_face_pic_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGINSELECTCOUNTRY: {
          if ("layout/dialog_login_select_country_0".equals(tag)) {
            return new DialogLoginSelectCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_select_country is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // No case builds a binding from several root views, so a known id with a tagged first view
    // still returns null; only a null tag on views[0] throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary unboxes the Integer; a tag missing from the map yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for every id except 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torderio.videoplayerlibrary.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The single entry 0 to "_all" mirrors BR._all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Being a nested holder class, its map is built only when the class is first accessed, which
   * happens on the first getLayoutId call with a non-null tag; its keys are the same tag strings
   * checked in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_app_web_0", R.layout.activity_app_web);
      sKeys.put("layout/activity_full_face_pic_browser_0", R.layout.activity_full_face_pic_browser);
      sKeys.put("layout/activity_full_face_pic_loading_0", R.layout.activity_full_face_pic_loading);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/dialog_login_select_country_0", R.layout.dialog_login_select_country);
    }
  }
}
