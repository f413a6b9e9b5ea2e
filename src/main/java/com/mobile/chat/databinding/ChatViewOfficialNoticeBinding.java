/*
 * Binds the chat_view_official_notice layout, a RelativeLayout root with a RoundedImageView and
 * five TextViews. bind resolves avatar, content and count, takes the root itself as item, then
 * resolves nick, time and type. It builds the object only when all six children exist.
 */
package com.mobile.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.chat.R;

public final class ChatViewOfficialNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * RoundedImageView comes from the com.makeramen.roundedimageview library, so that dependency
   * must stay on the module's classpath for this class to compile.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView count;

  /**
   * The root RelativeLayout under a second name, not a separate child, so item and getRoot return
   * one object.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  private ChatViewOfficialNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView content, @NonNull TextView count,
      @NonNull RelativeLayout item, @NonNull TextView nick, @NonNull TextView time,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.count = count;
    this.item = item;
    this.nick = nick;
    this.time = time;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewOfficialNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewOfficialNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_view_official_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewOfficialNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // The cast happens between the count and nick lookups, so a root that is not a
      // RelativeLayout fails with ClassCastException after the first three children are found and
      // before the last three are checked.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ChatViewOfficialNoticeBinding((RelativeLayout) rootView, avatar, content, count,
          item, nick, time, type);
    }
    // Example: if time and type are both absent, id still equals R.id.time when the block is left,
    // so the message names time and type is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
