/*
 * Binds the call_view_recharge_guide layout, a RelativeLayout root with an ImageView, a nested
 * RelativeLayout and three TextViews, to public fields. inflate produces the view and delegates to
 * bind. bind requires all five children, checks them in a fixed order and throws with the first
 * missing id's name when one is absent.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;

public final class CallViewRechargeGuideBinding implements ViewBinding {
  /**
   * Private layout root served by getRoot; bind casts the supplied view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private CallViewRechargeGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout item, @NonNull TextView pay, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.item = item;
    this.pay = pay;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallViewRechargeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallViewRechargeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees the layout root. It attaches afterwards only when
    // requested, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.call_view_recharge_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallViewRechargeGuideBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its value survives a break and names the failed lookup.
    int id;
    missingId: {
      id = R.ViewIds.back;
      // Lookups run as back, item, pay, time, title, and the first null one stops the sequence.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.ViewIds.item;
      RelativeLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.ViewIds.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.ViewIds.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only if every lookup returned a view; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new CallViewRechargeGuideBinding((RelativeLayout) rootView, back, item, pay, time,
          title);
    }
    // Turns the failed id into a readable name, for example one ending in id/pay, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
