/*
 * Wraps a view built from the common_view_dynamic layout and gives typed final fields for its
 * twenty-four id-bearing child views, with a LinearLayout as the root. Both inflate overloads end
 * in bind, and callers that already hold an inflated view can call bind directly. bind looks each
 * child up by id in a fixed order and stops at the first one that is absent. It then either builds
 * the binding through the private constructor or throws with that id's resource name. Nothing
 * changes after construction, so a binding keeps pointing at the views found when bind ran.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.common.R;

/**
 * Implements ViewBinding so generic code can reach the inflated hierarchy through getRoot without
 * knowing this concrete type.
 */
public final class CommonViewDynamicBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the incoming root to it. A layout whose top view is
   * another class fails with ClassCastException before any binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set only by the constructor, from the lookup of the same name
   * in bind. A view that has the right id but an incompatible class makes bind throw
   * ClassCastException instead of returning.
   */
  @NonNull
  public final RCImageView avatar;

  @NonNull
  public final ImageView ivCommentV;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final ImageView ivOnLine;

  @NonNull
  public final RoundedImageView ivOnePic;

  @NonNull
  public final TextView ivTime;

  @NonNull
  public final LinearLayout llCommon;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvCentent;

  @NonNull
  public final TextView tvChangDynimic;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvFan;

  @NonNull
  public final TextView tvHi;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNotComment;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvZanNum;

  @NonNull
  public final ImageView userIvInfoGender;

  @NonNull
  public final LinearLayout userLlInfoGender;

  @NonNull
  public final TextView userTvInfoAge;

  @NonNull
  public final ViewFlipper vfComment;

  /**
   * Private, so bind is the only source of instances, and bind passes an argument only after
   * checking it is non-null.
   */
  private CommonViewDynamicBinding(@NonNull LinearLayout rootView, @NonNull RCImageView avatar,
      @NonNull ImageView ivCommentV, @NonNull ImageView ivLove, @NonNull ImageView ivOnLine,
      @NonNull RoundedImageView ivOnePic, @NonNull TextView ivTime,
      @NonNull LinearLayout llCommon, @NonNull LinearLayout llUserInfo,
      @NonNull RelativeLayout rlPic, @NonNull RecyclerView rvImage, @NonNull TextView tvCentent,
      @NonNull TextView tvChangDynimic, @NonNull TextView tvCommentNum, @NonNull TextView tvFan,
      @NonNull TextView tvHi, @NonNull TextView tvNick, @NonNull TextView tvNotComment,
      @NonNull TextView tvRoom, @NonNull TextView tvStatus, @NonNull TextView tvZanNum,
      @NonNull ImageView userIvInfoGender, @NonNull LinearLayout userLlInfoGender,
      @NonNull TextView userTvInfoAge, @NonNull ViewFlipper vfComment) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivCommentV = ivCommentV;
    this.ivLove = ivLove;
    this.ivOnLine = ivOnLine;
    this.ivOnePic = ivOnePic;
    this.ivTime = ivTime;
    this.llCommon = llCommon;
    this.llUserInfo = llUserInfo;
    this.rlPic = rlPic;
    this.rvImage = rvImage;
    this.tvCentent = tvCentent;
    this.tvChangDynimic = tvChangDynimic;
    this.tvCommentNum = tvCommentNum;
    this.tvFan = tvFan;
    this.tvHi = tvHi;
    this.tvNick = tvNick;
    this.tvNotComment = tvNotComment;
    this.tvRoom = tvRoom;
    this.tvStatus = tvStatus;
    this.tvZanNum = tvZanNum;
    this.userIvInfoGender = userIvInfoGender;
    this.userLlInfoGender = userLlInfoGender;
    this.userTvInfoAge = userTvInfoAge;
    this.vfComment = vfComment;
  }

  /**
   * Returns the exact view handed to bind, so adding or removing it moves the whole layout at
   * once.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the root that need a parent's LayoutParams
   * are ignored, and the view comes back unattached.
   */
  @NonNull
  public static CommonViewDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies the root's LayoutParams. The
    // explicit addView below does the attaching, and inflate's return value stays the inflated
    // view itself rather than the parent.
    View root = inflater.inflate(R.layout.common_view_dynamic, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    // With false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so when a child is missing the exception is thrown even though the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy came from common_view_dynamic, including one inflated
   * elsewhere, as long as rootView itself is a LinearLayout.
   */
  @NonNull
  public static CommonViewDynamicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks straight to the error path while id still holds the id it just
    // tried. Assigning id before every lookup is what keeps the message pointing at the right
    // view.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the descendants of rootView, not rootView itself. It returns
      // null when nothing matches or when rootView is not a ViewGroup.
      RCImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivCommentV;
      ImageView ivCommentV = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentV == null) {
        break missingId;
      }

      id = R.id.ivLove;
      ImageView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.ivOnLine;
      ImageView ivOnLine = ViewBindings.findChildViewById(rootView, id);
      if (ivOnLine == null) {
        break missingId;
      }

      id = R.id.ivOnePic;
      RoundedImageView ivOnePic = ViewBindings.findChildViewById(rootView, id);
      if (ivOnePic == null) {
        break missingId;
      }

      id = R.id.ivTime;
      TextView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.llCommon;
      LinearLayout llCommon = ViewBindings.findChildViewById(rootView, id);
      if (llCommon == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rlPic;
      RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvCentent;
      TextView tvCentent = ViewBindings.findChildViewById(rootView, id);
      if (tvCentent == null) {
        break missingId;
      }

      id = R.id.tvChangDynimic;
      TextView tvChangDynimic = ViewBindings.findChildViewById(rootView, id);
      if (tvChangDynimic == null) {
        break missingId;
      }

      id = R.id.tvCommentNum;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvFan;
      TextView tvFan = ViewBindings.findChildViewById(rootView, id);
      if (tvFan == null) {
        break missingId;
      }

      // Lookups run in this fixed order. If both tvHi and tvNick were absent, the exception would
      // name tvHi, and tvNick would only be reported after tvHi is present.
      id = R.id.tvHi;
      TextView tvHi = ViewBindings.findChildViewById(rootView, id);
      if (tvHi == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvNotComment;
      TextView tvNotComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNotComment == null) {
        break missingId;
      }

      id = R.id.tvRoom;
      TextView tvRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvZanNum;
      TextView tvZanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZanNum == null) {
        break missingId;
      }

      id = R.id.user_iv_info_gender;
      ImageView userIvInfoGender = ViewBindings.findChildViewById(rootView, id);
      if (userIvInfoGender == null) {
        break missingId;
      }

      id = R.id.user_ll_info_gender;
      LinearLayout userLlInfoGender = ViewBindings.findChildViewById(rootView, id);
      if (userLlInfoGender == null) {
        break missingId;
      }

      id = R.id.user_tv_info_age;
      TextView userTvInfoAge = ViewBindings.findChildViewById(rootView, id);
      if (userTvInfoAge == null) {
        break missingId;
      }

      id = R.id.vfComment;
      ViewFlipper vfComment = ViewBindings.findChildViewById(rootView, id);
      if (vfComment == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed. The arguments follow the constructor's
      // parameter order, which matches the lookup order.
      return new CommonViewDynamicBinding((LinearLayout) rootView, avatar, ivCommentV, ivLove,
          ivOnLine, ivOnePic, ivTime, llCommon, llUserInfo, rlPic, rvImage, tvCentent,
          tvChangDynimic, tvCommentNum, tvFan, tvHi, tvNick, tvNotComment, tvRoom, tvStatus,
          tvZanNum, userIvInfoGender, userLlInfoGender, userTvInfoAge, vfComment);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the layout entry. Missing views are reported only by this exception; bind never
    // returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
