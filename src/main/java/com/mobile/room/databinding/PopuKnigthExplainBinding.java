/*
 * Binds the popu_knigth_explain layout: a LinearLayout root containing one required TextView,
 * tvExplain. inflate creates the tree and hands its root to bind, which throws
 * NullPointerException with the id's resource name if tvExplain is absent.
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

public final class PopuKnigthExplainBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvExplain;

    private PopuKnigthExplainBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExplain) {
        this.rootView = rootView;
        this.tvExplain = tvExplain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopuKnigthExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopuKnigthExplainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root. With attachToParent true, parent
        // must be non-null, and the root is added as its last child.
        View root = inflater.inflate(R.layout.popu_knigth_explain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopuKnigthExplainBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the error below names the view that was not found.
        int id;
        missingId: {
            id = R.ViewIds.tvExplain;
            // A view with this id that is not a TextView raises ClassCastException on assignment,
            // before the null check.
            TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
            if (tvExplain == null) {
                break missingId;
            }

            // Reached only when tvExplain was found; the cast fails with ClassCastException if the
            // root element is not a LinearLayout.
            return new PopuKnigthExplainBinding((LinearLayout) rootView, tvExplain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
