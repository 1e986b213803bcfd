/*
 * Shared base for the filter screens; subclasses supply imageUri and originBitmap. initView builds
 * gpuImage and the horizontal filter list and watches filteredBitmap. dataObservable fills the
 * list from the view model's filter state and puts the original into the before views. Tapping a
 * row calls applyFilter, which renders the original through that row's filter into filteredBitmap;
 * that value goes to FilterClickHandler role 0, and the row highlight follows the selected field.
 * saveBitmap writes a bitmap into private storage for later steps.
 */
package com.bramerel.enhancer.colorize.upscale.view.ui.filter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bramerel.enhancer.colorize.upscale.R;
import com.bramerel.enhancer.colorize.upscale.databinding.ActivityFiltersBinding;
import com.bramerel.enhancer.colorize.upscale.databinding.ItemContrainFillterBinding;
import com.bramerel.enhancer.colorize.upscale.model.FilterImageModel;
import com.bramerel.enhancer.colorize.upscale.view.base.BaseActivity;
import com.bramerel.enhancer.colorize.upscale.view.base.BaseRecyclerAdapter;

import app.filter.ui.FilterClickHandler;
import app.filter.ui.FilterViewModelProvider;
import app.filter.ui.FunctionObserver;

import extensions.ViewExtensions;

import holder.ItemViewHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import androidx.viewbinding.ViewBinding;

/**
 * The filter screen: the image in the before/after slider, the list of colour filters under it,
 * compare, back and save. Subclasses load the image to filter.
 */
public abstract class FilterActivity extends BaseActivity<ActivityFiltersBinding> {
    public Uri imageUri;
    public Bitmap originBitmap;
    public boolean isFiltered;
    /**
     * Holds the newest rendered result. Each setValue reaches the observer registered in initView.
     */
    public final MutableLiveData<Bitmap> filteredBitmap = new MutableLiveData<>();
    public xf.a_2 gpuImage;
    /**
     * Created on first getValue with no locking (NONE), so it must only be read from the main
     * thread.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FilterViewModelProvider(this, 0));

    private final FilterAdapter adapter = new FilterAdapter();
    /**
     * The filter last applied; rows compare against it by reference to decide the highlight.
     */
    private FilterImageModel.ImageFilter selected;

    /** Writes the bitmap as a PNG into the app's files and returns its Uri. */
    public static Uri saveBitmap(FilterActivity activity, Bitmap bitmap) {
        // nanoTime in the file name keeps successive saves from overwriting each other.
        File file = new File(activity.getFilesDir(), "filtered_" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so quality 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Wrapped as unchecked so the method can be called without a throws clause; the
            // failure still reaches the caller.
            throw new UncheckedIOException(e);
        }
        return Uri.fromFile(file);
    }

    @Override
    public ActivityFiltersBinding setViewBinding() {
        return ActivityFiltersBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        gpuImage = new xf.a_2(this);
        getBinding().rvFilter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        getBinding().rvFilter.setAdapter(adapter);
        // Registered with this activity as owner, so updates are delivered only while the screen
        // is at least started.
        filteredBitmap.observe(this, new FunctionObserver(0, new FilterClickHandler(this, 0)));
    }

    @Override
    public void viewListener() {
        // Roles 1 to 4 of FilterClickHandler correspond to the two before/after toggles, back and
        // save.
        ViewExtensions.setOnClick(getBinding().ivBeforeAfter2, new FilterClickHandler(this, 1));
        ViewExtensions.setOnClick(getBinding().ivBeforeAfter, new FilterClickHandler(this, 2));
        ViewExtensions.setOnClick(getBinding().ivBack, new FilterClickHandler(this, 3));
        ViewExtensions.setOnClick(getBinding().tvSave, new FilterClickHandler(this, 4));
    }

    @Override
    public void dataObservable() {
        ((FilterImageModel) viewModel.getValue()).getImageFiltersUiState().observe(this, filters -> {
            // Every filter list update redraws the original into both before views, so they always
            // show the unfiltered image.
            getBinding().ivBeforeImage.setImageBitmap(originBitmap);
            getBinding().imageViewSuccess.beforeView().setImageBitmap(originBitmap);
            // The raw List cast replaces the whole item list; notifyDataSetChanged then rebinds
            // every row.
            adapter.items = (List) filters;
            adapter.notifyDataSetChanged();
        });
    }

    /** Draws the original through the filter and shows the result. */
    public void applyFilter(FilterImageModel.ImageFilter filter) {
        selected = filter;
        // The source is always the original, so filters don't stack: picking a second filter
        // replaces the first instead of adding to it.
        gpuImage.d = originBitmap;
        gpuImage.setFilter(filter.matrix);
        isFiltered = true;
        // setValue must be called on the main thread; row clicks arrive there.
        filteredBitmap.setValue(gpuImage.getBitmapWithFilterApplied());
        // Rebinding every row moves the highlight from the old selection to the new one.
        adapter.notifyDataSetChanged();
    }

    private final class FilterAdapter extends BaseRecyclerAdapter {
        @Override
        public ViewBinding inflateBinding(int viewType, LayoutInflater layoutInflater, ViewGroup viewGroup) {
            return ItemContrainFillterBinding.inflate(layoutInflater, viewGroup, false);
        }

        @Override
        public ItemViewHolder createViewHolder(ViewBinding binding) {
            return new ItemViewHolder(binding) {
                @Override
                public void bindItem(Object obj) {
                    FilterImageModel.ImageFilter filter = (FilterImageModel.ImageFilter) obj;
                    ItemContrainFillterBinding row = (ItemContrainFillterBinding) binding;
                    row.imageFilterPreview.setImageBitmap(filter.preview);
                    row.tvFilterPreview.setText(filter.name);
                    // Reference equality with selected means only the row object that was tapped
                    // gets the app color.
                    row.bgFilter.setBackgroundResource(filter == selected ? R.color.color_app : R.color.transparent);
                    row.getRoot().setOnClickListener(v -> applyFilter(filter));
                }
            };
        }
    }
}
