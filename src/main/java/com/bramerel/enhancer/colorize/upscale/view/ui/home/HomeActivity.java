/*
 * Entry screen of the main flow. Rows come from FUNCTIONS, and the tools label feeds the same
 * picker. pickPhotoFor stores which function is pending and opens the system content picker.
 * onPhotoPicked copies the chosen image into the cache directory and starts TabLayoutActivity for
 * tools, or SelectFunctionActivity with the function name and the copy's path for a row.
 * pendingFunction is the only state carried between the tap and the picker result.
 */
package com.bramerel.enhancer.colorize.upscale.view.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.rating.SettingRatingDialog;

import callbacks.RateLaterCallback;

import com.bramerel.enhancer.colorize.upscale.R;
import com.bramerel.enhancer.colorize.upscale.databinding.ActivityHomeBinding;
import com.bramerel.enhancer.colorize.upscale.databinding.LayoutItemHomeBinding;
import com.bramerel.enhancer.colorize.upscale.model.HomeModel;
import com.bramerel.enhancer.colorize.upscale.view.base.BaseActivity;
import com.bramerel.enhancer.colorize.upscale.view.base.BaseRecyclerAdapter;
import com.bramerel.enhancer.colorize.upscale.view.ui.selected.TabLayoutActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.selected.activity.SelectFunctionActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.settings.SettingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import holder.ItemViewHolder;
import androidx.viewbinding.ViewBinding;

/**
 * Home screen: the list of functions. A row asks for a photo, copies it into the app's cache and
 * opens the processing screen with the function and the copy's path.
 */
public class HomeActivity extends BaseActivity<ActivityHomeBinding> {
    public static int stable;

    /**
     * Parallel to FUNCTION_NAMES: row i runs the action named at index i, e.g. the third row
     * (remove background) sends "rmbg".
     */
    private static final HomeModel[] FUNCTIONS = {
            new HomeModel(R.drawable.ic_enhance, R.string.enhance_content, R.string.enhance),
            new HomeModel(R.drawable.ic_upscale, R.string.upscale_content, R.string.upscale),
            new HomeModel(R.drawable.ic_remove_background, R.string.remove_background_content, R.string.remove_background),
            new HomeModel(R.drawable.ic_colorize, R.string.colorize_content, R.string.colorize)};

    private static final String[] FUNCTION_NAMES = {"enhance", "upscale", "rmbg", "restore_old_picture"};

    /** The pending choice of the tools entry, which opens the tool/filter tab screen. */
    private static final String TOOLS = "tools";

    /**
     * Survives the picker round trip within this instance; a null value makes onPhotoPicked ignore
     * the result.
     */
    private String pendingFunction;

    /**
     * Registered as a field initializer because a result launcher has to be registered before the
     * activity reaches STARTED.
     */
    private final ActivityResultLauncher<String> photoPicker = registerForActivityResult(
            new ActivityResultContracts.GetContent(), this::onPhotoPicked);

    @Override
    public ActivityHomeBinding setViewBinding() {
        return ActivityHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        HomeAdapter adapter = new HomeAdapter();
        for (HomeModel model : FUNCTIONS) {
            adapter.items.add(model);
        }
        getBinding().rvHome.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvHome.setAdapter(adapter);
    }

    @Override
    public void viewListener() {
        getBinding().tvTools.setOnClickListener(v -> pickPhotoFor(TOOLS));
        getBinding().tvSettings.setOnClickListener(v -> showActivity(SettingActivity.class));
        // Later on Home goes on with nothing more.
        getBinding().tvRate.setOnClickListener(v -> new SettingRatingDialog(this, new RateLaterCallback(() -> {
        })).show());
    }

    @Override
    public void dataObservable() {
    }

    /** Asks for a photo to run the function on. */
    public void pickPhotoFor(String function) {
        pendingFunction = function;
        // Accepts any image MIME type; the chosen Uri, or null, arrives in onPhotoPicked.
        photoPicker.launch("image/*");
    }

    private void onPhotoPicked(Uri uri) {
        // The Uri is null when the picker is cancelled, and then nothing happens.
        if (uri == null || pendingFunction == null) {
            return;
        }
        // The copy is always named .png, whatever format was picked; the millisecond timestamp
        // keeps names distinct.
        File copy = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".png");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            in.transferTo(out);
        } catch (IOException | NullPointerException e) {
            return;
        }
        // The tools entry sends only the copy's path, under the IMGAEHOME key.
        if (TOOLS.equals(pendingFunction)) {
            startActivity(new Intent(this, TabLayoutActivity.class).putExtra("IMGAEHOME", copy.getAbsolutePath()));
            return;
        }
        Intent intent = new Intent(this, SelectFunctionActivity.class);
        intent.putExtra("FUNCTION_NAME", pendingFunction);
        intent.putExtra("RESULT_IMAGE_URL", copy.getAbsolutePath());
        startActivity(intent);
    }

    private final class HomeAdapter extends BaseRecyclerAdapter {
        @Override
        public ViewBinding inflateBinding(int viewType, LayoutInflater layoutInflater, ViewGroup viewGroup) {
            return LayoutItemHomeBinding.inflate(layoutInflater, viewGroup, false);
        }

        @Override
        public ItemViewHolder createViewHolder(ViewBinding binding) {
            return new ItemViewHolder(binding) {
                @Override
                public void bindItem(Object obj) {
                    HomeModel model = (HomeModel) obj;
                    LayoutItemHomeBinding row = (LayoutItemHomeBinding) binding;
                    row.ivHome.setImageResource(model.getImage());
                    row.tvTitle.setText(model.getTitle());
                    row.tvTitle1.setText(model.getContent());
                    // The row's index in items picks the action name, so items must stay in
                    // FUNCTIONS order.
                    row.getRoot().setOnClickListener(v -> pickPhotoFor(FUNCTION_NAMES[items.indexOf(model)]));
                }
            };
        }
    }
}
