// Stand-in for Matisse (com.zhihu.matisse.Matisse): a media picker. The stand-in hands the pick to the
// system's own picker (ACTION_GET_CONTENT for the chosen MIME types); obtainResult reads the picked
// Uris from its result and drops those the selection's filters refuse (telling the user, as Matisse
// does, by a toast).
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    private final WeakReference<Activity> activity;
    private final WeakReference<Fragment> fragment;

    /** Filters of the last selection started, applied when its result is read. */
    static List<Filter> sFilters = new ArrayList<>();
    static Context sAppContext;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
        sAppContext = activity.getApplicationContext();
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.requireActivity(), fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return activity.get();
    }

    Fragment getFragment() {
        return fragment.get();
    }

    /** The picked items' Uris, without those a filter of the selection refuses. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) return uris;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) uris.add(uri);
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        Context context = sAppContext;
        // With no filters, or before any from() call has set the context, every picked Uri is
        // returned unchecked.
        if (context == null || sFilters.isEmpty()) return uris;
        List<Uri> accepted = new ArrayList<>();
        for (Uri uri : uris) {
            IncapableCause cause = check(context, toItem(context, uri));
            if (cause == null) {
                accepted.add(uri);
            } else if (cause.getForm() != IncapableCause.NONE && cause.getMessage() != null) {
                Toast.makeText(context, cause.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        return accepted;
    }

    private static IncapableCause check(Context context, Item item) {
        for (Filter filter : sFilters) {
            IncapableCause cause = filter.filter(context, item);
            if (cause != null) return cause;
        }
        return null;
    }

    private static Item toItem(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String mimeType = resolver.getType(uri);
        long size = 0;
        // If the provider gives no size the item reaches the filters with size 0, and a non-video
        // item always has duration 0.
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) size = cursor.getLong(0);
        } catch (Exception ignored) {
        }
        long duration = 0;
        if (MimeType.isVideo(mimeType)) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, uri);
                String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (d != null) duration = Long.parseLong(d);
            } catch (Exception ignored) {
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        return new Item(uri, mimeType, size, duration);
    }
}
