/*
 * Builds looping banner pages for a user's gift hall from ExpensiveGiftVo items, with one
 * received-gift rank shared by every page. Each page inflates a fresh layout and sets the rank
 * line, gift picture and gift name. It then shows or hides views by item type. Types 0 and 1 show
 * sender nickname, gold price, avatar and a badge that differs only in text and background. Type 2
 * shows a total count, and type 3 hides all but a placeholder text.
 */
package com.mobile.user.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.core.utils.ResUtils;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.mobile.common.utils.ImageLoader;
import com.mobile.service.api.home.ExpensiveGiftVo;
import com.mobile.user.R;

import java.util.List;

/**
 * 用户展馆
 */
public class ExhibitionHallAdapter extends LoopPagerAdapter {
    /**
     * 收到礼物的排名
     */
    private int receiveGiftRank = 0;
    private LayoutInflater mInflater;
    private List<ExpensiveGiftVo> expensiveGiftVoList;
    private Context context;

    /**
     * The rank is fixed at construction; there is no setter, so a new rank needs a new adapter.
     */
    public ExhibitionHallAdapter(RollPagerView viewPager, Context context, List<ExpensiveGiftVo> expensiveGiftVoList, int receiveGiftRank) {
        super(viewPager);
        this.context = context;
        this.expensiveGiftVoList = expensiveGiftVoList;
        this.receiveGiftRank = receiveGiftRank;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getRealCount() {
        // Requires a non-null list, since getView indexes it directly with position.
        return expensiveGiftVoList.size();
    }


    @Override
    public View getView(ViewGroup container, int position) {
        final ExpensiveGiftVo info = expensiveGiftVoList.get(position);
        View inflate = mInflater.inflate(R.layout.user_item_exhibition_hall, container, false);
        TextView tvNew = inflate.findViewById(R.id.tvNew);
        TextView tvTotle = inflate.findViewById(R.id.tvTotle);
        RelativeLayout rlAAvatar = inflate.findViewById(R.id.rlAAvatar);
        TextView tvGiftNickName = inflate.findViewById(R.id.tvGiftNickName);
        TextView tvGiftName = inflate.findViewById(R.id.tvGiftName);
        TextView tvRanking = inflate.findViewById(R.id.tvRanking);
        ImageView ivGiftView = inflate.findViewById(R.id.ivGiftView);
        TextView tvNull = inflate.findViewById(R.id.tvNull);
        // Positive ranks are formatted into user_gift_hall_rand; for example, rank 3 fills its
        // placeholder with 3. Zero or negative ranks show pk_rank_not.
        if (receiveGiftRank > 0) {
            tvRanking.setText(String.format(ResUtils.getText(R.string.user_gift_hall_rand), receiveGiftRank));
        } else {
            tvRanking.setText(ResUtils.getText(R.string.pk_rank_not));
        }
        // Loaded for every type, including type 3, where the view is then hidden.
        ImageLoader.loadAvatar(context, info.getPicUrl(), ivGiftView);
        tvGiftName.setText(info.getGiftName());
        switch (info.getType()) {
            case 0://您有一个新礼物
                tvGiftNickName.setVisibility(View.VISIBLE);
                // Example: nickname "Ann" and price 520 give "Ann | 520" followed by the gold text
                // string.
                String text = info.getNickname() + " | " + info.getGoldPrice() + ResUtils.getText(R.string.common_gold_text);
                tvGiftNickName.setText(text);
                rlAAvatar.setVisibility(View.VISIBLE);
                tvGiftName.setVisibility(View.VISIBLE);
                tvTotle.setVisibility(View.GONE);
                tvNull.setVisibility(View.GONE);
                tvNew.setVisibility(View.VISIBLE);
                tvNew.setText(ResUtils.getText(R.string.user_gift_hall_new));
                // Case 1 repeats this branch with a different badge text and background.
                tvNew.setBackgroundResource(R.drawable.common_shape_ffe883ff_8dp);
                // The sender avatar goes into rvAAvatar, looked up here rather than with the other
                // views.
                ImageLoader.loadAvatar(context, info.getAvatar(), (ImageView) inflate.findViewById(R.id.rvAAvatar));
                ivGiftView.setVisibility(View.VISIBLE);
                break;
            case 1://您贵重的底价值
                tvGiftNickName.setText(info.getNickname() + " | " + info.getGoldPrice() + ResUtils.getText(R.string.common_gold_text));
                tvGiftNickName.setVisibility(View.VISIBLE);
                rlAAvatar.setVisibility(View.VISIBLE);
                tvGiftName.setVisibility(View.VISIBLE);
                tvTotle.setVisibility(View.GONE);
                tvNull.setVisibility(View.GONE);
                tvNew.setVisibility(View.VISIBLE);
                tvNew.setText(ResUtils.getText(R.string.user_gift_hall_value));
                tvNew.setBackgroundResource(R.drawable.common_shape_ffff93bb_8dp);
                ImageLoader.loadAvatar(context, info.getAvatar(), (ImageView) inflate.findViewById(R.id.rvAAvatar));
                ivGiftView.setVisibility(View.VISIBLE);
                break;
            case 2://您总共收到总礼物数量
                // Hides the sender details and badge, and shows the gift picture and name with the
                // count formatted into user_gift_hall_num.
                tvGiftNickName.setVisibility(View.GONE);
                rlAAvatar.setVisibility(View.GONE);
                tvNull.setVisibility(View.GONE);

                tvTotle.setVisibility(View.VISIBLE);
                tvGiftName.setVisibility(View.VISIBLE);
                tvTotle.setText(String.format(ResUtils.getText(R.string.user_gift_hall_num), info.getNum()));
                tvNew.setVisibility(View.GONE);
                ivGiftView.setVisibility(View.VISIBLE);
                break;
            case 3:
                // Empty slot: every content view is hidden and only tvNull is shown.
                tvNew.setVisibility(View.GONE);
                tvGiftName.setVisibility(View.GONE);
                rlAAvatar.setVisibility(View.GONE);
                tvGiftNickName.setVisibility(View.GONE);
                tvGiftNickName.setVisibility(View.GONE);
                tvTotle.setVisibility(View.GONE);
                ivGiftView.setVisibility(View.GONE);
                tvNull.setVisibility(View.VISIBLE);
                break;
            default:
                // Other types change no visibility, so the page keeps its layout defaults plus the
                // rank, picture and name set above.
                break;
        }

        return inflate;
    }
}
