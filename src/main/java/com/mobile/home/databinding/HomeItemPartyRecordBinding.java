/*
 * Wraps an inflated home_item_party_record layout and keeps typed references to its eleven child
 * views: text views, including four tvData and four tvTip fields, and one LinearLayout row.
 * inflate builds the tree and hands it to bind, which finds every child by id in a fixed order
 * under a RelativeLayout root. The binding is built only when all eleven are found; otherwise bind
 * throws, naming the first id absent. Fields are final, so the set of references cannot change
 * after construction.
 */
package com.mobile.home.databinding;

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

import com.mobile.home.R;

public final class HomeItemPartyRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView homeTvDetail;

  @NonNull
  public final TextView homeTvTitleTime;

  @NonNull
  public final LinearLayout llRow1;

  @NonNull
  public final TextView tvData1;

  @NonNull
  public final TextView tvData2;

  @NonNull
  public final TextView tvData3;

  @NonNull
  public final TextView tvData4;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvTip4;

  /**
   * Parameters arrive in the same order bind looks them up, and each is stored unchanged.
   */
  private HomeItemPartyRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView homeTvDetail, @NonNull TextView homeTvTitleTime,
      @NonNull LinearLayout llRow1, @NonNull TextView tvData1, @NonNull TextView tvData2,
      @NonNull TextView tvData3, @NonNull TextView tvData4, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2, @NonNull TextView tvTip3, @NonNull TextView tvTip4) {
    this.rootView = rootView;
    this.homeTvDetail = homeTvDetail;
    this.homeTvTitleTime = homeTvTitleTime;
    this.llRow1 = llRow1;
    this.tvData1 = tvData1;
    this.tvData2 = tvData2;
    this.tvData3 = tvData3;
    this.tvData4 = tvData4;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTip4 = tvTip4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemPartyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not resolved against a container and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemPartyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; addView does it below only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.home_item_party_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemPartyRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups start here and stop at the first absent id: with home_tv_detail present but
      // home_tv_title_time absent, the error names home_tv_title_time and no later view is
      // searched.
      id = R.id.home_tv_detail;
      TextView homeTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (homeTvDetail == null) {
        break missingId;
      }

      id = R.id.home_tv_title_time;
      TextView homeTvTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (homeTvTitleTime == null) {
        break missingId;
      }

      id = R.id.ll_row1;
      // ll_row1 is a LinearLayout; a view with this id but another type throws ClassCastException
      // on assignment, not the missing-view error.
      LinearLayout llRow1 = ViewBindings.findChildViewById(rootView, id);
      if (llRow1 == null) {
        break missingId;
      }

      // The data ids use an underscore before the digit (tv_data_1) while the tip ids below do not
      // (tv_tip1), so each lookup must use its exact id.
      id = R.id.tv_data_1;
      TextView tvData1 = ViewBindings.findChildViewById(rootView, id);
      if (tvData1 == null) {
        break missingId;
      }

      id = R.id.tv_data_2;
      TextView tvData2 = ViewBindings.findChildViewById(rootView, id);
      if (tvData2 == null) {
        break missingId;
      }

      id = R.id.tv_data_3;
      TextView tvData3 = ViewBindings.findChildViewById(rootView, id);
      if (tvData3 == null) {
        break missingId;
      }

      id = R.id.tv_data_4;
      TextView tvData4 = ViewBindings.findChildViewById(rootView, id);
      if (tvData4 == null) {
        break missingId;
      }

      // Field tvTip1 reads from id tv_tip1; this differs from the party-running layout, which
      // names the matching id tv_tip_1.
      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_tip4;
      TextView tvTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip4 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the root is cast to RelativeLayout
      // here and throws ClassCastException if it is of another type.
      return new HomeItemPartyRecordBinding((RelativeLayout) rootView, homeTvDetail, homeTvTitleTime,
          llRow1, tvData1, tvData2, tvData3, tvData4, tvTip1, tvTip2, tvTip3, tvTip4);
    }
    // Converts the failing numeric id into its full resource name so the message shows which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
