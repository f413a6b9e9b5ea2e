/*
 * Collects the incoming-call view's eleven child views under its FrameLayout root. bind checks
 * them from mBackground to mAgreeIcon and returns the binding only when each one is present.
 * inflate inflates call_view_becalling and binds it. Because the lookup stops at the first absent
 * id, a layout that drops or renames any of these ids makes bind throw before any field can be
 * used.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

/**
 * Holds the views of call_view_becalling: blurred background, the caller card (mItem, a direct child of the FrameLayout root) and the reject / accept buttons.
 */
public final class CallViewBecallingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mBackground;

  @NonNull
  public final LinearLayout mItem;

  @NonNull
  public final ImageView mAvatar;

  @NonNull
  public final TextView mName;

  @NonNull
  public final ImageView mSex;

  @NonNull
  public final TextView mAge;

  @NonNull
  public final ImageView mRegionImg;

  @NonNull
  public final TextView mRegionText;

  @NonNull
  public final ImageView mReject;

  @NonNull
  public final FrameLayout mAgree;

  @NonNull
  public final ImageView mAgreeIcon;

  /**
   * Only bind calls this, with every argument already checked for null.
   */
  private CallViewBecallingBinding(@NonNull FrameLayout rootView, @NonNull ImageView mBackground, @NonNull LinearLayout mItem, @NonNull ImageView mAvatar, @NonNull TextView mName, @NonNull ImageView mSex, @NonNull TextView mAge, @NonNull ImageView mRegionImg, @NonNull TextView mRegionText, @NonNull ImageView mReject, @NonNull FrameLayout mAgree, @NonNull ImageView mAgreeIcon) {
    this.rootView = rootView;
    this.mBackground = mBackground;
    this.mItem = mItem;
    this.mAvatar = mAvatar;
    this.mName = mName;
    this.mSex = mSex;
    this.mAge = mAge;
    this.mRegionImg = mRegionImg;
    this.mRegionText = mRegionText;
    this.mReject = mReject;
    this.mAgree = mAgree;
    this.mAgreeIcon = mAgreeIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallViewBecallingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent, so layout_ attributes on the root element are dropped and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallViewBecallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only to build LayoutParams; attaching waits for addView, so it
    // happens exactly once.
    View root = inflater.inflate(R.layout.call_view_becalling, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallViewBecallingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.mBackground;
      // The lookup runs over rootView's children and their subtrees, not rootView itself, so each
      // id must sit on a descendant.
      ImageView mBackground = ViewBindings.findChildViewById(rootView, id);
      if (mBackground == null) {
        break missingId;
      }

      id = R.id.mItem;
      LinearLayout mItem = ViewBindings.findChildViewById(rootView, id);
      if (mItem == null) {
        break missingId;
      }

      id = R.id.mAvatar;
      ImageView mAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mAvatar == null) {
        break missingId;
      }

      id = R.id.mName;
      TextView mName = ViewBindings.findChildViewById(rootView, id);
      if (mName == null) {
        break missingId;
      }

      id = R.id.mSex;
      ImageView mSex = ViewBindings.findChildViewById(rootView, id);
      if (mSex == null) {
        break missingId;
      }

      id = R.id.mAge;
      TextView mAge = ViewBindings.findChildViewById(rootView, id);
      if (mAge == null) {
        break missingId;
      }

      id = R.id.mRegionImg;
      ImageView mRegionImg = ViewBindings.findChildViewById(rootView, id);
      if (mRegionImg == null) {
        break missingId;
      }

      id = R.id.mRegionText;
      TextView mRegionText = ViewBindings.findChildViewById(rootView, id);
      if (mRegionText == null) {
        break missingId;
      }

      id = R.id.mReject;
      ImageView mReject = ViewBindings.findChildViewById(rootView, id);
      if (mReject == null) {
        break missingId;
      }

      id = R.id.mAgree;
      // mAgree is read as a FrameLayout; if the layout gives that id another view type, this
      // assignment throws ClassCastException.
      FrameLayout mAgree = ViewBindings.findChildViewById(rootView, id);
      if (mAgree == null) {
        break missingId;
      }

      id = R.id.mAgreeIcon;
      ImageView mAgreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (mAgreeIcon == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root must be a FrameLayout for this
      // cast.
      return new CallViewBecallingBinding((FrameLayout) rootView, mBackground, mItem, mAvatar, mName, mSex, mAge, mRegionImg, mRegionText, mReject, mAgree, mAgreeIcon);
    }
    // Runs only after a break, with id still holding the failed lookup: R.id.mName if the name
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
