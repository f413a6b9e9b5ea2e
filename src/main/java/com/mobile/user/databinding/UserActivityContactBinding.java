/*
 * Wraps the user_activity_contact layout, whose root is a LinearLayout, with final references to
 * its BaseToolBar, MagicIndicator and ViewPager. Both inflate overloads inflate that layout and
 * pass its root to bind, and bind can also be called on a root inflated elsewhere. bind looks up
 * each child by id and builds an instance only when all three exist, so a returned binding never
 * holds a null view.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.base.ui.BaseToolBar;
import com.mobile.common.widget.magicindicator.MagicIndicator;
import com.mobile.user.R;
import com.mobile.user.R.ViewIdConstants;

public final class UserActivityContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBar userBarContact;

  @NonNull
  public final MagicIndicator userMiTabContact;

  @NonNull
  public final ViewPager userVpContactPager;

  /**
   * Private, so bind is the only way to get an instance, and each field is set once with a view
   * that bind has already checked for null.
   */
  private UserActivityContactBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBar userBarContact, @NonNull MagicIndicator userMiTabContact,
      @NonNull ViewPager userVpContactPager) {
    this.rootView = rootView;
    this.userBarContact = userBarContact;
    this.userMiTabContact = userMiTabContact;
    this.userVpContactPager = userVpContactPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so layout params are resolved against it
    // without attaching. Attaching happens below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityContactBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if the indicator is absent, the pager is never searched and the message
    // names the indicator's id.
    missingId: {
      id = ViewIdConstants.user_bar_contact;
      BaseToolBar userBarContact = ViewBindings.findChildViewById(rootView, id);
      if (userBarContact == null) {
        break missingId;
      }

      id = ViewIdConstants.user_mi_tab_contact;
      MagicIndicator userMiTabContact = ViewBindings.findChildViewById(rootView, id);
      if (userMiTabContact == null) {
        break missingId;
      }

      id = ViewIdConstants.user_vp_contact_pager;
      ViewPager userVpContactPager = ViewBindings.findChildViewById(rootView, id);
      if (userVpContactPager == null) {
        break missingId;
      }

      return new UserActivityContactBinding((LinearLayout) rootView, userBarContact,
          userMiTabContact, userVpContactPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
