/*
 * Binds the common_view_pick_period layout to typed fields. inflate loads the layout and can add
 * it to a parent, then hands the root to bind. bind finds ten required children by id and passes
 * them with the root to the private constructor. The instance only holds references, so callers
 * reach the three WheelView fields, the two RelativeLayout rows, the timepicker LinearLayout and
 * four TextViews directly. If the layout lacks any of these ids, bind throws a
 * NullPointerException that names the resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;
import com.mobile.common.view.wheel.view.WheelView;

/**
 * Every instance is built by bind, so every public field refers to a view in the same inflated
 * tree as getRoot, and none is null.
 */
public final class CommonViewPickPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView month;

  @NonNull
  public final RelativeLayout rlTimeEnd;

  @NonNull
  public final RelativeLayout rlTimeStart;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView userTvAgeCancel;

  @NonNull
  public final TextView userTvAgeFinish;

  @NonNull
  public final WheelView year;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private CommonViewPickPeriodBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView month, @NonNull RelativeLayout rlTimeEnd,
      @NonNull RelativeLayout rlTimeStart, @NonNull LinearLayout timepicker,
      @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeStart, @NonNull TextView userTvAgeCancel,
      @NonNull TextView userTvAgeFinish, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.month = month;
    this.rlTimeEnd = rlTimeEnd;
    this.rlTimeStart = rlTimeStart;
    this.timepicker = timepicker;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.userTvAgeCancel = userTvAgeCancel;
    this.userTvAgeFinish = userTvAgeFinish;
    this.year = year;
  }

  /**
   * Returns the view that bind received, typed as LinearLayout instead of the interface's plain
   * View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attach, so the XML layout parameters of the root are
   * not applied until the caller adds it to a parent.
   */
  @NonNull
  public static CommonViewPickPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters, because the inflater is never allowed to attach.
   * Attaching is done here with addView, so bind always gets this layout's own root and not the
   * parent. When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static CommonViewPickPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_view_pick_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. rootView must be a LinearLayout, or the
   * final cast throws ClassCastException after all the lookups have succeeded.
   */
  @NonNull
  public static CommonViewPickPeriodBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if month and year are both absent, the checks stop at month and year is never
      // searched.
      id = R.ViewIds.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.ViewIds.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.ViewIds.rl_time_end;
      RelativeLayout rlTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeEnd == null) {
        break missingId;
      }

      id = R.ViewIds.rl_time_start;
      RelativeLayout rlTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeStart == null) {
        break missingId;
      }

      id = R.ViewIds.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_age_cancel;
      TextView userTvAgeCancel = ViewBindings.findChildViewById(rootView, id);
      if (userTvAgeCancel == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_age_finish;
      TextView userTvAgeFinish = ViewBindings.findChildViewById(rootView, id);
      if (userTvAgeFinish == null) {
        break missingId;
      }

      id = R.ViewIds.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      return new CommonViewPickPeriodBinding((LinearLayout) rootView, day, month, rlTimeEnd,
          rlTimeStart, timepicker, tvTimeEnd, tvTimeStart, userTvAgeCancel, userTvAgeFinish, year);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
