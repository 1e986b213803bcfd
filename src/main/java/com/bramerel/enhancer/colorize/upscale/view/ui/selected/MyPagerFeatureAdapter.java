/*
 * Supplies the tab screen's two pages to its ViewPager2, building a new tool or filter page each
 * time the pager asks for one; FragmentStateAdapter saves and restores a page's state when it is
 * destroyed and rebuilt.
 */
package com.bramerel.enhancer.colorize.upscale.view.ui.selected;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bramerel.enhancer.colorize.upscale.view.ui.selected.fragment.FilterFragment;
import com.bramerel.enhancer.colorize.upscale.view.ui.selected.fragment.ToolFragment;

/** The tab screen's pages: 0 the tools, 1 the filters. */
public final class MyPagerFeatureAdapter extends FragmentStateAdapter {

    public MyPagerFeatureAdapter(TabLayoutActivity activity) {
        super(activity);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        // Every position other than 0 gives the filter page, so position 1 and any out-of-range
        // value both yield FilterFragment.
        return position == 0 ? new ToolFragment() : new FilterFragment();
    }
}
