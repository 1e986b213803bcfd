/*
 * Runs one image job from start to finish. It takes a local image path and a function name from
 * the launching intent, uploads the image as a multipart request (shrinking it first if large),
 * and polls the created task until it is done. It then downloads the result into internal storage
 * and opens SuccessActivity, or posts a notification when the app is in the background.
 * handleImageTask and pollTaskResult report through one (String?, Int?) callback whose Int is a
 * queue position, -2 while running, -1 when finished, or null on failure, and the lambda in
 * initView turns each value into UI. The network callbacks, the download thread and the file
 * writer all read the shared isCancelled flag, which cancel, back and destroy clear along with the
 * handler's scheduled polls.
 */
package com.bramerel.enhancer.colorize.upscale.view.ui.selected.activity

import android.app.ActivityManager
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.amazic.ads.util.Admob
import com.amazic.ads.util.AdsConsentManager
import com.amazic.ads.util.AppOpenManager
import com.amazic.ads.util.BannerGravity
import com.bumptech.glide.Glide
import com.bramerel.enhancer.colorize.upscale.R
import com.bramerel.enhancer.colorize.upscale.data.RetrofitClient
import com.bramerel.enhancer.colorize.upscale.databinding.ActivitySuccessFunctionBinding
import com.bramerel.enhancer.colorize.upscale.model.task.TaskResponse
import com.bramerel.enhancer.colorize.upscale.model.task.TaskResultResponse
import com.bramerel.enhancer.colorize.upscale.view.base.BaseActivity
import com.bramerel.enhancer.colorize.upscale.view.images.ImageTaskUtil
import com.bramerel.enhancer.colorize.upscale.view.ui.home.HomeActivity
import com.bramerel.enhancer.colorize.upscale.view.ui.success.SuccessActivity
import analytics.EventLogger
import config.AdConfig
import imaging.ImageUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Keeps the state for one job; currentApiCall, currentApiCallGet and handler together let
 * cancellation stop the upload, the current poll and any poll still waiting.
 */
class SelectFunctionActivity : BaseActivity<ActivitySuccessFunctionBinding>() {
    /**
     * Local file path from the "RESULT_IMAGE_URL" extra; it is displayed, uploaded, and forwarded
     * as "BEFORE_IMAGE_URL" to SuccessActivity.
     */
    var imageUriString: String? = null
    /**
     * Function name from "FUNCTION_NAME"; it picks the analytics event and the action sent to the
     * server, and is forwarded to SuccessActivity.
     */
    var selected: String? = null


    var imageTaskUtil = ImageTaskUtil()

    // true khi tác vụ còn chạy, false khi người dùng đã hủy hoặc rời màn hình
    var isCancelled: Boolean = true

    private var action = ""

    /**
     * Its toString() value is the first argument of the upload request and of every poll request.
     */
    private var apiKey = com.bumptech.glide.d_2.g

    override fun dataObservable() {
    }

    /**
     * The notification channel is created before any job can post to it, and the estimate text
     * stays hidden until the first status arrives. handleImageTask runs even when no path was
     * passed: the alert is shown first, and the path then becomes the text "null".
     */
    override fun initView() {
        createNotificationChannel()
        binding.txtEstimate.visibility = View.GONE
        selected = intent.getStringExtra("FUNCTION_NAME")
        imageUriString = intent.getStringExtra("RESULT_IMAGE_URL")
        // Only writes the size to the log; it does not affect the upload.
        imageUriString?.let { getImageSizeInMB(it) }

        Log.d("imageUriString", imageUriString.toString())
        Log.d("FUNCTION_NAME", selected.toString())
        if (imageUriString == null) {
            showGetImageAlert()
        } else {
            Glide.with(this).load(imageUriString).into(binding.imagePost)

        }
        // Example: "rmbg" logs "remove_bg_view", while a null or unknown name logs "upclase_view".
        val eventName = when (selected) {
            "enhance" -> "enhance_view"
            "rmbg" -> "remove_bg_view"
            "restore_old_picture" -> "colorize_view"
            else -> "upclase_view"
        }
        EventLogger.logEvent(this, eventName, Bundle())
        // Only the three known names pass through unchanged; anything else, null included, is sent
        // as "upscale".
        val actionType = when (selected) {
            "enhance" -> "enhance"
            "rmbg" -> "rmbg"
            "restore_old_picture" -> "restore_old_picture"
            else -> "upscale"
        }

        // The lambda can run many times: once per poll with a queue position or -2, then once with
        // -1 and the result URL, or with a null status on any failure or after a cancel.
        handleImageTask(
            apiKey.toString(),
            imageUriString.toString(),
            actionType
        ) { pathImage, status ->
            when (status) {
                -2 -> {
                    // -2 means the server reported the task as running ("doing"); the text stays
                    // until the next status replaces it.
                    binding.txtEstimate.text = getString(R.string.image_is_being_processed)
                    binding.txtEstimate.visibility = View.VISIBLE

                }

                -1 -> {
                    // -1 comes from the "done" status; the path is the server's first result URL
                    // and can be null when no image came back.
                    if (pathImage != null) {
                        // The download callback runs on a worker thread, so every view change and
                        // activity start is moved back to the main thread here.
                        downloadImageAndSave(pathImage) { path -> runOnUiThread {
                            path?.let {
                                val intent = Intent(this, SuccessActivity::class.java)
                                intent.putExtra("RESULT_IMAGE_URL", path)
                                intent.putExtra("BEFORE_IMAGE_URL", imageUriString.toString())
                                intent.putExtra("FUNCTION_NAME", selected)
                                // Turns app resume back on for this activity; handleImageTask
                                // turned it off when the job started.
                                AppOpenManager.getInstance()
                                    .enableAppResumeWithActivity(this.javaClass)
                                // When the app is visible, SuccessActivity opens at once and this
                                // screen closes; otherwise the same intent is wrapped in a
                                // notification so the result opens when it is tapped.
                                if (isAppInForeground(this)) {
                                    startActivity(intent)
                                    finish()
                                } else {
                                    // FLAG_IMMUTABLE is required on recent Android versions, and
                                    // FLAG_UPDATE_CURRENT makes a later success replace the extras
                                    // of an existing PendingIntent for the same target.
                                    val pendingIntent = PendingIntent.getActivity(
                                        this,
                                        0,
                                        intent,
                                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                    )

                                    // Posts to the channel built in createNotificationChannel; on
                                    // Android 8 and later a notification sent to a missing channel
                                    // is not shown.
                                    val builder = NotificationCompat.Builder(
                                        this,
                                        "image_download_channel"
                                    )
                                        .setSmallIcon(R.drawable.iv_logo)
                                        .setContentTitle(getString(R.string.image_processed))
                                        .setContentText(getString(R.string.your_image_has_been))
                                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                                        .setContentIntent(pendingIntent)
                                        .setAutoCancel(true)

                                    val notificationManagerCompat =
                                        NotificationManagerCompat.from(this)
                                    // Success uses id 1 and notificationFail uses 2, so a new
                                    // success replaces an old success notice but leaves a failure
                                    // notice in place.
                                    notificationManagerCompat.notify(1, builder.build())
                                }
                            } ?: run {
                                // Reached when the download, decode or save failed, or when the
                                // worker thread saw a cancellation.
                                if (!isAppInForeground(this)) {
                                    notificationFail()
                                } else {
                                    showGetImageAlert()
                                }
                            }
                        } }
                    } else {
                        // A "done" result that carries no URL is handled like a failed download.
                        if (!isAppInForeground(this)) {
                            notificationFail()
                        } else {
                            showGetImageAlert()
                        }
                    }
                }

                else -> {
                    // Every failure path of handleImageTask and pollTaskResult reports null,
                    // including the cancelled branches. showGetImageAlertNetwork returns without a
                    // dialog once the activity is finishing or hidden.
                    if (status == null) {
                        showGetImageAlertNetwork()
                    } else {
                        val estimatedTime = (status + 1) * 40000 / 1000  //chuyển sang giây
                        val minutes = estimatedTime / 60
                        val seconds = estimatedTime % 60
                        // Rounds to the nearest minute: 29 seconds or fewer are dropped, and 30 or
                        // more add a minute.
                        val roundedMinutes = if (seconds >= 30) minutes + 1 else minutes
                        binding.txtEstimate.text = getString(
                            R.string.image_is_waiting_in_position,
                            status.toString(), roundedMinutes.toString()
                        )
                        binding.txtEstimate.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Only logs the size, or logs an error when the file is missing; any exception is logged too.
     * Example: 2,097,152 bytes is logged as 2.00 MB.
     */
    private fun getImageSizeInMB(filePath: String) {
        try {
            val file = File(filePath)
            if (file.exists()) {
                val sizeInMB = file.length() / (1024.0 * 1024.0)
                val message = "Ảnh có kích thước: %.2f MB".format(sizeInMB)
                Log.d("ImageSize", message)
            } else {
                Log.e("ImageSize", "Tệp không tồn tại")
            }
        } catch (e: Exception) {
            Log.e("ImageSize", "Lỗi khi lấy kích thước ảnh: ${e.message}")
        }
    }

    /**
     * Returns true only when a process listed by ActivityManager has this package as its name and
     * foreground importance; a null list counts as background. The result decides between showing
     * a dialog or screen and posting a notification.
     */
    fun isAppInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val packageName = context.packageName

        val runningAppProcesses = activityManager.runningAppProcesses
        if (runningAppProcesses != null) {
            for (processInfo in runningAppProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    if (processInfo.processName == packageName) {
                        return true
                    }
                }
            }
        }
        return false
    }


    /**
     * Uploads the image and starts polling, and every outcome flows back through callback. It
     * touches views before sending the request, so it runs on the main thread.
     */
    fun handleImageTask(
        apiKey: String,
        imageFilePath: String,
        actionType: String,
        callback: (String?, Int?) -> Unit
    ) {
        // App resume stays off for the whole job. It is turned on again by the success path, by
        // either alert, or by the cancel button.
        AppOpenManager.getInstance()
            .disableAppResumeWithActivity(SelectFunctionActivity::class.java)
        showProgressBar()
        val imageFile = File(imageFilePath)

        // A missing file ends the job at once with a null status, which makes initView show the
        // network alert.
        if (!imageFile.exists()) {
            System.err.println("File does not exist or cannot be accessed: $imageFilePath")
            callback(null, null)
            return
        }
        // The !! throws if the dimensions cannot be read; this happens before any request is sent.
        val (width, height) = ImageUtils.getImageDimensions(imageFile)!!

        // Files larger than 350 KB are scaled to 40% on each side before upload. Example: a 600 KB
        // 4000x3000 photo is sent at 1600x1200, while a 300 KB file is sent unchanged.
        val resizedImageFile = if (imageFile.length() / 1024.0 > 350) {
            ImageUtils.resizeImage(imageFile, (width / 2.5).toInt(), (height / 2.5).toInt())
        } else {
            null
        }

        // Falls back to the original file when no resized file was made.
        val fileToUpload = resizedImageFile ?: imageFile
        val fileSizeInKB = fileToUpload.length() / 1024
        val formattedSize = String.format("%.2f KB", fileSizeInKB.toDouble())
        Log.d("ImageResize", "Kích thước ảnh: $formattedSize")

        val imageRequestBody =
            fileToUpload.asRequestBody("image/*".toMediaTypeOrNull())
        val imageMultipart =
            MultipartBody.Part.createFormData("file", imageFile.name, imageRequestBody)

        val actionTypeBody =
            actionType.toRequestBody("text/plain".toMediaTypeOrNull())
        // Only the upscale branch below sends this fixed "enhance" action; the other three
        // branches send actionType itself.
        val actionUpscale =
            "enhance".toRequestBody("text/plain".toMediaTypeOrNull())

        val appToken =
            "3tamz".toRequestBody("text/plain".toMediaTypeOrNull())

        val appId =
            "Aiphoto3".toRequestBody("text/plain".toMediaTypeOrNull())

        // Every branch calls the same postAll endpoint with the same fields; they differ only in
        // the action body.
        val response: Call<TaskResponse> = when (actionType) {
            "enhance" -> RetrofitClient.apiService.postAll(
                apiKey,
                imageMultipart,
                actionTypeBody,
                appToken, appId
            )

            "rmbg" -> RetrofitClient.apiService.postAll(
                apiKey, imageMultipart, actionTypeBody, appToken, appId
            )

            "restore_old_picture" -> RetrofitClient.apiService.postAll(
                apiKey,
                imageMultipart,
                actionTypeBody,
                appToken,
                appId
            )

            else -> RetrofitClient.apiService.postAll(
                apiKey, imageMultipart, actionUpscale, appToken, appId
            )
        }
        // Kept so cancelApiCall can cancel the upload while it is still in flight.
        currentApiCall = response


        response.enqueue(object : Callback<TaskResponse> {
            override fun onResponse(call: Call<TaskResponse>, response: Response<TaskResponse>) {
                // A false flag means the user cancelled or left; the job ends with a null status
                // and nothing else happens.
                if (isCancelled) {
                    if (response.isSuccessful) {
                        val taskResponse = response.body()
                        // Polling starts at attempt 0 only when success is true and both task_id
                        // and cf_url are present.
                        if (taskResponse?.success == true) {
                            val taskId = taskResponse.task_id
                            val cfUrl = taskResponse.cf_url
                            if (taskId != null && cfUrl != null) {
                                pollTaskResult(apiKey, taskId, cfUrl, 0, callback)

                                Log.d("jdoe task_id", taskId.toString())
                                Log.d("jdoe cf_url", cfUrl.toString())
                            } else {
                                Log.e("API Error", "Missing task_id or cf_url in response")
                                callback(null, null)
                            }
                        } else {
                            Log.e(
                                "API Error",
                                "Task failed. Success: ${taskResponse?.success}, Response: $taskResponse"
                            )
                            // The null status already makes initView call
                            // showGetImageAlertNetwork. The direct call below then finds that
                            // dialog open and returns, or a failure notification is posted instead
                            // when the app is in the background.
                            callback(null, null)
                            if (!isAppInForeground(this@SelectFunctionActivity)) {
                                notificationFail()
                            } else {
                                showGetImageAlertNetwork()
                            }
                        }
                    } else {
                        // The error body is read once for the log, because string() consumes it.
                        val errorBody = response.errorBody()?.string()
                        Log.e(
                            "API Error",
                            "Failed Response: Code: ${response.code()}, Message: ${response.message()}, Error Body: $errorBody"
                        )
                        // Same pair as above, a null status followed by an alert or notification,
                        // but for HTTP errors.
                        callback(null, null)
                        if (!isAppInForeground(this@SelectFunctionActivity)) {
                            notificationFail()
                        } else {
                            showGetImageAlertNetwork()
                        }
                    }
                } else {
                    callback(null, null)
                }
            }

            // Also reached when cancelApiCall cancels the call; the cleared flag then makes it
            // return quietly.
            override fun onFailure(call: Call<TaskResponse>, t: Throwable) {
                t.printStackTrace()
                Log.d("Failure", "API call failed: ${t.localizedMessage}")
                // The flag is checked after logging, so a cancelled call is still logged but
                // raises no alert.
                if (!isCancelled) {
                    Log.d("Failure", "API call was canceled, skipping notification or dialog")
                    return
                }
                callback(null, null)
                if (!isAppInForeground(this@SelectFunctionActivity)) {
                    notificationFail()
                } else {
                    showGetImageAlertNetwork()
                }
            }
        })
    }


    /**
     * Runs on every resume. The banner container is shown only when the "collapse_function" ad is
     * enabled and consent was given, and is hidden otherwise.
     */
    private fun loadCollapse() {
        if (AdConfig.isEnabled(this, "collapse_function") && AdsConsentManager.getConsentResult(this)) {
            Admob.getInstance().loadCollapsibleBanner(
                this,
                getString(R.string.collapse_function),
                BannerGravity.bottom
            )
            binding.include.visibility = View.VISIBLE
        } else {
            binding.include.visibility = View.GONE
        }
    }


    /**
     * Channels exist only from API 26, hence the version check. Creating a channel that already
     * exists with the same values changes nothing, so calling this on every initView is allowed.
     * Exceptions are swallowed, so a failure here only means notifications may not appear.
     */
    fun createNotificationChannel() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId = "image_download_channel"
                val channelName = "Image Download"
                val channelDescription = "Notifications for image download status"

                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel = NotificationChannel(channelId, channelName, importance).apply {
                    description = channelDescription
                }

                val notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Only sets the loading title to the "in queue" text when the upload starts; no view is shown
     * or hidden.
     */
    private fun showProgressBar() {
        binding.tvTitleLoading.text = getString(R.string.your_photo_is_in_queue_now)
    }


    /**
     * Called at the start of every poll, so the title switches to the "processing" text once
     * polling begins.
     */
    private fun hideProgressBar() {
        binding.tvTitleLoading.text = getString(R.string.your_photo_is_processing_now)
    }

    /**
     * The upload call in flight; each handleImageTask replaces it.
     */
    private var currentApiCall: Call<TaskResponse>? = null

    /**
     * The latest poll call. Each pollTaskResult overwrites it, and since polls run one after
     * another, that is the only poll in flight.
     */
    private var currentApiCallGet: Call<TaskResultResponse>? = null

    /**
     * Cancels the upload, the current poll and any poll waiting on handler. It then clears
     * isCancelled so callbacks still delivered take their quiet branches, hides the image and
     * closes the screen. Any exception is swallowed.
     */
    private fun cancelApiCall() {
        try {
            currentApiCall?.cancel()
            currentApiCallGet?.cancel()
            // A null token removes every callback and message on the handler, including the
            // scheduled polls.
            handler.removeCallbacksAndMessages(null)
            isCancelled = false
            binding.ivLoadPostImage.visibility = View.GONE
            finish()
        } catch (e: Exception) {
        }
    }

    /**
     * Downloads on a new thread with a fresh client. The callback receives the saved path or null
     * and runs on that worker thread, so callers must switch to the main thread before touching
     * UI.
     */
    private fun downloadImageAndSave(url: String, callback: (String?) -> Unit) {
        Log.d("ImageDownload", "Starting download for URL: $url")

        // Each phase is limited to 60 seconds, so a stalled result download ends in an IOException
        // instead of hanging.
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
        val request =
            okhttp3.Request.Builder()
                .url(url)
                .build()
        Thread {
            try {
                // Cancellation is checked before the request, before decoding, and once more
                // before the file is written.
                if (!isCancelled) {
                    Log.d("ImageDownload", "Download cancelled while reading stream1")
                    callback(null)
                    return@Thread
                }
                // use closes the response on every path, including the early return.
                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        val inputStream = response.body?.byteStream()

                        inputStream?.let {
                            if (!isCancelled) {
                                Log.d("ImageDownload", "Download cancelled while reading stream2")
                                callback(null)
                                return@Thread
                            }
                            // The whole image is decoded into memory and then rewritten as PNG;
                            // the downloaded bytes are not copied as they are.
                            val bitmap = BitmapFactory.decodeStream(it)
                            val imagePath = saveBitmapToFile(bitmap)
                            if (imagePath != null) {
                                Log.d("ImageDownload", "Image saved at path: $imagePath")
                            } else {
                                Log.e("ImageDownload", "Failed to save image")
                            }
                            // The callback gets the path or null; a save refused after
                            // cancellation also arrives here as null.
                            callback(imagePath)
                        } ?: run {
                            Log.e("ImageDownload", "Failed to read image stream")
                            callback(null)
                        }
                    } else {
                        Log.e("ImageDownload", "Download failed with status: ${response.code}")
                        callback(null)
                    }
                }
            } catch (e: IOException) {
                Log.e("ImageDownload", "Error downloading image: ${e.message}")
                callback(null)
            }
        }.start()
    }

    /**
     * Writes the bitmap as a PNG into the app's internal files directory, named after the current
     * milliseconds, and returns its absolute path. The quality value is ignored for lossless PNG.
     * Returns null when cancelled or on any exception.
     */
    private fun saveBitmapToFile(bitmap: Bitmap): String? {
        return try {
            val fileName = "processed_image_${System.currentTimeMillis()}.png" // Đặt tên file
            val file = File(filesDir, fileName) // Lưu vào thư mục internal storage
            // Checked after the name is built but before the file is opened, so a cancelled save
            // leaves no empty file behind.
            if (!isCancelled) {
                Log.d("ImageDownload", "Saving cancelled before writing file3")
                return null
            }
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos) // Lưu bitmap vào file
            }
            file.absolutePath // Trả về đường dẫn của file đã lưu
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Shown when no image was passed or the result could not be fetched. Unlike the network alert
     * it has no visibility guard, and any exception, such as one from showing on a finished
     * activity, is swallowed.
     */
    fun showGetImageAlert() {
        try {
            // Turns app resume back on before showing the dialog, since the job is over.
            AppOpenManager.getInstance()
                .enableAppResumeWithActivity(SelectFunctionActivity::class.java)
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.dialog_isgetimage)
            // Back and outside touches cannot close it; the only way out is the OK view, which
            // clears the task and starts HomeActivity.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            val window = dialog.window
            // Without a window nothing is shown and no click handler is set.
            if (window != null) {
                window.setLayout(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
                val IsRetryImage = dialog.findViewById<TextView>(R.id.iv_ok_image)
                IsRetryImage.setOnClickListener {
                    val intent = Intent(this@SelectFunctionActivity, HomeActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()
                    dialog.dismiss()
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Updated in onResume and onPause so the network alert is built only while the screen is
     * visible.
     */
    private var isActivityVisible = false

    /**
     * The last network alert built; the guard below checks it so repeated failures do not stack
     * dialogs.
     */
    private var networkDialog: Dialog? = null

    fun showGetImageAlertNetwork() {
        AppOpenManager.getInstance()
            .enableAppResumeWithActivity(SelectFunctionActivity::class.java)
        // Dialog needs a live, visible window. When the activity is paused, finishing or
        // destroyed, nothing is shown, but the resume ad has already been enabled. A failure that
        // reaches both the callback and its own alert shows the one alert already open.
        if (!isActivityVisible || isFinishing || isDestroyed || networkDialog?.isShowing == true) {
            return
        }
        try {
            val dialog = Dialog(this)
            // Stored before the dialog is set up, so the isShowing guard sees this dialog on the
            // next call.
            networkDialog = dialog
            dialog.setContentView(R.layout.dialog_isgetimage)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            val window = dialog.window
            if (window != null) {
                window.setLayout(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
                val IsRetryImage = dialog.findViewById<TextView>(R.id.iv_ok_image)
                // Same flow as onAlertOk: clear the task, open HomeActivity, and close this
                // screen.
                IsRetryImage.setOnClickListener {
                    val intent = Intent(this@SelectFunctionActivity, HomeActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()
                    dialog.dismiss()
                }
            }
        } catch (e: Exception) {
            Log.e("Exception", e.message.toString())
        }
    }


    /**
     * Cleared here so a network alert raised while the screen is paused is skipped.
     */
    override fun onPause() {
        super.onPause()
        isActivityVisible = false
    }

    /**
     * Reloads the collapsible banner on each return, then allows network alerts again.
     */
    override fun onResume() {
        super.onResume()
        loadCollapse()
        isActivityVisible = true
    }

    override fun viewListener() {
        // The cancel button turns app resume back on and stops all network work through
        // cancelApiCall, which also closes the screen.
        binding.btnCancel.setOnClickListener { v ->
            action = "cancle"
            AppOpenManager.getInstance()
                .enableAppResumeWithActivity(SelectFunctionActivity::class.java)
            cancelApiCall()
        }
    }

    override fun setViewBinding(): ActivitySuccessFunctionBinding {
        return ActivitySuccessFunctionBinding.inflate(layoutInflater)
    }

    /**
     * Main-thread handler that holds the scheduled polls; cancel and destroy remove its callbacks
     * so no poll runs afterwards.
     */
    val handler = Handler(Looper.getMainLooper())

    fun pollTaskResult(
        apiKey: String,
        taskId: String,
        cfUrl: String,
        pollingTime: Int,
        callback: (String?, Int?) -> Unit
    ) {
        hideProgressBar()
        // Dừng lại sau 25 lần hỏi kết quả
        if (pollingTime >= 25) {
            Log.d("jdoe pollingTime", pollingTime.toString())
            // Gives up by showing the network alert directly and then reporting null; initView's
            // resulting call finds the dialog already open.
            showGetImageAlertNetwork()
            callback(null, null)
            return
        }

        val call = RetrofitClient.apiService.getTaskResult(apiKey, taskId, cfUrl)
        // Replaces the previous poll call so cancelApiCall reaches the one in flight.
        currentApiCallGet = call
        call.enqueue(object : Callback<TaskResultResponse> {
            override fun onResponse(
                call: Call<TaskResultResponse>,
                response: Response<TaskResultResponse>
            ) {
                // A false success flag takes the failure branch below, as an HTTP error does.
                if (response.isSuccessful && response.body()?.success == true) {
                    val result = response.body()

                    result?.let {
                        if (it.success) {
                            val position = it.position
                            when (it.status) {
                                "doing" -> {
                                    val delayTime = 23000L
                                    // Each reporting branch checks the flag first, so a cancel
                                    // during the request ends the job with a null status instead
                                    // of scheduling another poll.
                                    if (!isCancelled) {
                                        callback(null, null)
                                        return
                                    }
                                    // -2 tells initView that the task is running.
                                    callback(null, -2)
                                    handler.postDelayed({
                                        pollTaskResult(
                                            apiKey,
                                            taskId,
                                            cfUrl,
                                            pollingTime + 1,
                                            callback
                                        )
                                    }, delayTime)
                                    Log.d("position", position.toString())
                                    Log.d(
                                        "jdoe doing",
                                        "Task is in progress. Estimated time: 20~30 seconds."
                                    )
                                }

                                "todo" -> {
                                    val delayTime = 35000L
                                    if (!isCancelled) {
                                        callback(null, null)
                                        return
                                    }
                                    // The position goes straight to initView, where it drives the
                                    // waiting-time estimate.
                                    callback(null, position)
                                    handler.postDelayed({
                                        pollTaskResult(
                                            apiKey,
                                            taskId,
                                            cfUrl,
                                            pollingTime + 1,
                                            callback
                                        )
                                    }, delayTime)
                                    Log.d("jdoe todo", position.toString())
                                    Log.d("position", position.toString())
                                    Log.d("jdoe todo", "done")
                                }

                                "done" -> {
                                    if (!isCancelled) {
                                        callback(null, null)
                                        return
                                    }
                                    // Only the first result entry is used. An empty list gives a
                                    // null URL with status -1, which initView treats as a failure.
                                    val data = it.img_url.firstOrNull()
                                    val imgUrl = data?.image_url
                                    callback(imgUrl, -1)
                                    Log.d("position", position.toString())
                                    Log.d("jdoe done", "done")
                                }

                                else -> {
                                    // For an unknown status, the null report makes initView show
                                    // the network alert, and the direct call that follows finds it
                                    // already showing.
                                    Log.d("jdoe Fail1", "done")
                                    callback(null, null)
                                    showGetImageAlertNetwork()
                                }
                            }
                        }
                    }
                } else {
                    System.err.println("Failed to create task: ${response.message()} - ${response.errorBody()?.string()}")
                    Log.d("jdoe Faile2", "done")
                    // HTTP errors and a false success flag both end the job here.
                    callback(null, null)
                    if (!isAppInForeground(this@SelectFunctionActivity)) {
                        notificationFail()
                    } else {
                        showGetImageAlertNetwork()
                    }
                }
            }

            // Cancelled calls arrive here too; with the flag cleared they return without an alert
            // or notification.
            override fun onFailure(call: Call<TaskResultResponse>, t: Throwable) {
                t.printStackTrace()
                Log.d("jdoe Faile3", "done")
                if (!isCancelled) {
                    Log.d("Failure", "API call was canceled, skipping notification or dialog")
                    return
                }
                callback(null, null)
                if (!isAppInForeground(this@SelectFunctionActivity)) {
                    notificationFail()
                } else {
                    showGetImageAlertNetwork()
                }
            }
        })
    }

    /**
     * Posts the failure notice under id 2 on the shared channel. Tapping it brings HomeActivity
     * forward instead of opening this screen again.
     */
    fun notificationFail() {
        // Tạo Intent với cờ để mở HomeActivity khi nhấn thông báo
        val intent = Intent(this, HomeActivity::class.java).apply {
            // Đảm bảo rằng Activity sẽ không bị khởi tạo lại
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        // Uses request code 0, like the success notification; the two intents target different
        // activities, so they remain separate PendingIntents.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Tạo thông báo
        val builder = NotificationCompat.Builder(this, "image_download_channel")
            .setSmallIcon(R.drawable.iv_logo)
            .setContentTitle(getString(R.string.image_processed_failed))
            .setContentText(getString(R.string.failed_to_process_your))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent) // Add action click to redirect to Activity
            .setAutoCancel(true) // Đảm bảo thông báo sẽ tự động bị xóa khi người dùng nhấn vào

        // Sử dụng NotificationManagerCompat
        val notificationManagerCompat = NotificationManagerCompat.from(this)

        notificationManagerCompat.notify(2, builder.build())
    }

    /**
     * Back clears isCancelled so replies still arriving end quietly, then opens HomeActivity.
     * In-flight calls are not cancelled here; scheduled polls are dropped in onDestroy.
     */
    override fun onBackPressed() {
        // Gọi phương thức gốc của onBackPressed
        super.onBackPressed()

        // Thực hiện các hành động bổ sung khi người dùng nhấn nút Back
        isCancelled = false
        isActivityVisible = false
        action = "cancel"
        startActivity(Intent(this@SelectFunctionActivity, HomeActivity::class.java))
        finish()
    }

    /**
     * Clears the flag and drops the scheduled polls so none of them runs against a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        isCancelled = false
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Static forms of the alert and poll steps that take the activity as a parameter.
     */
    companion object {
        /** OK on the network alert: as the alert's own click, back to a fresh HomeActivity. */
        @JvmStatic
        fun onNetworkAlertOk(activity: SelectFunctionActivity, dialog: Dialog, view: View) =
            onAlertOk(activity, dialog, view)

        /**
         * Same steps as the dialogs' click handlers: NEW_TASK with CLEAR_TASK leaves a fresh
         * HomeActivity as the only activity in the task, then this activity finishes and the
         * dialog is dismissed.
         */
        @JvmStatic
        fun onAlertOk(activity: SelectFunctionActivity, dialog: Dialog, view: View) {
            val intent = Intent(activity, HomeActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            activity.finish()
            dialog.dismiss()
        }

        /** The next poll of a running ("doing") task. */
        @JvmStatic
        fun pollAgainNow(
            activity: SelectFunctionActivity, apiKey: String, taskId: String, cfUrl: String,
            attempt: Int, callback: (String?, Int?) -> Unit
        ) = activity.pollTaskResult(apiKey, taskId, cfUrl, attempt + 1, callback)

        /** The next poll of a queued ("todo") task. */
        @JvmStatic
        fun pollAgainLater(
            activity: SelectFunctionActivity, apiKey: String, taskId: String, cfUrl: String,
            attempt: Int, callback: (String?, Int?) -> Unit
        ) = pollAgainNow(activity, apiKey, taskId, cfUrl, attempt, callback)
    }
}
