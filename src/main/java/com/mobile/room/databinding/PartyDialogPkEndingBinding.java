/*
 * Wraps the view tree of the party_dialog_pk_ending layout, whose root is a ConstraintLayout, and
 * exposes 28 of its descendant views as final public fields so callers can reach them without
 * their own id lookups. Both inflate overloads build the tree and pass its root to bind. bind
 * looks each view up in a fixed order and calls the private constructor only after every lookup
 * has succeeded. If a view is missing, bind throws a NullPointerException naming the first absent
 * id, so a returned instance never holds a null field. Instances keep no state beyond these
 * references.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.common.view.avatar.AvatarViewLine;
import com.mobile.room.R;

public final class PartyDialogPkEndingBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and read through getRoot. bind casts the passed view to
   * ConstraintLayout, so any other root type fails with a ClassCastException before this field is
   * set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarViewLine avMvp;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RoundedImageView ivLostAvatar;

  @NonNull
  public final ImageView ivPicL;

  @NonNull
  public final ImageView ivPicW;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llBTip;

  @NonNull
  public final LinearLayout llRTip;

  @NonNull
  public final RelativeLayout llRWin;

  @NonNull
  public final TextView loseName;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlBAvatar;

  @NonNull
  public final RelativeLayout rvBlue;

  @NonNull
  public final RelativeLayout rvRed;

  @NonNull
  public final RecyclerView rvRedTip;

  @NonNull
  public final RecyclerView rvTipBlue;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvEndTitle;

  @NonNull
  public final TextView tvLoseNum;

  @NonNull
  public final TextView tvMVP;

  @NonNull
  public final TextView tvRNickName;

  @NonNull
  public final TextView tvWinNum;

  /**
   * Declared as a plain View, so the lookup accepts any view class under this id, and the same
   * holds for view2.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView winName;

  @NonNull
  public final RecyclerView winSend;

  /**
   * Private, so bind is the only way to create an instance. It stores each argument as given and
   * checks nothing, relying on bind having already rejected any null lookup.
   */
  private PartyDialogPkEndingBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarViewLine avMvp,
      @NonNull Guideline guideline4, @NonNull RoundedImageView ivAvatar,
      @NonNull RoundedImageView ivLostAvatar, @NonNull ImageView ivPicL, @NonNull ImageView ivPicW,
      @NonNull ImageView ivTop, @NonNull LinearLayout llBTip, @NonNull LinearLayout llRTip,
      @NonNull RelativeLayout llRWin, @NonNull TextView loseName, @NonNull RelativeLayout rlAvatar,
      @NonNull RelativeLayout rlBAvatar, @NonNull RelativeLayout rvBlue,
      @NonNull RelativeLayout rvRed, @NonNull RecyclerView rvRedTip,
      @NonNull RecyclerView rvTipBlue, @NonNull TextView tvAgain, @NonNull TextView tvClose,
      @NonNull TextView tvEndTitle, @NonNull TextView tvLoseNum, @NonNull TextView tvMVP,
      @NonNull TextView tvRNickName, @NonNull TextView tvWinNum, @NonNull View view1,
      @NonNull View view2, @NonNull TextView winName, @NonNull RecyclerView winSend) {
    this.rootView = rootView;
    this.avMvp = avMvp;
    this.guideline4 = guideline4;
    this.ivAvatar = ivAvatar;
    this.ivLostAvatar = ivLostAvatar;
    this.ivPicL = ivPicL;
    this.ivPicW = ivPicW;
    this.ivTop = ivTop;
    this.llBTip = llBTip;
    this.llRTip = llRTip;
    this.llRWin = llRWin;
    this.loseName = loseName;
    this.rlAvatar = rlAvatar;
    this.rlBAvatar = rlBAvatar;
    this.rvBlue = rvBlue;
    this.rvRed = rvRed;
    this.rvRedTip = rvRedTip;
    this.rvTipBlue = rvTipBlue;
    this.tvAgain = tvAgain;
    this.tvClose = tvClose;
    this.tvEndTitle = tvEndTitle;
    this.tvLoseNum = tvLoseNum;
    this.tvMVP = tvMVP;
    this.tvRNickName = tvRNickName;
    this.tvWinNum = tvWinNum;
    this.view1 = view1;
    this.view2 = view2;
    this.winName = winName;
    this.winSend = winSend;
  }

  /**
   * Returns the ConstraintLayout type rather than View, so callers can use it as a layout without
   * casting. This is the view a caller must attach itself when inflate was called without
   * attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching. The root therefore
   * gets no LayoutParams from a container, and the caller must add it to one.
   */
  @NonNull
  public static PartyDialogPkEndingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyDialogPkEndingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build LayoutParams from the
    // parent while leaving the root detached. This way inflate returns the layout root itself, not
    // the parent it would return when attaching, and bind needs that root.
    View root = inflater.inflate(R.layout.party_dialog_pk_ending, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent. The view is added before bind runs, so if bind then
      // throws, the inflated tree stays attached to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree that carries this layout's ids, not only one from inflate.
   * Each lookup writes its id into id first, so when a view is missing the labeled block is left
   * with id naming that view, and the code after the block turns it into a resource name and
   * throws. Example: if avMvp and guideline4 resolve but ivAvatar does not, id holds the ivAvatar
   * id and the message ends in its full package:id/name.
   */
  @NonNull
  public static PartyDialogPkEndingBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = R.ViewIds.avMvp;
      // findChildViewById returns null when no descendant has the id. A view that exists under the
      // id but has an incompatible class fails at this typed assignment with a ClassCastException
      // instead of the missing-view message.
      AvatarViewLine avMvp = ViewBindings.findChildViewById(rootView, id);
      if (avMvp == null) {
        break missingId;
      }

      id = R.ViewIds.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.ViewIds.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.ivLostAvatar;
      RoundedImageView ivLostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLostAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.ivPicL;
      ImageView ivPicL = ViewBindings.findChildViewById(rootView, id);
      if (ivPicL == null) {
        break missingId;
      }

      id = R.ViewIds.ivPicW;
      ImageView ivPicW = ViewBindings.findChildViewById(rootView, id);
      if (ivPicW == null) {
        break missingId;
      }

      id = R.ViewIds.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.ViewIds.llBTip;
      LinearLayout llBTip = ViewBindings.findChildViewById(rootView, id);
      if (llBTip == null) {
        break missingId;
      }

      id = R.ViewIds.llRTip;
      LinearLayout llRTip = ViewBindings.findChildViewById(rootView, id);
      if (llRTip == null) {
        break missingId;
      }

      id = R.ViewIds.llRWin;
      RelativeLayout llRWin = ViewBindings.findChildViewById(rootView, id);
      if (llRWin == null) {
        break missingId;
      }

      id = R.ViewIds.loseName;
      TextView loseName = ViewBindings.findChildViewById(rootView, id);
      if (loseName == null) {
        break missingId;
      }

      id = R.ViewIds.rlAvatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.rlBAvatar;
      RelativeLayout rlBAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlBAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.rvBlue;
      RelativeLayout rvBlue = ViewBindings.findChildViewById(rootView, id);
      if (rvBlue == null) {
        break missingId;
      }

      id = R.ViewIds.rvRed;
      RelativeLayout rvRed = ViewBindings.findChildViewById(rootView, id);
      if (rvRed == null) {
        break missingId;
      }

      id = R.ViewIds.rvRedTip;
      RecyclerView rvRedTip = ViewBindings.findChildViewById(rootView, id);
      if (rvRedTip == null) {
        break missingId;
      }

      id = R.ViewIds.rvTipBlue;
      RecyclerView rvTipBlue = ViewBindings.findChildViewById(rootView, id);
      if (rvTipBlue == null) {
        break missingId;
      }

      id = R.ViewIds.tvAgain;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.ViewIds.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.ViewIds.tvEndTitle;
      TextView tvEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvLoseNum;
      TextView tvLoseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLoseNum == null) {
        break missingId;
      }

      id = R.ViewIds.tvMVP;
      TextView tvMVP = ViewBindings.findChildViewById(rootView, id);
      if (tvMVP == null) {
        break missingId;
      }

      id = R.ViewIds.tvRNickName;
      TextView tvRNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvRNickName == null) {
        break missingId;
      }

      id = R.ViewIds.tvWinNum;
      TextView tvWinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWinNum == null) {
        break missingId;
      }

      id = R.ViewIds.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.ViewIds.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.ViewIds.winName;
      TextView winName = ViewBindings.findChildViewById(rootView, id);
      if (winName == null) {
        break missingId;
      }

      id = R.ViewIds.winSend;
      RecyclerView winSend = ViewBindings.findChildViewById(rootView, id);
      if (winSend == null) {
        break missingId;
      }

      // Reached only when all 28 lookups have succeeded. The root cast fails with a
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new PartyDialogPkEndingBinding((ConstraintLayout) rootView, avMvp, guideline4,
          ivAvatar, ivLostAvatar, ivPicL, ivPicW, ivTop, llBTip, llRTip, llRWin, loseName,
          rlAvatar, rlBAvatar, rvBlue, rvRed, rvRedTip, rvTipBlue, tvAgain, tvClose, tvEndTitle,
          tvLoseNum, tvMVP, tvRNickName, tvWinNum, view1, view2, winName, winSend);
    }
    // getResourceName gives the full package:type/entry name, so the message is readable without
    // looking the number up. This line runs only after a break, so id always holds an assigned
    // view id here.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers are not forced to catch it. It reports a mismatch
    // between the inflated layout and these fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
