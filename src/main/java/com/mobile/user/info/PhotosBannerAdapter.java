/*
 * Supplies banner pages from a list of UserPhoto, inflating a fresh page for each position. Items
 * of type 1 load their cover image and play the photo URL as a muted, looping video. Other types
 * show only the photo image. Taps report the page position to one optional ImageClickListener.
 * setNewData swaps the list and tells the pager to refresh.
 */
package com.mobile.user.info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.mobile.common.utils.ImageLoader;
import com.mobile.service.api.user.UserPhoto;
import com.mobile.user.R;

import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

public class PhotosBannerAdapter extends StaticPagerAdapter {
    private LayoutInflater mInflater;
    private List<UserPhoto> bannerInfoList;
    private Context context;
    private ImageClickListener mImageClickListener;

    public PhotosBannerAdapter(List<UserPhoto> bannerInfoList, Context context) {
        this.context = context;
        this.bannerInfoList = bannerInfoList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, which is how setNewData(null) empties the banner.
        return bannerInfoList == null ? 0 : bannerInfoList.size();
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        UserPhoto photoItemInfo = bannerInfoList.get(position);
        View inflate = mInflater.inflate(R.layout.user_item_page_photo, container, false);
        ImageView img = (ImageView) inflate.findViewById(R.id.img);
        VideoView videoView = inflate.findViewById(R.id.mVideoView);
        if (photoItemInfo.getType() == 1) {
            ImageLoader.loadImage(context, photoItemInfo.getCoverImg(), img, R.drawable.common_icon_default_avatar);
            videoView.setVisibility(View.VISIBLE);
            videoView.setUrl(photoItemInfo.getPhotoUrl()); // 设置视频地址
            videoView.setVolume(0f, 0f);
            videoView.setLooping(true);
            videoView.start();
            // Type 1 pages take clicks on the video view; other pages take them on the image.
            videoView.setOnClickListener(v -> {
                // The listener is read at click time, so setting it after pages were built still
                // takes effect.
                if (null != mImageClickListener) {
                    mImageClickListener.click(position);
                }
            });
        } else {
            videoView.setVisibility(View.GONE);
            ImageLoader.loadImage(context, photoItemInfo.getPhotoUrl(), img, R.drawable.common_icon_default_avatar);
            img.setOnClickListener(v -> {
                if (null != mImageClickListener) {
                    mImageClickListener.click(position);
                }
            });
        }
        return inflate;
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        mImageClickListener = imageClickListener;
    }


    public void setNewData(List<UserPhoto> photoList) {
        // Stores the caller's own list object, not a copy.
        this.bannerInfoList = photoList;
        notifyDataSetChanged();
    }

    public interface ImageClickListener {
        void click(int position);
    }

}
