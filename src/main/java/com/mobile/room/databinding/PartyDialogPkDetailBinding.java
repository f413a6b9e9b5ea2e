/*
 * Binds the party_dialog_pk_detail layout, whose root is a ConstraintLayout, so getRoot and the
 * cast in bind use that type. The inflate overloads create the tree and pass it to bind. bind
 * finds twelve children by id: a Guideline, two ImageViews, two RoundedImageViews, four
 * RecyclerViews and three TextViews. The fields pair up as B and R variants (rvBAvatar/rvRAvatar,
 * rvBHao/rvRHao, rvBMei/rvRMei), and each one is looked up separately. A missing id throws
 * NullPointerException naming it.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.room.R;

public final class PartyDialogPkDetailBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout, so getRoot returns that type and the call site needs no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a View too, so it is found and required like the others; removing it from the
   * layout makes bind throw even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivClosed;

  @NonNull
  public final RoundedImageView rvBAvatar;

  @NonNull
  public final RecyclerView rvBHao;

  @NonNull
  public final RecyclerView rvBMei;

  @NonNull
  public final RoundedImageView rvRAvatar;

  @NonNull
  public final RecyclerView rvRHao;

  @NonNull
  public final RecyclerView rvRMei;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvBlueNickname;

  @NonNull
  public final TextView tvRedNickname;

  /**
   * Private. Every argument comes from a successful lookup in bind and is matched by position, so
   * swapping two arguments of the same type, such as rvBHao and rvBMei, would compile but bind the
   * wrong views.
   */
  private PartyDialogPkDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull ImageView imageView4, @NonNull ImageView ivClosed,
      @NonNull RoundedImageView rvBAvatar, @NonNull RecyclerView rvBHao,
      @NonNull RecyclerView rvBMei, @NonNull RoundedImageView rvRAvatar,
      @NonNull RecyclerView rvRHao, @NonNull RecyclerView rvRMei, @NonNull TextView textView2,
      @NonNull TextView tvBlueNickname, @NonNull TextView tvRedNickname) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.imageView4 = imageView4;
    this.ivClosed = ivClosed;
    this.rvBAvatar = rvBAvatar;
    this.rvBHao = rvBHao;
    this.rvBMei = rvBMei;
    this.rvRAvatar = rvRAvatar;
    this.rvRHao = rvRHao;
    this.rvRMei = rvRMei;
    this.textView2 = textView2;
    this.tvBlueNickname = tvBlueNickname;
    this.tvRedNickname = tvRedNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyDialogPkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyDialogPkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here; attaching, when requested, is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.party_dialog_pk_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyDialogPkDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked in field order, guideline2 first and tvRedNickname last. For example, a layout
      // lacking rvRHao still resolves the seven ids before it and then breaks out, so rvRMei and
      // the later ids are not checked.
      id = R.ViewIds.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.ViewIds.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.ViewIds.ivClosed;
      ImageView ivClosed = ViewBindings.findChildViewById(rootView, id);
      if (ivClosed == null) {
        break missingId;
      }

      id = R.ViewIds.rvBAvatar;
      RoundedImageView rvBAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvBAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.rvBHao;
      RecyclerView rvBHao = ViewBindings.findChildViewById(rootView, id);
      if (rvBHao == null) {
        break missingId;
      }

      id = R.ViewIds.rvBMei;
      RecyclerView rvBMei = ViewBindings.findChildViewById(rootView, id);
      if (rvBMei == null) {
        break missingId;
      }

      id = R.ViewIds.rvRAvatar;
      RoundedImageView rvRAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvRAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.rvRHao;
      RecyclerView rvRHao = ViewBindings.findChildViewById(rootView, id);
      if (rvRHao == null) {
        break missingId;
      }

      id = R.ViewIds.rvRMei;
      RecyclerView rvRMei = ViewBindings.findChildViewById(rootView, id);
      if (rvRMei == null) {
        break missingId;
      }

      id = R.ViewIds.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.ViewIds.tvBlueNickname;
      TextView tvBlueNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueNickname == null) {
        break missingId;
      }

      id = R.ViewIds.tvRedNickname;
      TextView tvRedNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvRedNickname == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout means that binding a tree whose root is another type
      // throws ClassCastException, not the missing-view exception.
      return new PartyDialogPkDetailBinding((ConstraintLayout) rootView, guideline2, imageView4,
          ivClosed, rvBAvatar, rvBHao, rvBMei, rvRAvatar, rvRHao, rvRMei, textView2, tvBlueNickname,
          tvRedNickname);
    }
    // id still holds the failed lookup's resource id here, and it is converted to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
