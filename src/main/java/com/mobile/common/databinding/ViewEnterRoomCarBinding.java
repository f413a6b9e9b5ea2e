/*
 * Binds one inflated layout whose LinearLayout root holds a single SVGAImageView, exposed as the
 * svga field. inflate builds the root from the layout resource, and bind looks the SVGAImageView
 * up by id, throwing with its resource name if it is absent.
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
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewEnterRoomCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SVGAImageView svga;

  private ViewEnterRoomCarBinding(@NonNull LinearLayout rootView, @NonNull SVGAImageView svga) {
    this.rootView = rootView;
    this.svga = svga;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnterRoomCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // svga is the only required child. If the lookup returns null, the break skips the
      // constructor, and the code after the block throws with this id's name.
      id = R.ViewIds.svga;
      SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      return new ViewEnterRoomCarBinding((LinearLayout) rootView, svga);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewEnterRoomCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnterRoomCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because the root is then added with
    // addView below.
    View root = inflater.inflate(R.layout.view_enter_room_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
