package com.bramerel.enhancer.colorize.upscale;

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
import android.view.ViewGroup;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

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
import com.ironsource.sdk.service.Connectivity.a_2;
import com.ironsource.sdk.service.Connectivity.e_2;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

@RunWith(RobolectricTestRunner.class)
public class AdSdkInternalsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static com.ironsource.sdk.d.b_2 bridge() {
        com.ironsource.sdk.d.b_2 bridge = new com.ironsource.sdk.d.b_2();
        bridge.c = "app";
        bridge.d = "inst";
        return bridge;
    }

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
        com.ironsource.sdk.service.a_2.custom.put("i1", "cv");
        for (boolean banner : new boolean[]{true, false}) {
            f_2.logged.clear();
            BidLoadTask task = new BidLoadTask();
            task.bridge = bridge();
            task.session = session(banner);
            task.params = new HashMap();
            task.run();
            List<List<Object>> calls = task.bridge.a.calls;
            c_2 request = (c_2) calls.get(0).get(3);
            String kind = banner ? "Banner" : "Interstitial";
            assertEquals(banner ? d_2.e_2.Banner : d_2.e_2.Interstitial, request.type);
            assertEquals(Arrays.asList("init" + kind, "app", "inst", request, task.bridge), calls.get(0));
            assertEquals(Arrays.asList("load" + kind, request, task.params, task.bridge), calls.get(1));
            assertSame(h_2.h, f_2.logged.get(0)[0]);
            Map expected = Map.of("isbiddinginstance", true, "isoneflow", false, "demandsourcename", "demand",
                    "producttype", kind, "custom_c", "cv");
            assertEquals(expected, f_2.logged.get(0)[1]);
        }
    }

    @Test
    public void bannerRequestLogsThreeKeysAndSendsRequest() {
        f_2.logged.clear();
        BannerRequestTask task = new BannerRequestTask();
        task.bridge = bridge();
        task.session = session(false);
        task.run();
        c_2 request = (c_2) task.bridge.a.calls.get(0).get(1);
        assertEquals(d_2.e_2.Banner, request.type);
        assertEquals(1, task.bridge.a.calls.size());
        assertSame(h_2.m, f_2.logged.get(0)[0]);
        assertEquals(Map.of("isbiddinginstance", true, "demandsourcename", "demand", "producttype", "Interstitial"),
                f_2.logged.get(0)[1]);
    }

    @Test
    public void controllerRelaysMakeOneCallEach() {
        com.ironsource.sdk.d.b_2 bridge = bridge();
        bridge.b = new com.ironsource.sdk.j.e_2() {
        };
        com.ironsource.sdk.j.e_2 listener = new com.ironsource.sdk.j.e_2() {
        };
        Map params = new HashMap();
        c_2 result = new c_2(d_2.e_2.Banner, null);
        JSONObject payload = new JSONObject();
        CallbackTask callback = new CallbackTask();
        callback.bridge = bridge;
        callback.params = params;
        ControllerCallTask call = new ControllerCallTask();
        call.bridge = bridge;
        call.adType = "t";
        call.adId = "id";
        call.params = params;
        call.listener = listener;
        ControllerStringTask string = new ControllerStringTask();
        string.bridge = bridge;
        string.adType = "t";
        string.adId = "id";
        string.listener = listener;
        NotifyMapTask map = new NotifyMapTask();
        map.bridge = bridge;
        map.params = params;
        map.listener = listener;
        NotifyListenerTask notify = new NotifyListenerTask();
        notify.bridge = bridge;
        notify.listener = listener;
        DispatchTask dispatch = new DispatchTask();
        dispatch.bridge = bridge;
        dispatch.params = params;
        dispatch.result = result;
        SendJsonTask json = new SendJsonTask();
        json.dispatcher = bridge;
        json.payload = payload;
        for (Runnable task : new Runnable[]{callback, call, string, map, notify, dispatch, json}) {
            task.run();
        }
        assertEquals(Arrays.asList(
                Arrays.asList("a", params, bridge.b),
                Arrays.asList("a", "t", "id", params, listener),
                Arrays.asList("a", "t", "id", listener),
                Arrays.asList("a", "app", "inst", params, listener),
                Arrays.asList("a", "app", "inst", listener),
                Arrays.asList("b", result, params, bridge),
                Arrays.asList("a", payload)), bridge.a.calls);
    }

    static final class Listener implements com.ironsource.sdk.service.Connectivity.d_2 {
        final List<String> got = new ArrayList<>();

        public void a() {
            got.add("disconnected");
        }

        public void a(String type) {
            got.add("connected " + type);
        }

        public void a(String type, JSONObject details) {
            got.add("changed " + type + " " + details.optString("type"));
        }
    }

    @Test
    public void connectivityBroadcastTellsDisconnectedOrConnected() {
        ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
        a_2 service = new a_2();
        Listener listener = new Listener();
        service.a = listener;
        ConnectivityReceiver receiver = new ConnectivityReceiver(service);
        Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        shadowOf(cm).setActiveNetworkInfo(null);
        receiver.onReceive(ctx, intent);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        receiver.onReceive(ctx, intent);
        assertEquals(Arrays.asList("disconnected", "connected wifi"), listener.got);
    }

    @Test
    public void networkCallbackReportsAndLostOnlyWhenNone() {
        ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
        Network net = ShadowNetwork.newInstance(1);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(net, caps);
        e_2 service = new e_2();
        Listener listener = new Listener();
        service.c = listener;
        ConnectivityNetworkCallback callback = new ConnectivityNetworkCallback(service, ctx);
        callback.onAvailable(net);
        callback.onCapabilitiesChanged(net, caps);
        callback.onLinkPropertiesChanged(net, null);
        callback.onLost(net);
        shadowOf(cm).setActiveNetworkInfo(null);
        callback.onLost(net);
        assertEquals(Arrays.asList("connected wifi", "changed wifi wifi", "changed wifi wifi", "disconnected"),
                listener.got);
    }

    @Test
    public void scriptInjectionEvaluatesOrLogs() {
        com.ironsource.sdk.b.b_2 bridge = new com.ironsource.sdk.b.b_2();
        bridge.c = new WebView(ctx);
        bridge.e = "ISBridge";
        JsInjectRunnable task = new JsInjectRunnable();
        task.bridge = bridge;
        task.js = "1+1";
        task.adUnitName = "unit";
        task.run();
        assertEquals("1+1", shadowOf(bridge.c).getLastEvaluatedJavascript());
        bridge.c = null;
        task.run();
        assertTrue(ShadowLog.getLogsForTag("ISBridge").get(0).msg.contains("adUnit: unit"));
    }

    @Test
    public void visibilityMap() {
        com.ironsource.sdk.b.d_2 rec = new com.ironsource.sdk.b.d_2();
        rec.c = 8;
        assertEquals(Map.of("isVisible", true, "isWindowVisible", false, "isShown", false, "isViewVisible", false),
                new VisibilityState(rec));
    }

    @Test
    public void adViewCleanupAndRemoval() {
        com.ironsource.sdk.c.d_2 adView = new com.ironsource.sdk.c.d_2();
        adView.e = new WebView(ctx);
        adView.c = "v1";
        AdViewMessenger messenger = new AdViewMessenger();
        messenger.a = messenger.b = adView.g = new Object();
        adView.f = messenger;
        AdViewCleanupTask cleanup = new AdViewCleanupTask();
        cleanup.adView = adView;
        cleanup.destroyEventName = "onDestroy";
        cleanup.errorCallbackName = "onError";
        cleanup.run();
        assertTrue(shadowOf(adView.e).wasDestroyCalled());
        assertEquals(Arrays.asList("onDestroy{\"adViewId\":\"v1\"}"), messenger.events);
        assertTrue(messenger.a == null && messenger.b == null && adView.f == null && adView.g == null);

        f_2.logged.clear();
        adView.f = new AdViewMessenger() {
            @Override
            public void a(String event, JSONObject data) {
                throw new IllegalStateException("gone");
            }
        };
        cleanup.run();
        assertSame(h_2.r, f_2.logged.get(0)[0]);
        assertEquals(Map.of("callfailreason", "gone"), f_2.logged.get(0)[1]);
        assertEquals(Arrays.asList("onError:gone"), adView.sent);

        com.ironsource.sdk.c.b_2 container = new com.ironsource.sdk.c.b_2(ctx);
        container.addView(adView.e);
        container.a = adView;
        ViewRemovalTask removal = new ViewRemovalTask();
        removal.container = container;
        removal.eventName = "removed";
        removal.callbackName = "cb";
        removal.run();
        assertEquals(0, container.getChildCount());
        assertEquals("removed:cb", adView.sent.get(1));
        assertNull(container.a);
    }

    @Test
    public void webViewTeardownBlanksAndDestroysAndSwallowsErrors() {
        WebView webView = new WebView(ctx);
        new WebViewDestroyer(webView).run();
        assertEquals("", shadowOf(webView).getLastLoadData().data);
        assertTrue(shadowOf(webView).wasDestroyCalled());
        new WebViewDestroyer(new WebView(ctx) {
            @Override
            public void stopLoading() {
                throw new IllegalStateException();
            }
        }).run();
    }

    @Test
    public void scarLoadRecordsGmaLoadAndReportsFailure() {
        InterstitialAd.loads.clear();
        RewardedAd.loads.clear();
        af.c_2 meta = new af.c_2();
        meta.c = "unit-1";
        af.b_2 listener = new af.b_2() {
        };
        ScarInterstitialAdHandler interstitial = new ScarInterstitialAdHandler();
        ScarAdHandler handler = new ScarAdHandler(ctx, new kf.a_2(), meta, e -> { }, interstitial);
        handler.loadAd(listener);
        assertEquals(Arrays.asList("unit-1"), InterstitialAd.loads);
        assertSame(listener, handler.adLoadCallback.listener);
        assertEquals(Arrays.asList("failed: no ad for unit-1"), interstitial.events);
        ScarRewardedAdHandler rewarded = new ScarRewardedAdHandler();
        new ScarAdHandler(ctx, new kf.a_2(), meta, e -> { }, rewarded).loadAd(listener);
        assertEquals(Arrays.asList("unit-1"), RewardedAd.loads);
        assertEquals(Arrays.asList("failed: no ad for unit-1"), rewarded.events);
    }

    @Test
    public void scarShowReportsNotLoadedOrShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        af.c_2 meta = new af.c_2();
        meta.c = "unit-2";
        List<String> errors = new ArrayList<>();
        ScarAdHandler rewarded = new ScarAdHandler(ctx, new kf.a_2(), meta, e -> errors.add(e.message),
                new ScarRewardedAdHandler());
        rewarded.a(activity);
        ScarAdHandler interstitial = new ScarAdHandler(ctx, new kf.a_2(), meta, e -> errors.add(e.message),
                new ScarInterstitialAdHandler());
        interstitial.a(activity);
        assertEquals(Arrays.asList("Ad not loaded for unit unit-2", "Ad not loaded for unit unit-2"), errors);
        List<Activity> shown = new ArrayList<>();
        interstitial.adObject = new InterstitialAd() {
            @Override
            public void show(Activity a) {
                shown.add(a);
            }
        };
        interstitial.a(activity);
        assertEquals(Arrays.asList(activity), shown);
    }

    @Test
    public void testSuiteSwapsPlaceholderForWebViewThenFinishes() {
        TestSuiteActivity activity = Robolectric.buildActivity(TestSuiteActivity.class).setup().get();
        new TestSuiteTask(activity, 0).run();
        new TestSuiteTask(activity, 0).run();
        assertEquals(1, activity.c.getChildCount());
        assertSame(activity.d.c, activity.c.getChildAt(0));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.d.c.getLayoutParams().height);
        assertEquals(1, activity.d.loads);
        new TestSuiteTask(activity, 1).run();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void executorProviderGivesNewExecutorEachCall() {
        Object first = ThreadProvider.INSTANCE.invoke();
        Object second = ThreadProvider.INSTANCE.invoke();
        assertTrue(first instanceof com.ironsource.environment.thread.d_2);
        assertNotSame(first, second);
        ((ExecutorService) first).shutdown();
        ((ExecutorService) second).shutdown();
    }
}
