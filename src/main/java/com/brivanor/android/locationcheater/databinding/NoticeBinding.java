/*
 * Gives typed access to the notice layout's OK button, checkbox and notice text under a
 * LinearLayout root. The inflate overloads create the tree and hand it to bind. bind looks the
 * three views up in order and either builds the binding or throws, naming the first missing id.
 */
package com.brivanor.android.locationcheater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivanor.android.locationcheater.R;

public final class NoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox checkboxNotShow;

  @NonNull
  public final TextView importantNoticeText;

  private NoticeBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull CheckBox checkboxNotShow, @NonNull TextView importantNoticeText) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.checkboxNotShow = checkboxNotShow;
    this.importantNoticeText = importantNoticeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes get no LayoutParams until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If btn_ok is found but checkbox_not_show is not, the break leaves id at
    // R.id.checkbox_not_show. The error then names that view, and important_notice_text is never
    // looked up.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.checkbox_not_show;
      CheckBox checkboxNotShow = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNotShow == null) {
        break missingId;
      }

      id = R.id.important_notice_text;
      TextView importantNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (importantNoticeText == null) {
        break missingId;
      }

      // All three lookups succeeded here; the cast throws ClassCastException if the layout root is
      // not a LinearLayout.
      return new NoticeBinding((LinearLayout) rootView, btnOk, checkboxNotShow,
          importantNoticeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
