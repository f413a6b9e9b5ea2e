/*
 * Binds the call_view_base layout to typed fields so callers reach its seven child views without
 * repeated lookups. Both inflate overloads end in bind, and bind can also take a root that was
 * inflated elsewhere. bind looks up every required child by id in a fixed order. It builds the
 * object only when all of them are found; otherwise it throws, naming the first id that was
 * absent. The constructor is private, so bind is the only way to get an instance, and every field
 * is then non-null.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;
import com.mobile.room.call.view.CallBottomControlView;
import com.mobile.room.call.view.CallLiveInfoView;
import com.mobile.room.call.view.CallRechargeGuideView;
import com.mobile.room.call.view.CallUserInfoView;
import com.mobile.room.call.view.CallVideoView;
import com.mobile.room.call.view.CallVoiceUserInfoView;

public final class CallViewBaseBinding implements ViewBinding {
  /**
   * Holds the inflated layout root, exposed through getRoot. bind casts the view it receives to
   * RelativeLayout, so a layout with a different root type fails there instead of later.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CallBottomControlView mCallBottomControlView;

  @NonNull
  public final RelativeLayout mCallGiftRel;

  @NonNull
  public final CallLiveInfoView mCallLiveInfoView;

  @NonNull
  public final CallRechargeGuideView mCallRechargeGuideView;

  @NonNull
  public final CallUserInfoView mCallUserInfoView;

  @NonNull
  public final CallVideoView mCallVideoView;

  @NonNull
  public final CallVoiceUserInfoView mCallVoiceUserInfoView;

  private CallViewBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull CallBottomControlView mCallBottomControlView,
      @NonNull RelativeLayout mCallGiftRel, @NonNull CallLiveInfoView mCallLiveInfoView,
      @NonNull CallRechargeGuideView mCallRechargeGuideView,
      @NonNull CallUserInfoView mCallUserInfoView, @NonNull CallVideoView mCallVideoView,
      @NonNull CallVoiceUserInfoView mCallVoiceUserInfoView) {
    this.rootView = rootView;
    this.mCallBottomControlView = mCallBottomControlView;
    this.mCallGiftRel = mCallGiftRel;
    this.mCallLiveInfoView = mCallLiveInfoView;
    this.mCallRechargeGuideView = mCallRechargeGuideView;
    this.mCallUserInfoView = mCallUserInfoView;
    this.mCallVideoView = mCallVideoView;
    this.mCallVoiceUserInfoView = mCallVoiceUserInfoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallViewBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallViewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards only when asked, so bind receives
    // the layout root rather than the parent that an attaching inflate would return. A non-null
    // parent still lets the inflater build the root's layout params. When attachToParent is true,
    // parent is dereferenced, so it must be non-null.
    View root = inflater.inflate(R.layout.call_view_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallViewBaseBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that just failed.
    int id;
    missingId: {
      id = R.ViewIds.mCallBottomControlView;
      // findChildViewById searches below rootView; a null result means the layout has no view with
      // this id there, and the break skips every later lookup.
      CallBottomControlView mCallBottomControlView = ViewBindings.findChildViewById(rootView, id);
      if (mCallBottomControlView == null) {
        break missingId;
      }

      id = R.ViewIds.mCallGiftRel;
      RelativeLayout mCallGiftRel = ViewBindings.findChildViewById(rootView, id);
      if (mCallGiftRel == null) {
        break missingId;
      }

      id = R.ViewIds.mCallLiveInfoView;
      CallLiveInfoView mCallLiveInfoView = ViewBindings.findChildViewById(rootView, id);
      if (mCallLiveInfoView == null) {
        break missingId;
      }

      id = R.ViewIds.mCallRechargeGuideView;
      CallRechargeGuideView mCallRechargeGuideView = ViewBindings.findChildViewById(rootView, id);
      if (mCallRechargeGuideView == null) {
        break missingId;
      }

      id = R.ViewIds.mCallUserInfoView;
      CallUserInfoView mCallUserInfoView = ViewBindings.findChildViewById(rootView, id);
      if (mCallUserInfoView == null) {
        break missingId;
      }

      id = R.ViewIds.mCallVideoView;
      CallVideoView mCallVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mCallVideoView == null) {
        break missingId;
      }

      id = R.ViewIds.mCallVoiceUserInfoView;
      CallVoiceUserInfoView mCallVoiceUserInfoView = ViewBindings.findChildViewById(rootView, id);
      if (mCallVoiceUserInfoView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new CallViewBaseBinding((RelativeLayout) rootView, mCallBottomControlView,
          mCallGiftRel, mCallLiveInfoView, mCallRechargeGuideView, mCallUserInfoView,
          mCallVideoView, mCallVoiceUserInfoView);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // mCallGiftRel gives a message ending in id/mCallGiftRel, so the error points at the layout
    // entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
