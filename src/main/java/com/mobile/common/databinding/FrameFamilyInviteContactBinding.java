/*
 * Gives typed access to a contact-invite layout rooted in a ConstraintLayout, exposing eight
 * children: two ImageViews, two TextViews, three LinearLayouts and a RecyclerView. The inflate
 * overloads build the tree and hand its root to bind. bind looks up the children in the order of
 * its body and builds the instance only when all are present. Callers then use the public fields
 * and getRoot, which returns the same root that was bound.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

public final class FrameFamilyInviteContactBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView back;

  @NonNull public final ImageView cancel;

  @NonNull public final TextView contact;

  @NonNull public final RecyclerView contactRecyclerView;

  @NonNull public final LinearLayout fans;

  @NonNull public final LinearLayout follow;

  @NonNull public final LinearLayout friend;

  @NonNull public final TextView title;

  private FrameFamilyInviteContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView cancel, @NonNull TextView contact,
      @NonNull RecyclerView contactRecyclerView, @NonNull LinearLayout fans,
      @NonNull LinearLayout follow, @NonNull LinearLayout friend, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.cancel = cancel;
    this.contact = contact;
    this.contactRecyclerView = contactRecyclerView;
    this.fans = fans;
    this.follow = follow;
    this.friend = friend;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameFamilyInviteContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved and the returned view
    // is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameFamilyInviteContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, which bind
    // needs; when attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.frame_family_invite_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameFamilyInviteContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.ViewIds.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.ViewIds.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.ViewIds.contactRecyclerView;
      RecyclerView contactRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contactRecyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.fans;
      LinearLayout fans = ViewBindings.findChildViewById(rootView, id);
      if (fans == null) {
        break missingId;
      }

      id = R.ViewIds.follow;
      LinearLayout follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.ViewIds.friend;
      LinearLayout friend = ViewBindings.findChildViewById(rootView, id);
      if (friend == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null; the cast requires the bound root to
      // be a ConstraintLayout.
      return new FrameFamilyInviteContactBinding((ConstraintLayout) rootView, back, cancel, contact,
          contactRecyclerView, fans, follow, friend, title);
    }
    // id holds the last id tried. So if back, cancel and contact are found but contactRecyclerView
    // is not, the message names contactRecyclerView, and fans, follow, friend and title are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
