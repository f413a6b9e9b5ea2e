/*
 * Inflates home_activity_dybanic_report, or wraps an existing inflation of it, and binds an
 * EditText, two RecyclerViews, three TextViews and a BaseToolBar found by ID under a
 * ConstraintLayout root. The inflate overloads delegate to bind, which is the only caller of the
 * private constructor. bind checks the seven lookups in a fixed order and throws at the first
 * failure, so an instance always has every field set. Both RecyclerViews are only found and held
 * here; nothing in this class sets adapters or layout managers on them.
 */
package com.mobile.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.mobile.home.R;

public final class HomeActivityDybanicReportBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to ConstraintLayout; a layout whose top element is
   * another type makes that cast throw.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final RecyclerView rvSelect;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  private HomeActivityDybanicReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull RecyclerView rvPic, @NonNull RecyclerView rvSelect,
      @NonNull TextView textView3, @NonNull BaseToolBar toolbar, @NonNull TextView tvCancel,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.editText = editText;
    this.rvPic = rvPic;
    this.rvSelect = rvSelect;
    this.textView3 = textView3;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityDybanicReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root has no container LayoutParams yet and is not attached; the caller
    // must attach getRoot(), for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityDybanicReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, while parent still determines
    // the generated LayoutParams.
    View root = inflater.inflate(R.layout.home_activity_dybanic_report, parent, false);
    // Attaching happens manually after inflation, so parent must be non-null when this flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityDybanicReportBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw below with id holding the failing ID. For example, if
    // rvSelect is missing, id is R.id.rvSelect and textView3 through tvSubmit are never searched.
    missingId: {
      id = R.id.editText;
      // findChildViewById looks below rootView, not at rootView itself, and returns null when no
      // descendant has the ID.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.rvPic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.rvSelect;
      RecyclerView rvSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvSelect == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Runs only once all seven views were found, which is what keeps the @NonNull fields true.
      return new HomeActivityDybanicReportBinding((ConstraintLayout) rootView, editText, rvPic,
          rvSelect, textView3, toolbar, tvCancel, tvSubmit);
    }
    // The resource name, in package:type/entry form, makes the message readable; only the first
    // missing view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
