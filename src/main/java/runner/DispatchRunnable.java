/*
 * Packs many small jobs into one Runnable: each constructor stores up to three objects in target,
 * argument and extra and sets an action code, and run() switches on that code, casts the fields
 * back and does that one job. The three fields mean different things per action, so the
 * constructor used and the action number must match the casts in the matching case. The jobs
 * include a token request driven on a background looper thread and the handling of its reply,
 * posting a callable's result back to a handler, work-scheduling steps, storage writes, billing
 * callbacks, a paced crash-report send and registering listeners. Several cases build new
 * DispatchRunnable or task objects that wrap this instance, chaining one step into the next.
 */
package runner;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.m_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.v1_2;
import androidx.work.o_2;
import androidx.work.p_2;
import androidx.work.impl.WorkDatabase;

import app.ads.ScarAdHandler;
import app.crashreport.RateLimitedSender;

import com.google.android.gms.tasks.TaskCompletionSource;

import callbacks.ResultCallback;

import requests.RequestHandlerCallback;

import scheduling.DelayedTask;

import listeners.ListenerTask;

import datastore.StorageSettings;

import fontloader.FontLoader;

import adsignals.SignalsCallback;

import configuration.ConfigTask;

import sources.TaskSource;
import sources.TaskSourceImpl;

import values.ValueTask;

import reports.CrashReport;

import configsources.ConfigSource;
import configsources.ConfigSourceImpl;

import sdkconfig.ServerRegion;

import valuesources.ValueSource;

import billing.AcknowledgeRequest;
import billing.AcknowledgeResponse;
import billing.BillingClientImpl;
import billing.BillingRequest;
import billing.BillingResponse;
import billing.BillingResult;
import billing.BillingResultConstants;
import billing.ConsumeResponseListener;
import billing.ServiceConnectionHandler;

import tasks.RunnableTask;
import tasks.RuntimeExtras;

import workmanager.WorkManagerImpl;
import workmanager.WorkStatusCallback;
import workmanager.WorkerWrapper;

import storage.StorageWriter;
import storage.StorageRequest;

import signals.SignalsCollector;

import org.json.JSONObject;

import views.ViewHolder;

import concurrent.ListenableFuture;

import purchases.PurchaseToken;

import adconfig.FontConfig;

import androidx.core.util.Consumer;

import workqueue.WorkQueue;

import workmodel.WorkSpec;

import animation.AnimationManager;

import results.ResultTask;

import futures.SettableFuture;

import lifecycle.AppLifecycle;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicInteger;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    /**
     * Not final, because case 0 overwrites it with the RequestThread it starts.
     */
    public Object extra;
    /**
     * Selects the case in run(); codes 0 to 27 have their own cases and any other value falls to
     * the default branch.
     */
    public int action;
    public Object argument;

    /**
     * Action 13: case 13 reads target as the request, argument as the writer and extra as the
     * bytes to write.
     */
    public DispatchRunnable(StorageRequest storageRequest, StorageWriter cryptoWriter, byte[] data) {
        this.action = 13;
        this.target = storageRequest;
        this.argument = cryptoWriter;
        this.extra = data;
    }

    /**
     * Action 0: extra stays null until run() stores the request thread there.
     */
    public DispatchRunnable(Context context, ResultCallback resultCallback) {
        this.action = 0;
        this.target = resultCallback;
        this.argument = context;
    }

    /**
     * Action 12: argument is left null, so case 12 skips the futures.remove step for instances
     * built here.
     */
    public DispatchRunnable(AnimationManager animationManager, ObjectAnimator objectAnimator) {
        this.action = 12;
        this.extra = animationManager;
        this.target = objectAnimator;
    }

    public DispatchRunnable(RateLimitedSender rateLimitedSender, CrashReport crashReport, TaskCompletionSource taskCompletionSource) {
        // Goes through the five-argument overload, so extra holds the sender, target the report
        // and argument the completion source, matching the casts in case 19.
        this(rateLimitedSender, crashReport, taskCompletionSource, 19, 0);
    }

    /**
     * Parameters arrive in the order target, argument, extra, unlike the overload below, which
     * takes extra first.
     */
    public DispatchRunnable(Object target, Object argument, Object extra, int action) {
        this.action = action;
        this.target = target;
        this.extra = extra;
        this.argument = argument;
    }

    // The trailing int only distinguishes this overload from the one above.
    public DispatchRunnable(Object extra, Object target, Object argument, int action, int overload) {
        this.action = action;
        this.extra = extra;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Only case 7 reads this; if its future throws, the callback is told true.
        boolean rescheduleNeeded = true;
        switch (this.action) {
            case 0:
                String.valueOf(System.currentTimeMillis());
                String baseUrl;
                // Region 0 and 1 pick a host; any other value leaves baseUrl empty, so the url
                // begins with the path alone.
                switch (ServerRegion.region) {
                    case 0:
                        baseUrl = "https://ssdk-sg.pangle.io";
                        break;
                    case 1:
                        baseUrl = "https://ssdk-va.pangle.io";
                        break;
                    default:
                        baseUrl = "";
                        break;
                }
                try {
                    // Code 301 asks meta for the request body; a null or empty body stores 501 in
                    // d_2.a and returns before the result callback runs.
                    byte[] body = (byte[]) com.pgl.ssdk.ces.a_2.meta(301, (Context) this.argument, null);
                    if (body == null || body.length <= 0) {
                        com.bumptech.glide.d_2.a = 501;
                        return;
                    }
                    String url = baseUrl + "/ssdk/sd/token?os=android&app_id=" + com.bumptech.glide.d_2.b + "&did=" + com.pgl.ssdk.ces.d_2.b() + "&app_ver=" + com.pgl.ssdk.ces.e.a_2.a((Context) this.argument) + "&platform=android&ver=1.0.0.1-rc.1&mode=1";
                    Context context = (Context) this.argument;
                    // Every field is filled in before start() so the thread sees them; the handler
                    // is then bound to the thread's looper, so message 1 is handled on that thread
                    // by the RequestHandlerCallback.
                    RequestThread requestThread = new RequestThread("request");
                    requestThread.maxRetries = 2;
                    requestThread.retryCount = 0;
                    requestThread.timeout = 10000;
                    requestThread.callback = new RequestHandlerCallback(requestThread, 1);
                    requestThread.context = context;
                    requestThread.url = url;
                    requestThread.body = body;
                    this.extra = requestThread;
                    requestThread.start();
                    Looper looper = requestThread.getLooper();
                    requestThread.handler = new Handler(looper, requestThread.callback);
                    requestThread.handler.sendEmptyMessage(1);
                } catch (Throwable th) {
                    com.bumptech.glide.d_2.a = 501;
                }
                // The reply comes later on the request thread, so the callback gets whatever
                // d_2.c() returns at this moment.
                if (this.target != null) {
                    ((ResultCallback) this.target).onResult(com.bumptech.glide.d_2.c());
                    return;
                }
                return;
            case 1:
                // Code 302 hands the response bytes in target to meta; Integer 0 stops the thread,
                // a String stops it and is stored in d_2.c, and both then store 200 in d_2.a.
                Object meta = com.pgl.ssdk.ces.a_2.meta(302, (Context) this.argument, (byte[]) this.target);
                if (meta instanceof Integer && ((Integer) meta).intValue() == 0) {
                    ((RequestThread) this.extra).retryCount = 0;
                    ((RequestThread) this.extra).quit();
                } else {
                    // Any other result, e.g. Integer 3 or null, bumps retryCount and resends
                    // message 1 after 10000 ms, leaving d_2.a unchanged.
                    if (!(meta instanceof String)) {
                        ((RequestThread) this.extra).retryCount = ((RequestThread) this.extra).retryCount + 1;
                        ((RequestThread) this.extra).handler.sendEmptyMessageDelayed(1, 10000L);
                        return;
                    }
                    ((RequestThread) this.extra).retryCount = 0;
                    ((RequestThread) this.extra).quit();
                    com.bumptech.glide.d_2.c = (String) meta;
                }
                com.bumptech.glide.d_2.a = 200;
                return;
            case 2:
                FontLoader fontLoader = (FontLoader) this.target;
                Typeface typeface = (Typeface) this.argument;
                FontConfig config = (FontConfig) fontLoader.mConfig;
                // The typeface is applied only once the loader has a config; without one the call
                // does nothing.
                if (config != null) {
                    config.applyTypeface(typeface);
                    return;
                }
                return;
            case 3:
                ((Consumer) this.target).accept(this.argument);
                return;
            case 4:
                // A failing callable is swallowed and leaves obj null, so the consumer still runs
                // and receives null.
                Object obj = null;
                try {
                    obj = ((Callable) this.target).call();
                } catch (Exception e) {
                }
                ((Handler) this.extra).post(new DispatchRunnable(this, (Consumer) this.argument, obj, 3, 0));
                return;
            case 5:
                // Removes the operation and calls n_2.j only if the list still holds it; a second
                // run for the same operation does nothing.
                if (((List) this.target).contains((v1_2) this.argument)) {
                    ((List) this.target).remove((v1_2) this.argument);
                    n_2.j((v1_2) this.argument);
                    return;
                }
                return;
            case 6:
                ((m_2) this.target).a();
                // Level 2 is Log.VERBOSE, so the message appears only when that tag is set to
                // verbose.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation " + ((v1_2) this.argument) + "has completed");
                    return;
                }
                return;
            case 7:
                try {
                    // An interrupted or failed future keeps the default true before the callback
                    // is told.
                    rescheduleNeeded = ((Boolean) ((ListenableFuture) this.extra).get()).booleanValue();
                } catch (InterruptedException interrupted) {
                } catch (ExecutionException failure) {
                }
                ((WorkStatusCallback) this.target).onExecuted((String) this.argument, rescheduleNeeded);
                return;
            case 8:
                try {
                    ((ListenableFuture) this.target).get();
                    p_2.c().a(WorkerWrapper.TAG, String.format("Starting work for %s", ((WorkerWrapper) this.extra).workSpec.id));
                    ((WorkerWrapper) this.extra).future = ((WorkerWrapper) this.extra).worker.startWork();
                    ((SettableFuture) this.argument).onSuccess(((WorkerWrapper) this.extra).future);
                    return;
                } catch (Throwable throwable) {
                    ((SettableFuture) this.argument).onFailure(throwable);
                    return;
                }
            case 9:
                try {
                    Exception exception;
                    try {
                        // Here argument holds the worker's name for messages, while extra is the
                        // wrapper whose result is set.
                        o_2 workerResult = (o_2) ((SettableFuture) this.target).get();
                        if (workerResult == null) {
                            p_2.c().b(WorkerWrapper.TAG, String.format("%s returned a null result. Treating it as a failure.", ((WorkerWrapper) this.extra).workSpec.id));
                            return;
                        }
                        p_2.c().a(WorkerWrapper.TAG, String.format("%s returned a %s result.", ((WorkerWrapper) this.extra).workSpec.id, workerResult));
                        ((WorkerWrapper) this.extra).result = workerResult;
                        return;
                    } catch (CancellationException cancellation) {
                        p_2.c().d(WorkerWrapper.TAG, String.format("%s was cancelled", (String) this.argument), cancellation);
                        return;
                    } catch (InterruptedException interrupted) {
                        exception = interrupted;
                    } catch (ExecutionException failure) {
                        exception = failure;
                    }
                    p_2.c().b(WorkerWrapper.TAG, String.format("%s failed because it threw an exception/error", (String) this.argument), exception);
                } finally {
                    ((WorkerWrapper) this.extra).cleanUp();
                }
                return;
            case 10:
                // Looks up the spec by id; only a found, runnable spec is added, so an unknown id
                // changes nothing.
                WorkSpec workSpec = ((WorkDatabase) this.target).n().getWorkSpec((String) this.argument);
                if (workSpec != null && workSpec.isRunnable()) {
                    // The map, the pending list and the listener call all happen under the queue
                    // lock, so the listener sees a consistent list.
                    synchronized (((WorkQueue) this.extra).lock) {
                        ((WorkQueue) this.extra).workSpecs.put((String) this.argument, workSpec);
                        ((WorkQueue) this.extra).pending.add(workSpec);
                        ((WorkQueue) this.extra).listener.onChanged(((WorkQueue) this.extra).pending);
                    }
                    return;
                }
                return;
            case 11:
                ((WorkManagerImpl) this.target).processor.startWork((String) this.argument, (RuntimeExtras) this.extra);
                return;
            case 12:
                // Nothing happens when no host is attached; otherwise a task with code 14 wrapping
                // this instance is posted to the host's handler.
                if (AppLifecycle.INSTANCE.host != null) {
                    AppLifecycle.INSTANCE.host.getHandler().post(new RunnableTask(this, 14));
                    ScheduledFuture scheduledFuture = (ScheduledFuture) this.argument;
                    if (scheduledFuture != null) {
                        ((AnimationManager) this.extra).futures.remove(scheduledFuture);
                        return;
                    }
                    return;
                }
                return;
            case 13:
                String key = ((StorageRequest) this.target).key;
                StorageSettings settings = ((StorageRequest) this.target).settings;
                // Local and remote writes are independent: both may write the same bytes, and with
                // neither enabled nothing is written.
                if (settings.localEnabled) {
                    ((StorageWriter) this.argument).localWriter(settings).write(key, (byte[]) this.extra);
                }
                if (settings.remoteEnabled) {
                    ((StorageWriter) this.argument).remoteWriter(((StorageRequest) this.target).settings).write(key, (byte[]) this.extra);
                    return;
                }
                return;
            case 14:
                BillingClientImpl billingClient = (BillingClientImpl) this.target;
                ConsumeResponseListener consumeListener = (ConsumeResponseListener) this.argument;
                PurchaseToken purchaseToken = (PurchaseToken) this.extra;
                // Reports a service timeout to the listener with the purchase token, after logging
                // it with codes 24 and 4.
                BillingResult billingResult = BillingResultConstants.SERVICE_TIMEOUT;
                billingClient.logResult(24, 4, billingResult);
                consumeListener.onConsumeResponse(billingResult, purchaseToken.token);
                return;
            case 15:
                ((ServiceConnectionHandler) this.target).handleRequest((BillingRequest) this.argument, (BillingResponse) this.extra);
                return;
            case 16:
                ((ServiceConnectionHandler) this.target).handleConsume((PurchaseToken) this.argument, (ConsumeResponseListener) this.extra);
                return;
            case 17:
                ((ServiceConnectionHandler) this.target).handleAcknowledge((AcknowledgeRequest) this.argument, (AcknowledgeResponse) this.extra);
                return;
            case 18:
                if (((View) this.argument) != null) {
                    ((ViewHolder) this.extra).getClass();
                    return;
                }
                return;
            case 19:
                // Sends first, then resets the counter and sleeps to pace the next send on this
                // thread.
                RateLimitedSender sender = (RateLimitedSender) this.extra;
                sender.sendReport((CrashReport) this.target, (TaskCompletionSource) this.argument);
                ((AtomicInteger) sender.clock.counter).set(0);
                // E.g. maxQueueSize 10 gives 6000 ms; backoffRate 1.5 and exponent 2 give 2.25 ×
                // 6000 = 13500 ms, logged as "13.50 s". Any result is capped at 3600000 ms, one
                // hour.
                double baseDelay = 60000.0d / sender.maxQueueSize;
                double exponent = sender.refreshCredits();
                double delay = Math.min(3600000.0d, Math.pow(sender.backoffRate, exponent) * baseDelay);
                Object[] formatArgs = new Object[1];
                formatArgs[0] = delay / 1000.0d;
                // Locale.US keeps a dot as the decimal separator whatever the device locale.
                String message = new StringBuilder("Delay for: ").append(String.format(Locale.US, "%.2f", formatArgs)).append(" s for report: ").append(((CrashReport) this.target).reportId).toString();
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
                try {
                    // An interrupt ends the wait early without error; the report has already been
                    // sent.
                    Thread.sleep((long) delay);
                    return;
                } catch (InterruptedException interrupted) {
                    return;
                }
            case 20:
                HashMap hashMap = ((SignalsCollector) this.argument).signals;
                // A non-empty map succeeds as a JSON string; an empty map succeeds with an empty
                // string if no error was recorded, otherwise the error goes to the failure
                // callback.
                if (hashMap.size() > 0) {
                    JSONObject jSONObject = new JSONObject(hashMap);
                    ((SignalsCallback) this.target).onSignalsCollected(jSONObject.toString());
                    return;
                }
                String errorMessage = ((SignalsCollector) this.argument).error;
                if (errorMessage == null) {
                    ((SignalsCallback) this.target).onSignalsCollected("");
                    return;
                } else {
                    ((SignalsCallback) this.target).onSignalsCollectionFailed(errorMessage);
                    return;
                }
            case 21:
                ((TaskSource) this.target).addListener(new DelayedTask(this, 29));
                return;
            case 22:
                ((TaskSourceImpl) this.target).addListener(new FontLoader(this, 23));
                return;
            case 23:
                ((ConfigSource) this.target).addListener(new ListenerTask(this, 23));
                return;
            case 24:
                ((ConfigSourceImpl) this.target).addListener(new ConfigTask(this, 25));
                return;
            case 25:
                ((ValueSource) this.target).addListener(new ResultTask(this, 24));
                return;
            case 26:
                ((ValueSource) this.target).addListener(new ValueTask(this));
                return;
            case 27:
                ((ScarAdHandler) this.target).loadAd(new ListenerTask(this, 24));
                return;
            default:
                ((ScarAdHandler) this.target).loadAd(new ConfigTask(this, 26));
                return;
        }
    }
}
