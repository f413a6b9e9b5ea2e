/*
 * Holds typed references to the root and six views of the chat_dialog_tip layout, including two
 * nested LinearLayouts, one and three. inflate creates the tree, and bind resolves each id in
 * turn, throwing on the first one it cannot find. Since the constructor is private, a binding
 * exists only after every view was found.
 */
package com.mobile.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chat.R;

/**
 * Binding for R.layout.chat_dialog_tip, the view of the two-page chat tip dialog (ChatTipDialog); a LinearLayout root.
 */
public final class ChatDialogTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView next;

  /**
   * A LinearLayout rather than a leaf view; the cast in bind requires the layout to declare a
   * LinearLayout or a subclass here.
   */
  @NonNull
  public final LinearLayout one;

  @NonNull
  public final TextView set;

  @NonNull
  public final TextView text;

  /**
   * Also typed as LinearLayout, so any type change in the layout must be mirrored here.
   */
  @NonNull
  public final LinearLayout three;

  private ChatDialogTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img,
      @NonNull TextView next,
      @NonNull LinearLayout one,
      @NonNull TextView set,
      @NonNull TextView text,
      @NonNull LinearLayout three) {
    this.rootView = rootView;
    this.img = img;
    this.next = next;
    this.one = one;
    this.set = set;
    this.text = text;
    this.three = three;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps inflate returning the new root for bind; a given parent only provides
    // LayoutParams before the manual addView.
    View root = inflater.inflate(R.layout.chat_dialog_tip, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.one;
      LinearLayout one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.set;
      TextView set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.three;
      LinearLayout three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      // All six lookups passed; the root cast throws ClassCastException if the top element is not
      // a LinearLayout.
      return new ChatDialogTipBinding((LinearLayout) rootView, img, next, one, set, text, three);
    }
    // Turns the last id tried into its resource name, for example one ending in id/img when img is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
