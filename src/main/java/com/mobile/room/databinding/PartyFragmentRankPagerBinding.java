/*
 * Binds the party_fragment_rank_pager layout, a LinearLayout root, to a NoScrollViewPager and
 * three TextViews named tab1 to tab3. Both inflate overloads route into bind, which resolves
 * mViewPager first and the three tabs after it, building the binding only when all four are
 * present; the first missing one is named in a NullPointerException. All fields are final and set
 * once in the private constructor.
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

import com.mobile.common.view.NoScrollViewPager;
import com.mobile.room.R;

public final class PartyFragmentRankPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under mViewPager must be a NoScrollViewPager; a different class makes bind fail with
   * ClassCastException when assigning the lookup result.
   */
  @NonNull
  public final NoScrollViewPager mViewPager;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final TextView tab3;

  private PartyFragmentRankPagerBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollViewPager mViewPager, @NonNull TextView tab1, @NonNull TextView tab2,
      @NonNull TextView tab3) {
    this.rootView = rootView;
    this.mViewPager = mViewPager;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyFragmentRankPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyFragmentRankPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag keeps the inflater's return value the layout's root instead of parent.
    View root = inflater.inflate(R.layout.party_fragment_rank_pager, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyFragmentRankPagerBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported below.
    int id;
    // A break leaves id at the failed lookup; for example, if mViewPager and tab1 are present but
    // tab2 is not, the message names R.ViewIds.tab2 and tab3 is never looked up.
    missingId: {
      id = R.ViewIds.mViewPager;
      NoScrollViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.ViewIds.tab1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.ViewIds.tab2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.ViewIds.tab3;
      TextView tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new PartyFragmentRankPagerBinding((LinearLayout) rootView, mViewPager, tab1, tab2,
          tab3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
