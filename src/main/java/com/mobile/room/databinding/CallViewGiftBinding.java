/*
 * Binds the call_view_gift layout, a LinearLayout root with one required BaseViewStub child.
 * inflate creates the view and bind either wraps it or throws an exception that names the missing
 * child id.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.widget.BaseViewStub;
import com.mobile.room.R;

public final class CallViewGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseViewStub mGiftBvs;

  private CallViewGiftBinding(@NonNull LinearLayout rootView, @NonNull BaseViewStub mGiftBvs) {
    // Only bind calls this, after checking that mGiftBvs exists.
    this.rootView = rootView;
    this.mGiftBvs = mGiftBvs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallViewGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attaching; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallViewGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives the layout root. When attachToParent is true the root
    // is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.call_view_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallViewGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.mGiftBvs;
      // The single required lookup; a null result jumps past the return to the exception.
      BaseViewStub mGiftBvs = ViewBindings.findChildViewById(rootView, id);
      if (mGiftBvs == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new CallViewGiftBinding((LinearLayout) rootView, mGiftBvs);
    }
    // Reports the id as its resource name, ending in id/mGiftBvs here, since that is the only id
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
