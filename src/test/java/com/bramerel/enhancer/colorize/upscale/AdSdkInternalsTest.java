/*
 * Robolectric tests for internal tasks and handlers of the bundled ad SDKs. Each test builds the
 * objects by hand, sets their public fields, runs them, and checks the recorded calls, log entries
 * or view state. Recorders such as f_2.logged, InterstitialAd.loads and RewardedAd.loads are
 * static, so tests clear them first. The bridge and session helpers build the shared starting
 * objects.
 */
package com.bramerel.enhancer.colorize.upscale;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.webkit.WebView;

import app.activity.TestSuiteTask;
import app.ads.ScarAdHandler;
import app.ads.cleanup.AdViewCleanupTask;
import app.ads.cleanup.ViewRemovalTask;
import app.background.*;
import app.connectivity.ConnectivityNetworkCallback;
import app.connectivity.ConnectivityReceiver;
import app.functions.ThreadProvider;
import app.webview.JsInjectRunnable;
import app.webview.VisibilityState;
import app.webview2.WebViewDestroyer;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.sdk.a.f_2;
import com.ironsource.sdk.a.h_2;
import com.ironsource.sdk.c.AdViewMessenger;
import com.ironsource.sdk.g.c_2;
import com.ironsource.sdk.g.d_2;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdSdkInternalsTest {
    /**
     * The Robolectric application, used as the context for web views, ad handlers and the
     * connectivity service.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Sets fields c and d to "app" and "inst", the two values that the init and notify calls are
     * expected to pass on.
     */
    private static com.ironsource.sdk.d.b_2 bridge() {
        com.ironsource.sdk.d.b_2 bridge = new com.ironsource.sdk.d.b_2();
        bridge.c = "app";
        bridge.d = "inst";
        return bridge;
    }

    /**
     * Sets b to "i1", the same key put into a_2.custom, and c to "demand", which appears as
     * demandsourcename in the logged maps.
     */
    private static com.ironsource.sdk.b_2 session(boolean banner) {
        com.ironsource.sdk.b_2 session = new com.ironsource.sdk.b_2();
        session.banner = banner;
        session.b = "i1";
        session.c = "demand";
        session.d = true;
        return session;
    }

    @Test
    public void bidLoadInitsThenLoadsAndLogsFiveKeys() {
        // The value stored under i1 is expected back as custom_c in the logged map.
        com.ironsource.sdk.service.a_2.custom.put("i1", "cv");
        // The same checks run for a banner session and an interstitial session; only the product
        // type name changes.
        for (boolean banner : new boolean[]{true, false}) {
            // Cleared on each pass so that index 0 holds this run's entry.
            f_2.logged.clear();
            BidLoadTask task = new BidLoadTask();
            task.bridge = bridge();
            task.session = session(banner);
            task.params = new HashMap();
            task.run();
            List<List<Object>> calls = task.bridge.a.calls;
            // The request is taken from the first recorded call's fourth argument, so the expected
            // list below can include that same object.
            c_2 request = (c_2) calls.get(0).get(3);
            String kind = banner ? "Banner" : "Interstitial";
            assertEquals(kind, request.type.name());
            // Init must be recorded before load, both with the same request and bridge; the load
            // call also carries the params map.
            assertEquals(asList(asList("init" + kind, "app", "inst", request, task.bridge),
                    asList("load" + kind, request, task.params, task.bridge)), calls);
            assertSame(h_2.h, f_2.logged.get(0)[0]);
            // Map equality means the logged map must hold exactly these five keys and no others.
            assertEquals(Map.of("isbiddinginstance", true, "isoneflow", false, "demandsourcename", "demand",
                    "producttype", kind, "custom_c", "cv"), f_2.logged.get(0)[1]);
        }
    }

    @Test
    public void bannerRequestLogsThreeKeysAndSendsRequest() {
        f_2.logged.clear();
        BannerRequestTask task = new BannerRequestTask();
        task.bridge = bridge();
        // For a non-banner session the request is still typed Banner, while the logged producttype
        // is Interstitial.
        task.session = session(false);
        task.run();
        assertEquals(d_2.e_2.Banner, ((c_2) task.bridge.a.calls.get(0).get(1)).type);
        // Exactly one call is recorded, unlike the init-then-load pair in the bid test.
        assertEquals(1, task.bridge.a.calls.size());
        assertSame(h_2.m, f_2.logged.get(0)[0]);
        assertEquals(Map.of("isbiddinginstance", true, "demandsourcename", "demand", "producttype", "Interstitial"),
                f_2.logged.get(0)[1]);
    }

    @Test
    public void controllerRelaysMakeOneCallEach() {
        com.ironsource.sdk.d.b_2 bridge = bridge();
        // An empty anonymous subclass is enough, since the tasks only pass the listener through.
        com.ironsource.sdk.j.e_2 listener = new com.ironsource.sdk.j.e_2() {
        };
        bridge.b = listener;
        Map params = new HashMap();
        c_2 result = new c_2(d_2.e_2.Banner, null);
        JSONObject payload = new JSONObject();
        CallbackTask callback = new CallbackTask();
        ControllerCallTask call = new ControllerCallTask();
        ControllerStringTask string = new ControllerStringTask();
        NotifyMapTask map = new NotifyMapTask();
        NotifyListenerTask notify = new NotifyListenerTask();
        DispatchTask dispatch = new DispatchTask();
        SendJsonTask json = new SendJsonTask();
        // All the tasks share one bridge, so all seven calls land in a single recorder in the
        // order they run.
        callback.bridge = call.bridge = string.bridge = map.bridge = notify.bridge = dispatch.bridge = json.dispatcher = bridge;
        callback.params = call.params = map.params = dispatch.params = params;
        call.listener = string.listener = map.listener = notify.listener = listener;
        call.adType = string.adType = "t";
        call.adId = string.adId = "id";
        dispatch.result = result;
        json.payload = payload;
        // The order of this array sets the order of the expected list below.
        for (Runnable task : new Runnable[]{callback, call, string, map, notify, dispatch, json}) {
            task.run();
        }
        // Each entry is the recorded name followed by the arguments. The tasks given an adType and
        // id pass "t" and "id", and the notify tasks add the bridge's "app" and "inst".
        assertEquals(asList(asList("a", params, listener), asList("a", "t", "id", params, listener),
                asList("a", "t", "id", listener), asList("a", "app", "inst", params, listener),
                asList("a", "app", "inst", listener), asList("b", result, params, bridge), asList("a", payload)),
                bridge.a.calls);
    }

    /**
     * Records each callback as text so that a test can compare the whole sequence; the three
     * overloads are told apart by their argument count.
     */
    static final class Listener implements com.ironsource.sdk.service.Connectivity.d_2 {
        final List<String> got = new ArrayList<>();
        public void a() { got.add("disconnected"); }
        public void a(String type) { got.add("connected " + type); }
        public void a(String type, JSONObject details) { got.add("changed " + type + " " + details.optString("type")); }
    }

    @Test
    public void connectivityBroadcastAndNetworkCallback() {
        ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
        com.ironsource.sdk.service.Connectivity.a_2 broadcast = new com.ironsource.sdk.service.Connectivity.a_2();
        broadcast.a = new Listener();
        ConnectivityReceiver receiver = new ConnectivityReceiver(broadcast);
        Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // With no active network, the receiver is expected to report a disconnect.
        shadowOf(cm).setActiveNetworkInfo(null);
        receiver.onReceive(ctx, intent);
        // A connected Wi-Fi network is expected to be reported as connected with type wifi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        receiver.onReceive(ctx, intent);
        assertEquals(asList("disconnected", "connected wifi"), ((Listener) broadcast.a).got);

        Network net = ShadowNetwork.newInstance(1);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // The Wi-Fi transport on these capabilities is what makes the callback report the type as
        // wifi.
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(net, caps);
        com.ironsource.sdk.service.Connectivity.e_2 service = new com.ironsource.sdk.service.Connectivity.e_2();
        Listener listener = new Listener();
        service.c = listener;
        ConnectivityNetworkCallback callback = new ConnectivityNetworkCallback(service, ctx);
        callback.onAvailable(net);
        // Link properties are null here, yet the change is still reported, with the type repeated
        // inside the details JSON.
        callback.onLinkPropertiesChanged(net, null);
        // This first onLost comes while the connected Wi-Fi info set earlier is still active, and
        // adds no entry; only the onLost after it is cleared reports the disconnect.
        callback.onLost(net);
        shadowOf(cm).setActiveNetworkInfo(null);
        callback.onLost(net);
        assertEquals(asList("connected wifi", "changed wifi wifi", "disconnected"), listener.got);
    }

    @Test
    public void scriptInjectionAndVisibilityMap() {
        com.ironsource.sdk.b.b_2 bridge = new com.ironsource.sdk.b.b_2();
        // A Robolectric WebView lets the test read back the last script evaluated.
        bridge.c = new WebView(ctx);
        bridge.e = "ISBridge";
        JsInjectRunnable task = new JsInjectRunnable();
        task.bridge = bridge;
        task.js = "1+1";
        task.adUnitName = "unit";
        task.run();
        assertEquals("1+1", shadowOf(bridge.c).getLastEvaluatedJavascript());
        // With no WebView, the run must not throw; instead a log entry naming the ad unit appears
        // under the tag held in field e.
        bridge.c = null;
        task.run();
        assertTrue(ShadowLog.getLogsForTag("ISBridge").get(0).msg.contains("adUnit: unit"));

        com.ironsource.sdk.b.d_2 rec = new com.ironsource.sdk.b.d_2();
        rec.c = 8;
        // VisibilityState is compared as a Map, so it must hold exactly these four keys.
        assertEquals(Map.of("isVisible", true, "isWindowVisible", false, "isShown", false, "isViewVisible", false),
                new VisibilityState(rec));
    }

    @Test
    public void adViewCleanupAndRemoval() {
        com.ironsource.sdk.c.d_2 adView = new com.ironsource.sdk.c.d_2();
        adView.e = new WebView(ctx);
        adView.c = "v1";
        AdViewMessenger messenger = new AdViewMessenger();
        // Putting one shared object in all three slots makes it easy to check that the cleanup
        // clears each of them.
        messenger.a = messenger.b = adView.g = new Object();
        adView.f = messenger;
        AdViewCleanupTask cleanup = new AdViewCleanupTask();
        cleanup.adView = adView;
        cleanup.destroyEventName = "onDestroy";
        cleanup.errorCallbackName = "onError";
        // First pass: the WebView is destroyed, a destroy event carrying the view id is sent, and
        // the messenger and adView references are cleared.
        cleanup.run();
        assertTrue(shadowOf(adView.e).wasDestroyCalled());
        assertEquals(asList("onDestroy{\"adViewId\":\"v1\"}"), messenger.events);
        assertTrue(messenger.a == null && messenger.b == null && adView.f == null && adView.g == null);

        f_2.logged.clear();
        // Second pass with a messenger that throws: the exception must be caught and logged, with
        // its message as callfailreason.
        adView.f = new AdViewMessenger() {
            @Override public void a(String event, JSONObject data) { throw new IllegalStateException("gone"); }
        };
        cleanup.run();
        assertSame(h_2.r, f_2.logged.get(0)[0]);
        assertEquals(Map.of("callfailreason", "gone"), f_2.logged.get(0)[1]);

        com.ironsource.sdk.c.b_2 container = new com.ironsource.sdk.c.b_2(ctx);
        container.addView(adView.e);
        container.a = adView;
        ViewRemovalTask removal = new ViewRemovalTask();
        removal.container = container;
        removal.eventName = "removed";
        removal.callbackName = "cb";
        // Removal takes the WebView out of the container, records the error and removal events in
        // adView.sent as "event:callback" strings, and clears the container's link to the adView.
        removal.run();
        assertEquals(0, container.getChildCount());
        assertEquals(asList("onError:gone", "removed:cb"), adView.sent);
        assertNull(container.a);
    }

    @Test
    public void webViewTeardownBlanksAndDestroysAndSwallowsErrors() {
        WebView webView = new WebView(ctx);
        new WebViewDestroyer(webView).run();
        // The WebView is loaded with empty data before it is destroyed.
        assertEquals("", shadowOf(webView).getLastLoadData().data);
        assertTrue(shadowOf(webView).wasDestroyCalled());
        // A WebView whose stopLoading throws must not make run throw; the test passes simply by
        // getting past this call.
        new WebViewDestroyer(new WebView(ctx) {
            @Override public void stopLoading() { throw new IllegalStateException(); }
        }).run();
    }

    @Test
    public void scarLoadRecordsGmaLoadAndReportsFailure() {
        // Static load recorders, cleared so that each holds only this test's loads.
        InterstitialAd.loads.clear();
        RewardedAd.loads.clear();
        af.c_2 meta = new af.c_2();
        meta.c = "unit-1";
        af.b_2 listener = new af.b_2() {
        };
        ScarInterstitialAdHandler interstitial = new ScarInterstitialAdHandler();
        // The error callback does nothing here; load failures are checked through each handler's
        // events instead.
        ScarAdHandler handler = new ScarAdHandler(ctx, new kf.a_2(), meta, e -> { }, interstitial);
        handler.loadAd(listener);
        // loadAd stores the given listener in the handler's load callback.
        assertSame(listener, handler.adLoadCallback.listener);
        ScarRewardedAdHandler rewarded = new ScarRewardedAdHandler();
        new ScarAdHandler(ctx, new kf.a_2(), meta, e -> { }, rewarded).loadAd(listener);
        // Each ad format records one load for unit-1, and with no ad available each handler
        // records a failure naming the unit.
        assertEquals(asList(asList("unit-1"), asList("unit-1"), asList("failed: no ad for unit-1"),
                asList("failed: no ad for unit-1")), asList(InterstitialAd.loads, RewardedAd.loads,
                interstitial.events, rewarded.events));
    }

    @Test
    public void scarShowReportsNotLoadedOrShows() {
        // A real, set-up activity is needed as the argument to the show call.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        af.c_2 meta = new af.c_2();
        meta.c = "unit-2";
        List<Object> got = new ArrayList<>();
        // Showing before any load reports "Ad not loaded" through the error callback, for rewarded
        // and interstitial ads alike.
        new ScarAdHandler(ctx, new kf.a_2(), meta, e -> got.add(e.message), new ScarRewardedAdHandler()).a(activity);
        ScarAdHandler interstitial = new ScarAdHandler(ctx, new kf.a_2(), meta, e -> got.add(e.message),
                new ScarInterstitialAdHandler());
        interstitial.a(activity);
        // Once adObject is set, a(activity) calls show on it with the activity instead of
        // reporting an error.
        interstitial.adObject = new InterstitialAd() {
            @Override public void show(Activity a) { got.add(a); }
        };
        interstitial.a(activity);
        assertEquals(asList("Ad not loaded for unit unit-2", "Ad not loaded for unit unit-2", activity), got);
    }

    @Test
    public void testSuiteSwapsPlaceholderForWebViewThenFinishes() {
        TestSuiteActivity activity = Robolectric.buildActivity(TestSuiteActivity.class).setup().get();
        // Running it twice checks that the swap happens only once: there is still a single child,
        // activity.d.c, with MATCH_PARENT height, and d.loads counts one load.
        new TestSuiteTask(activity, 0).run();
        new TestSuiteTask(activity, 0).run();
        assertEquals(1, activity.c.getChildCount());
        assertSame(activity.d.c, activity.c.getChildAt(0));
        assertEquals(-1, activity.d.c.getLayoutParams().height);
        assertEquals(1, activity.d.loads);
        // Passing 1 instead of 0 makes the task finish the activity.
        new TestSuiteTask(activity, 1).run();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void executorProviderGivesNewExecutorEachCall() {
        // Each invoke returns a new d_2 instance rather than a cached one.
        Object first = ThreadProvider.INSTANCE.invoke();
        Object second = ThreadProvider.INSTANCE.invoke();
        assertTrue(first instanceof com.ironsource.environment.thread.d_2);
        assertNotSame(first, second);
    }
}
