/*
 * Holds typed references to the views of the home_activity_party_edit layout, so callers can reach
 * each child without looking it up themselves. Callers start with an inflate overload, which
 * builds the view tree and hands its root to bind, or they call bind directly on a tree that
 * already exists. bind looks up every named child and builds an instance only when all of them are
 * present, after which the fields never change. The root of the tree must be a LinearLayout,
 * because bind casts it to that type.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.common.view.avatar.AvatarView;
import com.mobile.home.R;

/**
 * The constructor is private and bind calls it only after every lookup has succeeded, so each
 * field of a built instance refers to a view that was found.
 */
public final class HomeActivityPartyEditBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, narrowed to LinearLayout; getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final TextView avatarState;

  /**
   * Looked up under the ID home_bar_family_edit; fields whose IDs contain underscores use the
   * camel-case form of that ID.
   */
  @NonNull
  public final BaseToolBar homeBarFamilyEdit;

  @NonNull
  public final TextView notAdmin1;

  @NonNull
  public final ImageView notAdmin2;

  @NonNull
  public final ImageView notAdmin3;

  @NonNull
  public final ImageView notAdmin4;

  @NonNull
  public final ImageView notAdmin5;

  @NonNull
  public final ImageView notAdmin6;

  @NonNull
  public final TextView notice;

  @NonNull
  public final RelativeLayout noticeRel;

  @NonNull
  public final TextView partyId;

  /**
   * Only the list view itself is bound here; no adapter or layout manager is set in this class, so
   * the caller must attach them before any rows can show.
   */
  @NonNull
  public final RecyclerView roomAdminRecyclerview;

  @NonNull
  public final RelativeLayout roomAdminRel;

  @NonNull
  public final TextView roomAdminTitle;

  @NonNull
  public final AvatarView roomOwnerAvatar;

  @NonNull
  public final RelativeLayout roomOwnerPK;

  @NonNull
  public final RelativeLayout roomOwnerRel;

  @NonNull
  public final RelativeLayout roomOwnerUpmic;

  @NonNull
  public final ImageView swUpMic;

  @NonNull
  public final ImageView swUpPK;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleRel;

  /**
   * Looked up under the ID user_tv_room_center.
   */
  @NonNull
  public final TextView userTvRoomCenter;

  @NonNull
  public final View vPK;

  @NonNull
  public final View vUpmic;

  /**
   * Receives the views in the order bind passes them and stores each one unchanged; it does no
   * null checks of its own and relies on bind having already rejected missing views.
   */
  private HomeActivityPartyEditBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull FrameLayout avatarFrame,
      @NonNull TextView avatarState, @NonNull BaseToolBar homeBarFamilyEdit,
      @NonNull TextView notAdmin1, @NonNull ImageView notAdmin2, @NonNull ImageView notAdmin3,
      @NonNull ImageView notAdmin4, @NonNull ImageView notAdmin5, @NonNull ImageView notAdmin6,
      @NonNull TextView notice, @NonNull RelativeLayout noticeRel, @NonNull TextView partyId,
      @NonNull RecyclerView roomAdminRecyclerview, @NonNull RelativeLayout roomAdminRel,
      @NonNull TextView roomAdminTitle, @NonNull AvatarView roomOwnerAvatar,
      @NonNull RelativeLayout roomOwnerPK, @NonNull RelativeLayout roomOwnerRel,
      @NonNull RelativeLayout roomOwnerUpmic, @NonNull ImageView swUpMic,
      @NonNull ImageView swUpPK, @NonNull TextView title, @NonNull RelativeLayout titleRel,
      @NonNull TextView userTvRoomCenter, @NonNull View vPK, @NonNull View vUpmic) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.avatarState = avatarState;
    this.homeBarFamilyEdit = homeBarFamilyEdit;
    this.notAdmin1 = notAdmin1;
    this.notAdmin2 = notAdmin2;
    this.notAdmin3 = notAdmin3;
    this.notAdmin4 = notAdmin4;
    this.notAdmin5 = notAdmin5;
    this.notAdmin6 = notAdmin6;
    this.notice = notice;
    this.noticeRel = noticeRel;
    this.partyId = partyId;
    this.roomAdminRecyclerview = roomAdminRecyclerview;
    this.roomAdminRel = roomAdminRel;
    this.roomAdminTitle = roomAdminTitle;
    this.roomOwnerAvatar = roomOwnerAvatar;
    this.roomOwnerPK = roomOwnerPK;
    this.roomOwnerRel = roomOwnerRel;
    this.roomOwnerUpmic = roomOwnerUpmic;
    this.swUpMic = swUpMic;
    this.swUpPK = swUpPK;
    this.title = title;
    this.titleRel = titleRel;
    this.userTvRoomCenter = userTvRoomCenter;
    this.vPK = vPK;
    this.vUpmic = vUpmic;
  }

  /**
   * Returns the root given to bind, typed as LinearLayout instead of the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container, and the
   * caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static HomeActivityPartyEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only to build layout parameters for the root. attachToParent must be
   * false whenever parent is null, or the addView call throws NullPointerException.
   */
  @NonNull
  public static HomeActivityPartyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root. With true, the inflater would
    // return the parent, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.home_activity_party_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required child is missing, so this method never returns a partly bound
    // instance.
    return bind(root);
  }

  /**
   * Besides the missing-child error, bind throws ClassCastException if a child's type does not
   * match its field or if the root is not a LinearLayout.
   */
  @NonNull
  public static HomeActivityPartyEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return and going straight
    // to the error path, while id still holds the ID that was last tried.
    missingId: {
      id = R.ViewIds.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.ViewIds.avatarFrame;
      FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.ViewIds.avatarState;
      TextView avatarState = ViewBindings.findChildViewById(rootView, id);
      if (avatarState == null) {
        break missingId;
      }

      id = R.ViewIds.home_bar_family_edit;
      BaseToolBar homeBarFamilyEdit = ViewBindings.findChildViewById(rootView, id);
      if (homeBarFamilyEdit == null) {
        break missingId;
      }

      id = R.ViewIds.notAdmin1;
      TextView notAdmin1 = ViewBindings.findChildViewById(rootView, id);
      if (notAdmin1 == null) {
        break missingId;
      }

      id = R.ViewIds.notAdmin2;
      ImageView notAdmin2 = ViewBindings.findChildViewById(rootView, id);
      if (notAdmin2 == null) {
        break missingId;
      }

      id = R.ViewIds.notAdmin3;
      ImageView notAdmin3 = ViewBindings.findChildViewById(rootView, id);
      if (notAdmin3 == null) {
        break missingId;
      }

      id = R.ViewIds.notAdmin4;
      ImageView notAdmin4 = ViewBindings.findChildViewById(rootView, id);
      if (notAdmin4 == null) {
        break missingId;
      }

      id = R.ViewIds.notAdmin5;
      ImageView notAdmin5 = ViewBindings.findChildViewById(rootView, id);
      if (notAdmin5 == null) {
        break missingId;
      }

      id = R.ViewIds.notAdmin6;
      ImageView notAdmin6 = ViewBindings.findChildViewById(rootView, id);
      if (notAdmin6 == null) {
        break missingId;
      }

      id = R.ViewIds.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.ViewIds.noticeRel;
      RelativeLayout noticeRel = ViewBindings.findChildViewById(rootView, id);
      if (noticeRel == null) {
        break missingId;
      }

      id = R.ViewIds.partyId;
      TextView partyId = ViewBindings.findChildViewById(rootView, id);
      if (partyId == null) {
        break missingId;
      }

      id = R.ViewIds.roomAdminRecyclerview;
      RecyclerView roomAdminRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (roomAdminRecyclerview == null) {
        break missingId;
      }

      id = R.ViewIds.roomAdminRel;
      RelativeLayout roomAdminRel = ViewBindings.findChildViewById(rootView, id);
      if (roomAdminRel == null) {
        break missingId;
      }

      id = R.ViewIds.roomAdminTitle;
      TextView roomAdminTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomAdminTitle == null) {
        break missingId;
      }

      // The lookup is generic, so its result is cast to AvatarView only at this assignment; a view
      // of another type under this ID fails here instead of later.
      id = R.ViewIds.roomOwnerAvatar;
      AvatarView roomOwnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (roomOwnerAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.roomOwnerPK;
      RelativeLayout roomOwnerPK = ViewBindings.findChildViewById(rootView, id);
      if (roomOwnerPK == null) {
        break missingId;
      }

      id = R.ViewIds.roomOwnerRel;
      RelativeLayout roomOwnerRel = ViewBindings.findChildViewById(rootView, id);
      if (roomOwnerRel == null) {
        break missingId;
      }

      id = R.ViewIds.roomOwnerUpmic;
      RelativeLayout roomOwnerUpmic = ViewBindings.findChildViewById(rootView, id);
      if (roomOwnerUpmic == null) {
        break missingId;
      }

      id = R.ViewIds.swUpMic;
      ImageView swUpMic = ViewBindings.findChildViewById(rootView, id);
      if (swUpMic == null) {
        break missingId;
      }

      id = R.ViewIds.swUpPK;
      ImageView swUpPK = ViewBindings.findChildViewById(rootView, id);
      if (swUpPK == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.titleRel;
      RelativeLayout titleRel = ViewBindings.findChildViewById(rootView, id);
      if (titleRel == null) {
        break missingId;
      }

      id = R.ViewIds.user_tv_room_center;
      TextView userTvRoomCenter = ViewBindings.findChildViewById(rootView, id);
      if (userTvRoomCenter == null) {
        break missingId;
      }

      // Requested as a plain View, so any view type under this ID is accepted; the same holds for
      // vUpmic.
      id = R.ViewIds.vPK;
      View vPK = ViewBindings.findChildViewById(rootView, id);
      if (vPK == null) {
        break missingId;
      }

      id = R.ViewIds.vUpmic;
      View vUpmic = ViewBindings.findChildViewById(rootView, id);
      if (vUpmic == null) {
        break missingId;
      }

      // Reached only when every check has passed. The argument order must match the constructor's
      // parameter list exactly, because several neighbouring parameters share a type and a swap
      // would still compile.
      return new HomeActivityPartyEditBinding((LinearLayout) rootView, avatar, avatarFrame,
          avatarState, homeBarFamilyEdit, notAdmin1, notAdmin2, notAdmin3, notAdmin4, notAdmin5,
          notAdmin6, notice, noticeRel, partyId, roomAdminRecyclerview, roomAdminRel, roomAdminTitle,
          roomOwnerAvatar, roomOwnerPK, roomOwnerRel, roomOwnerUpmic, swUpMic, swUpPK, title,
          titleRel, userTvRoomCenter, vPK, vUpmic);
    }
    // For example, if avatar and avatarFrame are found but avatarState is not, id is
    // R.ViewIds.avatarState, and getResourceName turns it into that resource's full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message names the missing resource, so
    // the absent child can be identified from the stack trace alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
