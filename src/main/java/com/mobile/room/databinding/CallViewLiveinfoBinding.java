/*
 * Binds the call_view_liveinfo layout, a LinearLayout root with four TextViews, to typed fields.
 * It also exposes the root a second time as mLinearLayout. inflate creates the layout and passes
 * its root to bind. bind looks up the text views in order and throws, naming the first missing id,
 * if any one is absent.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;

public final class CallViewLiveinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mBeCallerMoney;

  @NonNull
  public final TextView mCallerMoney;

  @NonNull
  public final TextView mCallerWait;

  /**
   * Refers to the same object as the private root rather than to a separate child.
   */
  @NonNull
  public final LinearLayout mLinearLayout;

  @NonNull
  public final TextView mTime;

  private CallViewLiveinfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mBeCallerMoney, @NonNull TextView mCallerMoney,
      @NonNull TextView mCallerWait, @NonNull LinearLayout mLinearLayout,
      @NonNull TextView mTime) {
    this.rootView = rootView;
    this.mBeCallerMoney = mBeCallerMoney;
    this.mCallerMoney = mCallerMoney;
    this.mCallerWait = mCallerWait;
    this.mLinearLayout = mLinearLayout;
    this.mTime = mTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallViewLiveinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallViewLiveinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the root itself. A later addView happens only
    // when attachToParent is true, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.call_view_liveinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallViewLiveinfoBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup for the error message after the block.
    int id;
    missingId: {
      id = R.ViewIds.mBeCallerMoney;
      // Each text view is required; a null result breaks out before the later lookups run.
      TextView mBeCallerMoney = ViewBindings.findChildViewById(rootView, id);
      if (mBeCallerMoney == null) {
        break missingId;
      }

      id = R.ViewIds.mCallerMoney;
      TextView mCallerMoney = ViewBindings.findChildViewById(rootView, id);
      if (mCallerMoney == null) {
        break missingId;
      }

      id = R.ViewIds.mCallerWait;
      TextView mCallerWait = ViewBindings.findChildViewById(rootView, id);
      if (mCallerWait == null) {
        break missingId;
      }

      // The root layout itself is the mLinearLayout view
      LinearLayout mLinearLayout = (LinearLayout) rootView;

      id = R.ViewIds.mTime;
      TextView mTime = ViewBindings.findChildViewById(rootView, id);
      if (mTime == null) {
        break missingId;
      }

      // The root is passed twice: once as the private root and once as mLinearLayout.
      return new CallViewLiveinfoBinding((LinearLayout) rootView, mBeCallerMoney, mCallerMoney,
          mCallerWait, mLinearLayout, mTime);
    }
    // The resource name of the failed id, for example one ending in id/mTime, goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
