/*
 * Binds the home_activity_family_appoint layout: inflate builds the view tree and hands the root
 * to bind, which resolves sixteen child views by id and stores them with the LinearLayout root in
 * public final fields. Among them are four RecyclerViews, two LinearLayouts and seven TextViews.
 * Construction is all-or-nothing: bind either returns a binding with every field set or throws,
 * and the final fields never change afterwards.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.mobile.home.R;

public final class HomeActivityFamilyAppointBinding implements ViewBinding {
  /**
   * getRoot returns this exact object, the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBar homeBarFamilyAppoint;

  @NonNull
  public final NestedScrollView homeFamilyNestedScrollView;

  @NonNull
  public final RecyclerView homeFamilyRecyclerView;

  @NonNull
  public final FrameLayout homeFlFamilyAppointEdit;

  @NonNull
  public final LinearLayout homeLlFamilyAdd;

  @NonNull
  public final LinearLayout homeLlFamilyAdd2;

  /**
   * homeRvFamilyAppoint, homeRvFamilyAppoint2 and homeRvFamilyAppointEdit are separate
   * RecyclerViews bound from separate ids. Each one needs its own adapter and layout manager
   * before it shows anything.
   */
  @NonNull
  public final RecyclerView homeRvFamilyAppoint;

  @NonNull
  public final RecyclerView homeRvFamilyAppoint2;

  @NonNull
  public final RecyclerView homeRvFamilyAppointEdit;

  @NonNull
  public final TextView homeTvFamilyAppointConfirm;

  @NonNull
  public final TextView homeTvFamilyMemberAdd;

  @NonNull
  public final TextView homeTvFamilyMemberAdd2;

  @NonNull
  public final TextView homeTvFamilyMemberCount;

  @NonNull
  public final TextView homeTvFamilyMemberCount2;

  @NonNull
  public final TextView homeTvFamilyMemberPos;

  @NonNull
  public final TextView homeTvFamilyMemberPos2;

  /**
   * Private, so bind is the only way in. The sixteen view parameters must arrive in the order bind
   * passes them, because several share a type and a swapped pair of TextViews or RecyclerViews
   * would still compile.
   */
  private HomeActivityFamilyAppointBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBar homeBarFamilyAppoint,
      @NonNull NestedScrollView homeFamilyNestedScrollView,
      @NonNull RecyclerView homeFamilyRecyclerView,
      @NonNull FrameLayout homeFlFamilyAppointEdit, @NonNull LinearLayout homeLlFamilyAdd,
      @NonNull LinearLayout homeLlFamilyAdd2, @NonNull RecyclerView homeRvFamilyAppoint,
      @NonNull RecyclerView homeRvFamilyAppoint2,
      @NonNull RecyclerView homeRvFamilyAppointEdit,
      @NonNull TextView homeTvFamilyAppointConfirm, @NonNull TextView homeTvFamilyMemberAdd,
      @NonNull TextView homeTvFamilyMemberAdd2, @NonNull TextView homeTvFamilyMemberCount,
      @NonNull TextView homeTvFamilyMemberCount2, @NonNull TextView homeTvFamilyMemberPos,
      @NonNull TextView homeTvFamilyMemberPos2) {
    this.rootView = rootView;
    this.homeBarFamilyAppoint = homeBarFamilyAppoint;
    this.homeFamilyNestedScrollView = homeFamilyNestedScrollView;
    this.homeFamilyRecyclerView = homeFamilyRecyclerView;
    this.homeFlFamilyAppointEdit = homeFlFamilyAppointEdit;
    this.homeLlFamilyAdd = homeLlFamilyAdd;
    this.homeLlFamilyAdd2 = homeLlFamilyAdd2;
    this.homeRvFamilyAppoint = homeRvFamilyAppoint;
    this.homeRvFamilyAppoint2 = homeRvFamilyAppoint2;
    this.homeRvFamilyAppointEdit = homeRvFamilyAppointEdit;
    this.homeTvFamilyAppointConfirm = homeTvFamilyAppointConfirm;
    this.homeTvFamilyMemberAdd = homeTvFamilyMemberAdd;
    this.homeTvFamilyMemberAdd2 = homeTvFamilyMemberAdd2;
    this.homeTvFamilyMemberCount = homeTvFamilyMemberCount;
    this.homeTvFamilyMemberCount2 = homeTvFamilyMemberCount2;
    this.homeTvFamilyMemberPos = homeTvFamilyMemberPos;
    this.homeTvFamilyMemberPos2 = homeTvFamilyMemberPos2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityFamilyAppointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityFamilyAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent fixed at false, the returned view is the layout root, which is what bind
    // needs. The caller's flag is honoured separately through addView, and a true flag with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.home_activity_family_appoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityFamilyAppointBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // Each step assigns id before the lookup, so whenever a null breaks out, id is exactly the one
    // that failed: if the first fifteen views are found and home_tv_family_member_pos2 is missing,
    // the exception names that id.
    missingId: {
      id = R.id.homeBarFamilyAppoint;
      BaseToolBar homeBarFamilyAppoint = ViewBindings.findChildViewById(rootView, id);
      if (homeBarFamilyAppoint == null) {
        break missingId;
      }

      id = R.id.homeFamilyNestedScrollView;
      // The lookup reaches descendants of rootView, not just its direct children, so views nested
      // inside containers such as this scroll view are found too.
      NestedScrollView homeFamilyNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (homeFamilyNestedScrollView == null) {
        break missingId;
      }

      id = R.id.homeFamilyRecyclerView;
      RecyclerView homeFamilyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeFamilyRecyclerView == null) {
        break missingId;
      }

      id = R.id.homeFlFamilyAppointEdit;
      FrameLayout homeFlFamilyAppointEdit = ViewBindings.findChildViewById(rootView, id);
      if (homeFlFamilyAppointEdit == null) {
        break missingId;
      }

      // Ids here mix snake_case and camelCase names, while the fields are all camelCase. Renaming
      // an id in the layout removes the matching R.id constant, so this line stops compiling
      // rather than failing at run time.
      id = R.id.home_ll_family_add;
      LinearLayout homeLlFamilyAdd = ViewBindings.findChildViewById(rootView, id);
      if (homeLlFamilyAdd == null) {
        break missingId;
      }

      id = R.id.home_ll_family_add2;
      LinearLayout homeLlFamilyAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (homeLlFamilyAdd2 == null) {
        break missingId;
      }

      id = R.id.homeRvFamilyAppoint;
      RecyclerView homeRvFamilyAppoint = ViewBindings.findChildViewById(rootView, id);
      if (homeRvFamilyAppoint == null) {
        break missingId;
      }

      id = R.id.homeRvFamilyAppoint2;
      RecyclerView homeRvFamilyAppoint2 = ViewBindings.findChildViewById(rootView, id);
      if (homeRvFamilyAppoint2 == null) {
        break missingId;
      }

      id = R.id.homeRvFamilyAppointEdit;
      RecyclerView homeRvFamilyAppointEdit = ViewBindings.findChildViewById(rootView, id);
      if (homeRvFamilyAppointEdit == null) {
        break missingId;
      }

      id = R.id.homeTvFamilyAppointConfirm;
      TextView homeTvFamilyAppointConfirm = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyAppointConfirm == null) {
        break missingId;
      }

      id = R.id.home_tv_family_member_add;
      TextView homeTvFamilyMemberAdd = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyMemberAdd == null) {
        break missingId;
      }

      id = R.id.home_tv_family_member_add2;
      TextView homeTvFamilyMemberAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyMemberAdd2 == null) {
        break missingId;
      }

      id = R.id.home_tv_family_member_count;
      TextView homeTvFamilyMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyMemberCount == null) {
        break missingId;
      }

      id = R.id.home_tv_family_member_count2;
      TextView homeTvFamilyMemberCount2 = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyMemberCount2 == null) {
        break missingId;
      }

      id = R.id.home_tv_family_member_pos;
      TextView homeTvFamilyMemberPos = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyMemberPos == null) {
        break missingId;
      }

      id = R.id.home_tv_family_member_pos2;
      TextView homeTvFamilyMemberPos2 = ViewBindings.findChildViewById(rootView, id);
      if (homeTvFamilyMemberPos2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root cast happens here, after the
      // searches, so a root that is not a LinearLayout is rejected only once its children have
      // been found.
      return new HomeActivityFamilyAppointBinding((LinearLayout) rootView, homeBarFamilyAppoint,
          homeFamilyNestedScrollView, homeFamilyRecyclerView, homeFlFamilyAppointEdit,
          homeLlFamilyAdd, homeLlFamilyAdd2, homeRvFamilyAppoint, homeRvFamilyAppoint2,
          homeRvFamilyAppointEdit, homeTvFamilyAppointConfirm, homeTvFamilyMemberAdd,
          homeTvFamilyMemberAdd2, homeTvFamilyMemberCount, homeTvFamilyMemberCount2,
          homeTvFamilyMemberPos, homeTvFamilyMemberPos2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its qualified name
    // before the NullPointerException is raised, and no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
