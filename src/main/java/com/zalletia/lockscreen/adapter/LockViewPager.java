/*
 * Pager adapter over a fixed list of ready-made page views. Each page object is the view itself,
 * so adding and removing a page is just attaching or detaching that view in the container.
 */
package com.zalletia.lockscreen.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class LockViewPager extends PagerAdapter {

    private final List<View> mListViews;

    public LockViewPager(List<View> list){
        this.mListViews=list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mListViews.get(position));//删除页卡  
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        container.addView(mListViews.get(position), 0);//添加页卡
        // Returning the view itself lets isViewFromObject match pages by identity.
        return mListViews.get(position);
    }

    @Override
    public int getCount() {
        return mListViews == null ? 0 : mListViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page after notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
