/*
 * Gives typed access to the views of the chat_item_talk_fatepair layout, whose root is a
 * LinearLayout. Most fields come in groups whose names differ only by a Self, Me or Other part,
 * such as chatIvMsgDiamond and chatIvMsgDiamondSelf, or meAvatar and otherAvatar. The binding
 * keeps all of them and sets no content or visibility on any. The inflate overloads build the view
 * tree and pass it to bind. bind checks each id in declaration order, so every field is non-null
 * once construction succeeds.
 */
package com.mobile.chat.databinding;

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

import com.mobile.chat.R;
import com.mobile.common.view.avatar.AvatarView;

public final class ChatItemTalkFatepairBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up and stored as an ImageView, so callers get no Button API here despite the name.
     */
    @NonNull
    public final ImageView chatBtnMsgFailed;

    @NonNull
    public final LinearLayout chatGoldLinMe;

    @NonNull
    public final LinearLayout chatGoldLinOther;

    @NonNull
    public final ImageView chatIvMsgDiamond;

    @NonNull
    public final ImageView chatIvMsgDiamondSelf;

    /**
     * One of four AvatarView fields. chatIvOtherAvatar and chatIvSelfAvatar come from ids distinct
     * from those of otherAvatar and meAvatar, so the two pairs are separate views in the layout.
     */
    @NonNull
    public final AvatarView chatIvOtherAvatar;

    @NonNull
    public final ImageView chatIvOtherRead;

    /**
     * Resolved from the id chat_iv_other_readSelf, whose name mixes underscore and camel case; the
     * field is that name in camel case.
     */
    @NonNull
    public final ImageView chatIvOtherReadSelf;

    @NonNull
    public final AvatarView chatIvSelfAvatar;

    @NonNull
    public final RelativeLayout chatRlOther;

    @NonNull
    public final RelativeLayout chatRlSelf;

    @NonNull
    public final TextView chatTvMsgDiamond;

    @NonNull
    public final TextView chatTvMsgDiamondSelf;

    @NonNull
    public final TextView chatTvOtherContent;

    @NonNull
    public final TextView chatTvSelfContent;

    @NonNull
    public final TextView chatTvTime;

    /**
     * A TextView like the other text fields; bind does not constrain what text it holds.
     */
    @NonNull
    public final TextView fateCount;

    @NonNull
    public final AvatarView meAvatar;

    @NonNull
    public final TextView mePriceType;

    /**
     * The only FrameLayout among the children, distinct from the root LinearLayout.
     */
    @NonNull
    public final FrameLayout msgInfoItem;

    @NonNull
    public final AvatarView otherAvatar;

    @NonNull
    public final TextView otherPriceType;

    /**
     * Found by the id right; it is a child LinearLayout and not the root, which is reached only
     * through getRoot.
     */
    @NonNull
    public final LinearLayout right;

    /**
     * Parameters follow the same order in which bind resolves the views. The constructor only
     * stores references, and because it is private, bind is the only way to obtain an instance.
     */
    private ChatItemTalkFatepairBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView chatBtnMsgFailed, @NonNull LinearLayout chatGoldLinMe,
            @NonNull LinearLayout chatGoldLinOther, @NonNull ImageView chatIvMsgDiamond,
            @NonNull ImageView chatIvMsgDiamondSelf, @NonNull AvatarView chatIvOtherAvatar,
            @NonNull ImageView chatIvOtherRead, @NonNull ImageView chatIvOtherReadSelf,
            @NonNull AvatarView chatIvSelfAvatar, @NonNull RelativeLayout chatRlOther,
            @NonNull RelativeLayout chatRlSelf, @NonNull TextView chatTvMsgDiamond,
            @NonNull TextView chatTvMsgDiamondSelf, @NonNull TextView chatTvOtherContent,
            @NonNull TextView chatTvSelfContent, @NonNull TextView chatTvTime,
            @NonNull TextView fateCount, @NonNull AvatarView meAvatar,
            @NonNull TextView mePriceType, @NonNull FrameLayout msgInfoItem,
            @NonNull AvatarView otherAvatar, @NonNull TextView otherPriceType,
            @NonNull LinearLayout right) {
        this.rootView = rootView;
        this.chatBtnMsgFailed = chatBtnMsgFailed;
        this.chatGoldLinMe = chatGoldLinMe;
        this.chatGoldLinOther = chatGoldLinOther;
        this.chatIvMsgDiamond = chatIvMsgDiamond;
        this.chatIvMsgDiamondSelf = chatIvMsgDiamondSelf;
        this.chatIvOtherAvatar = chatIvOtherAvatar;
        this.chatIvOtherRead = chatIvOtherRead;
        this.chatIvOtherReadSelf = chatIvOtherReadSelf;
        this.chatIvSelfAvatar = chatIvSelfAvatar;
        this.chatRlOther = chatRlOther;
        this.chatRlSelf = chatRlSelf;
        this.chatTvMsgDiamond = chatTvMsgDiamond;
        this.chatTvMsgDiamondSelf = chatTvMsgDiamondSelf;
        this.chatTvOtherContent = chatTvOtherContent;
        this.chatTvSelfContent = chatTvSelfContent;
        this.chatTvTime = chatTvTime;
        this.fateCount = fateCount;
        this.meAvatar = meAvatar;
        this.mePriceType = mePriceType;
        this.msgInfoItem = msgInfoItem;
        this.otherAvatar = otherAvatar;
        this.otherPriceType = otherPriceType;
        this.right = right;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatItemTalkFatepairBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatItemTalkFatepairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, which bind expects, not
        // parent; parent still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.chat_item_talk_fatepair, parent, false);
        if (attachToParent) {
            // Attaching needs parent to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatItemTalkFatepairBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup first writes its id into id, and a null result breaks out of the block. The
        // failure path therefore knows exactly which view was absent, and no lookup after the
        // first failure runs.
        missingId: {
            id = R.id.chat_btn_msg_failed;
            ImageView chatBtnMsgFailed = ViewBindings.findChildViewById(rootView, id);
            if (chatBtnMsgFailed == null) {
                break missingId;
            }

            id = R.id.chatGoldLinMe;
            LinearLayout chatGoldLinMe = ViewBindings.findChildViewById(rootView, id);
            if (chatGoldLinMe == null) {
                break missingId;
            }

            id = R.id.chatGoldLinOther;
            LinearLayout chatGoldLinOther = ViewBindings.findChildViewById(rootView, id);
            if (chatGoldLinOther == null) {
                break missingId;
            }

            id = R.id.chatIvMsgDiamond;
            ImageView chatIvMsgDiamond = ViewBindings.findChildViewById(rootView, id);
            if (chatIvMsgDiamond == null) {
                break missingId;
            }

            id = R.id.chatIvMsgDiamondSelf;
            ImageView chatIvMsgDiamondSelf = ViewBindings.findChildViewById(rootView, id);
            if (chatIvMsgDiamondSelf == null) {
                break missingId;
            }

            id = R.id.chat_iv_other_avatar;
            AvatarView chatIvOtherAvatar = ViewBindings.findChildViewById(rootView, id);
            if (chatIvOtherAvatar == null) {
                break missingId;
            }

            id = R.id.chat_iv_other_read;
            ImageView chatIvOtherRead = ViewBindings.findChildViewById(rootView, id);
            if (chatIvOtherRead == null) {
                break missingId;
            }

            // The resource name differs in style from the field name, which matters when searching
            // the layout for this view.
            id = R.id.chat_iv_other_readSelf;
            ImageView chatIvOtherReadSelf = ViewBindings.findChildViewById(rootView, id);
            if (chatIvOtherReadSelf == null) {
                break missingId;
            }

            id = R.id.chat_iv_self_avatar;
            AvatarView chatIvSelfAvatar = ViewBindings.findChildViewById(rootView, id);
            if (chatIvSelfAvatar == null) {
                break missingId;
            }

            id = R.id.chat_rl_other;
            RelativeLayout chatRlOther = ViewBindings.findChildViewById(rootView, id);
            if (chatRlOther == null) {
                break missingId;
            }

            id = R.id.chat_rl_self;
            RelativeLayout chatRlSelf = ViewBindings.findChildViewById(rootView, id);
            if (chatRlSelf == null) {
                break missingId;
            }

            id = R.id.chatTvMsgDiamond;
            TextView chatTvMsgDiamond = ViewBindings.findChildViewById(rootView, id);
            if (chatTvMsgDiamond == null) {
                break missingId;
            }

            id = R.id.chatTvMsgDiamondSelf;
            TextView chatTvMsgDiamondSelf = ViewBindings.findChildViewById(rootView, id);
            if (chatTvMsgDiamondSelf == null) {
                break missingId;
            }

            id = R.id.chat_tv_other_content;
            TextView chatTvOtherContent = ViewBindings.findChildViewById(rootView, id);
            if (chatTvOtherContent == null) {
                break missingId;
            }

            id = R.id.chat_tv_self_content;
            TextView chatTvSelfContent = ViewBindings.findChildViewById(rootView, id);
            if (chatTvSelfContent == null) {
                break missingId;
            }

            id = R.id.chatTvTime;
            TextView chatTvTime = ViewBindings.findChildViewById(rootView, id);
            if (chatTvTime == null) {
                break missingId;
            }

            id = R.id.fateCount;
            TextView fateCount = ViewBindings.findChildViewById(rootView, id);
            if (fateCount == null) {
                break missingId;
            }

            id = R.id.meAvatar;
            AvatarView meAvatar = ViewBindings.findChildViewById(rootView, id);
            if (meAvatar == null) {
                break missingId;
            }

            id = R.id.mePriceType;
            TextView mePriceType = ViewBindings.findChildViewById(rootView, id);
            if (mePriceType == null) {
                break missingId;
            }

            id = R.id.msgInfoItem;
            FrameLayout msgInfoItem = ViewBindings.findChildViewById(rootView, id);
            if (msgInfoItem == null) {
                break missingId;
            }

            id = R.id.otherAvatar;
            AvatarView otherAvatar = ViewBindings.findChildViewById(rootView, id);
            if (otherAvatar == null) {
                break missingId;
            }

            id = R.id.otherPriceType;
            TextView otherPriceType = ViewBindings.findChildViewById(rootView, id);
            if (otherPriceType == null) {
                break missingId;
            }

            // Last lookup; if only right is absent, every earlier lookup has already succeeded and
            // the error names right.
            id = R.id.right;
            LinearLayout right = ViewBindings.findChildViewById(rootView, id);
            if (right == null) {
                break missingId;
            }

            // The root cast happens only after all children are found, so a non-LinearLayout root
            // throws ClassCastException here instead of the missing-id exception.
            return new ChatItemTalkFatepairBinding((LinearLayout) rootView, chatBtnMsgFailed,
                    chatGoldLinMe, chatGoldLinOther, chatIvMsgDiamond, chatIvMsgDiamondSelf,
                    chatIvOtherAvatar, chatIvOtherRead, chatIvOtherReadSelf, chatIvSelfAvatar,
                    chatRlOther, chatRlSelf, chatTvMsgDiamond, chatTvMsgDiamondSelf,
                    chatTvOtherContent, chatTvSelfContent, chatTvTime, fateCount, meAvatar,
                    mePriceType, msgInfoItem, otherAvatar, otherPriceType, right);
        }
        // If the chatTvTime lookup returned null, id still holds R.id.chatTvTime and the message
        // reads "Missing required view with ID: <package>:id/chatTvTime". getResourceName throws
        // Resources.NotFoundException for an id that has no entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
