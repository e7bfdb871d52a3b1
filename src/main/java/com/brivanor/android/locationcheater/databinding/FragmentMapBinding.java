/*
 * Holds typed references to the map fragment layout's views so callers reach them without repeated
 * lookups. Either inflate overload builds the layout and passes its root to bind. bind finds each
 * required child by id and constructs the binding only when every one is present; otherwise it
 * throws, naming the first absent id. The fields are set once in the private constructor, so each
 * reference stays tied to the tree it was bound from.
 */
package com.brivanor.android.locationcheater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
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

public final class FragmentMapBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so a layout with another root type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton bottomMenuAddFavorites;

  @NonNull
  public final RadioButton bottomMenuApps;

  @NonNull
  public final RadioButton bottomMenuFavorites;

  @NonNull
  public final RadioButton bottomMenuOnoff;

  @NonNull
  public final RadioGroup mainRadio;

  /**
   * These three views use the framework ids that TabHost.setup looks up, so the layout must keep
   * those ids for tab setup to work.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final WebView webview;

  private FragmentMapBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton bottomMenuAddFavorites, @NonNull RadioButton bottomMenuApps,
      @NonNull RadioButton bottomMenuFavorites, @NonNull RadioButton bottomMenuOnoff,
      @NonNull RadioGroup mainRadio, @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost,
      @NonNull TabWidget tabs, @NonNull WebView webview) {
    this.rootView = rootView;
    this.bottomMenuAddFavorites = bottomMenuAddFavorites;
    this.bottomMenuApps = bottomMenuApps;
    this.bottomMenuFavorites = bottomMenuFavorites;
    this.bottomMenuOnoff = bottomMenuOnoff;
    this.mainRadio = mainRadio;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root element's layout_ attributes are not turned into LayoutParams
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout root rather than
    // the parent. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If any lookup fails, the break exits with id still holding the id it tried, so only the
    // first missing view is reported. For example, if bottom_menu_apps is absent, id stays
    // R.id.bottom_menu_apps even when later views are also missing.
    missingId: {
      id = R.id.bottom_menu_add_favorites;
      RadioButton bottomMenuAddFavorites = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuAddFavorites == null) {
        break missingId;
      }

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

      id = R.id.bottom_menu_onoff;
      RadioButton bottomMenuOnoff = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuOnoff == null) {
        break missingId;
      }

      id = R.id.main_radio;
      RadioGroup mainRadio = ViewBindings.findChildViewById(rootView, id);
      if (mainRadio == null) {
        break missingId;
      }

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

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, which is what keeps the @NonNull
      // fields true.
      return new FragmentMapBinding((LinearLayout) rootView, bottomMenuAddFavorites, bottomMenuApps,
          bottomMenuFavorites, bottomMenuOnoff, mainRadio, tabcontent, tabhost, tabs, webview);
    }
    // The String local shares the label's name; Java keeps labels and variables in separate
    // namespaces, so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
