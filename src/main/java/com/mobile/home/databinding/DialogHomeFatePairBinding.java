/*
 * Inflates the dialog_home_fate_pair layout, or wraps a view already inflated from it, and looks
 * up seventeen child views by ID into public final fields next to the root LinearLayout. Both
 * inflate overloads end in bind. bind is the only caller of the private constructor, so every
 * instance has all fields set to non-null views. If any lookup fails, bind throws before an
 * instance exists, and its message names the first missing ID in lookup order. The fields are
 * fixed at construction and refer to the same views as the view tree.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.home.R;

public final class DialogHomeFatePairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout again;

  @NonNull
  public final ImageView auth;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final LinearLayout chat;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final TextView fateCount;

  @NonNull
  public final TextView freeTimes;

  @NonNull
  public final TextView mAge;

  @NonNull
  public final ImageView mRegionImg;

  @NonNull
  public final TextView mRegionText;

  @NonNull
  public final ImageView mSex;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameLin;

  @NonNull
  public final TextView online;

  @NonNull
  public final LinearLayout userLlInfoGender;

  @NonNull
  public final TextView wait;

  /**
   * Private so that bind, after checking every lookup, is the only place instances are built; it
   * only stores the references it receives.
   */
  private DialogHomeFatePairBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout again,
      @NonNull ImageView auth, @NonNull RoundedImageView avatar, @NonNull LinearLayout background,
      @NonNull LinearLayout chat, @NonNull TextView chatTime, @NonNull TextView fateCount,
      @NonNull TextView freeTimes, @NonNull TextView mAge, @NonNull ImageView mRegionImg,
      @NonNull TextView mRegionText, @NonNull ImageView mSex, @NonNull TextView name,
      @NonNull LinearLayout nameLin, @NonNull TextView online, @NonNull LinearLayout userLlInfoGender,
      @NonNull TextView wait) {
    this.rootView = rootView;
    this.again = again;
    this.auth = auth;
    this.avatar = avatar;
    this.background = background;
    this.chat = chat;
    this.chatTime = chatTime;
    this.fateCount = fateCount;
    this.freeTimes = freeTimes;
    this.mAge = mAge;
    this.mRegionImg = mRegionImg;
    this.mRegionText = mRegionText;
    this.mSex = mSex;
    this.name = name;
    this.nameLin = nameLin;
    this.online = online;
    this.userLlInfoGender = userLlInfoGender;
    this.wait = wait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on each call; this is the view a dialog or container should
    // show.
    return rootView;
  }

  @NonNull
  public static DialogHomeFatePairBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container, and nothing is
    // attached; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeFatePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams that match the parent's type. Passing
    // false keeps inflate returning the layout's own root and not the parent, which bind needs in
    // order to find the children.
    View root = inflater.inflate(R.layout.dialog_home_fate_pair, parent, false);
    // The view is attached by hand here and not through the inflater; parent must be non-null
    // whenever attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws even though the root is already
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static DialogHomeFatePairBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; on a break it still holds the ID that failed, and
    // the error message is built from it.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and each success
    // falls through to the next lookup. For example, if again and auth are found but avatar is
    // not, id is R.id.avatar when control leaves the block.
    missingId: {
      id = R.id.again;
      // ViewBindings.findChildViewById searches the views below rootView and not rootView itself,
      // and returns null when nothing matches.
      LinearLayout again = ViewBindings.findChildViewById(rootView, id);
      if (again == null) {
        break missingId;
      }

      id = R.id.auth;
      ImageView auth = ViewBindings.findChildViewById(rootView, id);
      if (auth == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.chat;
      LinearLayout chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.chatTime;
      TextView chatTime = ViewBindings.findChildViewById(rootView, id);
      if (chatTime == null) {
        break missingId;
      }

      id = R.id.fateCount;
      TextView fateCount = ViewBindings.findChildViewById(rootView, id);
      if (fateCount == null) {
        break missingId;
      }

      id = R.id.freeTimes;
      TextView freeTimes = ViewBindings.findChildViewById(rootView, id);
      if (freeTimes == null) {
        break missingId;
      }

      id = R.id.mAge;
      TextView mAge = ViewBindings.findChildViewById(rootView, id);
      if (mAge == null) {
        break missingId;
      }

      id = R.id.mRegionImg;
      ImageView mRegionImg = ViewBindings.findChildViewById(rootView, id);
      if (mRegionImg == null) {
        break missingId;
      }

      id = R.id.mRegionText;
      TextView mRegionText = ViewBindings.findChildViewById(rootView, id);
      if (mRegionText == null) {
        break missingId;
      }

      id = R.id.mSex;
      ImageView mSex = ViewBindings.findChildViewById(rootView, id);
      if (mSex == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameLin;
      LinearLayout nameLin = ViewBindings.findChildViewById(rootView, id);
      if (nameLin == null) {
        break missingId;
      }

      id = R.id.online;
      TextView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      // The layout ID is snake_case while the field is camelCase, so renaming the ID in the layout
      // means changing this lookup as well.
      id = R.id.user_ll_info_gender;
      LinearLayout userLlInfoGender = ViewBindings.findChildViewById(rootView, id);
      if (userLlInfoGender == null) {
        break missingId;
      }

      id = R.id.wait;
      TextView wait = ViewBindings.findChildViewById(rootView, id);
      if (wait == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups are non-null, which is what makes the @NonNull
      // annotations on the fields hold.
      return new DialogHomeFatePairBinding((LinearLayout) rootView, again, auth, avatar,
          background, chat, chatTime, fateCount, freeTimes, mAge, mRegionImg, mRegionText, mSex,
          name, nameLin, online, userLlInfoGender, wait);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form, for example
    // one ending in id/avatar in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
