/*
 * Gives typed access to the user_item_appointment_member_title layout: a title row, a
 * RecyclerView, two TextViews and a plain View under a LinearLayout root. Both inflate overloads
 * end in bind. bind resolves the five ids in order and builds the binding only if all are present;
 * otherwise it throws with the resource name of the first missing id. The fields are final and set
 * only from bind's results, so a binding stays tied to the one view tree it was built from.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;

public final class UserItemAppointmentMemberTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGroupTitle;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView userTvAppointment;

  /**
   * Typed only as View, so bind accepts any kind of view under the v_line id.
   */
  @NonNull
  public final View vLine;

  /**
   * Called only by bind once each of the five lookups has returned a view.
   */
  private UserItemAppointmentMemberTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGroupTitle, @NonNull RecyclerView rvData, @NonNull TextView tvTitle,
      @NonNull TextView userTvAppointment, @NonNull View vLine) {
    this.rootView = rootView;
    this.llGroupTitle = llGroupTitle;
    this.rvData = rvData;
    this.tvTitle = tvTitle;
    this.userTvAppointment = userTvAppointment;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no
   * parent-derived layout params.
   */
  @NonNull
  public static UserItemAppointmentMemberTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemAppointmentMemberTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, not parent; attaching happens next and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_item_appointment_member_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemAppointmentMemberTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break ends this block early, skipping the return and falling to the throw. If rv_data is
    // missing, ll_group_title has already been found and id holds the id of rv_data.
    missingId: {
      id = R.id.ll_group_title;
      LinearLayout llGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (llGroupTitle == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_tv_appointment;
      TextView userTvAppointment = ViewBindings.findChildViewById(rootView, id);
      if (userTvAppointment == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new UserItemAppointmentMemberTitleBinding((LinearLayout) rootView, llGroupTitle,
          rvData, tvTitle, userTvAppointment, vLine);
    }
    // Converts id to its package:type/entry name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
