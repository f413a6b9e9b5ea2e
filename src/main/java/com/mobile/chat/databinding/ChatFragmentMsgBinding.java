/*
 * Wraps the chat_fragment_msg layout so callers reach its views through typed final fields instead
 * of repeated id lookups. Both inflate overloads inflate the layout and finish in bind, and bind
 * can also wrap a view that was inflated elsewhere. bind resolves the child ids in a fixed order
 * and stops at the first one it cannot find, turning that id into an exception, so an instance
 * only exists once all its views are present. The root must be a RelativeLayout, and it is stored
 * twice, as rootView and as homeRlbg.
 */
package com.mobile.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.chat.R;

public final class ChatFragmentMsgBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button chatBtnFriend;

    @NonNull
    public final Button chatBtnSearch;

    @NonNull
    public final FrameLayout chatFlTitle;

    @NonNull
    public final LinearLayout chatLlRoot;

    @NonNull
    public final RelativeLayout chatRlTop;

    @NonNull
    public final RecyclerView chatRvMessage;

    @NonNull
    public final LinearLayout homeLlMessageEmpty;

    /**
     * Not a separate child: bind assigns the root view itself here, so homeRlbg and getRoot()
     * return the same object.
     */
    @NonNull
    public final RelativeLayout homeRlbg;

    @NonNull
    public final View homeTopBg;

    @NonNull
    public final RoundedImageView homeTopBg2;

    @NonNull
    public final ImageView ivClose;

    /**
     * Private, so instances come only from bind after every view has been found; the constructor
     * only stores references and checks nothing.
     */
    private ChatFragmentMsgBinding(@NonNull RelativeLayout rootView, @NonNull Button chatBtnFriend,
            @NonNull Button chatBtnSearch, @NonNull FrameLayout chatFlTitle,
            @NonNull LinearLayout chatLlRoot, @NonNull RelativeLayout chatRlTop,
            @NonNull RecyclerView chatRvMessage, @NonNull LinearLayout homeLlMessageEmpty,
            @NonNull RelativeLayout homeRlbg, @NonNull View homeTopBg,
            @NonNull RoundedImageView homeTopBg2, @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.chatBtnFriend = chatBtnFriend;
        this.chatBtnSearch = chatBtnSearch;
        this.chatFlTitle = chatFlTitle;
        this.chatLlRoot = chatLlRoot;
        this.chatRlTop = chatRlTop;
        this.chatRvMessage = chatRvMessage;
        this.homeLlMessageEmpty = homeLlMessageEmpty;
        this.homeRlbg = homeRlbg;
        this.homeTopBg = homeTopBg;
        this.homeTopBg2 = homeTopBg2;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatFragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build the root's layout parameters
        // from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatFragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply the root's layout parameters,
        // and it returns the inflated root itself rather than parent, so bind always receives the
        // layout root; attaching happens separately below and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.chat_fragment_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatFragmentMsgBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its id in id before searching, so a break leaves the block with id
        // naming the view that failed; the first missing view in this order is the one reported,
        // and the views after it are never checked.
        missingId: {
            id = R.id.chat_btn_friend;
            Button chatBtnFriend = ViewBindings.findChildViewById(rootView, id);
            if (chatBtnFriend == null) {
                break missingId;
            }

            id = R.id.chat_btn_search;
            Button chatBtnSearch = ViewBindings.findChildViewById(rootView, id);
            if (chatBtnSearch == null) {
                break missingId;
            }

            id = R.id.chat_fl_title;
            FrameLayout chatFlTitle = ViewBindings.findChildViewById(rootView, id);
            if (chatFlTitle == null) {
                break missingId;
            }

            id = R.id.chat_ll_root;
            LinearLayout chatLlRoot = ViewBindings.findChildViewById(rootView, id);
            if (chatLlRoot == null) {
                break missingId;
            }

            id = R.id.chat_rl_top;
            RelativeLayout chatRlTop = ViewBindings.findChildViewById(rootView, id);
            if (chatRlTop == null) {
                break missingId;
            }

            id = R.id.chat_rv_message;
            RecyclerView chatRvMessage = ViewBindings.findChildViewById(rootView, id);
            if (chatRvMessage == null) {
                break missingId;
            }

            id = R.id.homeLlMessageEmpty;
            LinearLayout homeLlMessageEmpty = ViewBindings.findChildViewById(rootView, id);
            if (homeLlMessageEmpty == null) {
                break missingId;
            }

            // homeRlbg needs no lookup because the root is cast directly; a root of another type
            // fails here with ClassCastException instead of the missing-id message.
            RelativeLayout homeRlbg = (RelativeLayout) rootView;

            id = R.id.homeTopBg;
            View homeTopBg = ViewBindings.findChildViewById(rootView, id);
            if (homeTopBg == null) {
                break missingId;
            }

            id = R.id.homeTopBg2;
            RoundedImageView homeTopBg2 = ViewBindings.findChildViewById(rootView, id);
            if (homeTopBg2 == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            return new ChatFragmentMsgBinding((RelativeLayout) rootView, chatBtnFriend,
                    chatBtnSearch, chatFlTitle, chatLlRoot, chatRlTop, chatRvMessage,
                    homeLlMessageEmpty, homeRlbg, homeTopBg, homeTopBg2, ivClose);
        }
        // Reached only through a break; getResourceName turns the numeric id into a
        // package:type/entry name, so a missing iv_close reports "Missing required view with ID:
        // <package>:id/iv_close".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
