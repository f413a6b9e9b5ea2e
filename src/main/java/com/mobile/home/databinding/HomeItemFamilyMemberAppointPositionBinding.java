/*
 * Binds a LinearLayout-rooted layout and exposes its two text views as typed fields. The inflate
 * overloads build the tree from the layout resource and pass it to bind. bind checks both ids in
 * order, then throws with the first missing resource name or returns an immutable binding whose
 * getRoot gives back the inflated root.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.home.R;

public final class HomeItemFamilyMemberAppointPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeTvFamilyMemberCount;

  @NonNull
  public final TextView homeTvFamilyMemberPos;

  private HomeItemFamilyMemberAppointPositionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeTvFamilyMemberCount, @NonNull TextView homeTvFamilyMemberPos) {
    this.rootView = rootView;
    this.homeTvFamilyMemberCount = homeTvFamilyMemberCount;
    this.homeTvFamilyMemberPos = homeTvFamilyMemberPos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFamilyMemberAppointPositionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the returned root then has no layout
    // params generated by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFamilyMemberAppointPositionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_family_member_appoint_position, parent, false);
    // When true, parent must be non-null; addView runs only after inflation completes and before
    // bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFamilyMemberAppointPositionBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported below.
    int id;
    missingId: {
      // Count is checked before position, so if both are absent the count id is the one reported.
      id = R.ViewIds.home_tv_family_member_count;
      TextView homeTvFamilyMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyMemberCount == null) {
        break missingId;
      }

      id = R.ViewIds.home_tv_family_member_pos;
      TextView homeTvFamilyMemberPos = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyMemberPos == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type fails here with
      // ClassCastException.
      return new HomeItemFamilyMemberAppointPositionBinding((LinearLayout) rootView,
          homeTvFamilyMemberCount, homeTvFamilyMemberPos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
