/*
 * Binds the comment dialog layout: a LinearLayout root containing an EditText for input and two
 * background containers. Callers get a holder either from inflate, which builds the tree and
 * passes it on, or directly from bind for a tree they already have. bind resolves the EditText,
 * then the LinearLayout, then the RelativeLayout, and throws on the first one it cannot find.
 */
package com.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.common.R;

public final class CommonDialogCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Input field of the dialog; the holder only keeps the reference, and reading or clearing its
   * text is left to the caller.
   */
  @NonNull
  public final EditText etComment;

  @NonNull
  public final LinearLayout llBgGift;

  @NonNull
  public final RelativeLayout rlBg;

  private CommonDialogCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText etComment,
      @NonNull LinearLayout llBgGift, @NonNull RelativeLayout rlBg) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.llBgGift = llBgGift;
    this.rlBg = rlBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as from the one-argument inflate, the root gets no parent layout params.
    View root = inflater.inflate(R.layout.common_dialog_comment, parent, false);
    if (attachToParent) {
      // Calling this path with attachToParent true and a null parent fails at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.ViewIds.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.ViewIds.ll_bg_gift;
      LinearLayout llBgGift = ViewBindings.findChildViewById(rootView, id);
      if (llBgGift == null) {
        break missingId;
      }

      id = R.ViewIds.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      // Arguments follow the constructor order: root, edit text, LinearLayout, RelativeLayout.
      return new CommonDialogCommentBinding((LinearLayout) rootView, etComment, llBgGift, rlBg);
    }
    // Resolves the failed id to a name for the exception message; an id unknown to the resources
    // would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
