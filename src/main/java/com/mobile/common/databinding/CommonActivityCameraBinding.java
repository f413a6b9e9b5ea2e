/*
 * Binds common_activity_camera, holding its LinearLayout root and the single JCameraView found by
 * id jcameraview. inflate builds the layout and delegates to bind. bind throws a
 * NullPointerException naming the id when the camera view is missing, and otherwise wraps both
 * views.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;
import com.mobile.common.view.camera.view.JCameraView;

public final class CommonActivityCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null after bind; being final, it keeps the same instance found at bind time.
   */
  @NonNull
  public final JCameraView jcameraview;

  private CommonActivityCameraBinding(@NonNull LinearLayout rootView,
      @NonNull JCameraView jcameraview) {
    this.rootView = rootView;
    this.jcameraview = jcameraview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; false leaves attaching to the step below.
    View root = inflater.inflate(R.layout.common_activity_camera, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree of this layout; the lookup covers the descendants of rootView, not
   * the root.
   */
  @NonNull
  public static CommonActivityCameraBinding bind(@NonNull View rootView) {
    int id = R.ViewIds.jcameraview;
    JCameraView jcameraview = ViewBindings.findChildViewById(rootView, id);
    if (jcameraview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
    return new CommonActivityCameraBinding((LinearLayout) rootView, jcameraview);
  }
}
