/*
 * Binds activity_favorites, made up of a RecyclerView and an included empty view that is wrapped
 * in FavoriteListEmptyViewBinding. inflate always inflates without attaching and then calls bind.
 * bind looks up emptyView first and then recyclerView. A missing id ends in NullPointerException
 * naming that id, and a root that is not a LinearLayout ends in ClassCastException.
 */
package com.brivanor.android.locationcheater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivanor.android.locationcheater.R;

/**
 * Binding for activity_favorites, written like the generated ones: each field is looked up once in bind.
 */
public final class ActivityFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included empty layout; its root is reached through the emptyView id.
   */
  @NonNull
  public final FavoriteListEmptyViewBinding emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityFavoritesBinding(@NonNull LinearLayout rootView, @NonNull FavoriteListEmptyViewBinding emptyView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root; attachToParent is handled
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, so an included root that is not a RelativeLayout
      // fails before recyclerView is checked.
      FavoriteListEmptyViewBinding binding_emptyView = FavoriteListEmptyViewBinding.bind(emptyView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is cast here; no other field of this binding needs a cast.
      return new ActivityFavoritesBinding((LinearLayout) rootView, binding_emptyView, recyclerView);
    }
    // id holds the first lookup that failed, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
