/*
 * Wraps a view built from the common_view_pick_date layout and gives typed fields for its three
 * WheelView children, named day, month and year, plus a LinearLayout container and two TextViews.
 * The inflate overloads inflate and optionally attach the layout, then call bind. bind checks the
 * six children in order and either builds the binding through the private constructor or throws,
 * naming the first missing id.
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
import com.mobile.common.view.wheel.view.WheelView;

/**
 * Implements ViewBinding, so getRoot hands back the LinearLayout that bind received.
 */
public final class CommonViewPickDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView month;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView userTvAgeCancel;

  @NonNull
  public final TextView userTvAgeFinish;

  @NonNull
  public final WheelView year;

  /**
   * Private, so instances come only from bind, after all six views were found non-null.
   */
  private CommonViewPickDateBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView month, @NonNull LinearLayout timepicker,
      @NonNull TextView userTvAgeCancel, @NonNull TextView userTvAgeFinish,
      @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.month = month;
    this.timepicker = timepicker;
    this.userTvAgeCancel = userTvAgeCancel;
    this.userTvAgeFinish = userTvAgeFinish;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewPickDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewPickDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches only through the addView below, which requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_view_pick_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewPickDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every lookup, so breaking out of the block leaves it naming the view that
    // was not found. With month absent, for example, day has already passed and month is reported.
    missingId: {
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.user_tv_age_cancel;
      TextView userTvAgeCancel = ViewBindings.findChildViewById(rootView, id);
      if (userTvAgeCancel == null) {
        break missingId;
      }

      id = R.id.user_tv_age_finish;
      TextView userTvAgeFinish = ViewBindings.findChildViewById(rootView, id);
      if (userTvAgeFinish == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. The other arguments are all non-null,
      // having passed their checks above.
      return new CommonViewPickDateBinding((LinearLayout) rootView, day, month, timepicker,
          userTvAgeCancel, userTvAgeFinish, year);
    }
    // Converts the id to its full resource name for the message. Failure surfaces only as this
    // exception, never as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
