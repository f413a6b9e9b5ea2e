/*
 * Binds the chat_view_contact_head layout, a LinearLayout root holding three custom head views,
 * each of which must be present. Lookups run in the order old contact, official notice, system
 * notice. The first one that is absent stops bind and names its id in the thrown
 * NullPointerException, and only a complete set reaches the private constructor.
 */
package com.mobile.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chat.R;
import com.mobile.chat.notice.OfficialNoticeHeadView;
import com.mobile.chat.notice.SystemNoticeHeadView;
import com.mobile.chat.oldcontact.OldContactHeadView;

public final class ChatViewContactHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's own OldContactHeadView, so the child with this id must be that class or
   * a subclass; a plain view under the id fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final OldContactHeadView mOldContactHeadView;

  @NonNull
  public final OfficialNoticeHeadView officialNoticeHeadView;

  @NonNull
  public final SystemNoticeHeadView systemNoticeHeadView;

  private ChatViewContactHeadBinding(@NonNull LinearLayout rootView,
      @NonNull OldContactHeadView mOldContactHeadView,
      @NonNull OfficialNoticeHeadView officialNoticeHeadView,
      @NonNull SystemNoticeHeadView systemNoticeHeadView) {
    this.rootView = rootView;
    this.mOldContactHeadView = mOldContactHeadView;
    this.officialNoticeHeadView = officialNoticeHeadView;
    this.systemNoticeHeadView = systemNoticeHeadView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewContactHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewContactHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the caller gets a detached root and must add getRoot to a
    // container itself.
    View root = inflater.inflate(R.layout.chat_view_contact_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewContactHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mOldContactHeadView;
      OldContactHeadView mOldContactHeadView = ViewBindings.findChildViewById(rootView, id);
      if (mOldContactHeadView == null) {
        break missingId;
      }

      id = R.id.officialNoticeHeadView;
      OfficialNoticeHeadView officialNoticeHeadView = ViewBindings.findChildViewById(rootView, id);
      if (officialNoticeHeadView == null) {
        break missingId;
      }

      id = R.id.systemNoticeHeadView;
      SystemNoticeHeadView systemNoticeHeadView = ViewBindings.findChildViewById(rootView, id);
      if (systemNoticeHeadView == null) {
        break missingId;
      }

      return new ChatViewContactHeadBinding((LinearLayout) rootView, mOldContactHeadView,
          officialNoticeHeadView, systemNoticeHeadView);
    }
    // Example: if only the system notice view is missing, both earlier lookups succeed, id is left
    // at R.id.systemNoticeHeadView, and that entry's full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
