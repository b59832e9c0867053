/*
 * Maps thirteen layout resources to their data-binding classes. A layout id is first translated
 * through INTERNAL_LAYOUT_ID_LOOKUP to a local index from 1 to 13. getDataBinder then compares the
 * root view's tag with the expected "layout/<name>_0" string and builds the matching binding,
 * throwing when the tag is missing or different. getLayoutId goes the other way, from tag string
 * to layout id, through InnerLayoutIdLookup. convertBrIdToString resolves binding variable ids,
 * and collectDependencies lists the library mappers used alongside this one.
 */
package com.obdato.realdrum;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdato.realdrum.databinding.ActivityAboutUsBindingImpl;
import com.obdato.realdrum.databinding.ActivityBuyVipBindingImpl;
import com.obdato.realdrum.databinding.ActivityFeedBackBindingImpl;
import com.obdato.realdrum.databinding.ActivityMainBindingImpl;
import com.obdato.realdrum.databinding.ActivityPlayDpactivityBindingImpl;
import com.obdato.realdrum.databinding.ActivityPlayTpactivityBindingImpl;
import com.obdato.realdrum.databinding.ActivitySearchBindingImpl;
import com.obdato.realdrum.databinding.ActivityWebBindingImpl;
import com.obdato.realdrum.databinding.FragmentCollectBindingImpl;
import com.obdato.realdrum.databinding.FragmentHomeBindingImpl;
import com.obdato.realdrum.databinding.FragmentHomeDpBindingImpl;
import com.obdato.realdrum.databinding.FragmentHomeTpBindingImpl;
import com.obdato.realdrum.databinding.FragmentMeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;
  
  private static final int LAYOUT_ACTIVITYBUYVIP = 2;
  
  private static final int LAYOUT_ACTIVITYFEEDBACK = 3;
  
  private static final int LAYOUT_ACTIVITYMAIN = 4;
  
  private static final int LAYOUT_ACTIVITYPLAYDPACTIVITY = 5;
  
  private static final int LAYOUT_ACTIVITYPLAYTPACTIVITY = 6;
  
  private static final int LAYOUT_ACTIVITYSEARCH = 7;
  
  private static final int LAYOUT_ACTIVITYWEB = 8;
  
  private static final int LAYOUT_FRAGMENTCOLLECT = 9;
  
  private static final int LAYOUT_FRAGMENTHOME = 10;
  
  private static final int LAYOUT_FRAGMENTHOMEDP = 11;
  
  private static final int LAYOUT_FRAGMENTHOMETP = 12;
  
  private static final int LAYOUT_FRAGMENTME = 13;
  
  /**
   * Keys are R.layout ids and values are the local indices. The capacity of 13 matches the number
   * of put calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);
  
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_vip, LAYOUT_ACTIVITYBUYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_dpactivity, LAYOUT_ACTIVITYPLAYDPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_tpactivity, LAYOUT_ACTIVITYPLAYTPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect, LAYOUT_FRAGMENTCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_dp, LAYOUT_FRAGMENTHOMEDP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_tp, LAYOUT_FRAGMENTHOMETP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, which skips the whole block and returns null, leaving the
    // layout to other mappers.
    int localLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localLayoutId > 0) {
      // The root view's tag names the layout variant, so a handled layout without a tag is an
      // error rather than a null result.
      Object tag = view.getTag();
      if (tag == null)
        throw new RuntimeException("view must have a tag");
      // Every index stored in the lookup has its own case, so default is reached only if the table
      // gains an index without a matching case.
      switch (localLayoutId) {
        default:
          return null;
        case LAYOUT_FRAGMENTME:
          // Calling equals on the literal makes a non-String tag fail the check instead of
          // throwing a ClassCastException. For example, the tag "layout/fragment_me_0" returns
          // FragmentMeBindingImpl, while any other tag, including another layout's tag, throws
          // IllegalArgumentException naming fragment_me.
          if ("layout/fragment_me_0".equals(tag))
            return new FragmentMeBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTHOMETP:
          if ("layout/fragment_home_tp_0".equals(tag))
            return new FragmentHomeTpBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_home_tp is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTHOMEDP:
          if ("layout/fragment_home_dp_0".equals(tag))
            return new FragmentHomeDpBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_home_dp is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTHOME:
          if ("layout/fragment_home_0".equals(tag))
            return new FragmentHomeBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        case LAYOUT_FRAGMENTCOLLECT:
          if ("layout/fragment_collect_0".equals(tag))
            return new FragmentCollectBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for fragment_collect is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYWEB:
          if ("layout/activity_web_0".equals(tag))
            return new ActivityWebBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYSEARCH:
          if ("layout/activity_search_0".equals(tag))
            return new ActivitySearchBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYPLAYTPACTIVITY:
          if ("layout/activity_play_tpactivity_0".equals(tag))
            return new ActivityPlayTpactivityBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_play_tpactivity is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYPLAYDPACTIVITY:
          if ("layout/activity_play_dpactivity_0".equals(tag))
            return new ActivityPlayDpactivityBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_play_dpactivity is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYMAIN:
          if ("layout/activity_main_0".equals(tag))
            return new ActivityMainBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYFEEDBACK:
          if ("layout/activity_feed_back_0".equals(tag))
            return new ActivityFeedBackBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        case LAYOUT_ACTIVITYBUYVIP:
          if ("layout/activity_buy_vip_0".equals(tag))
            return new ActivityBuyVipBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for activity_buy_vip is invalid. Received: " + tag);
        // LAYOUT_ACTIVITYABOUTUS falls out of the switch and is checked by the shared code after it.
        case LAYOUT_ACTIVITYABOUTUS:
          break;
      }  
      if ("layout/activity_about_us_0".equals(tag))
        return new ActivityAboutUsBindingImpl(component, view); 
      throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
    } 
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array skips the checks and returns null.
    if (views != null && views.length != 0) {
      // The parameter is reused to hold the local index, so the original layout id is no longer
      // available after this line.
      layoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      // Only the first view's tag is checked. For a handled layout this method either throws or
      // returns null, because none of these layouts builds a binding from several root views.
      if (layoutId > 0 && views[0].getTag() == null)
        throw new RuntimeException("view must have a tag"); 
    } 
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null)
      return 0; 
    Integer integer = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so an unknown tag gives 0 instead of a
    // NullPointerException.
    return (integer == null) ? 0 : integer;
  }
  
  @Override
  public String convertBrIdToString(int brId) {
    // Id 0 gives "_all". Any other id gives null, because SparseArray.get returns null for a
    // missing key.
    return InnerBrLookup.sKeys.get(brId);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added, one from the data-binding base adapters and
    // one from the adapter library.
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new com.chad.library.DataBinderMapperImpl());
    return arrayList;
  }
  
  /**
   * As a nested holder class, its static block runs only when sKeys is first read by
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(1);
    
    static {
      sKeys.put(0, "_all");
    }
  }
  
  /**
   * Keys must equal the tag strings compared in getDataBinder exactly, so that getLayoutId and
   * getDataBinder agree on which tag belongs to which layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(13);
    
    static {
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_buy_vip_0", R.layout.activity_buy_vip);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_play_dpactivity_0", R.layout.activity_play_dpactivity);
      sKeys.put("layout/activity_play_tpactivity_0", R.layout.activity_play_tpactivity);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/fragment_collect_0", R.layout.fragment_collect);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_dp_0", R.layout.fragment_home_dp);
      sKeys.put("layout/fragment_home_tp_0", R.layout.fragment_home_tp);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
    }
  }
}
