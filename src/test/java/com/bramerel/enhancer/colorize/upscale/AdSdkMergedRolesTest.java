/*
 * Robolectric tests for three shared wrapper classes: DispatchRunnable, ActivityUiTask and
 * TaggedHolder. Each one picks its behaviour from an integer role passed to its constructor, and
 * the tests check which action each role takes. A test builds target objects, wraps them with a
 * role, calls run or a callback method, and then reads the fields the targets recorded. Some paths
 * read or write static fields (answers, d_2.a, d_2.c, ServerRegion.region,
 * RequestHandlerCallback.sent). The tests reset or set those statics right before the call that
 * depends on them, so the order of statements inside a test matters.
 */
package com.bramerel.enhancer.colorize.upscale;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.activity.ActivityUiTask;
import app.ads.ScarAdHandler;
import app.core.IoHandler;
import app.core.TaggedHolder;

import callbacks.ResultCallback;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import connection.UrlConnectionResponse;
import listener.RequestListener;
import render.RenderHost;
import render.RenderListener;
import render.RenderRequest;
import render.RenderResult;
import rendering.RenderController;
import request.NetRequest;
import response.NetResponse;
import runner.DispatchRunnable;
import runner.RequestThread;
import signals.SignalsCollector;
import widget.SlidePanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdSdkMergedRolesTest {
    /**
     * The Robolectric application, shared by every test that needs a Context for a handler or a
     * fetch.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void scarLoadRunnablesHandTheirListenerTasks() {
        sources.TaskSource a = new sources.TaskSource();
        sources.TaskSourceImpl b = new sources.TaskSourceImpl();
        configsources.ConfigSource c = new configsources.ConfigSource();
        configsources.ConfigSourceImpl d = new configsources.ConfigSourceImpl();
        valuesources.ValueSource e = new valuesources.ValueSource();
        valuesources.ValueSource f = new valuesources.ValueSource();
        Object[] targets = {a, b, c, d, e, f};
        DispatchRunnable[] r = new DispatchRunnable[6];
        for (int i = 0; i < 6; i++) {
            // The role is 21 + i, so target a gets 21 and target f gets 26. These roles ignore the
            // second and third arguments, so null is passed for both.
            r[i] = new DispatchRunnable(targets[i], null, null, 21 + i);
            r[i].run();
        }
        scheduling.DelayedTask t21 = (scheduling.DelayedTask) a.listeners.get(0);
        fontloader.FontLoader t22 = (fontloader.FontLoader) b.listeners.get(0);
        listeners.ListenerTask t23 = (listeners.ListenerTask) c.listeners.get(0);
        configuration.ConfigTask t24 = (configuration.ConfigTask) d.listeners.get(0);
        results.ResultTask t25 = (results.ResultTask) e.listeners.get(0);
        values.ValueTask t26 = (values.ValueTask) f.listeners.get(0);
        // The pairs read as input role to created task: 21 gives DelayedTask role 29, 22 gives
        // FontLoader role 23, 23 gives ListenerTask role 23, 24 gives ConfigTask role 25 and 25
        // gives ResultTask role 24. Role 26 gives a ValueTask whose role is not checked. Every
        // task points back to the exact DispatchRunnable that created it.
        assertEquals(asList(r[0], 29, r[1], 23, r[2], 23, r[3], 25, r[4], 24, r[5]),
                asList(t21.runnable, t21.role, t22.runnable, t22.role, t23.runnable, t23.role,
                        t24.runnable, t24.role, t25.runnable, t25.role, t26.runnable));

        // The same meta object goes to both the handler and the dispatcher, so the load path sees
        // a single ad unit value.
        af.c_2 meta = new af.c_2();
        meta.c = "unit-3";
        ScarAdHandler interstitial = new ScarAdHandler(ctx, new kf.a_2(), meta, x -> { }, new ScarInterstitialAdHandler());
        // Role 27 with the interstitial handler installs a role-24 ListenerTask as the listener of
        // adLoadCallback.
        new DispatchRunnable(interstitial, meta, null, 27).run();
        assertEquals(24, ((listeners.ListenerTask) interstitial.adLoadCallback.listener).role);
        ScarAdHandler rewarded = new ScarAdHandler(ctx, new kf.a_2(), meta, x -> { }, new ScarRewardedAdHandler());
        // Role 28 with the rewarded handler installs a role-26 ConfigTask instead, and that task
        // keeps a reference to this dispatcher.
        DispatchRunnable other = new DispatchRunnable(rewarded, meta, null, 28);
        other.run();
        configuration.ConfigTask task = (configuration.ConfigTask) rewarded.adLoadCallback.listener;
        assertEquals(asList(other, 26), asList(task.runnable, task.role));
    }

    @Test
    public void scarSignalsReport() {
        List<String> got = new ArrayList<>();
        adsignals.SignalsCallback callback = new adsignals.SignalsCallback() {
            public void onSignalsCollected(String signals) { got.add("ok " + signals); }
            public void onSignalsCollectionFailed(String error) { got.add("failed " + error); }
        };
        SignalsCollector full = new SignalsCollector();
        full.signals.put("a", "1");
        SignalsCollector failed = new SignalsCollector();
        failed.error = "e";
        for (SignalsCollector collector : new SignalsCollector[]{full, new SignalsCollector(), failed}) {
            new DispatchRunnable(callback, collector, null, 20).run();
        }
        assertEquals(asList("ok {\"a\":\"1\"}", "ok ", "failed e"), got);
    }

    @Test
    public void pangleTokenFetchAndReplies() throws Exception {
        List<String> results = new ArrayList<>();
        ResultCallback callback = new ResultCallback() {
            public kotlin.Unit invoke(String url, Integer code) { return kotlin.Unit.INSTANCE; }
            public void onResult(String value) { results.add(String.valueOf(value)); }
        };
        // The answers map and d_2.a are cleared first so the first run starts from a known state,
        // not from whatever an earlier test left behind.
        com.pgl.ssdk.ces.a_2.answers.clear();
        com.bumptech.glide.d_2.a = 0;
        // With no staged answers, the run leaves 501 in d_2.a and never calls onResult.
        new DispatchRunnable(ctx, callback).run();
        assertEquals(501, com.bumptech.glide.d_2.a);
        assertTrue(results.isEmpty());

        // Once the region and answers 301 and 302 are staged, the fetch delivers one result
        // synchronously. It also leaves its worker RequestThread in fetch.extra.
        sdkconfig.ServerRegion.region = 1;
        com.pgl.ssdk.ces.a_2.answers.put(301, new byte[]{1, 2});
        com.pgl.ssdk.ces.a_2.answers.put(302, "tok");
        DispatchRunnable fetch = new DispatchRunnable(ctx, callback);
        fetch.run();
        assertEquals(1, results.size());
        RequestThread thread = (RequestThread) fetch.extra;
        // The join is capped at five seconds, so a worker that never ends fails the isAlive check
        // instead of hanging the suite.
        thread.join(5000);
        assertFalse(thread.isAlive());
        assertEquals(200, com.bumptech.glide.d_2.a);
        assertEquals("tok", com.bumptech.glide.d_2.c);
        // Only after the worker has finished do the 200 status, the stored token and the first
        // sent URL (the token endpoint with os and app_id query parameters) become visible.
        assertTrue(requests.RequestHandlerCallback.sent.get(0).startsWith("https://ssdk-va.pangle.io/ssdk/sd/token?os=android&app_id="));

        com.pgl.ssdk.ces.a_2.answers.put(302, 7);
        RequestThread retry = new RequestThread("r");
        retry.start();
        // The handler is built after start(), because HandlerThread.getLooper only returns once
        // the thread's looper exists.
        retry.handler = new Handler(retry.getLooper());
        // While answer 302 is 7, role 1 counts one retry and posts message 1 on the thread's
        // handler.
        new DispatchRunnable(new byte[0], ctx, retry, 1).run();
        assertEquals(1, retry.retryCount);
        assertTrue(retry.handler.hasMessages(1));
        // Changing answer 302 to 0 makes the next role-1 run reset retryCount to 0 and end the
        // thread, which the join below confirms.
        com.pgl.ssdk.ces.a_2.answers.put(302, 0);
        new DispatchRunnable(new byte[0], ctx, retry, 1).run();
        assertEquals(0, retry.retryCount);
        retry.join(5000);
        assertFalse(retry.isAlive());
    }

    @Test
    public void testSuiteOverlayAndWrapperRoles() {
        TestSuiteActivity activity = Robolectric.buildActivity(TestSuiteActivity.class).setup().get();
        com.ironsource.mediationsdk.testSuite.a_2 overlay = new com.ironsource.mediationsdk.testSuite.a_2();
        overlay.a = new WeakReference<>(activity);
        FrameLayout layer = new FrameLayout(activity);
        layer.addView(new View(activity));
        overlay.c = layer;
        activity.c.addView(layer);
        new ActivityUiTask(overlay, 0).run();
        assertEquals(0, layer.getChildCount());
        assertNull(layer.getParent());
        assertNull(overlay.c);
        new ActivityUiTask(activity.d, 1).run();
        assertTrue(activity.d.f);
        List<String> ready = new ArrayList<>();
        new ActivityUiTask((com.ironsource.mediationsdk.testSuite.c.a_2) () -> ready.add("lifecycle"), 2).run();
        new ActivityUiTask((com.ironsource.mediationsdk.testSuite.e.b_2$b) () -> ready.add("web"), 3).run();
        assertEquals(asList("lifecycle", "web"), ready);
    }

    @Test
    public void sdkMainThreadRelays() {
        List<String> got = new ArrayList<>();
        new ActivityUiTask((com.unity3d.ads.IUnityAdsTokenListener) token -> got.add("token " + token), 11).run();
        new ActivityUiTask((com.unity3d.ads.IUnityAdsInitializationListener) () -> got.add("init"), 14).run();
        assertEquals(asList("token null", "init"), got);
        LoadOperationState load = new LoadOperationState();
        ShowOperationState show = new ShowOperationState();
        com.vungle.ads.internal.executor.l_2 task = new com.vungle.ads.internal.executor.l_2();
        com.vungle.ads.o0_2 ad = new com.vungle.ads.o0_2();
        com.vungle.ads.a1_2 banner = new com.vungle.ads.a1_2();
        scheduling.ScheduledAction scheduled = new scheduling.ScheduledAction();
        deferred.DeferredAction deferred = new deferred.DeferredAction();
        com.vungle.ads.internal.util.h_2 util = new com.vungle.ads.internal.util.h_2();
        // Each index i maps to role 12 + i, so the null at index 2 skips role 14, which was
        // already covered above. load gets 12, show gets 13, task 15, ad 16, banner 17, scheduled
        // 18, deferred 19 and util 20.
        Object[] targets = {load, show, null, task, ad, banner, scheduled, deferred, util};
        for (int i = 0; i < targets.length; i++) {
            if (targets[i] != null) {
                new ActivityUiTask(targets[i], 12 + i).run();
            }
        }
        assertEquals(asList(1, 1, 1, 1, 1, 1, 1, 1), asList(load.runs, show.runs, task.runs, ad.runs,
                banner.runs, scheduled.runs, deferred.runs, util.runs));
    }

    @Test
    public void pangleRewardAsGmaReward() {
        RewardItem reward = new TaggedHolder(4, new PAGRewardItem(5, "coins"), null);
        assertEquals(5, reward.getAmount());
        assertEquals("coins", reward.getType());
    }

    @Test
    public void ssdkIoHandlerIsMadeOnceOrReused() {
        TaggedHolder holder = new TaggedHolder();
        IoHandler first = holder.obtainIoHandler();
        assertSame(first, holder.obtainIoHandler());
        assertEquals("ssdk_io_handler", first.getLooper().getThread().getName());
        TaggedHolder pooled = new TaggedHolder();
        HandlerThread old = new HandlerThread("old");
        old.start();
        IoHandler idle = new IoHandler(old);
        idle.callbackRef = new WeakReference<>(this);
        ((handlers.IoHandlerPool) pooled.payload).queue.add(idle);
        assertSame(idle, pooled.obtainIoHandler());
        assertEquals("ssdk_io_handler", old.getName());
        assertNull(idle.callbackRef.get());
        // Both loopers are quit so their threads do not outlive the test.
        first.getLooper().quit();
        old.quit();
    }

    @Test
    public void renderAndSlidePanelCallbacks() {
        List<String> got = new ArrayList<>();
        RenderController controller = new RenderController();
        controller.listener = new RenderListener() {
            public void onRendered(Object source, RenderResult result) { got.add("rendered " + source); }
            public void onHeight(int height) { got.add("height " + height); }
        };
        RenderRequest request = new RenderRequest();
        request.host = new RenderHost();
        request.slot = 3;
        request.source = "src";
        TaggedHolder holder = new TaggedHolder(0, controller, request);
        holder.onRenderComplete(null, new RenderResult());
        holder.onRenderComplete(null, new RenderResult());
        holder.onHeightChanged(120);
        controller.finals.add(request);
        holder.onHeightChanged(90);
        assertEquals(asList("start 3", "complete 3", "flush", "resize 3 120 false", "resize 3 90 true"),
                request.host.tracker.events);
        assertEquals(asList("rendered src", "height 120"), got);
        assertEquals(asList(request), controller.completed);

        FrameLayout content = new FrameLayout(ctx);
        View child = new View(ctx);
        content.addView(child);
        SlidePanel panel = new SlidePanel();
        panel.content = content;
        // With top gravity and offset 100, a height of 60 shifts the child by 60 - 100 = -40 and
        // the content by +40. With bottom gravity, the resized view's layout height is set to 60
        // instead.
        panel.offset = 100;
        panel.style.gravity = "top";
        View resized = new View(ctx);
        resized.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
        new TaggedHolder(7, resized, panel).onHeightChanged(60);
        assertEquals(-40f, child.getTranslationY(), 0f);
        assertEquals(40f, content.getTranslationY(), 0f);
        panel.style.gravity = "bottom";
        new TaggedHolder(7, resized, panel).onHeightChanged(60);
        assertEquals(60, resized.getLayoutParams().height);
    }

    @Test
    public void httpResultAdapter() throws Exception {
        // The response code sits in a one-element array so the anonymous connection can return 200
        // first and 503 later from the same object.
        int[] code = {200};
        HttpURLConnection connection = new HttpURLConnection(new URL("http://127.0.0.1/")) {
            public void connect() { }
            public void disconnect() { }
            public boolean usingProxy() { return false; }
            public int getResponseCode() { return code[0]; }
            public String getResponseMessage() { return "OK"; }
            public String getHeaderField(int n) { return n == 0 ? "HTTP/1.1 200 OK" : null; }
            public Map<String, List<String>> getHeaderFields() { return Map.of("Content-Type", asList("text/plain")); }
            public InputStream getInputStream() throws IOException {
                // Like a real HttpURLConnection, reading the body of an error status throws. For
                // 503 the adapter must therefore take its body from getErrorStream, which gives
                // "busy".
                if (code[0] >= 400) {
                    throw new IOException("status " + code[0]);
                }
                return new ByteArrayInputStream("hello".getBytes());
            }
            public InputStream getErrorStream() { return new ByteArrayInputStream("busy".getBytes()); }
        };
        List<Object> got = new ArrayList<>();
        RequestListener listener = new RequestListener() {
            public void onResponse(NetRequest request, NetResponse r) {
                got.add(asList(request, r.code, r.status, r.message, r.headers, r.body));
            }
            public void onFailure(NetRequest request, IOException e) { got.add(asList(request, e)); }
        };
        NetRequest request = new NetRequest();
        IOException failure = new IOException("down");
        new TaggedHolder(0, listener, request).onResponse(new UrlConnectionResponse(connection));
        new TaggedHolder(0, listener, request).onFailure(failure);
        // A null listener drops the response without error, so got ends up with three entries, not
        // four.
        new TaggedHolder(0, null, request).onResponse(new UrlConnectionResponse(connection));
        code[0] = 503;
        new TaggedHolder(0, listener, request).onResponse(new UrlConnectionResponse(connection));
        // The status line always comes from header field 0, even for code 503. Headers are
        // flattened from lists to a single value per name.
        assertEquals(asList(
                asList(request, 200, "HTTP/1.1 200 OK", "OK", Map.of("Content-Type", "text/plain"), "hello"),
                asList(request, failure),
                asList(request, 503, "HTTP/1.1 200 OK", "OK", Map.of("Content-Type", "text/plain"), "busy")), got);
    }
}
