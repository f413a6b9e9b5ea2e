/*
 * Binds the party_dialog_pk_start layout, a ConstraintLayout root with 12 required descendants, to
 * final public fields that callers use instead of id lookups. The inflate overloads create the
 * tree and pass its root to bind. bind resolves the views in declaration order and builds an
 * instance only when all of them are found. If one is absent, bind throws a NullPointerException
 * carrying that view's resource name, so every field of a returned binding is non-null.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.room.R;

public final class PartyDialogPkStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RoundedImageView ivRAvatar;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlRAvatar;

  @NonNull
  public final RelativeLayout rvBlue;

  @NonNull
  public final RelativeLayout rvRed;

  @NonNull
  public final TextView tvBName;

  @NonNull
  public final TextView tvRName;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, which guarantees the arguments are non-null. The
   * constructor just stores them.
   */
  private PartyDialogPkStartBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline4,
      @NonNull RoundedImageView ivAvatar, @NonNull RoundedImageView ivRAvatar,
      @NonNull ImageView ivTop, @NonNull RelativeLayout rlAvatar,
      @NonNull RelativeLayout rlRAvatar, @NonNull RelativeLayout rvBlue,
      @NonNull RelativeLayout rvRed, @NonNull TextView tvBName, @NonNull TextView tvRName,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.ivAvatar = ivAvatar;
    this.ivRAvatar = ivRAvatar;
    this.ivTop = ivTop;
    this.rlAvatar = rlAvatar;
    this.rlRAvatar = rlRAvatar;
    this.rvBlue = rvBlue;
    this.rvRed = rvRed;
    this.tvBName = tvBName;
    this.tvRName = tvRName;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, which leaves the root unattached and without parent-derived
   * LayoutParams. The caller then adds getRoot to a container.
   */
  @NonNull
  public static PartyDialogPkStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyDialogPkStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself, which is what bind
    // needs. The parent, if one is given, still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.party_dialog_pk_start, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent. The view is added before bind runs, so it stays
      // attached if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree that carries these ids. id is reassigned before every lookup, so a
   * break leaves it pointing at the first missing view. For example, if ivAvatar and ivRAvatar are
   * found but ivTop is not, the exception names ivTop. A view found under the right id but of
   * another class fails at its typed assignment with a ClassCastException.
   */
  @NonNull
  public static PartyDialogPkStartBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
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

      id = R.ViewIds.ivRAvatar;
      RoundedImageView ivRAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.ViewIds.rlAvatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.rlRAvatar;
      RelativeLayout rlRAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlRAvatar == null) {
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

      id = R.ViewIds.tvBName;
      TextView tvBName = ViewBindings.findChildViewById(rootView, id);
      if (tvBName == null) {
        break missingId;
      }

      id = R.ViewIds.tvRName;
      TextView tvRName = ViewBindings.findChildViewById(rootView, id);
      if (tvRName == null) {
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

      // The cast requires the root to be a ConstraintLayout. This line is reached only after all
      // 12 lookups have succeeded.
      return new PartyDialogPkStartBinding((ConstraintLayout) rootView, guideline4, ivAvatar,
          ivRAvatar, ivTop, rlAvatar, rlRAvatar, rvBlue, rvRed, tvBName, tvRName, view1, view2);
    }
    // Looks up the resource name for the id left by the break, giving a package:type/entry string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
