/*
 * Binds the user_item_prop_invalid layout, a RelativeLayout root with an ImageView and three
 * TextViews, to public fields. The inflate overloads inflate the layout and hand it to bind. bind
 * checks each required child in turn and throws on the first one that is missing, naming its id.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.user.R;

public final class UserItemPropInvalidBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is the root view itself, not a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout bg;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView use;

  private UserItemPropInvalidBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bg,
      @NonNull ImageView frame, @NonNull TextView name, @NonNull TextView price,
      @NonNull TextView use) {
    this.rootView = rootView;
    this.bg = bg;
    this.frame = frame;
    this.name = name;
    this.price = price;
    this.use = use;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemPropInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached. The parent is used only for layout params unless
   * attachToParent is true, in which case addView runs on it and it must not be null.
   */
  @NonNull
  public static UserItemPropInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_prop_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemPropInvalidBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast up front, before any child is searched. A root of another type throws
      // ClassCastException even if children are also missing.
      RelativeLayout bg = (RelativeLayout) rootView;

      // Lookups go frame, name, price, use. That order decides which id is reported when more than
      // one is absent.
      id = R.ViewIdConstants.frame;
      ImageView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.ViewIdConstants.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.ViewIdConstants.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.ViewIdConstants.use;
      TextView use = ViewBindings.findChildViewById(rootView, id);
      if (use == null) {
        break missingId;
      }

      return new UserItemPropInvalidBinding((RelativeLayout) rootView, bg, frame, name, price, use);
    }
    // If frame and name resolve but price does not, id holds R.ViewIdConstants.price here, and
    // getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
