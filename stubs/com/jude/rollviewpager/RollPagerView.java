// Stand-in for RollViewPager's RollPagerView (com.jude.rollviewpager): a ViewPager that turns to the
// next page every playDelay ms (when there is more than one page), with a page indicator (HintView)
// at the bottom and page taps reported to an OnItemClickListener.
package com.jude.rollviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;

public class RollPagerView extends RelativeLayout {
    private final ViewPager viewPager;
    private View hintView;
    private PagerAdapter adapter;
    private int playDelay = 3000;
    private int animationDuration = 300;
    private boolean paused;
    private OnItemClickListener onItemClickListener;
    private float downX;
    private float downY;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (!canPlay()) return;
            int next = viewPager.getCurrentItem() + 1;
            viewPager.setCurrentItem(next >= adapter.getCount() ? 0 : next, true);
            postDelayed(this, playDelay);
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollPagerView(Context context, AttributeSet attrs, int defStyle) {
        // The attrs reach only RelativeLayout, and the hint always sits centred at the bottom;
        // RollViewPager itself reads its play delay and hint settings from the layout's
        // attributes.
        super(context, attrs, defStyle);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView instanceof HintView) ((HintView) hintView).setCurrent(realPosition(position));
            }
        });
        setHintView(new ColorPointHintView(context, 0xFFFFFFFF, 0x88FFFFFF));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    private int realCount() {
        if (adapter == null) return 0;
        return adapter instanceof LoopPagerAdapter ? ((LoopPagerAdapter) adapter).getRealCount() : adapter.getCount();
    }

    private int realPosition(int position) {
        return adapter instanceof LoopPagerAdapter ? ((LoopPagerAdapter) adapter).getRealPosition(position) : position;
    }

    private boolean canPlay() {
        return !paused && playDelay > 0 && realCount() > 1;
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        if (adapter instanceof LoopPagerAdapter && realCount() > 1) {
            viewPager.setCurrentItem(realCount() * (adapter.getCount() / realCount() / 2), false);
        }
        onDataChanged();
    }

    /** Rebuilds the indicator and restarts autoplay after the pages changed. */
    public void onDataChanged() {
        if (hintView instanceof HintView) {
            ((HintView) hintView).initView(realCount(), Gravity.CENTER);
            ((HintView) hintView).setCurrent(realPosition(viewPager.getCurrentItem()));
        }
        restartPlay();
    }

    private void restartPlay() {
        removeCallbacks(turnPage);
        if (canPlay()) postDelayed(turnPage, playDelay);
    }

    public void setHintView(HintView hint) {
        if (hintView != null) removeView(hintView);
        hintView = hint instanceof View ? (View) hint : null;
        if (hintView != null) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, Util.dip2px(getContext(), 20));
            lp.addRule(ALIGN_PARENT_BOTTOM);
            addView(hintView, lp);
            ((HintView) hintView).initView(realCount(), Gravity.CENTER);
        }
    }

    /** ms between page turns; 0 stops turning. */
    public void setPlayDelay(int delay) {
        playDelay = delay;
        restartPlay();
    }

    /** Duration of a page turn, in ms. */
    public void setAnimationDurtion(int duration) {
        // The stub only stores the duration; page turns keep ViewPager's own animation, whereas
        // RollViewPager uses this value as the pager's scroll duration.
        animationDuration = duration;
    }

    public void pause() {
        paused = true;
        removeCallbacks(turnPage);
    }

    public void resume() {
        paused = false;
        restartPlay();
    }

    public boolean isPlaying() {
        return canPlay();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                removeCallbacks(turnPage);
                break;
            case MotionEvent.ACTION_UP:
                int slop = Util.dip2px(getContext(), 8);
                if (onItemClickListener != null && Math.abs(ev.getX() - downX) < slop && Math.abs(ev.getY() - downY) < slop) {
                    onItemClickListener.onItemClick(realPosition(viewPager.getCurrentItem()));
                }
                restartPlay();
                break;
            case MotionEvent.ACTION_CANCEL:
                restartPlay();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
