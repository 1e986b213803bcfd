/*
 * Holds the upload reply that ImageTaskUploadCallback reads. Polling starts only when success is
 * true and both task_id and cf_url are non-null; otherwise the caller gets (null, null).
 */
package com.bramerel.enhancer.colorize.upscale.model.task;

/** Reply to an upload: the task to poll. */
public final class TaskResponse {
    private boolean success;
    private String task_id;
    private String cf_url;

    public final boolean getSuccess() {
        return success;
    }

    public final String getTask_id() {
        return task_id;
    }

    public final String getCf_url() {
        return cf_url;
    }

    @Override
    public String toString() {
        return "TaskResponse(success=" + success + ", task_id=" + task_id + ", cf_url=" + cf_url + ")";
    }
}
