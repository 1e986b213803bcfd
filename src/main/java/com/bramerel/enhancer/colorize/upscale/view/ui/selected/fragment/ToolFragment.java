package com.bramerel.enhancer.colorize.upscale.view.ui.selected.fragment;

import androidx.fragment.app.Fragment;

/** The tool page of the tab screen. */
public class ToolFragment extends Fragment {

    /** The action the tool page is running; replies for any other action are dropped. */
    public static final class CropImage {
        public static final CropImage INSTANCE = new CropImage();

        private String action;

        private CropImage() {
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }
    }
}
