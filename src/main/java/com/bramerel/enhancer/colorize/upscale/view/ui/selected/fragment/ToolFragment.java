package com.bramerel.enhancer.colorize.upscale.view.ui.selected.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

/** The tool page of the tab screen. */
public class ToolFragment extends Fragment {

    /** The action the tool page is running; replies for any other action are dropped. */
    public static final class CropImage {
        public static final CropImage INSTANCE = new CropImage();

        private String action;

        private final MutableLiveData<Boolean> checkCancel = new MutableLiveData<>(Boolean.TRUE);

        private CropImage() {
        }

        /** Whether the tool page is idle (true) or busy (a minimal stand-in until area 4 completes it). */
        public MutableLiveData<Boolean> isCheckCancel() {
            return checkCancel;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }
    }
}
