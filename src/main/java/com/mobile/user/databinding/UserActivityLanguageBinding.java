/*
 * Binds the user_activity_language layout, a LinearLayout root holding a toolbar and a ListView,
 * and exposes both as final fields. The inflate overloads build the tree and delegate to bind,
 * which must find both ids or throw.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.mobile.user.R;

public final class UserActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBar userBarLanguage;

  @NonNull
  public final ListView userLvLanguage;

  private UserActivityLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBar userBarLanguage, @NonNull ListView userLvLanguage) {
    this.rootView = rootView;
    this.userBarLanguage = userBarLanguage;
    this.userLvLanguage = userLvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_language, parent, false);
    // With attachToParent true and a null parent, this addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the toolbar first and then the list; if both are missing, only user_bar_language is
   * named, because the block breaks at the first failure.
   */
  @NonNull
  public static UserActivityLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.user_bar_language;
      BaseToolBar userBarLanguage = ViewBindings.findChildViewById(rootView, id);
      if (userBarLanguage == null) {
        break missingId;
      }

      id = R.id.user_lv_language;
      ListView userLvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (userLvLanguage == null) {
        break missingId;
      }

      // Both lookups succeeded; a root that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new UserActivityLanguageBinding((LinearLayout) rootView, userBarLanguage,
          userLvLanguage);
    }
    // Converts the last id tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
