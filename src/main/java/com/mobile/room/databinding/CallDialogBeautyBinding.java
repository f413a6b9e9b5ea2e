/*
 * Binds the call_dialog_beauty layout, a LinearLayout root holding four required TextViews named
 * one through four. inflate creates the tree and calls bind. bind checks the views in the order
 * four, one, three, two and throws at the first one absent. So a layout missing both one and four
 * reports four.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.room.R;

public final class CallDialogBeautyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView four;

  @NonNull
  public final TextView one;

  @NonNull
  public final TextView three;

  @NonNull
  public final TextView two;

  /**
   * Arguments follow the same four, one, three, two order as the lookups, not numeric order;
   * reordering one side alone would swap which view each field receives.
   */
  private CallDialogBeautyBinding(@NonNull LinearLayout rootView, @NonNull TextView four,
      @NonNull TextView one, @NonNull TextView three, @NonNull TextView two) {
    this.rootView = rootView;
    this.four = four;
    this.one = one;
    this.three = three;
    this.two = two;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallDialogBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallDialogBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which bind
    // requires; attaching is done separately below.
    View root = inflater.inflate(R.layout.call_dialog_beauty, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallDialogBeautyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // If one resolves but three is absent, control breaks out with id equal to R.id.three, and the
    // throw below names that view.
    missingId: {
      id = R.id.four;
      TextView four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.one;
      TextView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.three;
      TextView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      TextView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // The root element must be a LinearLayout for this cast to succeed.
      return new CallDialogBeautyBinding((LinearLayout) rootView, four, one, three, two);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
