/*
 * Onboarding pager. initView fills an adapter from the fixed PAGES table, records the page count
 * and attaches the adapter to viewPager2. Next is handled by WrappedLambda role 3, and showLoading
 * and hideLoading are public so that caller can switch the spinner.
 */
package com.bramerel.enhancer.colorize.upscale.view.ui.intro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.datastore.WrappedLambda;

import com.bramerel.enhancer.colorize.upscale.R;
import com.bramerel.enhancer.colorize.upscale.databinding.ActivityIntroBinding;
import com.bramerel.enhancer.colorize.upscale.databinding.ItemIntroBinding;
import com.bramerel.enhancer.colorize.upscale.model.IntroModel;
import com.bramerel.enhancer.colorize.upscale.view.base.BaseActivity;
import com.bramerel.enhancer.colorize.upscale.view.base.BaseRecyclerAdapter;

import extensions.ViewExtensions;

import holder.ItemViewHolder;
import androidx.viewbinding.ViewBinding;

/** Onboarding: the intro pages; Next advances them and, on the last, leaves the intro. */
public class IntroActivity extends BaseActivity<ActivityIntroBinding> {
    /**
     * Taken from the adapter after it is filled, so it always equals PAGES.length, which is 3
     * here.
     */
    public int pageCount;

    private static final IntroModel[] PAGES = {
            new IntroModel(R.drawable.intro_1, R.string.intro_content_1, R.string.intro_title_1),
            new IntroModel(R.drawable.intro_2, R.string.intro_content_2, R.string.intro_title_2),
            new IntroModel(R.drawable.intro_3, R.string.intro_content_3, R.string.intro_title_3)};

    @Override
    public ActivityIntroBinding setViewBinding() {
        return ActivityIntroBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        IntroAdapter adapter = new IntroAdapter();
        for (IntroModel page : PAGES) {
            adapter.items.add(page);
        }
        pageCount = adapter.items.size();
        getBinding().viewPager2.setAdapter(adapter);
    }

    @Override
    public void viewListener() {
        // Only Next has a listener; moving between pages is otherwise left to swiping in
        // viewPager2.
        ViewExtensions.setOnClick(getBinding().btnNext, new WrappedLambda(this, 3));
    }

    @Override
    public void dataObservable() {
    }

    public void showLoading() {
        getBinding().loading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        getBinding().loading.setVisibility(View.GONE);
    }

    /**
     * Declared static because binding uses only the page model, so the holder keeps no reference
     * to the activity.
     */
    private static final class IntroAdapter extends BaseRecyclerAdapter {
        @Override
        public ViewBinding inflateBinding(int viewType, LayoutInflater layoutInflater, ViewGroup viewGroup) {
            return ItemIntroBinding.inflate(layoutInflater, viewGroup, false);
        }

        @Override
        public ItemViewHolder createViewHolder(ViewBinding binding) {
            return new ItemViewHolder(binding) {
                @Override
                public void bindItem(Object obj) {
                    IntroModel page = (IntroModel) obj;
                    ItemIntroBinding item = (ItemIntroBinding) binding;
                    // Each IntroModel supplies resource ids for the image, title and content, set
                    // directly on the item views.
                    item.ivIntro.setImageResource(page.getImage());
                    item.tvTitle.setText(page.getTitle());
                    item.tvContent.setText(page.getContent());
                }
            };
        }
    }
}
