/*
 * Wraps a view built from the common_view_info layout and gives typed final fields for its eight
 * id-bearing children under a LinearLayout root. The inflate overloads inflate the layout,
 * optionally attach it, and hand it to bind. bind checks each child in turn and either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.mobile.common.databinding;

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

import com.mobile.common.R;

public final class CommonViewInfoBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top view must be one, or binding fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commonIvInfoFlag;

  @NonNull
  public final ImageView commonIvInfoGender;

  @NonNull
  public final LinearLayout commonLlInfoCount;

  @NonNull
  public final LinearLayout commonLlInfoGender;

  @NonNull
  public final LinearLayout commonLlInfoRegion;

  @NonNull
  public final TextView commonTvInfoAge;

  @NonNull
  public final TextView commonTvInfoCount;

  @NonNull
  public final TextView commonTvInfoRegion;

  /**
   * Private, so every instance comes from bind with all eight views already checked non-null.
   */
  private CommonViewInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonIvInfoFlag, @NonNull ImageView commonIvInfoGender,
      @NonNull LinearLayout commonLlInfoCount, @NonNull LinearLayout commonLlInfoGender,
      @NonNull LinearLayout commonLlInfoRegion, @NonNull TextView commonTvInfoAge,
      @NonNull TextView commonTvInfoCount, @NonNull TextView commonTvInfoRegion) {
    this.rootView = rootView;
    this.commonIvInfoFlag = commonIvInfoFlag;
    this.commonIvInfoGender = commonIvInfoGender;
    this.commonLlInfoCount = commonLlInfoCount;
    this.commonLlInfoGender = commonLlInfoGender;
    this.commonLlInfoRegion = commonLlInfoRegion;
    this.commonTvInfoAge = commonTvInfoAge;
    this.commonTvInfoCount = commonTvInfoCount;
    this.commonTvInfoRegion = commonTvInfoRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both overloads lead here. The one-argument form passes a null parent and false, so the root
   * gets no parent LayoutParams.
   */
  @NonNull
  public static CommonViewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand below, so the root returned always
    // wraps the inflated view.
    View root = inflater.inflate(R.layout.common_view_info, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so when the block is left early it holds the id that
    // was missing.
    missingId: {
      id = R.id.common_iv_info_flag;
      ImageView commonIvInfoFlag = ViewBindings.findChildViewById(rootView, id);
      if (commonIvInfoFlag == null) {
        break missingId;
      }

      id = R.id.common_iv_info_gender;
      ImageView commonIvInfoGender = ViewBindings.findChildViewById(rootView, id);
      if (commonIvInfoGender == null) {
        break missingId;
      }

      id = R.id.common_ll_info_count;
      LinearLayout commonLlInfoCount = ViewBindings.findChildViewById(rootView, id);
      if (commonLlInfoCount == null) {
        break missingId;
      }

      id = R.id.common_ll_info_gender;
      LinearLayout commonLlInfoGender = ViewBindings.findChildViewById(rootView, id);
      if (commonLlInfoGender == null) {
        break missingId;
      }

      id = R.id.common_ll_info_region;
      LinearLayout commonLlInfoRegion = ViewBindings.findChildViewById(rootView, id);
      if (commonLlInfoRegion == null) {
        break missingId;
      }

      id = R.id.common_tv_info_age;
      TextView commonTvInfoAge = ViewBindings.findChildViewById(rootView, id);
      if (commonTvInfoAge == null) {
        break missingId;
      }

      id = R.id.common_tv_info_count;
      TextView commonTvInfoCount = ViewBindings.findChildViewById(rootView, id);
      if (commonTvInfoCount == null) {
        break missingId;
      }

      id = R.id.common_tv_info_region;
      TextView commonTvInfoRegion = ViewBindings.findChildViewById(rootView, id);
      if (commonTvInfoRegion == null) {
        break missingId;
      }

      // Reached only when every one of the eight lookups found a view.
      return new CommonViewInfoBinding((LinearLayout) rootView, commonIvInfoFlag,
          commonIvInfoGender, commonLlInfoCount, commonLlInfoGender, commonLlInfoRegion,
          commonTvInfoAge, commonTvInfoCount, commonTvInfoRegion);
    }
    // Only the first missing id is reported. For example, if both common_tv_info_age and
    // common_tv_info_region were absent, the message would name common_tv_info_age, which is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
