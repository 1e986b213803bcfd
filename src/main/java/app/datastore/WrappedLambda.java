/*
 * Bundles many unrelated one-argument callbacks into one class: target holds the single captured
 * object, and each branch casts it to its own type. invoke(Object) is the entry point. It handles
 * a branch inline or forwards to describeElement, buildDescriptor, invoke(Throwable), accept or
 * invoke(View), which switch on caseId again. Branches cover serial-descriptor building, Koin
 * startup, onboarding and dialog clicks, image-comparison setup, string helpers and error mapping.
 * A caseId paired with a target of the wrong type fails with ClassCastException at the first cast.
 */
package app.datastore;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.amazic.ads.util.AdsConsentManager;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.bramerel.enhancer.colorize.upscale.R;
import com.bramerel.enhancer.colorize.upscale.utils.AppConfig;
import com.bramerel.enhancer.colorize.upscale.view.ui.home.HomeActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.intro.IntroActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.permission.PermissionActivity;
import com.bramerel.enhancer.colorize.upscale.view.ui.success.BeforeAfterSlider;
import com.bramerel.enhancer.colorize.upscale.view.ui.welcome.WelcomeBackActivity;

import config.AdConfig;
import analytics.EventLogger;
import app.di.AppModule;
import di.ViewModelModule;
import dialog.ConfirmDialog;
import app.rating.PermissionDialog;
import slider.ImageCompareTask;

import hh.f1_2;
import hh.r1_2;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.AbstractCollection;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import modules.Module;

// Shared Function1 implementation; caseId selects which captured behaviour runs.
public final class WrappedLambda extends Lambda implements Function1 {
    /**
     * Final and set once, so an instance always runs the branch for the id it was built with.
     */
    public final int caseId;
    public final Object target;

    public WrappedLambda(Object obj, int i) {
        super(1);
        this.caseId = i;
        this.target = obj;
    }

    /**
     * Builds "name: X" for element i, where name comes from the captured descriptor and X is h()
     * of that element's descriptor. Case 16 indexes the arrays f and g directly and throws
     * ArrayIndexOutOfBoundsException for an i outside them. Other ids, such as 18 from invoke,
     * call g(i).
     */
    public final String describeElement(int i) {
        switch (this.caseId) {
            case 16:
                fh.h_2 descriptor = (fh.h_2) this.target;
                return descriptor.f[i] + ": " + descriptor.g[i].h();
            default:
                f1_2 generatedDescriptor = (f1_2) this.target;
                return generatedDescriptor.e[i] + ": " + generatedDescriptor.g(i).h();
        }
    }

    /**
     * The annotation list is written to builder.a, and each element entry is passed to fh.a_2.a as
     * a name plus a descriptor.
     */
    public final void buildDescriptor(fh.a_2 builder) {
        switch (this.caseId) {
            case 14:
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                dh.b_2 fallback = ((dh.a_2) this.target).b;
                // A null serializer b leaves no descriptor. In that case the builder gets EmptyList.INSTANCE
                // instead of a null annotation list.
                fh.g_2 descriptor = fallback != null ? fallback.getDescriptor() : null;
                List annotations = descriptor != null ? descriptor.i() : null;
                builder.a = annotations == null ? EmptyList.INSTANCE : annotations;
                return;
            case 15:
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                // The two entries go in order, "type" then "value". The value name embeds the
                // class's simple name, e.g. a class Shape gives
                // kotlinx.serialization.Polymorphic<Shape>.
                fh.a_2.a(builder, "type", r1_2.b);
                fh.a_2.a(builder, "value", com.facebook.appevents.q_2.i("kotlinx.serialization.Polymorphic<" + ((KClass) ((dh.f_2) this.target).a).getSimpleName() + '>', fh.l_2.a, new fh.g_2[0], fh.k_2.c));
                EmptyList serializerAnnotations = ((dh.f_2) this.target).b;
                Intrinsics.checkNotNullParameter(serializerAnnotations, "<set-?>");
                builder.a = serializerAnnotations;
                return;
            case 16:
            case 18:
            // Ids 16, 18 and any unlisted id, including 19 from invoke, add three entries named
            // first, second and third. These are taken from the captured serializer's b, d and e.
            default:
                Intrinsics.checkNotNullParameter(builder, "$this$buildClassSerialDescriptor");
                dh.a_2 tripleSerializer = (dh.a_2) this.target;
                fh.a_2.a(builder, "first", tripleSerializer.b.getDescriptor());
                fh.a_2.a(builder, "second", ((dh.c_2) tripleSerializer.d).getDescriptor());
                fh.a_2.a(builder, "third", ((dh.c_2) tripleSerializer.e).getDescriptor());
                return;
            case 17:
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                EmptyList registeredAnnotations = ((hh.d0_2) this.target).d;
                Intrinsics.checkNotNullParameter(registeredAnnotations, "<set-?>");
                builder.a = registeredAnnotations;
                return;
        }
    }

    /**
     * Serves ids 0 and 12, while 13 reaches the default branch. Only case 0 checks th for null.
     */
    public final void invoke(Throwable th) {
        switch (this.caseId) {
            case 0:
                // A non-null cause is passed on to field g, wrapped in c1.j_2, before the store is
                // unregistered.
                if (th != null) {
                    ((c1.m0_2) this.target).g.c(new c1.j_2(th));
                }
                Object lock = c1.m0_2.k;
                c1.m0_2 dataStore = (c1.m0_2) this.target;
                // j and k are static, so the entry keyed by the file's absolute path is removed
                // under that shared lock. This runs whether th was null or not.
                synchronized (lock) {
                    c1.m0_2.j.remove(dataStore.c().getAbsolutePath());
                }
                return;
            case 12:
                ((bh.h_2) this.target).b();
                return;
            // The throwable is not inspected here; the captured CancellationTokenSource is simply
            // cancelled.
            default:
                ((CancellationTokenSource) this.target).cancel();
                return;
        }
    }

    /**
     * Case 20 passes the node to encoder.N, keyed by the last entry of encoder.a, and
     * CollectionsKt.last throws NoSuchElementException if that list is empty. Id 21 and other ids
     * store the node in the captured ObjectRef, replacing any earlier value.
     */
    public final void accept(ih.j_2 element) {
        switch (this.caseId) {
            case 20:
                Intrinsics.checkNotNullParameter(element, "node");
                jh.c_2 encoder = (jh.c_2) this.target;
                encoder.N((String) CollectionsKt.last(encoder.a), element);
                return;
            case 21:
            default:
                Intrinsics.checkNotNullParameter(element, "it");
                ((kotlin.jvm.internal.Ref.ObjectRef) this.target).element = element;
                return;
        }
    }

    public final void invoke(View view) {
        switch (this.caseId) {
            case 2:
                PermissionDialog permissionDialog = (PermissionDialog) this.target;
                // The grant callback runs before dismiss.
                permissionDialog.onGrantClick.invoke();
                permissionDialog.dismiss();
                break;
            case 3:
                IntroActivity introActivity = (IntroActivity) this.target;
                EventLogger.logEvent(introActivity, "onboarding_next_click", new Bundle());
                // Advances one page at a time until the last page. For example, with pageCount 3,
                // pages 0 and 1 move forward and page 2 ends onboarding.
                if (introActivity.getBinding().viewPager2.getCurrentItem() != introActivity.pageCount - 1) {
                    introActivity.getBinding().viewPager2.setCurrentItem(introActivity.getBinding().viewPager2.getCurrentItem() + 1);
                } else {
                    if (view != null) {
                        // Disabling the view blocks repeat taps while the next screen or the ad is
                        // prepared.
                        view.setEnabled(false);
                    }
                    introActivity.showLoading();
                    // If the ad flag is off, ads are disallowed or consent is missing, navigation
                    // happens at once. A true "GoToMain" preference leads to HomeActivity,
                    // otherwise to PermissionActivity. finishAffinity then closes this activity
                    // and those below it in the task.
                    if (!AdConfig.isEnabled(introActivity, "inter_intro") || !EventLogger.canShowAds(introActivity) || !AdsConsentManager.getConsentResult(introActivity)) {
                        if (introActivity.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("GoToMain", false)) {
                            introActivity.showActivity(HomeActivity.class);
                        } else {
                            introActivity.showActivity(PermissionActivity.class);
                        }
                        introActivity.finishAffinity();
                        introActivity.hideLoading();
                    } else {
                        // On this path hideLoading is not called here. The next step is left to
                        // the ConfirmDialog passed as the callback.
                        EventLogger.showInterstitial(introActivity, AdConfig.isEnabled(introActivity, "inter_intro"), introActivity.getString(R.string.inter_intro), new ConfirmDialog(introActivity, 1));
                    }
                }
                break;
            default:
                ((WelcomeBackActivity) this.target).finish();
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Branches run for their effect return Unit, and the rest return a computed value, which
        // case 11 can make null.
        Unit unit = Unit.INSTANCE;
        Object captured = this.target;
        switch (this.caseId) {
            case 0:
                invoke((Throwable) obj);
                return unit;
            case 1:
                fi.a_2 app = (fi.a_2) obj;
                Intrinsics.checkNotNullParameter(app, "$this$startKoin");
                AppConfig appConfig = (AppConfig) captured;
                Intrinsics.checkNotNullParameter(appConfig, "androidContext");
                androidx.fragment.app.g_2 koin = app.a;
                // The context declaration is logged only when li.a_2.b(2) is true.
                if (((li.a_2) koin.g).b(2) && ((li.a_2) koin.g).b(2)) {
                    li.a_2.a(2, "[init] declare Android Context");
                }
                // The Android context module is loaded first with override allowed.
                // AppModule.module and ViewModelModule.module follow with the app's own flag
                // app.b.
                AppModule contextModule = new AppModule(appConfig, 0);
                Module module = new Module(false);
                contextModule.invoke(module);
                koin.f(CollectionsKt.listOf(module), true);
                List modules = ArraysKt.asList(new Module[]{AppModule.module, ViewModelModule.module});
                boolean debugEnabled = ((li.a_2) koin.g).b(2);
                boolean allowOverride = app.b;
                // Loading is timed only in this case. Nanoseconds divided by 1,000,000 give
                // milliseconds, e.g. 2,500,000 ns logs 2.5 ms, together with the size of the
                // counted map.
                if (debugEnabled) {
                    long nanoTime = System.nanoTime();
                    koin.f(modules, allowOverride);
                    double elapsedMs = Double.valueOf((System.nanoTime() - nanoTime) / 1000000.0d).doubleValue();
                    int size = ((Map) ((gb.n0_2) koin.d).b).size();
                    li.a_2 logger = (li.a_2) koin.g;
                    StringBuilder sb = new StringBuilder("loaded ");
                    sb.append(size);
                    sb.append(" definitions in ");
                    sb.append(elapsedMs);
                    sb.append(" ms");
                    logger.getClass();
                    li.a_2.a(2, sb.toString());
                } else {
                    koin.f(modules, allowOverride);
                }
                return unit;
            case 2:
                invoke((View) obj);
                return unit;
            case 3:
                invoke((View) obj);
                return unit;
            case 4:
                Drawable drawable = (Drawable) obj;
                BeforeAfterSlider beforeAfterSlider = (BeforeAfterSlider) captured;
                View afterView = beforeAfterSlider.findViewById(R.id.after_image_view_id);
                // A null from findViewById fails this check with an exception before the cast.
                Intrinsics.checkNotNullExpressionValue(afterView, "findViewById(...)");
                ImageView imageView = (ImageView) afterView;
                View seekBarView = beforeAfterSlider.findViewById(R.id.seekbar_id);
                Intrinsics.checkNotNullExpressionValue(seekBarView, "findViewById(...)");
                SeekBar seekBar = (SeekBar) seekBarView;
                Context context = beforeAfterSlider.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // The after image, seek bar, context and slider are handed to ImageCompareTask
                // together with the drawable.
                new ImageCompareTask(imageView, seekBar, context, beforeAfterSlider, beforeAfterSlider).execute(new Drawable[]{drawable});
                return unit;
            case 5:
                invoke((View) obj);
                return unit;
            case 6:
                // The identity check prints "(this Collection)", so a collection that contains
                // itself does not recurse when it is joined into a string.
                return obj == ((AbstractCollection) captured) ? "(this Collection)" : String.valueOf(obj);
            case 7:
                qg.i_2 projection = (qg.i_2) obj;
                Intrinsics.checkNotNullParameter(projection, "it");
                lg.v_2 typeReference = (lg.v_2) captured;
                typeReference.getClass();
                qg.j_2 variance = projection.a;
                // A null variance means a star projection, which is rendered as "*".
                if (variance == null) {
                    return "*";
                }
                qg.g_2 type = projection.b;
                lg.v_2 projectedReference = type instanceof lg.v_2 ? (lg.v_2) type : null;
                String typeName;
                // The referenced type's own renderer a(true) is preferred. Other types, or a null
                // result, fall back to String.valueOf.
                if (projectedReference == null || (typeName = projectedReference.a(true)) == null) {
                    typeName = String.valueOf(type);
                }
                // Ordinals 0, 1 and 2 give no prefix, "in " and "out ". For example, ordinal 2
                // with the name T gives "out T".
                int ordinal = variance.ordinal();
                if (ordinal == 0) {
                    return typeName;
                }
                if (ordinal == 1) {
                    return "in ".concat(typeName);
                }
                if (ordinal == 2) {
                    return "out ".concat(typeName);
                }
                // Any other ordinal throws.
                throw new NoWhenBranchMatchedException();
            case 8:
                Intrinsics.checkNotNullParameter(obj, "it");
                // The argument is only checked for null; the captured Function0's result is
                // returned.
                return ((Function0) captured).invoke();
            case 9:
                String line = (String) obj;
                Intrinsics.checkNotNullParameter(line, "line");
                StringBuilder sb2 = new StringBuilder();
                sb2.append((String) captured);
                sb2.append(line);
                // Prefixes the line with the captured string, e.g. the prefix "> " and the line
                // "abc" give "> abc".
                return sb2.toString();
            case 10:
                Intrinsics.checkNotNullParameter((IntRange) obj, "it");
                // Both ends of the range are inclusive, e.g. "hello" with 1..3 gives "ell".
                return StringsKt.substring((CharSequence) captured, (IntRange) obj);
            case 11:
                Throwable error = (Throwable) obj;
                Function1 mapper = (Function1) captured;
                // The mapped error is kept only if its message equals the original message or the
                // original's toString(). Otherwise result stays null.
                Object result = null;
                try {
                    Throwable mapped = (Throwable) mapper.invoke(error);
                    if (Intrinsics.areEqual(error.getMessage(), mapped.getMessage()) || Intrinsics.areEqual(mapped.getMessage(), error.toString())) {
                        result = mapped;
                    }
                } catch (Throwable failure) {
                    // Any exception from the mapper or the checks is caught here and becomes a
                    // failure, which is returned as null below. So this branch never rethrows.
                    result = ResultKt.createFailure(failure);
                }
                if (result instanceof Result.Failure) {
                    return null;
                }
                return (Throwable) result;
            case 12:
                invoke((Throwable) obj);
                return unit;
            case 13:
                invoke((Throwable) obj);
                return unit;
            case 14:
                buildDescriptor((fh.a_2) obj);
                return unit;
            case 15:
                buildDescriptor((fh.a_2) obj);
                return unit;
            case 16:
                return describeElement(((Number) obj).intValue());
            case 17:
                buildDescriptor((fh.a_2) obj);
                return unit;
            case 18:
                return describeElement(((Number) obj).intValue());
            case 19:
                buildDescriptor((fh.a_2) obj);
                return unit;
            case 20:
                accept((ih.j_2) obj);
                return unit;
            case 21:
                accept((ih.j_2) obj);
                return unit;
            case 22:
                Intrinsics.checkNotNullParameter((List) obj, "it");
                // The captured serializer is returned whatever the list holds.
                return (dh.c_2) captured;
            default:
                Intrinsics.checkNotNullParameter((IOException) obj, "it");
                // Any other id, e.g. 23, takes an IOException and sets flag o on the captured
                // nh.i_2.
                byte[] emptyBytes = mh.b_2.a;
                ((nh.i_2) captured).o = true;
                return unit;
        }
    }
}
