/*
 * Robolectric tests for small shared types: lambda-backed view handlers and LiveData observers,
 * how permission and activity results reach the BaseActivity hooks, and the generated view
 * bindings. HookedActivity is a minimal concrete BaseActivity that records each permission outcome
 * in order. Recorder is a one-argument Kotlin function that saves every value it receives.
 */
package com.bramerel.enhancer.colorize.upscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.bramerel.enhancer.colorize.upscale.databinding.*;
import com.bramerel.enhancer.colorize.upscale.view.base.BaseActivity;
import com.bramerel.enhancer.colorize.upscale.view.base.PermissionResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.filter.ui.FunctionObserver;
import app.filter.ui.NoOpViewHandler;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;

@RunWith(RobolectricTestRunner.class)
public class BaseTypesTest {

    @Test
    public void lambdasServeAsHandlersAndObservers() {
        Activity activity = Robolectric.setupActivity(AppCompatActivity.class);
        assertSame(Unit.INSTANCE, new NoOpViewHandler(1).invoke(new View(activity)));

        List<Object> seen = new ArrayList<>();
        Function1 fn = new Recorder(seen);
        FunctionObserver first = new FunctionObserver(0, fn);
        FunctionObserver second = new FunctionObserver(2, fn);
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
        assertNotEquals(first, new FunctionObserver(0, new Recorder(seen)));
        MutableLiveData<Object> data = new MutableLiveData<>();
        data.observeForever(first);
        data.setValue("x");
        assertEquals(List.of("x"), seen);
    }

    @Test
    public void permissionAndActivityResultsReachTheHooks() {
        HookedActivity activity = Robolectric.setupActivity(HookedActivity.class);
        new PermissionResultCallback(activity, 0).onActivityResult(Map.of("p", true, "q", false));
        assertEquals(List.of("denied"), activity.hooks);
        Intent intent = new Intent("pick");
        activity.startForResult(intent);
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertEquals(List.of("denied", "granted", "denied"), activity.hooks);
    }

    @Test
    public void bindingsInflateWithEveryView() throws Exception {
        Activity activity = Robolectric.setupActivity(AppCompatActivity.class);
        LayoutInflater inflater = LayoutInflater.from(activity);
        Object[] bindings = {ActivityMainBinding.inflate(inflater),
                AdsNativeLargeFullShimerBinding.inflate(inflater),
                AdsNativeLargeTopShimerBinding.inflate(inflater),
                AdsNativeSmallTopShimerBinding.inflate(inflater),
                DialogIsnetworkBinding.inflate(inflater), DialogPermissionBinding.inflate(inflater),
                ItemContrainFillterBinding.inflate(inflater), LayoutItemHomeBinding.inflate(inflater),
                LayoutNativeLargeBottomBinding.inflate(inflater),
                LayoutNativeLargeTopBinding.inflate(inflater),
                LayoutNativeSmallBottomBinding.inflate(inflater),
                LayoutNativeSmallTopBinding.inflate(inflater)};
        for (Object binding : bindings) {
            assertNotNull(((ViewBinding) binding).getRoot());
            // Every public field of a binding must be non-null after inflate. The failure message
            // names the binding class and the field.
            for (Field field : binding.getClass().getFields()) {
                assertNotNull(binding.getClass().getSimpleName() + "." + field.getName(), field.get(binding));
            }
        }
        FrameLayout parent = new FrameLayout(activity);
        // Inflating with attach set to true must place the root directly under the given parent.
        DialogIsnetworkBinding attached = DialogIsnetworkBinding.inflate(inflater, parent, true);
        assertSame(parent, attached.getRoot().getParent());
    }

    @Test
    public void bindingReportsMissingViewAndWrongRoot() {
        Activity activity = Robolectric.setupActivity(AppCompatActivity.class);
        try {
            // An empty FrameLayout has no txtGo view, so bind throws a NullPointerException that
            // names the missing resource ID.
            DialogPermissionBinding.bind(new FrameLayout(activity));
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.bramerel.enhancer.colorize.upscale:id/txtGo",
                    e.getMessage());
        }
        View dialog = LayoutInflater.from(activity).inflate(R.layout.dialog_isnetwork, null);
        FrameLayout wrongRoot = new FrameLayout(activity);
        wrongRoot.addView(dialog);
        try {
            // The dialog view has the right children, but bind casts the given root to the
            // binding's root type, and a FrameLayout fails that cast.
            DialogIsnetworkBinding.bind(wrongRoot);
            fail();
        } catch (ClassCastException expected) {
        }
    }

    /**
     * The lifecycle hooks are left empty so that only permission outcomes are recorded, in the
     * order they arrive.
     */
    public static final class HookedActivity extends BaseActivity<ActivityMainBinding> {
        final List<String> hooks = new ArrayList<>();

        @Override
        public ActivityMainBinding setViewBinding() {
            return ActivityMainBinding.inflate(getLayoutInflater());
        }

        @Override
        public void initView() {
        }

        @Override
        public void viewListener() {
        }

        @Override
        public void dataObservable() {
        }

        @Override
        public void onPermissionGranted() {
            hooks.add("granted");
        }

        @Override
        public void onPermissionDenied() {
            hooks.add("denied");
        }
    }

    /**
     * It extends Kotlin's Lambda with arity 1 so it can stand in for a real one-argument Kotlin
     * lambda. invoke always returns Unit.
     */
    private static final class Recorder extends Lambda implements Function1 {
        private final List<Object> seen;

        Recorder(List<Object> seen) {
            super(1);
            this.seen = seen;
        }

        @Override
        public Object invoke(Object value) {
            seen.add(value);
            return Unit.INSTANCE;
        }
    }
}
