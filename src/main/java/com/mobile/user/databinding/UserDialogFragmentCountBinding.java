/*
 * Holds typed references to the user_dialog_fragment_count layout: three wheel views, a title and
 * two text views. inflate creates the layout and optionally adds it to a parent. bind then
 * resolves the six children by id, in the order the fields are declared. bind throws on the first
 * child it cannot find, so a returned holder always has every field set.
 */
package com.mobile.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.view.CommonWheelView;
import com.mobile.user.R;

public final class UserDialogFragmentCountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * city, left and right are the three wheel views. bind finds each under the id constant of the
     * same name.
     */
    @NonNull
    public final CommonWheelView city;

    @NonNull
    public final CommonWheelView left;

    @NonNull
    public final CommonWheelView right;

    @NonNull
    public final TextView title;

    /**
     * Found under user_tv_gender_cancel and user_tv_gender_finish, so these two fields' names
     * differ from their layout ids.
     */
    @NonNull
    public final TextView userTvGenderCancel;

    @NonNull
    public final TextView userTvGenderFinish;

    private UserDialogFragmentCountBinding(@NonNull LinearLayout rootView,
            @NonNull CommonWheelView city, @NonNull CommonWheelView left,
            @NonNull CommonWheelView right, @NonNull TextView title,
            @NonNull TextView userTvGenderCancel, @NonNull TextView userTvGenderFinish) {
        this.rootView = rootView;
        this.city = city;
        this.left = left;
        this.right = right;
        this.title = title;
        this.userTvGenderCancel = userTvGenderCancel;
        this.userTvGenderFinish = userTvGenderFinish;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDialogFragmentCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDialogFragmentCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is the layout root. Attaching is
        // done separately, which requires a non-null parent.
        View root = inflater.inflate(R.layout.user_dialog_fragment_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserDialogFragmentCountBinding bind(@NonNull View rootView) {
        // Look up each required child; on the first missing one, leave the block with its id.
        int id;
        // id always holds the constant of the lookup in progress, so a break leaves the block with
        // the id of the missing view.
        missingId: {
            id = R.ViewIdConstants.city;
            CommonWheelView city = ViewBindings.findChildViewById(rootView, id);
            if (city == null) {
                break missingId;
            }

            id = R.ViewIdConstants.left;
            CommonWheelView left = ViewBindings.findChildViewById(rootView, id);
            if (left == null) {
                break missingId;
            }

            id = R.ViewIdConstants.right;
            CommonWheelView right = ViewBindings.findChildViewById(rootView, id);
            if (right == null) {
                break missingId;
            }

            // title uses the bare title constant. A view with that id must be a descendant of this
            // root, or bind fails.
            id = R.ViewIdConstants.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.ViewIdConstants.user_tv_gender_cancel;
            TextView userTvGenderCancel = ViewBindings.findChildViewById(rootView, id);
            if (userTvGenderCancel == null) {
                break missingId;
            }

            id = R.ViewIdConstants.user_tv_gender_finish;
            TextView userTvGenderFinish = ViewBindings.findChildViewById(rootView, id);
            if (userTvGenderFinish == null) {
                break missingId;
            }

            // All six lookups have succeeded here. The root must be a LinearLayout for the cast to
            // pass.
            return new UserDialogFragmentCountBinding((LinearLayout) rootView, city, left, right,
                    title, userTvGenderCancel, userTvGenderFinish);
        }
        // Reports the missing child by resource name, for example the name behind
        // R.ViewIdConstants.right if only that wheel is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
