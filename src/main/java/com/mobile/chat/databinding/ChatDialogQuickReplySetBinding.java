/*
 * Binds the chat_dialog_quick_reply_set layout, a LinearLayout root holding twenty named children.
 * These include three tab TextViews and their container, textEdit and typeEdit, image widgets,
 * sound widgets with a ChatQuickReplyRecordView, and save and title texts. inflate builds the tree
 * and passes its root to bind, which resolves all twenty children in one pass. A binding is
 * returned only when every lookup succeeds; otherwise bind throws, naming the first missing view
 * in declaration order, and the later ids are never checked. The fields are final and set only in
 * the private constructor.
 */
package com.mobile.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobile.chat.R;
import com.mobile.common.view.quickReply.ChatQuickReplyRecordView;

public final class ChatDialogQuickReplySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bg is typed as a plain View, so only the base View API is available on it without a cast.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final LinearLayout imgLin;

  @NonNull
  public final View line;

  @NonNull
  public final ChatQuickReplyRecordView mChatQuickReplyRecordView;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView sound;

  @NonNull
  public final RelativeLayout soundData;

  @NonNull
  public final ImageView soundDel;

  @NonNull
  public final ImageView soundImg;

  @NonNull
  public final LinearLayout soundLin;

  @NonNull
  public final LinearLayout soundPlay;

  @NonNull
  public final LinearLayout tab;

  @NonNull
  public final TextView tabPhoto;

  @NonNull
  public final TextView tabSound;

  @NonNull
  public final TextView tabText;

  @NonNull
  public final EditText textEdit;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText typeEdit;

  /**
   * Parameters follow the id order that bind resolves, which is alphabetical. Many of them share a
   * type: six TextViews and five LinearLayouts. Swapping two of the same type would still compile,
   * so the call in bind must match this order exactly.
   */
  private ChatDialogQuickReplySetBinding(@NonNull LinearLayout rootView, @NonNull View bg,
      @NonNull LinearLayout content, @NonNull RoundedImageView img, @NonNull LinearLayout imgLin,
      @NonNull View line, @NonNull ChatQuickReplyRecordView mChatQuickReplyRecordView,
      @NonNull TextView save, @NonNull TextView sound, @NonNull RelativeLayout soundData,
      @NonNull ImageView soundDel, @NonNull ImageView soundImg, @NonNull LinearLayout soundLin,
      @NonNull LinearLayout soundPlay, @NonNull LinearLayout tab, @NonNull TextView tabPhoto,
      @NonNull TextView tabSound, @NonNull TextView tabText, @NonNull EditText textEdit,
      @NonNull TextView title, @NonNull EditText typeEdit) {
    this.rootView = rootView;
    this.bg = bg;
    this.content = content;
    this.img = img;
    this.imgLin = imgLin;
    this.line = line;
    this.mChatQuickReplyRecordView = mChatQuickReplyRecordView;
    this.save = save;
    this.sound = sound;
    this.soundData = soundData;
    this.soundDel = soundDel;
    this.soundImg = soundImg;
    this.soundLin = soundLin;
    this.soundPlay = soundPlay;
    this.tab = tab;
    this.tabPhoto = tabPhoto;
    this.tabSound = tabSound;
    this.tabText = tabText;
    this.textEdit = textEdit;
    this.title = title;
    this.typeEdit = typeEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogQuickReplySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogQuickReplySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when a parent is supplied, false keeps the inflater from attaching, so root is the
    // LinearLayout itself. The explicit addView then requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chat_dialog_quick_reply_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogQuickReplySetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Twenty lookups share one id variable, and each null breaks to the error code. If every view
    // through soundData is found but soundDel is absent, the message names soundDel's id, and the
    // remaining ten views are never looked up.
    missingId: {
      id = R.id_2.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id_2.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id_2.img;
      // findChildViewById is generic, so this assignment casts the found view. A view with this id
      // that is not a RoundedImageView throws ClassCastException instead of taking the
      // missing-view path.
      RoundedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id_2.imgLin;
      LinearLayout imgLin = ViewBindings.findChildViewById(rootView, id);
      if (imgLin == null) {
        break missingId;
      }

      id = R.id_2.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id_2.mChatQuickReplyRecordView;
      // Like every other field, this custom view is only checked for presence and type here; no
      // setup is done on it.
      ChatQuickReplyRecordView mChatQuickReplyRecordView = ViewBindings.findChildViewById(rootView, id);
      if (mChatQuickReplyRecordView == null) {
        break missingId;
      }

      id = R.id_2.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id_2.sound;
      TextView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id_2.soundData;
      RelativeLayout soundData = ViewBindings.findChildViewById(rootView, id);
      if (soundData == null) {
        break missingId;
      }

      id = R.id_2.soundDel;
      ImageView soundDel = ViewBindings.findChildViewById(rootView, id);
      if (soundDel == null) {
        break missingId;
      }

      id = R.id_2.soundImg;
      ImageView soundImg = ViewBindings.findChildViewById(rootView, id);
      if (soundImg == null) {
        break missingId;
      }

      id = R.id_2.soundLin;
      LinearLayout soundLin = ViewBindings.findChildViewById(rootView, id);
      if (soundLin == null) {
        break missingId;
      }

      id = R.id_2.soundPlay;
      LinearLayout soundPlay = ViewBindings.findChildViewById(rootView, id);
      if (soundPlay == null) {
        break missingId;
      }

      id = R.id_2.tab;
      LinearLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id_2.tabPhoto;
      TextView tabPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tabPhoto == null) {
        break missingId;
      }

      id = R.id_2.tabSound;
      TextView tabSound = ViewBindings.findChildViewById(rootView, id);
      if (tabSound == null) {
        break missingId;
      }

      id = R.id_2.tabText;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      id = R.id_2.textEdit;
      EditText textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id_2.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id_2.typeEdit;
      EditText typeEdit = ViewBindings.findChildViewById(rootView, id);
      if (typeEdit == null) {
        break missingId;
      }

      // Reaching this line means all twenty lookups returned non-null, which is what lets every
      // constructor parameter stay @NonNull.
      return new ChatDialogQuickReplySetBinding((LinearLayout) rootView, bg, content, img, imgLin,
          line, mChatQuickReplyRecordView, save, sound, soundData, soundDel, soundImg, soundLin,
          soundPlay, tab, tabPhoto, tabSound, tabText, textEdit, title, typeEdit);
    }
    // At this point id is the id of the first unresolved view, and getResourceName expands it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
