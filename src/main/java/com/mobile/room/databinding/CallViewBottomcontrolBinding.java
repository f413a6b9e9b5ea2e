/*
 * Binds the call_view_bottomcontrol layout, a LinearLayout root holding one inner LinearLayout and
 * seven ImageViews, to public final fields. inflate creates the layout and hands the root to bind.
 * bind resolves each child in declaration order and returns an instance only if none is missing;
 * otherwise it throws an exception that names the first id it could not find.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;

public final class CallViewBottomcontrolBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the supplied view to LinearLayout, so this is
   * always the outermost view of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout leftLin;

  @NonNull
  public final ImageView mBeauty;

  @NonNull
  public final ImageView mCamera;

  @NonNull
  public final ImageView mCool;

  @NonNull
  public final ImageView mGift;

  @NonNull
  public final ImageView mLoud;

  @NonNull
  public final ImageView mMic;

  @NonNull
  public final ImageView mSwitchCamera;

  private CallViewBottomcontrolBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout leftLin, @NonNull ImageView mBeauty, @NonNull ImageView mCamera,
      @NonNull ImageView mCool, @NonNull ImageView mGift, @NonNull ImageView mLoud,
      @NonNull ImageView mMic, @NonNull ImageView mSwitchCamera) {
    this.rootView = rootView;
    this.leftLin = leftLin;
    this.mBeauty = mBeauty;
    this.mCamera = mCamera;
    this.mCool = mCool;
    this.mGift = mGift;
    this.mLoud = mLoud;
    this.mMic = mMic;
    this.mSwitchCamera = mSwitchCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallViewBottomcontrolBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the returned root has no layout params
    // from a container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallViewBottomcontrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the view handed to bind is always the layout root.
    // Attaching is done afterwards with addView, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.call_view_bottomcontrol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallViewBottomcontrolBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the code after the labeled block knows which view
    // was missing.
    int id;
    missingId: {
      id = R.ViewIds.leftLin;
      // Each lookup follows the same pattern: set id, search the descendants of rootView, and
      // break out on null, so later views are never looked up once one is missing.
      LinearLayout leftLin = ViewBindings.findChildViewById(rootView, id);
      if (leftLin == null) {
        break missingId;
      }

      id = R.ViewIds.mBeauty;
      ImageView mBeauty = ViewBindings.findChildViewById(rootView, id);
      if (mBeauty == null) {
        break missingId;
      }

      id = R.ViewIds.mCamera;
      ImageView mCamera = ViewBindings.findChildViewById(rootView, id);
      if (mCamera == null) {
        break missingId;
      }

      id = R.ViewIds.mCool;
      ImageView mCool = ViewBindings.findChildViewById(rootView, id);
      if (mCool == null) {
        break missingId;
      }

      id = R.ViewIds.mGift;
      ImageView mGift = ViewBindings.findChildViewById(rootView, id);
      if (mGift == null) {
        break missingId;
      }

      id = R.ViewIds.mLoud;
      ImageView mLoud = ViewBindings.findChildViewById(rootView, id);
      if (mLoud == null) {
        break missingId;
      }

      id = R.ViewIds.mMic;
      ImageView mMic = ViewBindings.findChildViewById(rootView, id);
      if (mMic == null) {
        break missingId;
      }

      id = R.ViewIds.mSwitchCamera;
      ImageView mSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchCamera == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed.
      return new CallViewBottomcontrolBinding((LinearLayout) rootView, leftLin, mBeauty, mCamera,
          mCool, mGift, mLoud, mMic, mSwitchCamera);
    }
    // Converts the failed id to its resource name for the exception message; for example, a
    // missing mMic yields a name ending in id/mMic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
