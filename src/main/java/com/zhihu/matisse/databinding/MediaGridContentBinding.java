/*
 * Binds views that the media_grid_content layout adds directly into a caller-supplied parent, so
 * unlike the other bindings the root is that parent rather than a view from the layout. inflate
 * attaches the content to parent and then binds parent itself, while bind can also be given a
 * parent already filled with this content. The check view, gif ImageView, thumbnail and video
 * duration text must all be found below the root.
 */
package com.zhihu.matisse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhihu.matisse.R;
import com.zhihu.matisse.internal.ui.widget.CheckView;

import java.util.Objects;

public final class MediaGridContentBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final CheckView checkView;

  @NonNull
  public final ImageView gif;

  @NonNull
  public final ImageView mediaThumbnail;

  @NonNull
  public final TextView videoDuration;

  private MediaGridContentBinding(@NonNull View rootView, @NonNull CheckView checkView,
      @NonNull ImageView gif, @NonNull ImageView mediaThumbnail, @NonNull TextView videoDuration) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.gif = gif;
    this.mediaThumbnail = mediaThumbnail;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaGridContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a NullPointerException whose message is parent, because the content is
    // inflated into parent and parent then becomes the root.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this two-argument inflate attaches the layout's views to parent.
    inflater.inflate(R.layout.media_grid_content, parent);
    return bind(parent);
  }

  @NonNull
  public static MediaGridContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_view;
      CheckView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.gif;
      ImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.media_thumbnail;
      ImageView mediaThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (mediaThumbnail == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any container type works as the root.
      return new MediaGridContentBinding(rootView, checkView, gif, mediaThumbnail, videoDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
