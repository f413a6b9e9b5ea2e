/*
 * Binds the chat_dialog_old_contact_tips layout, a LinearLayout root with one required Button,
 * homeBtnRankClose. Callers inflate through either overload or call bind on an existing tree. They
 * get back a binding whose button field is set once and is never null.
 */
package com.mobile.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chat.R;

public final class ChatDialogOldContactTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button homeBtnRankClose;

  private ChatDialogOldContactTipsBinding(@NonNull LinearLayout rootView,
      @NonNull Button homeBtnRankClose) {
    this.rootView = rootView;
    this.homeBtnRankClose = homeBtnRankClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogOldContactTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogOldContactTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root afterwards keeps the returned view as the layout root even
    // when a parent is given, and bind relies on that for its LinearLayout cast.
    View root = inflater.inflate(R.layout.chat_dialog_old_contact_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogOldContactTipsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // This is the only lookup: if home_btn_rank_close is absent, the exception below reports
      // that id.
      id = R.id_2.home_btn_rank_close;
      Button homeBtnRankClose = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnRankClose == null) {
        break missingId;
      }

      return new ChatDialogOldContactTipsBinding((LinearLayout) rootView, homeBtnRankClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
