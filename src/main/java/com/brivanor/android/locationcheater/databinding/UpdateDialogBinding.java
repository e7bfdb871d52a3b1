/*
 * Binds the update dialog layout. Under a RelativeLayout root it holds a header, a title, a
 * divider, title and content text views for version number, version size and update content, and a
 * bottom layout with cancel and confirm buttons. inflate creates the tree and delegates to bind.
 * bind resolves all twelve child views in a fixed order and builds the binding only if every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first absent id. The
 * fields are public and final, so callers read the views directly.
 */
package com.brivanor.android.locationcheater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivanor.android.locationcheater.R;

public final class UpdateDialogBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so callers can show or attach the dialog's whole
   * tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout dialogHeader;

  @NonNull
  public final LinearLayout updateBottomLayout;

  @NonNull
  public final Button updateButtonCancel;

  @NonNull
  public final Button updateButtonConfirm;

  @NonNull
  public final TextView updateContentContent;

  @NonNull
  public final TextView updateContentTitle;

  /**
   * Typed as plain View, so any view class with this id is accepted; callers need a cast to use
   * subclass methods.
   */
  @NonNull
  public final View updateDivider;

  @NonNull
  public final TextView updateTitle;

  @NonNull
  public final TextView updateVersionNumberContent;

  @NonNull
  public final TextView updateVersionNumberTitle;

  @NonNull
  public final TextView updateVersionSizeContent;

  @NonNull
  public final TextView updateVersionSizeTitle;

  private UpdateDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout dialogHeader, @NonNull LinearLayout updateBottomLayout,
      @NonNull Button updateButtonCancel, @NonNull Button updateButtonConfirm,
      @NonNull TextView updateContentContent, @NonNull TextView updateContentTitle,
      @NonNull View updateDivider, @NonNull TextView updateTitle,
      @NonNull TextView updateVersionNumberContent, @NonNull TextView updateVersionNumberTitle,
      @NonNull TextView updateVersionSizeContent, @NonNull TextView updateVersionSizeTitle) {
    this.rootView = rootView;
    this.dialogHeader = dialogHeader;
    this.updateBottomLayout = updateBottomLayout;
    this.updateButtonCancel = updateButtonCancel;
    this.updateButtonConfirm = updateButtonConfirm;
    this.updateContentContent = updateContentContent;
    this.updateContentTitle = updateContentTitle;
    this.updateDivider = updateDivider;
    this.updateTitle = updateTitle;
    this.updateVersionNumberContent = updateVersionNumberContent;
    this.updateVersionNumberTitle = updateVersionNumberTitle;
    this.updateVersionSizeContent = updateVersionSizeContent;
    this.updateVersionSizeTitle = updateVersionSizeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is detached and its root's layout_
    // attributes are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the return value as the inflated root, which bind needs.
    // Attaching happens afterwards through addView, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup so that, on a break, it names the view that failed. For
    // example, if a layout lacks both update_divider and update_title, only update_divider is
    // reported, because its lookup runs first.
    missingId: {
      // dialog_header is also used in the user agreement notice layout. findChildViewById searches
      // only beneath this root, so the two layouts do not interfere.
      id = R.id.dialog_header;
      FrameLayout dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.update_bottom_layout;
      LinearLayout updateBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateBottomLayout == null) {
        break missingId;
      }

      id = R.id.update_button_cancel;
      Button updateButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (updateButtonCancel == null) {
        break missingId;
      }

      id = R.id.update_button_confirm;
      Button updateButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (updateButtonConfirm == null) {
        break missingId;
      }

      id = R.id.update_content_content;
      TextView updateContentContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContentContent == null) {
        break missingId;
      }

      id = R.id.update_content_title;
      TextView updateContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateContentTitle == null) {
        break missingId;
      }

      id = R.id.update_divider;
      View updateDivider = ViewBindings.findChildViewById(rootView, id);
      if (updateDivider == null) {
        break missingId;
      }

      id = R.id.update_title;
      TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      id = R.id.update_version_number_content;
      TextView updateVersionNumberContent = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionNumberContent == null) {
        break missingId;
      }

      id = R.id.update_version_number_title;
      TextView updateVersionNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionNumberTitle == null) {
        break missingId;
      }

      id = R.id.update_version_size_content;
      TextView updateVersionSizeContent = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionSizeContent == null) {
        break missingId;
      }

      id = R.id.update_version_size_title;
      TextView updateVersionSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateVersionSizeTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null. The cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new UpdateDialogBinding((RelativeLayout) rootView, dialogHeader, updateBottomLayout,
          updateButtonCancel, updateButtonConfirm, updateContentContent, updateContentTitle,
          updateDivider, updateTitle, updateVersionNumberContent, updateVersionNumberTitle,
          updateVersionSizeContent, updateVersionSizeTitle);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message shows a
    // readable name such as <package>:id/update_title instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
