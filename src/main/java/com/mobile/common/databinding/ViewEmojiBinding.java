/*
 * Binds one inflated layout whose LinearLayout root holds a TabLayout and a ViewPager. bind looks
 * up the two children by id and also exposes the root itself a second time as emojiItem. inflate
 * builds the root from the layout resource and passes it to bind. A missing TabLayout or ViewPager
 * makes bind throw with that view's resource name.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mobile.common.R;

public final class ViewEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind casts the root rather than looking it up, so this field can
   * never be missing.
   */
  @NonNull
  public final LinearLayout emojiItem;

  @NonNull
  public final TabLayout mTableLayout;

  @NonNull
  public final ViewPager mViewPager;

  private ViewEmojiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emojiItem,
      @NonNull TabLayout mTableLayout, @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.emojiItem = emojiItem;
    this.mTableLayout = mTableLayout;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmojiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No id is set for this step, so it cannot reach the error path. A root that is not a
      // LinearLayout throws ClassCastException here, before any lookup runs.
      LinearLayout emojiItem = (LinearLayout) rootView;

      id = R.ViewIds.mTableLayout;
      TabLayout mTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTableLayout == null) {
        break missingId;
      }

      id = R.ViewIds.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      return new ViewEmojiBinding((LinearLayout) rootView, emojiItem, mTableLayout, mViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
