/*
 * Wraps the user_activity_withdraw layout in a holder of typed references to its child views, so
 * callers can reach those views without repeated lookups. A caller usually goes through inflate,
 * which builds the layout and may add it to a parent, and then passes the root to bind. bind finds
 * each of the fourteen required children by id and hands them all to the private constructor. If
 * any child is absent, bind throws instead of returning a partly filled holder, so every public
 * field is non-null once an instance exists. The instance holds no other state, and all of its
 * fields are final.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.mobile.user.R;

public final class UserActivityWithdrawBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, kept private and exposed through getRoot. bind casts the
     * given view to LinearLayout, so the layout's root element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is one child that bind found by id. Each is set once in the
     * constructor and never reassigned.
     */
    @NonNull
    public final BaseToolBar userBarWithdraw;

    @NonNull
    public final FrameLayout userFlAddWithDraw;

    @NonNull
    public final FrameLayout userFlPayoneer;

    @NonNull
    public final ImageView userIvWithdrawHelp;

    @NonNull
    public final LinearLayout userLlDiamond;

    @NonNull
    public final LinearLayout userLlWithdrawDelete;

    @NonNull
    public final LinearLayout userLlWithdrawEdit;

    @NonNull
    public final RelativeLayout userRlWithDrawInfo;

    @NonNull
    public final TextView userTvDiamond;

    @NonNull
    public final TextView userTvMoney;

    @NonNull
    public final TextView userTvWithdrawName;

    @NonNull
    public final TextView userTvWithdrawNo;

    @NonNull
    public final TextView userTvWithdrawSubmit;

    @NonNull
    public final View userViewIndex;

    /**
     * Private, so an instance can come only from bind, after every child has been found non-null.
     */
    private UserActivityWithdrawBinding(@NonNull LinearLayout rootView,
            @NonNull BaseToolBar userBarWithdraw, @NonNull FrameLayout userFlAddWithDraw,
            @NonNull FrameLayout userFlPayoneer, @NonNull ImageView userIvWithdrawHelp,
            @NonNull LinearLayout userLlDiamond, @NonNull LinearLayout userLlWithdrawDelete,
            @NonNull LinearLayout userLlWithdrawEdit, @NonNull RelativeLayout userRlWithDrawInfo,
            @NonNull TextView userTvDiamond, @NonNull TextView userTvMoney,
            @NonNull TextView userTvWithdrawName, @NonNull TextView userTvWithdrawNo,
            @NonNull TextView userTvWithdrawSubmit, @NonNull View userViewIndex) {
        this.rootView = rootView;
        this.userBarWithdraw = userBarWithdraw;
        this.userFlAddWithDraw = userFlAddWithDraw;
        this.userFlPayoneer = userFlPayoneer;
        this.userIvWithdrawHelp = userIvWithdrawHelp;
        this.userLlDiamond = userLlDiamond;
        this.userLlWithdrawDelete = userLlWithdrawDelete;
        this.userLlWithdrawEdit = userLlWithdrawEdit;
        this.userRlWithDrawInfo = userRlWithDrawInfo;
        this.userTvDiamond = userTvDiamond;
        this.userTvMoney = userTvMoney;
        this.userTvWithdrawName = userTvWithdrawName;
        this.userTvWithdrawNo = userTvWithdrawNo;
        this.userTvWithdrawSubmit = userTvWithdrawSubmit;
        this.userViewIndex = userViewIndex;
    }

    /**
     * Returns the same view that was passed to bind, which is the view to show as the screen's
     * content or add to a container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because it is used to add the root.
     */
    @NonNull
    public static UserActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because with true LayoutInflater returns the parent
        // rather than the inflated layout, and bind would then search the wrong view. Passing
        // parent still lets the root receive layout params suited to that parent.
        View root = inflater.inflate(R.layout.user_activity_withdraw, parent, false);
        // The root is attached by hand after inflation, so the inflated root, and not the parent,
        // is what gets bound.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already-inflated tree of this layout, not only one from inflate. It never
     * returns null.
     */
    @NonNull
    public static UserActivityWithdrawBinding bind(@NonNull View rootView) {
        // Look up each required child; on the first missing one, leave the block with its id.
        int id;
        // Labeled block: each step stores its id in id before searching, so when a break leaves
        // the block, id names the view that was missing. For example, if only userTvMoney is
        // absent, the first nine lookups succeed, id holds userTvMoney's constant at the break,
        // and the error names that resource. Lookups run in field order, so only the first missing
        // view is reported.
        missingId: {
            id = R.ViewIdConstants.userBarWithdraw;
            BaseToolBar userBarWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (userBarWithdraw == null) {
                break missingId;
            }

            id = R.ViewIdConstants.userFlAddWithDraw;
            FrameLayout userFlAddWithDraw = ViewBindings.findChildViewById(rootView, id);
            if (userFlAddWithDraw == null) {
                break missingId;
            }

            id = R.ViewIdConstants.userFlPayoneer;
            FrameLayout userFlPayoneer = ViewBindings.findChildViewById(rootView, id);
            if (userFlPayoneer == null) {
                break missingId;
            }

            id = R.ViewIdConstants.userIvWithdrawHelp;
            ImageView userIvWithdrawHelp = ViewBindings.findChildViewById(rootView, id);
            if (userIvWithdrawHelp == null) {
                break missingId;
            }

            id = R.ViewIdConstants.userLlDiamond;
            LinearLayout userLlDiamond = ViewBindings.findChildViewById(rootView, id);
            if (userLlDiamond == null) {
                break missingId;
            }

            id = R.ViewIdConstants.userLlWithdrawDelete;
            LinearLayout userLlWithdrawDelete = ViewBindings.findChildViewById(rootView, id);
            if (userLlWithdrawDelete == null) {
                break missingId;
            }

            id = R.ViewIdConstants.userLlWithdrawEdit;
            LinearLayout userLlWithdrawEdit = ViewBindings.findChildViewById(rootView, id);
            if (userLlWithdrawEdit == null) {
                break missingId;
            }

            id = R.ViewIdConstants.userRlWithDrawInfo;
            RelativeLayout userRlWithDrawInfo = ViewBindings.findChildViewById(rootView, id);
            if (userRlWithDrawInfo == null) {
                break missingId;
            }

            id = R.ViewIdConstants.userTvDiamond;
            TextView userTvDiamond = ViewBindings.findChildViewById(rootView, id);
            if (userTvDiamond == null) {
                break missingId;
            }

            id = R.ViewIdConstants.userTvMoney;
            TextView userTvMoney = ViewBindings.findChildViewById(rootView, id);
            if (userTvMoney == null) {
                break missingId;
            }

            id = R.ViewIdConstants.userTvWithdrawName;
            TextView userTvWithdrawName = ViewBindings.findChildViewById(rootView, id);
            if (userTvWithdrawName == null) {
                break missingId;
            }

            id = R.ViewIdConstants.userTvWithdrawNo;
            TextView userTvWithdrawNo = ViewBindings.findChildViewById(rootView, id);
            if (userTvWithdrawNo == null) {
                break missingId;
            }

            id = R.ViewIdConstants.userTvWithdrawSubmit;
            TextView userTvWithdrawSubmit = ViewBindings.findChildViewById(rootView, id);
            if (userTvWithdrawSubmit == null) {
                break missingId;
            }

            id = R.ViewIdConstants.userViewIndex;
            View userViewIndex = ViewBindings.findChildViewById(rootView, id);
            if (userViewIndex == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups found a view. The cast throws
            // ClassCastException if rootView is not a LinearLayout.
            return new UserActivityWithdrawBinding((LinearLayout) rootView, userBarWithdraw,
                    userFlAddWithDraw, userFlPayoneer, userIvWithdrawHelp, userLlDiamond,
                    userLlWithdrawDelete, userLlWithdrawEdit, userRlWithDrawInfo, userTvDiamond,
                    userTvMoney, userTvWithdrawName, userTvWithdrawNo, userTvWithdrawSubmit,
                    userViewIndex);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks any required child fails here, at bind time, before any field could
        // be read as null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
