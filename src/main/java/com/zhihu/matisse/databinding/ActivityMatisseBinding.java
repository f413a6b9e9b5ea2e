/*
 * Wraps the activity_matisse view tree and exposes its named child views as typed final fields, so
 * callers skip repeated findViewById calls. Both inflate overloads end in bind, which can also
 * wrap a tree that already exists. bind looks up every required id below the root and either
 * builds the binding or throws. Fields are set once in the private constructor and never change,
 * so a binding stays tied to the tree it was made from.
 */
package com.zhihu.matisse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhihu.matisse.R;
import com.zhihu.matisse.internal.ui.widget.CheckRadioView;

public final class ActivityMatisseBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomToolbar;

  @NonNull
  public final TextView buttonApply;

  @NonNull
  public final TextView buttonPreview;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final TextView emptyViewContent;

  @NonNull
  public final CheckRadioView original;

  @NonNull
  public final LinearLayout originalLayout;

  /**
   * Same object as rootView: bind casts the passed root rather than looking it up by id, so both
   * fields refer to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView selectedAlbum;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMatisseBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomToolbar, @NonNull TextView buttonApply,
      @NonNull TextView buttonPreview, @NonNull FrameLayout container,
      @NonNull FrameLayout emptyView, @NonNull TextView emptyViewContent,
      @NonNull CheckRadioView original, @NonNull LinearLayout originalLayout,
      @NonNull RelativeLayout root, @NonNull TextView selectedAlbum, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomToolbar = bottomToolbar;
    this.buttonApply = buttonApply;
    this.buttonPreview = buttonPreview;
    this.container = container;
    this.emptyView = emptyView;
    this.emptyViewContent = emptyViewContent;
    this.original = original;
    this.originalLayout = originalLayout;
    this.root = root;
    this.selectedAlbum = selectedAlbum;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatisseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout parameters are not resolved against any
    // container and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatisseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, because inflate with attach true would
    // return parent instead of the layout root, and bind must get the root. parent is still passed
    // so the root gets layout parameters that match it.
    View root = inflater.inflate(R.layout.activity_matisse, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatisseBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Lookups run in a fixed order and the first null breaks out of the labeled block, so when
    // several views are missing only the first is reported.
    missingId: {
      id = R.id.bottom_toolbar;
      FrameLayout bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }

      id = R.id.button_apply;
      TextView buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.button_preview;
      TextView buttonPreview = ViewBindings.findChildViewById(rootView, id);
      if (buttonPreview == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.empty_view;
      FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_content;
      TextView emptyViewContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewContent == null) {
        break missingId;
      }

      id = R.id.original;
      CheckRadioView original = ViewBindings.findChildViewById(rootView, id);
      if (original == null) {
        break missingId;
      }

      id = R.id.originalLayout;
      LinearLayout originalLayout = ViewBindings.findChildViewById(rootView, id);
      if (originalLayout == null) {
        break missingId;
      }

      // No lookup here; if the root is not a RelativeLayout this cast throws ClassCastException
      // before the remaining ids are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.selected_album;
      TextView selectedAlbum = ViewBindings.findChildViewById(rootView, id);
      if (selectedAlbum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMatisseBinding((RelativeLayout) rootView, bottomToolbar, buttonApply,
          buttonPreview, container, emptyView, emptyViewContent, original, originalLayout, root,
          selectedAlbum, toolbar);
    }
    // getResourceName turns the int id into package:type/entry form; for example, a missing
    // toolbar gives a message ending in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
