/*
 * Binds activity_input_geo_location: two EditTexts for latitude and longitude, plus OK and cancel
 * buttons. The binding only holds view references, and nothing here reads, parses or checks the
 * entered coordinates. bind looks up cancel, latitude, longitude and ok, in that order, and stops
 * at the first id it cannot find. It then throws NullPointerException with that id's resource
 * name.
 */
package com.brivanor.android.locationcheater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivanor.android.locationcheater.R;

/**
 * Binding for activity_input_geo_location, written like the generated ones: each field is looked up once in bind.
 */
public final class ActivityInputGeoLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button geoLocationCancel;

  /**
   * The field holds only the view; callers read and validate its text themselves.
   */
  @NonNull
  public final EditText geoLocationLatitude;

  @NonNull
  public final EditText geoLocationLongitude;

  @NonNull
  public final Button geoLocationOk;

  private ActivityInputGeoLocationBinding(@NonNull LinearLayout rootView, @NonNull Button geoLocationCancel, @NonNull EditText geoLocationLatitude, @NonNull EditText geoLocationLongitude, @NonNull Button geoLocationOk) {
    this.rootView = rootView;
    this.geoLocationCancel = geoLocationCancel;
    this.geoLocationLatitude = geoLocationLatitude;
    this.geoLocationLongitude = geoLocationLongitude;
    this.geoLocationOk = geoLocationOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputGeoLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputGeoLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is always the inflated view; when attachToParent is true it is added to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_input_geo_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputGeoLocationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id. For example, a
    // missing longitude field leaves id at geoLocation_longitude, and the OK button is never
    // looked up.
    missingId: {
      id = R.id.geoLocation_cancel;
      Button geoLocationCancel = ViewBindings.findChildViewById(rootView, id);
      if (geoLocationCancel == null) {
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

      id = R.id.geoLocation_ok;
      Button geoLocationOk = ViewBindings.findChildViewById(rootView, id);
      if (geoLocationOk == null) {
        break missingId;
      }

      // All four children were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityInputGeoLocationBinding((LinearLayout) rootView, geoLocationCancel, geoLocationLatitude, geoLocationLongitude, geoLocationOk);
    }
    // The int id is turned into its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
