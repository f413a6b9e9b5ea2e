/*
 * Wraps the user_activity_feedback layout, rooted in a LinearLayout, with final references to its
 * toolbar, a text input, a photo RecyclerView and two TextViews. An instance comes either from
 * inflate, which inflates the layout and delegates to bind, or from bind on an existing root. bind
 * verifies the five children in field order and throws on the first one missing, so every public
 * field of a returned binding is non-null.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.mobile.user.R;
import com.mobile.user.R.ViewIdConstants;

public final class UserActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBar userBarFeedback;

  @NonNull
  public final EditText userEtFeedbackContent;

  @NonNull
  public final RecyclerView userRvFeedbackPhoto;

  @NonNull
  public final TextView userTvFeedbackPhoto;

  @NonNull
  public final TextView userTvFeedbackSubmit;

  /**
   * All arguments come from bind after their null checks; the constructor does no validation of
   * its own.
   */
  private UserActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBar userBarFeedback, @NonNull EditText userEtFeedbackContent,
      @NonNull RecyclerView userRvFeedbackPhoto, @NonNull TextView userTvFeedbackPhoto,
      @NonNull TextView userTvFeedbackSubmit) {
    this.rootView = rootView;
    this.userBarFeedback = userBarFeedback;
    this.userEtFeedbackContent = userEtFeedbackContent;
    this.userRvFeedbackPhoto = userRvFeedbackPhoto;
    this.userTvFeedbackPhoto = userTvFeedbackPhoto;
    this.userTvFeedbackSubmit = userTvFeedbackSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root has no parent, and the caller must
    // add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityFeedbackBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // findChildViewById searches only the descendants of rootView, so a root whose own id matches
    // is not found. Order matters: if both the photo list and the submit button are missing, only
    // the photo list's id is reported.
    missingId: {
      id = ViewIdConstants.user_bar_feedback;
      BaseToolBar userBarFeedback = ViewBindings.findChildViewById(rootView, id);
      if (userBarFeedback == null) {
        break missingId;
      }

      id = ViewIdConstants.user_et_feedback_content;
      EditText userEtFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (userEtFeedbackContent == null) {
        break missingId;
      }

      id = ViewIdConstants.user_rv_feedback_photo;
      RecyclerView userRvFeedbackPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userRvFeedbackPhoto == null) {
        break missingId;
      }

      id = ViewIdConstants.user_tv_feedback_photo;
      TextView userTvFeedbackPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userTvFeedbackPhoto == null) {
        break missingId;
      }

      id = ViewIdConstants.user_tv_feedback_submit;
      TextView userTvFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (userTvFeedbackSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException here if rootView is not a LinearLayout, which is checked only
      // after all lookups have passed.
      return new UserActivityFeedbackBinding((LinearLayout) rootView, userBarFeedback,
          userEtFeedbackContent, userRvFeedbackPhoto, userTvFeedbackPhoto, userTvFeedbackSubmit);
    }
    // The message carries the resource name, not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
