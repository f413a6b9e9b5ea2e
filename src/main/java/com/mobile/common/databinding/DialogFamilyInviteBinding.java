/*
 * Binds the dialog_family_invite layout, a LinearLayout root with one required FrameLayout child,
 * mFrameLayouts. inflate builds the tree and calls bind. bind finds the child or throws a
 * NullPointerException naming its id, and the instance holds just these two references.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

public final class DialogFamilyInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mFrameLayouts;

  private DialogFamilyInviteBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mFrameLayouts) {
    this.rootView = rootView;
    this.mFrameLayouts = mFrameLayouts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind sees the layout's root. addView then attaches it when
    // asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_family_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyInviteBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so reaching the code after this block always means mFrameLayouts
    // was not found under the root.
    missingId: {
      id = R.ViewIds.mFrameLayouts;
      FrameLayout mFrameLayouts = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayouts == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new DialogFamilyInviteBinding((LinearLayout) rootView, mFrameLayouts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
