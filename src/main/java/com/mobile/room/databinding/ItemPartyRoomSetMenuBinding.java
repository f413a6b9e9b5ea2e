/*
 * Creates and holds typed references to the image, label and tvOpen text views of the
 * item_party_room_set_menu layout. inflate creates the tree and passes it to bind. bind checks the
 * three children in that order and returns a binding over the RelativeLayout root, or throws on
 * the first one missing.
 */
package com.mobile.room.databinding;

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

import com.mobile.room.R;

public final class ItemPartyRoomSetMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvOpen;

  private ItemPartyRoomSetMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull TextView text, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.img = img;
    this.text = text;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyRoomSetMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the row is built detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyRoomSetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root instead of parent, letting bind receive
    // the right view; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_party_room_set_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyRoomSetMenuBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block leaves id set to the lookup that returned null, which the code
    // after the block uses to build the error.
    missingId: {
      id = R.ViewIds.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.ViewIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // tvOpen is looked up last, so it is only reached when img and text were both found.
      id = R.ViewIds.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      return new ItemPartyRoomSetMenuBinding((RelativeLayout) rootView, img, text, tvOpen);
    }
    // Reached only through a break, since a successful bind returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
