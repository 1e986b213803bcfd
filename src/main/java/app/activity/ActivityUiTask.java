/*
 * Runs one of many unrelated UI jobs from a single Runnable. The constructor stores a target
 * object and a case number. run switches on that number, casts the target to the type that case
 * expects and acts on it. Cases 0 to 3 act on objects from the test-suite screen. Cases 5 to 8 and
 * 10 load a native ad into an activity's frAds container and then post that activity's own
 * runnable again on its handler. Most later cases pass the target to a static method.
 */
package app.activity;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.amazic.ads.service.AdmobApi;
import com.amazic.ads.util.manager.native_ad.NativeBuilder;
import com.amazic.ads.util.manager.native_ad.NativeManager;
import com.bumptech.glide.d_2;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.mediationsdk.testSuite.e.b_2$b;
import com.bramerel.enhancer.colorize.upscale.R;
import com.bramerel.enhancer.colorize.upscale.view.ui.colorize.ColorizeActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.done.DoneActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.language_start.LanguageStartActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.permission.PermissionActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.save.SaveActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.settings.SettingActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.welcome.WelcomeBackActivity;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.vungle.ads.a1_2;
import com.vungle.ads.internal.executor.l_2;
import com.vungle.ads.internal.util.h_2;
import com.vungle.ads.internal.y0_2;
import com.vungle.ads.o0_2;
import com.vungle.ads.s_2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import deferred.DeferredAction;
import scheduling.ScheduledAction;

/**
 * Each instance is a single job fixed at construction. The same class is stored in several
 * activities' runnable fields and posted on their handlers.
 */
public final class ActivityUiTask implements Runnable {
    /**
     * Selects the branch in run. It must agree with the runtime type of target, because every case
     * casts target without checking and a mismatch throws ClassCastException.
     */
    public final int which;
    public final Object target;

    /**
     * The target comes first and the case number second, the reverse of the field order.
     */
    public ActivityUiTask(Object target, int which) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void run() {
        int which = this.which;
        Object target = this.target;
        switch (which) {
            case 0:
                // Case 0 detaches the overlay's view group. It empties the group, removes it from
                // the test-suite activity's container when overlay.a still yields that activity,
                // and then sets overlay.c to null.
                com.ironsource.mediationsdk.testSuite.a_2 overlay = (com.ironsource.mediationsdk.testSuite.a_2) target;
                // Kotlin's parameter check throws NullPointerException when target is null. The
                // same check opens most of the cases below.
                Intrinsics.checkNotNullParameter(overlay, "");
                ViewGroup container = overlay.c;
                if (container != null) {
                    container.removeAllViews();
                }
                TestSuiteActivity testSuiteActivity = overlay.a.get();
                if (testSuiteActivity != null) {
                    ViewGroup activityContainer = testSuiteActivity.getContainer();
                    if (activityContainer != null) {
                        activityContainer.removeView(overlay.c);
                    }
                }
                overlay.c = null;
                return;
            case 1:
                com.ironsource.mediationsdk.testSuite.e.b_2 webViewWrapper = (com.ironsource.mediationsdk.testSuite.e.b_2) target;
                Intrinsics.checkNotNullParameter(webViewWrapper, "");
                // Case 1 only sets a flag on the wrapper and does nothing else.
                webViewWrapper.f = true;
                return;
            case 2:
                com.ironsource.mediationsdk.testSuite.c.a_2 lifecycleListener = (com.ironsource.mediationsdk.testSuite.c.a_2) target;
                Intrinsics.checkNotNullParameter(lifecycleListener, "$uiLifeCycleListener");
                // Cases 2 and 3 both just call onUIReady, on two different listener types.
                lifecycleListener.onUIReady();
                return;
            case 3:
                b_2$b readyListener = (b_2$b) target;
                Intrinsics.checkNotNullParameter(readyListener, "");
                readyListener.onUIReady();
                return;
            case 4:
                // Case 4 hands the activity to ColorizeActivity.handlePostedTask and does nothing
                // else here.
                ColorizeActivity.handlePostedTask((ColorizeActivity) target);
                return;
            case 5:
                DoneActivity doneActivity = (DoneActivity) target;
                int doneInit = DoneActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(doneActivity, "");
                // Cases 5, 6, 7, 8 and 10 share one pattern. Each makes frAds visible and builds a
                // NativeBuilder with a shimmer layout and the ad layout passed twice. It gives the
                // builder a list of ad IDs, then constructs a NativeManager whose reference is not
                // kept, so anything it does happens through construction.
                doneActivity.getBinding().frAds.setVisibility(View.VISIBLE);
                NativeBuilder doneBuilder = new NativeBuilder(doneActivity, doneActivity.getBinding().frAds, R.layout.ads_native_large_top_shimer, R.layout.layout_native_large_top, R.layout.layout_native_large_top);
                String saveNativeId = doneActivity.getString(R.string.native_save);
                // The done screen uses a one-entry list holding the native_save string resource.
                // Cases 6, 7 and 10 take their lists from AdmobApi instead.
                doneBuilder.setListIdAd(CollectionsKt.mutableListOf(new String[]{saveNativeId}));
                new NativeManager(doneActivity, doneActivity, doneBuilder);
                Handler doneHandler = doneActivity.handler;
                ActivityUiTask doneTask = doneActivity.runnable;
                // Posts the activity's stored task again after the delay d_2.i. If the lateinit
                // runnable was never assigned, Kotlin's uninitialized-property exception is
                // thrown, and the throw null after it is never reached.
                if (doneTask != null) {
                    doneHandler.postDelayed(doneTask, d_2.i);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("runnable");
                    throw null;
                }
            case 6:
                LanguageStartActivity languageStartActivity = (LanguageStartActivity) target;
                int languageInit = LanguageStartActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(languageStartActivity, "");
                languageStartActivity.getBinding().frAds.setVisibility(View.VISIBLE);
                // The language screen uses the bottom shimmer and bottom ad layouts, as case 10
                // does. Cases 5, 7 and 8 use the top variants.
                NativeBuilder languageBuilder = new NativeBuilder(languageStartActivity, languageStartActivity.getBinding().frAds, R.layout.ads_native_large_bottom_shimer, R.layout.layout_native_large_bottom, R.layout.layout_native_large_bottom);
                // The ID list comes from the dedicated native-language getter rather than a lookup
                // by name.
                languageBuilder.setListIdAd(AdmobApi.getInstance().getListIDNativeLanguage());
                new NativeManager(languageStartActivity, languageStartActivity, languageBuilder);
                Handler languageHandler = languageStartActivity.handler;
                ActivityUiTask languageTask = languageStartActivity.runnable;
                if (languageTask != null) {
                    languageHandler.postDelayed(languageTask, d_2.i);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("runnable");
                    throw null;
                }
            case 7:
                PermissionActivity permissionActivity = (PermissionActivity) target;
                int permissionInit = PermissionActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(permissionActivity, "");
                permissionActivity.getBinding().frAds.setVisibility(View.VISIBLE);
                NativeBuilder permissionBuilder = new NativeBuilder(permissionActivity, permissionActivity.getBinding().frAds, R.layout.ads_native_large_top_shimer, R.layout.layout_native_large_top, R.layout.layout_native_large_top);
                // The permission screen looks up its list by the name "native_per".
                permissionBuilder.setListIdAd(AdmobApi.getInstance().getListIDByName("native_per"));
                new NativeManager(permissionActivity, permissionActivity, permissionBuilder);
                Handler permissionHandler = permissionActivity.handler;
                ActivityUiTask permissionTask = permissionActivity.runnable;
                if (permissionTask != null) {
                    permissionHandler.postDelayed(permissionTask, d_2.i);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("runnable");
                    throw null;
                }
            case 8:
                SaveActivity saveActivity = (SaveActivity) target;
                int saveInit = SaveActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(saveActivity, "");
                saveActivity.getBinding().frAds.setVisibility(View.VISIBLE);
                NativeBuilder saveBuilder = new NativeBuilder(saveActivity, saveActivity.getBinding().frAds, R.layout.ads_native_large_top_shimer, R.layout.layout_native_large_top, R.layout.layout_native_large_top);
                String successNativeId = saveActivity.getString(R.string.native_success);
                // Same as case 5, but with a one-entry list holding the native_success string
                // resource.
                saveBuilder.setListIdAd(CollectionsKt.mutableListOf(new String[]{successNativeId}));
                new NativeManager(saveActivity, saveActivity, saveBuilder);
                Handler saveHandler = saveActivity.handler;
                ActivityUiTask saveTask = saveActivity.runnable;
                if (saveTask != null) {
                    saveHandler.postDelayed(saveTask, d_2.i);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("runnable");
                    throw null;
                }
            case 9:
                SettingActivity settingActivity = (SettingActivity) target;
                Intrinsics.checkNotNullParameter(settingActivity, "");
                // Case 9 only marks the settings screen as ready. It loads no ad and schedules
                // nothing.
                settingActivity.isReady = true;
                return;
            case 10:
                WelcomeBackActivity welcomeBackActivity = (WelcomeBackActivity) target;
                int welcomeInit = WelcomeBackActivity.classInitMarker;
                Intrinsics.checkNotNullParameter(welcomeBackActivity, "");
                welcomeBackActivity.getBinding().frAds.setVisibility(View.VISIBLE);
                NativeBuilder welcomeBuilder = new NativeBuilder(welcomeBackActivity, welcomeBackActivity.getBinding().frAds, R.layout.ads_native_large_bottom_shimer, R.layout.layout_native_large_bottom, R.layout.layout_native_large_bottom);
                // The welcome-back screen looks up its list by the name "native_wb".
                welcomeBuilder.setListIdAd(AdmobApi.getInstance().getListIDByName("native_wb"));
                new NativeManager(welcomeBackActivity, welcomeBackActivity, welcomeBuilder);
                Handler welcomeHandler = welcomeBackActivity.handler;
                ActivityUiTask welcomeTask = welcomeBackActivity.runnable;
                if (welcomeTask != null) {
                    welcomeHandler.postDelayed(welcomeTask, d_2.i);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("runnable");
                    throw null;
                }
            case 11:
                // Cases 11 to 19 and the default each pass target to a static method of a class.
                // Case 14 is the exception: it calls onInitializationComplete on the listener
                // directly.
                UnityAdsImplementation.a((IUnityAdsTokenListener) target);
                return;
            case 12:
                LoadOperationState.a((LoadOperationState) target);
                return;
            case 13:
                ShowOperationState.c((ShowOperationState) target);
                return;
            case 14:
                ((IUnityAdsInitializationListener) target).onInitializationComplete();
                return;
            case 15:
                s_2.c((l_2) target);
                return;
            case 16:
                o0_2.b((o0_2) target);
                return;
            case 17:
                y0_2.a((a1_2) target);
                return;
            case 18:
                ScheduledAction.perform((ScheduledAction) target);
                return;
            case 19:
                DeferredAction.perform((DeferredAction) target);
                return;
            default:
                // Every unmatched number ends here, including negatives and anything above 19. The
                // target must then be an h_2, or the cast fails.
                h_2.a((h_2) target);
                return;
        }
    }
}
