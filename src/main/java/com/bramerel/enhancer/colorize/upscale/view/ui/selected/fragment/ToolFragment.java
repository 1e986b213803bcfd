/*
 * Runs one of four processing actions on the held photo through ImageTaskUtil.handleImageTask2,
 * turns its replies into status text, then downloads the finished image and opens SuccessActivity.
 * CropImage is a process-wide singleton that holds the shared state: its action is the one task
 * whose replies still count, and its isCheckCancel LiveData tells observers whether a task is
 * running. A cancel or a new tap overwrites the action, so replies from the earlier task are
 * ignored rather than stopped. In the reply, a url with position -1 means done, a null url with a
 * position means progress, and anything else is a failure.
 */
package com.bramerel.enhancer.colorize.upscale.view.ui.selected.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import callbacks.ResultCallback;

import com.bramerel.enhancer.colorize.upscale.R;
import com.bramerel.enhancer.colorize.upscale.view.images.ImageTaskUtil;
import com.bramerel.enhancer.colorize.upscale.view.ui.selected.TabLayoutActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.success.SuccessActivity;

import kotlin.Unit;

/**
 * The tool page of the tab screen: runs a function (enhance, upscale, remove background, colorize)
 * on the held photo through the processing API, shows its progress and can cancel it.
 */
public class ToolFragment extends Fragment {

    /** The action the tool page is running; replies for any other action are dropped. */
    public static final class CropImage {
        public static final CropImage INSTANCE = new CropImage();

        private String action;
        /** TRUE while no task runs (the tabs are usable), false while one runs. */
        private final MutableLiveData<Boolean> isCheckCancel = new MutableLiveData<>(Boolean.TRUE);

        private CropImage() {
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public MutableLiveData<Boolean> isCheckCancel() {
            return isCheckCancel;
        }
    }

    /**
     * BUTTONS and ACTIONS are parallel arrays in which button i starts action i, so both must keep
     * the same length and order.
     */
    private static final int[] BUTTONS = {R.id.btnEnhance, R.id.btnUpscale, R.id.btnRemoveBackground, R.id.btnColorize};
    private static final String[] ACTIONS = {"enhance", "upscale", "rmbg", "restore_old_picture"};

    private TextView status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tool, container, false);
        status = view.findViewById(R.id.tvToolStatus);
        ((ImageView) view.findViewById(R.id.ivToolImage)).setImageBitmap(
                BitmapFactory.decodeFile(TabLayoutActivity.ImageHolder.INSTANCE.getImageUri()));
        for (int i = 0; i < BUTTONS.length; i++) {
            // Copied into a local because the lambda cannot capture the changing loop index; each
            // listener keeps its own action string.
            String action = ACTIONS[i];
            view.findViewById(BUTTONS[i]).setOnClickListener(v -> runTool(action));
        }
        view.findViewById(R.id.btnToolCancel).setOnClickListener(v -> {
            // Replacing the action with "cancel" makes the pending callback and opened() drop
            // every later reply of the running task; the request itself goes on.
            CropImage.INSTANCE.setAction("cancel");
            end(R.string.tool_cancelled);
        });
        // A new page has no task running.
        CropImage.INSTANCE.isCheckCancel().setValue(Boolean.TRUE);
        return view;
    }

    /**
     * Shows a final message and marks the page idle again; cancel and every failure path end here.
     */
    private void end(int message) {
        status.setText(message);
        CropImage.INSTANCE.isCheckCancel().setValue(Boolean.TRUE);
    }

    private void runTool(String actionType) {
        String image = TabLayoutActivity.ImageHolder.INSTANCE.getImageUri();
        Activity activity = requireActivity();
        CropImage.INSTANCE.setAction(actionType);
        // Marked busy before the request starts, so observers see the task as running from the tap
        // on.
        CropImage.INSTANCE.isCheckCancel().setValue(false);
        status.setText(R.string.tool_uploading);
        new ImageTaskUtil().handleImageTask2(com.bumptech.glide.d_2.g, activity, image, actionType, new ResultCallback() {
            @Override
            public Unit invoke(String url, Integer position) {
                // A reply whose action is no longer current comes from a cancelled or replaced
                // task and is dropped.
                if (!actionType.equals(CropImage.INSTANCE.getAction())) {
                    return Unit.INSTANCE;
                }
                // Done: the download does blocking network and file work, so it runs on a new
                // thread and hands its path back to the UI thread for opened().
                if (url != null && position != null && position == -1) {
                    new Thread(() -> {
                        String result = SuccessActivity.download(activity, url);
                        activity.runOnUiThread(() -> opened(activity, actionType, image, result));
                    }).start();
                } else if (url == null && position != null) {
                    // -2 means processing has begun; any other position is a queue place, e.g. 3
                    // shows tool_waiting filled with 3.
                    status.setText(position == -2 ? getString(R.string.image_is_being_processed)
                            : getString(R.string.tool_waiting, position));
                } else {
                    // Every other combination, such as both values null, counts as a failure.
                    end(R.string.tool_failed);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /** Opens the result screen as the processing screen does, unless the task was cancelled meanwhile. */
    private void opened(Activity activity, String actionType, String image, String result) {
        // Checked again because the download takes time and cancel may have run in between.
        if (!actionType.equals(CropImage.INSTANCE.getAction())) {
            return;
        }
        if (result == null) {
            end(R.string.tool_failed);
            return;
        }
        // Set idle before leaving, so the tabs work when the user comes back to this page.
        CropImage.INSTANCE.isCheckCancel().setValue(Boolean.TRUE);
        activity.startActivity(new Intent(activity, SuccessActivity.class)
                .putExtra("RESULT_IMAGE_URL", result)
                .putExtra("BEFORE_IMAGE_URL", image)
                .putExtra("FUNCTION_NAME", actionType));
    }
}
