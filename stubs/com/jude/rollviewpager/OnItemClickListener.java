// Stand-in for RollViewPager's OnItemClickListener: a tap on a page (its real position).
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
