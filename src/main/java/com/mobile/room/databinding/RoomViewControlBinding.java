/*
 * Holds typed references to the root LinearLayout of the room_view_control layout and to the
 * twenty views found inside it by id, so callers reach them as final fields instead of repeating
 * lookups. Either inflate overload creates the layout and hands its root to bind, and bind can
 * also be called on a root that was inflated elsewhere. bind resolves every child before the
 * private constructor runs, and each child is checked non-null first. A layout lacking any listed
 * id makes bind throw instead of returning a partial binding.
 */
package com.mobile.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.view.emoji.EmojiView;
import com.mobile.common.view.quickReply.ChatQuickReplyView;
import com.mobile.common.view.quickReply.RoomRecordView;
import com.mobile.room.R;
import com.mobile.room.bottom.RoomBottomBtnView;

/**
 * 房间底部控制view
 */

public final class RoomViewControlBinding implements ViewBinding {
    /**
     * The layout's own top-level view. It is kept private and reached through getRoot, while the
     * child references below are public final fields fixed at construction.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout controlLin;

    @NonNull
    public final ImageView emoji;

    @NonNull
    public final EditText input;

    @NonNull
    public final ImageView inputEmoji;

    @NonNull
    public final LinearLayout inputLin;

    @NonNull
    public final TextView inputText;

    @NonNull
    public final RelativeLayout inputTextLin;

    @NonNull
    public final ImageView keyboard;

    @NonNull
    public final EmojiView mEmojiView;

    @NonNull
    public final RoomBottomBtnView mRoomBottomBtnView;

    @NonNull
    public final RoomRecordView mRoomRecordView;

    @NonNull
    public final ChatQuickReplyView quickReplyView;

    @NonNull
    public final Button roomBtnCall;

    @NonNull
    public final Button roomBtnMic;

    @NonNull
    public final Button roomBtnMicSwitch;

    @NonNull
    public final Button roomBtnVoice;

    @NonNull
    public final FrameLayout roomFlType;

    @NonNull
    public final RelativeLayout roomLlAudio;

    @NonNull
    public final ImageView send;

    @NonNull
    public final ImageView voice;

    /**
     * Private, so instances come only from bind, which passes the root and the twenty children in
     * the declared parameter order. Adding a view to this binding means extending this parameter
     * list, the fields and the lookups in bind together.
     */
    private RoomViewControlBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout controlLin,
            @NonNull ImageView emoji, @NonNull EditText input,
            @NonNull ImageView inputEmoji,
            @NonNull LinearLayout inputLin,
            @NonNull TextView inputText, @NonNull RelativeLayout inputTextLin,
            @NonNull ImageView keyboard, @NonNull EmojiView mEmojiView,
            @NonNull RoomBottomBtnView mRoomBottomBtnView,
            @NonNull RoomRecordView mRoomRecordView,
            @NonNull ChatQuickReplyView quickReplyView, @NonNull Button roomBtnCall,
            @NonNull Button roomBtnMic, @NonNull Button roomBtnMicSwitch,
            @NonNull Button roomBtnVoice, @NonNull FrameLayout roomFlType,
            @NonNull RelativeLayout roomLlAudio, @NonNull ImageView send,
            @NonNull ImageView voice) {
        this.rootView = rootView;
        this.controlLin = controlLin;
        this.emoji = emoji;
        this.input = input;
        this.inputEmoji = inputEmoji;
        this.inputLin = inputLin;
        this.inputText = inputText;
        this.inputTextLin = inputTextLin;
        this.keyboard = keyboard;
        this.mEmojiView = mEmojiView;
        this.mRoomBottomBtnView = mRoomBottomBtnView;
        this.mRoomRecordView = mRoomRecordView;
        this.quickReplyView = quickReplyView;
        this.roomBtnCall = roomBtnCall;
        this.roomBtnMic = roomBtnMic;
        this.roomBtnMicSwitch = roomBtnMicSwitch;
        this.roomBtnVoice = roomBtnVoice;
        this.roomFlType = roomFlType;
        this.roomLlAudio = roomLlAudio;
        this.send = send;
        this.voice = voice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomViewControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomViewControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only so it can build the root's layout params;
        // attaching is disabled here so the returned view is the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.room_view_control, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly. The root is appended after the parent's existing children before binding.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the LinearLayout root of this layout: it is searched for each child and
     * then cast when the binding is built.
     */
    @NonNull
    public static RoomViewControlBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so when a lookup returns null and control leaves the
        // labelled block, id still holds the failing resource. For example, if controlLin is found
        // but emoji is absent, id is R.ViewIds.emoji at the break, and the exception names that
        // resource.
        missingId: {
            id = R.ViewIds.controlLin;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, so an id placed on the root would not be found by any of these
            // lookups.
            LinearLayout controlLin = ViewBindings.findChildViewById(rootView, id);
            if (controlLin == null) {
                break missingId;
            }

            id = R.ViewIds.emoji;
            ImageView emoji = ViewBindings.findChildViewById(rootView, id);
            if (emoji == null) {
                break missingId;
            }

            id = R.ViewIds.input;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.ViewIds.inputEmoji;
            ImageView inputEmoji = ViewBindings.findChildViewById(rootView, id);
            if (inputEmoji == null) {
                break missingId;
            }

            id = R.ViewIds.inputLin;
            LinearLayout inputLin = ViewBindings.findChildViewById(rootView, id);
            if (inputLin == null) {
                break missingId;
            }

            id = R.ViewIds.inputText;
            TextView inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = R.ViewIds.inputTextLin;
            RelativeLayout inputTextLin = ViewBindings.findChildViewById(rootView, id);
            if (inputTextLin == null) {
                break missingId;
            }

            id = R.ViewIds.keyboard;
            ImageView keyboard = ViewBindings.findChildViewById(rootView, id);
            if (keyboard == null) {
                break missingId;
            }

            id = R.ViewIds.mEmojiView;
            EmojiView mEmojiView = ViewBindings.findChildViewById(rootView, id);
            if (mEmojiView == null) {
                break missingId;
            }

            id = R.ViewIds.mRoomBottomBtnView;
            RoomBottomBtnView mRoomBottomBtnView = ViewBindings.findChildViewById(rootView, id);
            if (mRoomBottomBtnView == null) {
                break missingId;
            }

            id = R.ViewIds.mRoomRecordView;
            RoomRecordView mRoomRecordView = ViewBindings.findChildViewById(rootView, id);
            if (mRoomRecordView == null) {
                break missingId;
            }

            id = R.ViewIds.quickReplyView;
            ChatQuickReplyView quickReplyView = ViewBindings.findChildViewById(rootView, id);
            if (quickReplyView == null) {
                break missingId;
            }

            id = R.ViewIds.roomBtnCall;
            Button roomBtnCall = ViewBindings.findChildViewById(rootView, id);
            if (roomBtnCall == null) {
                break missingId;
            }

            id = R.ViewIds.roomBtnMic;
            Button roomBtnMic = ViewBindings.findChildViewById(rootView, id);
            if (roomBtnMic == null) {
                break missingId;
            }

            id = R.ViewIds.roomBtnMicSwitch;
            Button roomBtnMicSwitch = ViewBindings.findChildViewById(rootView, id);
            if (roomBtnMicSwitch == null) {
                break missingId;
            }

            id = R.ViewIds.roomBtnVoice;
            Button roomBtnVoice = ViewBindings.findChildViewById(rootView, id);
            if (roomBtnVoice == null) {
                break missingId;
            }

            id = R.ViewIds.roomFlType;
            FrameLayout roomFlType = ViewBindings.findChildViewById(rootView, id);
            if (roomFlType == null) {
                break missingId;
            }

            id = R.ViewIds.roomLlAudio;
            RelativeLayout roomLlAudio = ViewBindings.findChildViewById(rootView, id);
            if (roomLlAudio == null) {
                break missingId;
            }

            id = R.ViewIds.send;
            ImageView send = ViewBindings.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }

            id = R.ViewIds.voice;
            ImageView voice = ViewBindings.findChildViewById(rootView, id);
            if (voice == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded. The cast throws ClassCastException
            // if rootView is not a LinearLayout.
            return new RoomViewControlBinding((LinearLayout) rootView, controlLin, emoji, input,
                    inputEmoji, inputLin, inputText, inputTextLin, keyboard, mEmojiView,
                    mRoomBottomBtnView, mRoomRecordView, quickReplyView, roomBtnCall, roomBtnMic,
                    roomBtnMicSwitch, roomBtnVoice, roomFlType, roomLlAudio, send, voice);
        }
        // Runs only after a break. The int id is turned into its full resource name for the
        // message, and only the first missing id in lookup order is reported, even when several
        // are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
