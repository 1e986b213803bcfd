package com.bramerel.enhancer.colorize.upscale.model.task;

import java.util.ArrayList;
import java.util.List;

/** Reply to a poll: the task's status, its queue position and, once done, the result URLs. */
public final class TaskResultResponse {
    private boolean success;
    private String status;
    private int position;
    /**
     * Starts as an empty list, so getImg_url does not return null for a new instance; the poll
     * callbacks only ever look at its first element.
     */
    private List<TaskResultData> img_url = new ArrayList<>();

    public final boolean getSuccess() {
        return success;
    }

    public final String getStatus() {
        return status;
    }

    public final int getPosition() {
        return position;
    }

    public final List<TaskResultData> getImg_url() {
        return img_url;
    }

    @Override
    public String toString() {
        return "TaskResultResponse(success=" + success + ", status=" + status + ", position=" + position
                + ", img_url=" + img_url + ")";
    }

    public static final class TaskResultData {
        private String image_url;

        public final String getImage_url() {
            return image_url;
        }

        @Override
        public String toString() {
            return "TaskResultData(image_url=" + image_url + ")";
        }
    }
}
