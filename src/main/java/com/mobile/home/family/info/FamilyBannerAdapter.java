/*
 * Supplies the pages of the family-detail photo banner. Each page is an ImageView inflated from
 * R.layout.home_item_family_photo_banner and loaded from one FamilyPhoto URL, with a fixed
 * drawable as placeholder. The page count follows the current list, which setNewData swaps in
 * before asking the pager to redraw. A tap on a page reports its index to the optional
 * OnItemClickListener.
 */
package com.mobile.home.family.info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.mobile.common.utils.ImageLoader;
import com.mobile.home.R;
import com.mobile.service.api.home.FamilyPhoto;

import java.util.List;

/***家族详情自定义Banner***/
public class FamilyBannerAdapter extends StaticPagerAdapter {

    private Context context;
    private List<FamilyPhoto> bannerInfoList;
    private OnItemClickListener mListener;
    private LayoutInflater mInflater;


    public FamilyBannerAdapter(List<FamilyPhoto> photos, Context context) {
        this.context = context;
        this.bannerInfoList = photos;
        mInflater = LayoutInflater.from(context);

    }


    @Override
    public View getView(ViewGroup container, int position) {
        // position indexes straight into the current list, so the pager must not ask for a page
        // beyond getCount().
        FamilyPhoto photo = bannerInfoList.get(position);
        //自定义轮播Banner图
        ImageView view = (ImageView) mInflater.inflate(R.layout.home_item_family_photo_banner, container, false);
        // home_bg_family_info_top is passed as the image shown while the URL loads or if loading
        // fails.
        ImageLoader.loadImage(context, photo.getPhotoUrl(), view,R.drawable.home_bg_family_info_top);
        // The lambda captures this page's position, and it reads mListener only when tapped. A
        // listener set after the page was built still receives the tap.
        view.setOnClickListener(v -> {
            if (mListener != null){
                mListener.itemClick(position);
            }

        });
        return view;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the adapter can be built or updated with null
        // without failing here.
        return bannerInfoList == null ? 0 : bannerInfoList.size();
    }

    /**
     * 更新数据
     *
     */
    public void setNewData(List<FamilyPhoto> bannerInfoBeans) {
        // The given list is kept as passed, and it and later changes to it drive getCount and
        // getView from now on.
        this.bannerInfoList = bannerInfoBeans;
        notifyDataSetChanged();
    }

    /*
     *设置点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

}
