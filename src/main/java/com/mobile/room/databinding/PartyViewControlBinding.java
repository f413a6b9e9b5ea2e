/*
 * Holds typed references to the 23 child views of the party_view_control layout under a
 * LinearLayout root. These include nested layouts, buttons, images, an EditText, and the custom
 * EmojiView, RoomBottomBtnView, RoomRecordView and ChatQuickReplyView. Callers get an instance
 * through inflate, which creates the tree, or through bind, which takes an existing tree. bind
 * looks up each view by id in field order and builds the object only if all of them are present;
 * any absent id stops the search and raises a NullPointerException carrying that id's resource
 * name, so a partly bound object never exists.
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
 * Every public field is final and non-null once constructed. Text, visibility and similar state
 * live in the view objects themselves, and this class only points at them.
 */
public final class PartyViewControlBinding implements ViewBinding {

    /**
     * Exposed through getRoot; this is the top LinearLayout, distinct from controlLin and
     * inputLin, which are nested LinearLayouts found by id.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout controlLin;

    @NonNull
    public final ImageView emoji;

    @NonNull
    public final Button gift;

    @NonNull
    public final EditText input;

    @NonNull
    public final ImageView inputEmoji;

    @NonNull
    public final LinearLayout inputLin;

    @NonNull
    public final TextView inputText;

    @NonNull
    public final ImageView keyboard;

    /**
     * The custom view fields are matched by declared class: a layout that puts a view of another
     * class under this id makes bind throw ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final EmojiView mEmojiView;

    @NonNull
    public final RoomBottomBtnView mRoomBottomBtnView;

    @NonNull
    public final RoomRecordView mRoomRecordView;

    @NonNull
    public final ImageView menu;

    @NonNull
    public final Button missage;

    @NonNull
    public final ChatQuickReplyView quickReplyView;

    @NonNull
    public final Button roomBtnCall;

    @NonNull
    public final Button roomBtnGame;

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
     * Takes the root plus 23 views in the same order as the fields. It does no validation, because
     * bind has already rejected every null lookup before calling it.
     */
    private PartyViewControlBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout controlLin, @NonNull ImageView emoji, @NonNull Button gift,
            @NonNull EditText input, @NonNull ImageView inputEmoji, @NonNull LinearLayout inputLin,
            @NonNull TextView inputText, @NonNull ImageView keyboard, @NonNull EmojiView mEmojiView,
            @NonNull RoomBottomBtnView mRoomBottomBtnView, @NonNull RoomRecordView mRoomRecordView,
            @NonNull ImageView menu, @NonNull Button missage,
            @NonNull ChatQuickReplyView quickReplyView, @NonNull Button roomBtnCall,
            @NonNull Button roomBtnGame, @NonNull Button roomBtnMic,
            @NonNull Button roomBtnMicSwitch, @NonNull Button roomBtnVoice,
            @NonNull FrameLayout roomFlType, @NonNull RelativeLayout roomLlAudio,
            @NonNull ImageView send, @NonNull ImageView voice) {
        this.rootView = rootView;
        this.controlLin = controlLin;
        this.emoji = emoji;
        this.gift = gift;
        this.input = input;
        this.inputEmoji = inputEmoji;
        this.inputLin = inputLin;
        this.inputText = inputText;
        this.keyboard = keyboard;
        this.mEmojiView = mEmojiView;
        this.mRoomBottomBtnView = mRoomBottomBtnView;
        this.mRoomRecordView = mRoomRecordView;
        this.menu = menu;
        this.missage = missage;
        this.quickReplyView = quickReplyView;
        this.roomBtnCall = roomBtnCall;
        this.roomBtnGame = roomBtnGame;
        this.roomBtnMic = roomBtnMic;
        this.roomBtnMicSwitch = roomBtnMicSwitch;
        this.roomBtnVoice = roomBtnVoice;
        this.roomFlType = roomFlType;
        this.roomLlAudio = roomLlAudio;
        this.send = send;
        this.voice = voice;
    }

    /**
     * Returns the LinearLayout stored at bind time, the same instance on every call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes yield no LayoutParams; whoever later adds
     * the root to a container must supply them.
     */
    @NonNull
    public static PartyViewControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartyViewControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root rather than parent, which
        // bind needs; attaching, when asked for, is done separately below and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.party_view_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run only among rootView's descendants. A root that is not a ViewGroup gives null on
     * the very first lookup, so bind would throw naming the controlLin id.
     */
    @NonNull
    public static PartyViewControlBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the error below names the view that was not found.
        int id;
        // break leaves this labeled block on any miss and skips the return, so the code after the
        // block runs only when a view was not found.
        missingId: {
            id = R.ViewIds.controlLin;
            LinearLayout controlLin = ViewBindings.findChildViewById(rootView, id);
            if (controlLin == null) {
                break missingId;
            }

            id = R.ViewIds.emoji;
            ImageView emoji = ViewBindings.findChildViewById(rootView, id);
            if (emoji == null) {
                break missingId;
            }

            id = R.ViewIds.gift;
            Button gift = ViewBindings.findChildViewById(rootView, id);
            if (gift == null) {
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

            id = R.ViewIds.menu;
            ImageView menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            // Example of the ordering: if only the missage id were absent, the twelve lookups
            // above would succeed, this one would break out with id holding missage's id, and the
            // ten lookups after it would never run.
            id = R.ViewIds.missage;
            Button missage = ViewBindings.findChildViewById(rootView, id);
            if (missage == null) {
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

            id = R.ViewIds.roomBtnGame;
            Button roomBtnGame = ViewBindings.findChildViewById(rootView, id);
            if (roomBtnGame == null) {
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

            // Argument order must match the constructor's parameters; many arguments share types
            // such as Button and ImageView, so a swap would compile and bind the wrong views.
            return new PartyViewControlBinding((LinearLayout) rootView, controlLin, emoji, gift,
                    input, inputEmoji, inputLin, inputText, keyboard, mEmojiView, mRoomBottomBtnView,
                    mRoomRecordView, menu, missage, quickReplyView, roomBtnCall, roomBtnGame,
                    roomBtnMic, roomBtnMicSwitch, roomBtnVoice, roomFlType, roomLlAudio, send,
                    voice);
        }
        // Maps the stored numeric id of the first missing view to its full resource name, so the
        // message names the view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
