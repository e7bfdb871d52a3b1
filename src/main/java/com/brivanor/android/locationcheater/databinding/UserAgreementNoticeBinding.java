/*
 * Binds the user agreement notice layout: accept and refuse buttons, an accept-all checkbox, a
 * header frame and the agreement text under a LinearLayout root. inflate builds the tree and hands
 * its root to bind. bind resolves the five children in order and either returns the binding or
 * throws, naming the first id it could not find.
 */
package com.brivanor.android.locationcheater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivanor.android.locationcheater.R;

public final class UserAgreementNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnRefuse;

  @NonNull
  public final CheckBox checkboxAcceptAll;

  @NonNull
  public final FrameLayout dialogHeader;

  @NonNull
  public final TextView userAgreementText;

  private UserAgreementNoticeBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept,
      @NonNull Button btnRefuse, @NonNull CheckBox checkboxAcceptAll,
      @NonNull FrameLayout dialogHeader, @NonNull TextView userAgreementText) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnRefuse = btnRefuse;
    this.checkboxAcceptAll = checkboxAcceptAll;
    this.dialogHeader = dialogHeader;
    this.userAgreementText = userAgreementText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAgreementNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places getRoot itself, for
    // example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAgreementNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is always the layout root. A non-null
    // parent still supplies LayoutParams, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.user_agreement_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAgreementNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup. For example, if btn_accept exists but btn_refuse
    // does not, id holds R.id.btn_refuse, the message names that view, and the remaining three
    // lookups are skipped.
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      Button btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.checkbox_accept_all;
      CheckBox checkboxAcceptAll = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAcceptAll == null) {
        break missingId;
      }

      // dialog_header is also used in the update dialog layout; the search is limited to this
      // root, so each binding gets its own header.
      id = R.id.dialog_header;
      FrameLayout dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.user_agreement_text;
      TextView userAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementText == null) {
        break missingId;
      }

      // Reached only when all five views exist; a root that is not a LinearLayout throws
      // ClassCastException at the cast.
      return new UserAgreementNoticeBinding((LinearLayout) rootView, btnAccept, btnRefuse,
          checkboxAcceptAll, dialogHeader, userAgreementText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
