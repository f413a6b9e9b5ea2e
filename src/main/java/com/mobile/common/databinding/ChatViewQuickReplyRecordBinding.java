/*
 * Binds chat_view_quick_reply_record, whose only required child is the TextView with id record.
 * With a single lookup, bind needs no labeled block: it throws a NullPointerException naming the
 * id at once if the view is absent, and otherwise wraps it with the root, which must be a
 * LinearLayout.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

public final class ChatViewQuickReplyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView record;

  private ChatViewQuickReplyRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView record) {
    this.rootView = rootView;
    this.record = record;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewQuickReplyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewQuickReplyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done below, and only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_view_quick_reply_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches below rootView, so the root itself cannot stand in for record.
   */
  @NonNull
  public static ChatViewQuickReplyRecordBinding bind(@NonNull View rootView) {
    int id = R.ViewIds.record;
    TextView record = ViewBindings.findChildViewById(rootView, id);
    if (record == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new ChatViewQuickReplyRecordBinding((LinearLayout) rootView, record);
  }
}
