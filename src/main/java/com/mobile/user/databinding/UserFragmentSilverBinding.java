/*
 * Gives typed access to the views of the user_fragment_silver layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and a caller holding an already inflated root
 * can call bind directly. bind looks up nine child views in a fixed order and stops at the first
 * one that is absent, throwing with that view's resource name. A binding is built only when every
 * lookup succeeds, so a returned instance has all its fields set.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mobile.common.view.banner.BannerView;
import com.mobile.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is
 * final, so the binding keeps pointing at the same views.
 */
public final class UserFragmentSilverBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BannerView banner;

    @NonNull
    public final TextView prop;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TabLayout tableLayout;

    @NonNull
    public final AppBarLayout userInfoAppbarLayout;

    @NonNull
    public final LinearLayout userLlWallet;

    @NonNull
    public final TextView value;

    @NonNull
    public final RelativeLayout vipItem;

    @NonNull
    public final ViewPager vpager;

    private UserFragmentSilverBinding(@NonNull LinearLayout rootView, @NonNull BannerView banner,
                                      @NonNull TextView prop, @NonNull SmartRefreshLayout smartRefreshLayout,
                                      @NonNull TabLayout tableLayout, @NonNull AppBarLayout userInfoAppbarLayout,
                                      @NonNull LinearLayout userLlWallet, @NonNull TextView value,
                                      @NonNull RelativeLayout vipItem, @NonNull ViewPager vpager) {
        this.rootView = rootView;
        this.banner = banner;
        this.prop = prop;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tableLayout = tableLayout;
        this.userInfoAppbarLayout = userInfoAppbarLayout;
        this.userLlWallet = userLlWallet;
        this.value = value;
        this.vipItem = vipItem;
        this.vpager = vpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserFragmentSilverBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent-derived layout params and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserFragmentSilverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is always false so the returned view is the layout's own root, which bind
        // needs; a given parent only supplies layout params.
        View root = inflater.inflate(R.layout.user_fragment_silver, parent, false);
        // Attaching is done by hand afterwards, and a true flag with a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserFragmentSilverBinding bind(@NonNull View rootView) {
        // Keeps the id of the last lookup so a missing view can be reported by name.
        int id;
        // Each step sets id before its lookup, and a null result breaks out of this block to the
        // throw below, so id names the view that failed. For example, if banner and prop are found
        // but smartRefreshLayout is not, id still holds R.ViewIdConstants.smartRefreshLayout, and
        // the later lookups never run.
        missingId: {
            id = R.ViewIdConstants.banner;
            BannerView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.ViewIdConstants.prop;
            TextView prop = ViewBindings.findChildViewById(rootView, id);
            if (prop == null) {
                break missingId;
            }

            id = R.ViewIdConstants.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.ViewIdConstants.tableLayout;
            TabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
            if (tableLayout == null) {
                break missingId;
            }

            id = R.ViewIdConstants.user_info_appbar_layout;
            AppBarLayout userInfoAppbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (userInfoAppbarLayout == null) {
                break missingId;
            }

            id = R.ViewIdConstants.user_ll_wallet;
            LinearLayout userLlWallet = ViewBindings.findChildViewById(rootView, id);
            if (userLlWallet == null) {
                break missingId;
            }

            id = R.ViewIdConstants.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            id = R.ViewIdConstants.vipItem;
            RelativeLayout vipItem = ViewBindings.findChildViewById(rootView, id);
            if (vipItem == null) {
                break missingId;
            }

            id = R.ViewIdConstants.vpager;
            ViewPager vpager = ViewBindings.findChildViewById(rootView, id);
            if (vpager == null) {
                break missingId;
            }

            // This line runs only when all nine lookups succeed. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new UserFragmentSilverBinding((LinearLayout) rootView, banner, prop, smartRefreshLayout,
                    tableLayout, userInfoAppbarLayout, userLlWallet, value, vipItem, vpager);
        }
        // getResourceName returns the full name in package:type/entry form, and that name ends the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
