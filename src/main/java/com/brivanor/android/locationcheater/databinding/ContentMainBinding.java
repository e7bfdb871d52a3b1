/*
 * Binds content_main: a root LinearLayout and an inner LinearLayout with the ad_container id.
 * AppBarMainBinding creates this binding through bind when it wraps its include. bind has a single
 * lookup, and a missing ad_container ends in NullPointerException naming that id.
 */
package com.brivanor.android.locationcheater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivanor.android.locationcheater.R;

/**
 * Binding for content_main, written like the generated ones: each field is looked up once in bind.
 */
public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only this container is exposed; the layout's other children get no fields.
   */
  @NonNull
  public final LinearLayout adContainer;

  private ContentMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_container;
      // If this lookup fails, the labeled block is left with id still set to ad_container for the
      // error below.
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or ClassCastException is thrown.
      return new ContentMainBinding((LinearLayout) rootView, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
