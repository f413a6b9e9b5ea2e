/*
 * Binds the party_item_time_btn layout, exposing its LinearLayout root and the tv_time TextView.
 * The inflate overloads build the tree and pass it to bind, which returns a binding once tv_time
 * is found and throws otherwise.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;

public final class PartyItemTimeBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTime;

  private PartyItemTimeBtnBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyItemTimeBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyItemTimeBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.party_item_time_btn, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent. The no-parent overload always passes false, so it never
      // reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyItemTimeBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.tv_time;
      // findChildViewById searches below the root, so a null result means the layout has no
      // tv_time.
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new PartyItemTimeBtnBinding((LinearLayout) rootView, tvTime);
    }
    // Reached only when tv_time is missing. The resource name of that ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
