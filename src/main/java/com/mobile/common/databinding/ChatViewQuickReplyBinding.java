/*
 * Binds the chat_view_quick_reply layout and exposes six required views, among them a RecyclerView
 * and a plain View. inflate creates the layout and hands its root to bind. bind checks empty,
 * hasData, item, line, mRecyclerView and set in that order, throwing a NullPointerException that
 * names the first absent id, and otherwise wraps them with the root, which must be a
 * RelativeLayout.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

public final class ChatViewQuickReplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final LinearLayout hasData;

  @NonNull
  public final RelativeLayout item;

  /**
   * Typed as plain View, so whatever widget the layout uses under this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView set;

  /**
   * Private so that only bind, after all six lookups succeed, creates instances.
   */
  private ChatViewQuickReplyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout empty,
      @NonNull LinearLayout hasData, @NonNull RelativeLayout item, @NonNull View line,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView set) {
    this.rootView = rootView;
    this.empty = empty;
    this.hasData = hasData;
    this.item = item;
    this.line = line;
    this.mRecyclerView = mRecyclerView;
    this.set = set;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it, so
    // bind gets the layout root itself.
    View root = inflater.inflate(R.layout.chat_view_quick_reply, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if hasData and set are both missing, hasData is checked earlier and is the id
   * named in the exception.
   */
  @NonNull
  public static ChatViewQuickReplyBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept in "id" for the error message.
    int id;
    missingId: {
      id = R.ViewIds.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.ViewIds.hasData;
      LinearLayout hasData = ViewBindings.findChildViewById(rootView, id);
      if (hasData == null) {
        break missingId;
      }

      id = R.ViewIds.item;
      RelativeLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.ViewIds.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.set;
      TextView set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new ChatViewQuickReplyBinding((RelativeLayout) rootView, empty, hasData, item, line,
          mRecyclerView, set);
    }
    // Only a break reaches here; id still holds the failed lookup, which getResourceName turns
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
