/*
 * Wraps the inflated add_favorites_view layout and exposes typed references to its address field,
 * latitude and longitude labels, cancel and ok buttons and header frame. Callers can use either
 * inflate overload, which inflates the layout and then hands the root to bind, or call bind
 * directly on a view they have already inflated. bind looks up the child ids in a fixed order and
 * stops at the first one that is missing. An instance holds nothing but these final references, so
 * it stays tied to the one view tree it was bound to.
 */
package com.brivanor.android.locationcheater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivanor.android.locationcheater.R;

public final class AddFavoritesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addFavoritesAddress;

  @NonNull
  public final TextView addFavoritesLatitude;

  @NonNull
  public final TextView addFavoritesLongitude;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final FrameLayout dialogHeader;

  private AddFavoritesViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText addFavoritesAddress, @NonNull TextView addFavoritesLatitude,
      @NonNull TextView addFavoritesLongitude, @NonNull Button btnCancel, @NonNull Button btnOk,
      @NonNull FrameLayout dialogHeader) {
    this.rootView = rootView;
    this.addFavoritesAddress = addFavoritesAddress;
    this.addFavoritesLatitude = addFavoritesLatitude;
    this.addFavoritesLongitude = addFavoritesLongitude;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.dialogHeader = dialogHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFavoritesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root gets no parent layout params and the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFavoritesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, so the returned view is the
    // layout root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.add_favorites_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFavoritesViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.add_favorites_address;
      EditText addFavoritesAddress = ViewBindings.findChildViewById(rootView, id);
      if (addFavoritesAddress == null) {
        break missingId;
      }

      id = R.id.add_favorites_latitude;
      TextView addFavoritesLatitude = ViewBindings.findChildViewById(rootView, id);
      if (addFavoritesLatitude == null) {
        break missingId;
      }

      id = R.id.add_favorites_longitude;
      TextView addFavoritesLongitude = ViewBindings.findChildViewById(rootView, id);
      if (addFavoritesLongitude == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.dialog_header;
      FrameLayout dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AddFavoritesViewBinding((LinearLayout) rootView, addFavoritesAddress,
          addFavoritesLatitude, addFavoritesLongitude, btnCancel, btnOk, dialogHeader);
    }
    // Reached only through a break, with id holding the first lookup that returned null; for
    // example, a missing ok button leaves id at R.id.btn_ok, and the message ends with that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
