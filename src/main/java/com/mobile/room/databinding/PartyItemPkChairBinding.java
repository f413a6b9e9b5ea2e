/*
 * Binds the party_item_pk_chair layout, whose RelativeLayout root must contain a
 * PartyRoomChairItemView under the chairAnchor ID. inflate creates the tree, and bind resolves
 * that single child, returning a binding or throwing if the child is absent.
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
import com.mobile.room.party.chair.PartyRoomChairItemView;

public final class PartyItemPkChairBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PartyRoomChairItemView chairAnchor;

  private PartyItemPkChairBinding(@NonNull RelativeLayout rootView,
      @NonNull PartyRoomChairItemView chairAnchor) {
    this.rootView = rootView;
    this.chairAnchor = chairAnchor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyItemPkChairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyItemPkChairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately lets a null parent work when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.party_item_pk_chair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyItemPkChairBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, this block either returns or breaks with id set to the
    // chairAnchor ID.
    missingId: {
      id = R.ViewIds.chairAnchor;
      // The cast raises ClassCastException if the view found under this ID is not a
      // PartyRoomChairItemView.
      PartyRoomChairItemView chairAnchor =
          (PartyRoomChairItemView) ViewBindings.findChildViewById(rootView, id);
      if (chairAnchor == null) {
        break missingId;
      }

      return new PartyItemPkChairBinding((RelativeLayout) rootView, chairAnchor);
    }
    // Resolves the chairAnchor ID to its resource name so the exception names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
