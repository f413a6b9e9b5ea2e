/*
 * Binds the chat_activity_old_contact layout to typed fields: a count TextView, a RecyclerView, a
 * SmartRefreshLayout and a toolbar, all under a LinearLayout root. Both inflate overloads end in
 * bind, and bind can also be called on a view tree that already exists. bind resolves each child
 * once. An instance exists only when all four views were found, and its fields never change after
 * that.
 */
package com.mobile.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.ui.BaseToolBar;
import com.mobile.chat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ChatActivityOldContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final BaseToolBar toolbar;

  private ChatActivityOldContactBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull BaseToolBar toolbar) {
    this.rootView = rootView;
    this.count = count;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityOldContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityOldContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing in the parent lets the inflater build layout params from it. Passing false keeps
    // inflate returning the layout's own root rather than the parent. Attaching is then done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_activity_old_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityOldContactBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // A break skips the return and leaves id on the lookup that failed. Lookups run in field
    // order, so only the first absent view is reported: with count found but recyclerView absent,
    // the message names recyclerView's id.
    missingId: {
      id = R.id_2.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id_2.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id_2.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id_2.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of any other type throws ClassCastException
      // here instead of the missing-view error.
      return new ChatActivityOldContactBinding((LinearLayout) rootView, count, recyclerView,
          smartRefreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
