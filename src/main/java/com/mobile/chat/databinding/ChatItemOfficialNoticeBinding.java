/*
 * Gives typed access to the views of the chat_item_official_notice layout, whose root is a
 * LinearLayout. The inflate overloads inflate that layout and hand the result to bind, and bind
 * can also wrap a view inflated elsewhere. bind looks up content, image, line, look, time and
 * title in that order. It builds the object only when all six are found; otherwise it throws,
 * naming the first missing id.
 */
package com.mobile.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.chat.R;

public final class ChatItemOfficialNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final RoundedImageView image;

    /**
     * Typed as plain View, so whatever view carries this id is accepted without a type mismatch.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView look;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    /**
     * Private; bind is the only caller, which guarantees that every argument has already been
     * found non-null.
     */
    private ChatItemOfficialNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
            @NonNull RoundedImageView image, @NonNull View line, @NonNull TextView look,
            @NonNull TextView time, @NonNull TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.image = image;
        this.line = line;
        this.look = look;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatItemOfficialNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatItemOfficialNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root rather than parent; parent
        // only supplies layout parameters. When attachToParent is true, parent must be non-null
        // for the addView below.
        View root = inflater.inflate(R.layout.chat_item_official_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatItemOfficialNoticeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup, so breaking out leaves it holding the id that returned
        // null; for example, if look is absent, id equals R.id.look and time and title are never
        // searched.
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.image;
            RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.look;
            TextView look = ViewBindings.findChildViewById(rootView, id);
            if (look == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only after all six children are found, so a root that is not a
            // LinearLayout throws ClassCastException here rather than the missing-id exception.
            return new ChatItemOfficialNoticeBinding((LinearLayout) rootView, content, image, line,
                    look, time, title);
        }
        // getResourceName renders the id as "<package>:id/<entry>", and the exception message is
        // that name appended to the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
