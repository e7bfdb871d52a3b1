/*
 * Binds the fragment_home layout: it inflates or receives the root view, looks up eleven child
 * views by id, and returns an object that exposes them as final fields, with getRoot returning the
 * outer LinearLayout. Three of the ids (tabhost, tabs and tabcontent) come from the platform's
 * android.R rather than the app's R, because these are the fixed ids a TabHost needs for its tab
 * strip and content frame. The lookups run in declaration order, and the first missing view aborts
 * the whole bind with an exception that names its id.
 */
package com.brivanor.android.locationcheater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivanor.android.locationcheater.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three bottom-menu radio buttons are looked up from the root on their own, not through
   * mainRadio, so each one is found wherever it sits in the tree.
   */
  @NonNull
  public final RadioButton bottomMenuApps;

  @NonNull
  public final RadioButton bottomMenuFavorites;

  @NonNull
  public final RadioButton bottomMenuHelp;

  @NonNull
  public final Button btnLaunch;

  @NonNull
  public final ImageView geoLocationAddFavorites;

  @NonNull
  public final EditText geoLocationLatitude;

  @NonNull
  public final EditText geoLocationLongitude;

  @NonNull
  public final RadioGroup mainRadio;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton bottomMenuApps, @NonNull RadioButton bottomMenuFavorites,
      @NonNull RadioButton bottomMenuHelp, @NonNull Button btnLaunch,
      @NonNull ImageView geoLocationAddFavorites, @NonNull EditText geoLocationLatitude,
      @NonNull EditText geoLocationLongitude, @NonNull RadioGroup mainRadio,
      @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.bottomMenuApps = bottomMenuApps;
    this.bottomMenuFavorites = bottomMenuFavorites;
    this.bottomMenuHelp = bottomMenuHelp;
    this.btnLaunch = btnLaunch;
    this.geoLocationAddFavorites = geoLocationAddFavorites;
    this.geoLocationLatitude = geoLocationLatitude;
    this.geoLocationLongitude = geoLocationLongitude;
    this.mainRadio = mainRadio;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root is unattached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root; parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.bottom_menu_apps;
      RadioButton bottomMenuApps = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuApps == null) {
        break missingId;
      }

      id = R.id.bottom_menu_favorites;
      RadioButton bottomMenuFavorites = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuFavorites == null) {
        break missingId;
      }

      id = R.id.bottom_menu_help;
      RadioButton bottomMenuHelp = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuHelp == null) {
        break missingId;
      }

      id = R.id.btn_launch;
      Button btnLaunch = ViewBindings.findChildViewById(rootView, id);
      if (btnLaunch == null) {
        break missingId;
      }

      id = R.id.geoLocation_add_favorites;
      ImageView geoLocationAddFavorites = ViewBindings.findChildViewById(rootView, id);
      if (geoLocationAddFavorites == null) {
        break missingId;
      }

      id = R.id.geoLocation_latitude;
      EditText geoLocationLatitude = ViewBindings.findChildViewById(rootView, id);
      if (geoLocationLatitude == null) {
        break missingId;
      }

      id = R.id.geoLocation_longitude;
      EditText geoLocationLongitude = ViewBindings.findChildViewById(rootView, id);
      if (geoLocationLongitude == null) {
        break missingId;
      }

      id = R.id.main_radio;
      RadioGroup mainRadio = ViewBindings.findChildViewById(rootView, id);
      if (mainRadio == null) {
        break missingId;
      }

      // The platform ids are required here, so a layout that gave these three views app-defined
      // ids would fail bind at this step even though the views exist.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      TabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout root to be a
      // LinearLayout, or ClassCastException is thrown.
      return new FragmentHomeBinding((LinearLayout) rootView, bottomMenuApps, bottomMenuFavorites,
          bottomMenuHelp, btnLaunch, geoLocationAddFavorites, geoLocationLatitude,
          geoLocationLongitude, mainRadio, tabcontent, tabhost, tabs);
    }
    // id still holds the failed lookup, so the message names it; for example, it reads
    // android:id/tabs when the tab strip is missing and an app id for the others.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
