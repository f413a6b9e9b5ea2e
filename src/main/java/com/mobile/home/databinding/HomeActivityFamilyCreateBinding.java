/*
 * Binds the home_activity_family_create layout: inflate builds the view tree, and bind resolves
 * fourteen child views by id and stores them with the LinearLayout root. The views include
 * TextViews under btn ids, three EditTexts, a toolbar, a RoundedImageView and two LinearLayouts.
 * Callers reach the views only through the public final fields; the binding holds no other state
 * and sets no listeners.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.home.R;

public final class HomeActivityFamilyCreateBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which the ViewBinding interface requires; it is the
   * object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as TextView, so the view under btn_entertainment may be a Button or any other TextView
   * subclass; the same holds for btn_making_friends and btn_party.
   */
  @NonNull
  public final TextView btnEntertainment;

  @NonNull
  public final TextView btnMakingFriends;

  @NonNull
  public final TextView btnParty;

  @NonNull
  public final EditText etPartyNotice;

  @NonNull
  public final EditText etPartyTitle;

  @NonNull
  public final BaseToolBar homeBarFamilyCreate;

  @NonNull
  public final EditText homeEtFamilyName;

  @NonNull
  public final FrameLayout homeFlFamilyCamera;

  @NonNull
  public final ImageView homeIvFamilyCamera;

  @NonNull
  public final RoundedImageView homeIvFamilyLogo;

  @NonNull
  public final LinearLayout llLabels;

  @NonNull
  public final LinearLayout partyLin;

  @NonNull
  public final TextView tvLabels;

  @NonNull
  public final TextView userTvFamilyCreate;

  /**
   * The constructor takes fifteen parameters including the root, and several share a type (five
   * TextViews, three EditTexts, two LinearLayouts). Their order here and in the call at the end of
   * bind must agree field by field, because a mismatch still compiles.
   */
  private HomeActivityFamilyCreateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnEntertainment, @NonNull TextView btnMakingFriends,
      @NonNull TextView btnParty, @NonNull EditText etPartyNotice, @NonNull EditText etPartyTitle,
      @NonNull BaseToolBar homeBarFamilyCreate, @NonNull EditText homeEtFamilyName,
      @NonNull FrameLayout homeFlFamilyCamera, @NonNull ImageView homeIvFamilyCamera,
      @NonNull RoundedImageView homeIvFamilyLogo, @NonNull LinearLayout llLabels,
      @NonNull LinearLayout partyLin, @NonNull TextView tvLabels,
      @NonNull TextView userTvFamilyCreate) {
    this.rootView = rootView;
    this.btnEntertainment = btnEntertainment;
    this.btnMakingFriends = btnMakingFriends;
    this.btnParty = btnParty;
    this.etPartyNotice = etPartyNotice;
    this.etPartyTitle = etPartyTitle;
    this.homeBarFamilyCreate = homeBarFamilyCreate;
    this.homeEtFamilyName = homeEtFamilyName;
    this.homeFlFamilyCamera = homeFlFamilyCamera;
    this.homeIvFamilyCamera = homeIvFamilyCamera;
    this.homeIvFamilyLogo = homeIvFamilyLogo;
    this.llLabels = llLabels;
    this.partyLin = partyLin;
    this.tvLabels = tvLabels;
    this.userTvFamilyCreate = userTvFamilyCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityFamilyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityFamilyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the root is added to it only by the
    // explicit addView below, so bind always receives the layout's own root view.
    View root = inflater.inflate(R.layout.home_activity_family_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityFamilyCreateBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // Fourteen checks run top to bottom and stop at the first miss: if btn_entertainment,
    // btn_making_friends and btn_party are found but etPartyNotice is absent, id holds
    // R.id.etPartyNotice and the later views are never searched.
    missingId: {
      id = R.id.btn_entertainment;
      TextView btnEntertainment = ViewBindings.findChildViewById(rootView, id);
      if (btnEntertainment == null) {
        break missingId;
      }

      id = R.id.btn_making_friends;
      TextView btnMakingFriends = ViewBindings.findChildViewById(rootView, id);
      if (btnMakingFriends == null) {
        break missingId;
      }

      id = R.id.btn_party;
      TextView btnParty = ViewBindings.findChildViewById(rootView, id);
      if (btnParty == null) {
        break missingId;
      }

      id = R.id.etPartyNotice;
      EditText etPartyNotice = ViewBindings.findChildViewById(rootView, id);
      if (etPartyNotice == null) {
        break missingId;
      }

      id = R.id.etPartyTitle;
      EditText etPartyTitle = ViewBindings.findChildViewById(rootView, id);
      if (etPartyTitle == null) {
        break missingId;
      }

      id = R.id.home_bar_family_create;
      BaseToolBar homeBarFamilyCreate = ViewBindings.findChildViewById(rootView, id);
      if (homeBarFamilyCreate == null) {
        break missingId;
      }

      id = R.id.home_et_family_name;
      EditText homeEtFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (homeEtFamilyName == null) {
        break missingId;
      }

      id = R.id.home_fl_family_camera;
      FrameLayout homeFlFamilyCamera = ViewBindings.findChildViewById(rootView, id);
      if (homeFlFamilyCamera == null) {
        break missingId;
      }

      id = R.id.home_iv_family_camera;
      ImageView homeIvFamilyCamera = ViewBindings.findChildViewById(rootView, id);
      if (homeIvFamilyCamera == null) {
        break missingId;
      }

      id = R.id.home_iv_family_logo;
      // The generic lookup takes its type from this declaration. If the view at
      // home_iv_family_logo is not a RoundedImageView, the assignment throws ClassCastException
      // instead of reporting a missing view.
      RoundedImageView homeIvFamilyLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeIvFamilyLogo == null) {
        break missingId;
      }

      id = R.id.ll_labels;
      LinearLayout llLabels = ViewBindings.findChildViewById(rootView, id);
      if (llLabels == null) {
        break missingId;
      }

      id = R.id.partyLin;
      LinearLayout partyLin = ViewBindings.findChildViewById(rootView, id);
      if (partyLin == null) {
        break missingId;
      }

      id = R.id.tv_labels;
      TextView tvLabels = ViewBindings.findChildViewById(rootView, id);
      if (tvLabels == null) {
        break missingId;
      }

      id = R.id.user_tv_family_create;
      TextView userTvFamilyCreate = ViewBindings.findChildViewById(rootView, id);
      if (userTvFamilyCreate == null) {
        break missingId;
      }

      // Built only after every lookup has succeeded; the LinearLayout cast of rootView happens
      // here, last.
      return new HomeActivityFamilyCreateBinding((LinearLayout) rootView, btnEntertainment,
          btnMakingFriends, btnParty, etPartyNotice, etPartyTitle, homeBarFamilyCreate,
          homeEtFamilyName, homeFlFamilyCamera, homeIvFamilyCamera, homeIvFamilyLogo, llLabels,
          partyLin, tvLabels, userTvFamilyCreate);
    }
    // No binding escapes a failed bind: the resource name is looked up from the last assigned id,
    // and the method ends by throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
