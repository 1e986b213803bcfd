/*
 * Shows the photo path held in TabLayoutActivity.ImageHolder as a decoded bitmap and, on a button
 * tap, opens FilterSuccessActivity with that same path under the RESULT_IMAGE_URL extra.
 */
package com.bramerel.enhancer.colorize.upscale.view.ui.selected.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bramerel.enhancer.colorize.upscale.R;
import com.bramerel.enhancer.colorize.upscale.view.ui.filter.FilterSuccessActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.selected.TabLayoutActivity;

/** The filter page of the tab screen: shows the held photo and opens the filter screen on it. */
public class FilterFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        // Read once when the view is built and captured by the click handler, so a later change in
        // the holder does not reach a page that is already built; a file that cannot be decoded
        // makes decodeFile return null and leaves the image empty.
        String image = TabLayoutActivity.ImageHolder.INSTANCE.getImageUri();
        ((ImageView) view.findViewById(R.id.ivFilterImage)).setImageBitmap(BitmapFactory.decodeFile(image));
        // The extra key must match the one FilterSuccessActivity reads.
        view.findViewById(R.id.btnOpenFilters).setOnClickListener(v -> startActivity(
                new Intent(requireContext(), FilterSuccessActivity.class).putExtra("RESULT_IMAGE_URL", image)));
        return view;
    }
}
