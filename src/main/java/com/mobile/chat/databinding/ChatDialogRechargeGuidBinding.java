/*
 * Holds typed references to the root and twelve views of the chat_dialog_recharge_guid layout,
 * found once so callers need no further lookups. Both inflate variants build the view tree and
 * pass its root to bind. bind finds each required id in turn and either returns a binding or
 * throws, naming the first id it could not find. bind also works on a tree inflated elsewhere, as
 * long as its root is a LinearLayout and it holds all twelve ids.
 */
package com.mobile.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.chat.R;

/**
 * Binding for R.layout.chat_dialog_recharge_guid, the view of the recharge guide dialog (ChatRechargeGuidDialog); a LinearLayout root.
 */
public final class ChatDialogRechargeGuidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView deter;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final TextView money1;

  @NonNull
  public final TextView money2;

  @NonNull
  public final TextView money3;

  /**
   * Found as a RelativeLayout; if the layout declares another view type under rel2, the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rel2;

  @NonNull
  public final RelativeLayout rel3;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topImg;

  /**
   * Private, so every instance comes from bind after all lookups succeeded, and no field holds
   * null.
   */
  private ChatDialogRechargeGuidBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back,
      @NonNull TextView deter,
      @NonNull ImageView img1,
      @NonNull ImageView img3,
      @NonNull TextView money1,
      @NonNull TextView money2,
      @NonNull TextView money3,
      @NonNull RelativeLayout rel2,
      @NonNull RelativeLayout rel3,
      @NonNull TextView tips,
      @NonNull TextView title,
      @NonNull ImageView topImg) {
    this.rootView = rootView;
    this.back = back;
    this.deter = deter;
    this.img1 = img1;
    this.img3 = img3;
    this.money1 = money1;
    this.money2 = money2;
    this.money3 = money3;
    this.rel2 = rel2;
    this.rel3 = rel3;
    this.tips = tips;
    this.title = title;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogRechargeGuidBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its layout_ attributes, so its size
    // is settled wherever it is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogRechargeGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would then return the parent
    // while bind needs the new root; the parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.chat_dialog_recharge_guid, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, which receives the root as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogRechargeGuidBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.deter;
      TextView deter = ViewBindings.findChildViewById(rootView, id);
      if (deter == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.money1;
      TextView money1 = ViewBindings.findChildViewById(rootView, id);
      if (money1 == null) {
        break missingId;
      }

      id = R.id.money2;
      TextView money2 = ViewBindings.findChildViewById(rootView, id);
      if (money2 == null) {
        break missingId;
      }

      id = R.id.money3;
      TextView money3 = ViewBindings.findChildViewById(rootView, id);
      if (money3 == null) {
        break missingId;
      }

      id = R.id.rel2;
      RelativeLayout rel2 = ViewBindings.findChildViewById(rootView, id);
      if (rel2 == null) {
        break missingId;
      }

      id = R.id.rel3;
      RelativeLayout rel3 = ViewBindings.findChildViewById(rootView, id);
      if (rel3 == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topImg;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      // Reached only once all twelve lookups found a view; the root cast fails unless the layout's
      // top element is a LinearLayout.
      return new ChatDialogRechargeGuidBinding((LinearLayout) rootView, back, deter, img1, img3, money1, money2, money3, rel2, rel3, tips, title, topImg);
    }
    // getResourceName returns text in package:type/entry form, so a missing back view is reported
    // with a name ending in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
