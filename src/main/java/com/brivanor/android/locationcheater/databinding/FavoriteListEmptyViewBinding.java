/*
 * Wraps favorite_list_empty_view, whose root is a RelativeLayout with no child fields, so bind
 * performs no lookups. ActivityFavoritesBinding uses this binding for its included empty view.
 * inflate never attaches during inflation and then passes the root to bind.
 */
package com.brivanor.android.locationcheater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivanor.android.locationcheater.R;

/**
 * Binding for favorite_list_empty_view, written like the generated ones: each field is looked up once in bind.
 */
public final class FavoriteListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FavoriteListEmptyViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the inflated view is then added
    // to it.
    View root = inflater.inflate(R.layout.favorite_list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteListEmptyViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null from Java is rejected here by
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the included root is not a RelativeLayout.
    return new FavoriteListEmptyViewBinding((RelativeLayout) rootView);
  }
}
