/*
 * Robolectric tests for TaggedHolder, DispatchRunnable and WrappedLambda. Each of these changes
 * behaviour with the constructor used or the integer passed with its arguments. Each test builds
 * one of them in a given form, feeds it small inputs, and checks the side effects on plain test
 * doubles. The doubles include a bitmap pool, an image encoder, view padding, live data, futures,
 * lock files, billing logs and serializer builders. Apart from the application context, the only
 * shared pieces are the ArrayPool proxy and the idle helper.
 */
package com.bramerel.enhancer.colorize.upscale;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.method.DigitsKeyListener;
import android.text.method.TextKeyListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsAnimation;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.google.android.gms.internal.play_billing.*;
import com.google.android.gms.tasks.*;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.*;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.*;

import app.core.TaggedHolder;
import app.crashreport.RateLimitedSender;
import app.datastore.WrappedLambda;
import billing.*;
import futures.SettableFuture;
import kotlin.jvm.functions.Function1;
import reports.CrashReport;
import runner.DispatchRunnable;
import state.StateHolder;
import workmanager.WorkerWrapper;
import workmodel.WorkSpec;
import androidx.core.util.Consumer;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

@RunWith(RobolectricTestRunner.class)
public class LibraryMergedRolesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final byte[] shared = new byte[16];
    /**
     * Any method whose name starts with get returns the shared 16-byte array when asked for 16
     * bytes and a fresh array of the requested size otherwise. This assumes the first argument of
     * such a call is an Integer. Every other method, such as put, does nothing and returns null.
     * Returning the same instance lets a test tell a pooled buffer from a newly allocated one.
     */
    private final ArrayPool arrays = (ArrayPool) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{ArrayPool.class},
            (p, m, a) -> m.getName().startsWith("get") ? ((Integer) a[0] == shared.length ? shared : new byte[(Integer) a[0]]) : null);

    /**
     * Runs every main-looper task that is due now. It is needed after code that posts to the main
     * thread, before a test reads the posted result.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * TaggedHolder(15) is expected to pool bitmaps keyed by exact width, height and config. A
     * config mismatch gives null, and a matching get removes the bitmap so a second get gives
     * null. removeLast pops the latest put and gives null once the pool is empty.
     */
    @Test
    public void bitmapPoolByExactSizeAndConfig() {
        TaggedHolder pool = new TaggedHolder(15);
        Bitmap bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        pool.put(bitmap);
        assertNull(pool.get(100, 50, Bitmap.Config.RGB_565));
        assertSame(bitmap, pool.get(100, 50, Bitmap.Config.ARGB_8888));
        assertNull(pool.get(100, 50, Bitmap.Config.ARGB_8888));
        assertEquals("[100x50], ARGB_8888", pool.describe(bitmap));
        pool.put(bitmap);
        assertSame(bitmap, pool.removeLast());
        assertNull(pool.removeLast());
    }

    @Test
    public void orientationEncoderAndBuffers() throws Exception {
        ByteBuffer jpeg = ByteBuffer.wrap(new byte[]{-1, -40, -1, -31, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8,
                0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0, -1, -39});
        assertEquals(6, new TaggedHolder(0, jpeg, arrays).getOrientation(new DefaultImageHeaderParser()));
        // The position is still 0 after getOrientation. So the header is read without moving the
        // buffer, and the same buffer can still be decoded afterwards.
        assertEquals(0, jpeg.position());

        Bitmap red = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        TaggedHolder encoder = new TaggedHolder(0, null, new load.ResourceEncoder() {
            public int getEncodeStrategy(load.Options options) {
                return 1;
            }

            public boolean encode(Object data, File file, load.Options options) {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    return ((Bitmap) ((engine.Resource) data).get()).compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    return false;
                }
            }
        });
        File file = new File(ctx.getCacheDir(), "d.png");
        // The resource handed to the holder yields a BitmapDrawable, while the inner encoder casts
        // get() to Bitmap. So the holder must pass on a resource holding the drawable's bitmap.
        // Reading back red at (5, 5) confirms the bitmap reached the file.
        assertTrue(encoder.encode((engine.Resource) () -> new BitmapDrawable(ctx.getResources(), red), file, new load.Options()));
        assertEquals(Color.RED, BitmapFactory.decodeFile(file.getPath()).getPixel(5, 5));
        assertEquals(1, encoder.getEncodeStrategy(new load.Options()));

        // With no array pool, allocateBuffer returns a new array of the requested length. With the
        // proxy it returns the pooled shared instance, which assertSame detects.
        assertEquals(16, new TaggedHolder(0, null, null).allocateBuffer(16).length);
        assertSame(shared, new TaggedHolder(0, null, arrays).allocateBuffer(16));
    }

    @Test
    public void emojiCardAndBounds() {
        // An emojiCompatEnabled=false attribute is expected to switch the helper off. A
        // DigitsKeyListener passes through unchanged, while a TextKeyListener comes back as a
        // different object. A null input connection stays null.
        TaggedHolder edit = new TaggedHolder(new EditText(ctx));
        edit.applyInputAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.emojiCompatEnabled, "false").build(), 0);
        assertFalse(((emoji.EmojiEditTextHelper) edit.delegate).helper.enabled);
        assertSame(DigitsKeyListener.getInstance(), edit.filterKeyListener(DigitsKeyListener.getInstance()));
        assertNotSame(TextKeyListener.getInstance(), edit.filterKeyListener(TextKeyListener.getInstance()));
        assertNull(edit.wrapInputConnection(null, null));

        CardView card = new CardView(ctx);
        // With e preset to 10 on every side, setContentPadding(1, 2, 3, 4) is expected to leave
        // those values in f. The view's padding becomes 11, 12, 13, 14: each side is the content
        // padding plus 10.
        card.e.set(10, 10, 10, 10);
        new TaggedHolder(card).setContentPadding(1, 2, 3, 4);
        assertEquals(new Rect(1, 2, 3, 4), card.f);
        assertEquals(Arrays.asList(11, 12, 13, 14), Arrays.asList(card.getPaddingLeft(), card.getPaddingTop(), card.getPaddingRight(), card.getPaddingBottom()));

        assertEquals("Bounds{lower=Insets{left=0, top=0, right=0, bottom=0} upper=Insets{left=1, top=2, right=3, bottom=4}}",
                new TaggedHolder(new WindowInsetsAnimation.Bounds(Insets.NONE, Insets.of(1, 2, 3, 4))).toString());
    }

    @Test
    public void bottomSheetInsets() {
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        behavior.o = behavior.p = behavior.q = behavior.u = true;
        StateHolder state = new StateHolder();
        state.target = behavior;
        state.flag = true;
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), androidx.core.graphics.Insets.of(2, 30, 3, 48))
                .setInsets(WindowInsetsCompat.Type.mandatorySystemGestures(), androidx.core.graphics.Insets.of(0, 0, 0, 20)).build();
        View view = new View(ctx);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(10, 10));
        // Padding is the four values given to j0_2 plus the system bar insets: left 5 + 2 = 7,
        // right 7 + 3 = 10, bottom 16 + 48 = 64. The top inset of 30 goes into the top margin
        // instead. The behaviour then records 30, 48 and 20 (top bar, bottom bar, bottom gesture
        // inset) and one peek update.
        new TaggedHolder(8, state, new androidx.recyclerview.widget.j0_2(5, 0, 7, 16)).onApplyWindowInsets(view, new insets.CompatWindowInsets(insets));
        assertEquals(Arrays.asList(7, 10, 64), Arrays.asList(view.getPaddingLeft(), view.getPaddingRight(), view.getPaddingBottom()));
        assertEquals(Arrays.asList(30, 48, 20, 1), Arrays.asList(behavior.w, behavior.v, behavior.m, behavior.peekUpdates));
        assertEquals(30, ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin);
    }

    @Test
    public void operationStateJsonNamesAndBillingLog() throws Exception {
        // The initial value reaches the live data only after the main looper idles, so it is
        // posted rather than set.
        TaggedHolder operation = new TaggedHolder(5);
        idle();
        assertSame(androidx.work.w_2.z0, ((MutableLiveData) operation.payload).getValue());
        androidx.work.v_2 success = new androidx.work.v_2();
        // postLoadState both posts to the live data and completes the future held in delegate. A
        // t_2 state instead makes get() throw an ExecutionException wrapping the same cause.
        operation.postLoadState(success);
        idle();
        assertSame(success, ((MutableLiveData) operation.payload).getValue());
        assertSame(success, ((SettableFuture) operation.delegate).get());
        TaggedHolder failed = new TaggedHolder(5);
        IllegalStateException cause = new IllegalStateException();
        failed.postLoadState(new androidx.work.t_2(cause));
        try {
            ((SettableFuture) failed.delegate).get();
            fail();
        } catch (ExecutionException e) {
            assertSame(cause, e.getCause());
        }

        // The raw names are kept in payload. Each okio option is the name with quotes
        // backslash-escaped and one closing quote added, so b"c becomes b\"c".
        TaggedHolder names = TaggedHolder.toJsonByteString("a", "b\"c");
        assertArrayEquals(new String[]{"a", "b\"c"}, (String[]) names.payload);
        okio.Options options = (okio.Options) names.delegate;
        assertEquals(Arrays.asList("a\"", "b\\\"c\""), Arrays.asList(options.get(0).utf8(), options.get(1).utf8()));

        // Each of the three log calls sends one record through the transport. The null call sends
        // nothing, so three records are sent in all.
        TaggedHolder log = new TaggedHolder(ctx, new zzkc());
        log.logBillingAction(new zzjl());
        log.logBillingDetail(new zzks());
        log.logBillingEvent(new zzjh());
        log.logBillingAction(null);
        assertEquals(3, ((delivery.Transport) ((StateHolder) log.delegate).target).sent.size());
    }

    @Test
    public void lockMarkerLockOnGetAndContinuation() throws Exception {
        // The first acquire creates generatefid.lock under the files directory. A second acquire
        // while it is held returns null rather than waiting. After a release, a new acquire
        // succeeds again.
        TaggedHolder first = TaggedHolder.acquireProcessLock(ctx);
        assertTrue(new File(ctx.getFilesDir(), "generatefid.lock").exists());
        assertNull(TaggedHolder.acquireProcessLock(ctx));
        first.releaseProcessLock();
        TaggedHolder.acquireProcessLock(ctx).releaseProcessLock();

        // The marker file is created under the FileStore's directory, named by the string
        // argument.
        new TaggedHolder(0, "m", new files.FileStore(ctx.getFilesDir())).createMarkerFile();
        assertTrue(new File(ctx.getFilesDir(), "m").exists());

        TaggedHolder lazy = new TaggedHolder((com.facebook.t_2) () -> "v");
        // payload is read only after the latch in delegate reaches zero, which is allowed up to
        // two seconds.
        assertTrue(((CountDownLatch) lazy.delegate).await(2, TimeUnit.SECONDS));
        assertEquals("v", lazy.payload);

        // then ignores the finished task's null result and returns the callable's value, 7.
        assertEquals(7, new TaggedHolder(0, (Callable) () -> 7, null).then(Tasks.forResult(null)));
    }

    @Test
    public void fontsFuturesAndFragmentEffects() {
        List<Object> results = new ArrayList<>();
        fontloader.FontLoader loader = new fontloader.FontLoader(null, 23);
        loader.mConfig = new adconfig.FontConfig() {
            public void applyTypeface(Typeface typeface) {
                results.add("font");
            }
        };
        // With 2 the loaded font goes to mConfig. With 4 the callable's result is posted to the
        // handler, and null is posted when it throws. That is why results end with null once the
        // looper idles.
        new DispatchRunnable(loader, null, null, 2).run();
        Handler main = new Handler(Looper.getMainLooper());
        new DispatchRunnable((Callable) () -> "r", (Consumer) results::add, main, 4).run();
        new DispatchRunnable((Callable) () -> { throw new IOException(); }, (Consumer) results::add, main, 4).run();
        idle();
        assertEquals(Arrays.asList("font", "r", null), results);
        View view = new View(ctx);
        androidx.fragment.app.v1_2 operation = new androidx.fragment.app.v1_2(view, View.GONE);
        List<Object> awaiting = new ArrayList<>(Collections.singletonList(operation));
        // With 5 the operation leaves the awaiting list and the view takes GONE, the value the
        // operation was built with. With 6 the effect is marked done.
        new DispatchRunnable(awaiting, operation, null, 5).run();
        assertTrue(awaiting.isEmpty());
        assertEquals(View.GONE, view.getVisibility());
        androidx.fragment.app.m_2 effect = new androidx.fragment.app.m_2();
        new DispatchRunnable(effect, operation, null, 6).run();
        assertTrue(effect.done);
    }

    @Test
    public void workManagerSteps() throws Exception {
        SettableFuture answer = new SettableFuture();
        answer.set(false);
        SettableFuture broken = new SettableFuture();
        broken.setException(new IOException());
        List<Object> executed = new ArrayList<>();
        workmanager.WorkStatusCallback listener = (id, reschedule) -> executed.add(id + reschedule);
        // With 7 the listener gets the work id and a flag taken from the future. A future holding
        // false passes false, and a failed future passes true.
        new DispatchRunnable(listener, "w1", answer, 7).run();
        new DispatchRunnable(listener, "w2", broken, 7).run();
        assertEquals(Arrays.asList("w1false", "w2true"), executed);

        WorkerWrapper wrapper = new WorkerWrapper();
        wrapper.workSpec = new WorkSpec("w1");
        SettableFuture work = new SettableFuture();
        wrapper.worker = () -> work;
        SettableFuture settable = new SettableFuture();
        // With 8 the worker's future is started and its later result is forwarded to settable,
        // even though the work completes after the run returns. With 9 the result is stored on the
        // wrapper. By the end two clean-ups are counted, including after the failed future.
        new DispatchRunnable(answer, settable, wrapper, 8).run();
        androidx.work.o_2 result = new androidx.work.o_2("Success");
        work.set(result);
        assertSame(result, settable.get());
        new DispatchRunnable(settable, "w1", wrapper, 9).run();
        assertSame(result, wrapper.result);
        new DispatchRunnable(broken, "w1", wrapper, 9).run();
        assertEquals(2, wrapper.cleanUps);

        androidx.work.impl.WorkDatabase db = new androidx.work.impl.WorkDatabase();
        db.specs.put("w1", wrapper.workSpec);
        workqueue.WorkQueue queue = new workqueue.WorkQueue();
        queue.listener = executed::add;
        // With 10 the spec for w1 is looked up in the database. It is passed to the queue listener
        // as a one-element set and stored under its id.
        new DispatchRunnable(db, "w1", queue, 10).run();
        assertEquals(Collections.singleton(wrapper.workSpec), executed.get(2));
        assertSame(wrapper.workSpec, queue.workSpecs.get("w1"));

        workmanager.WorkManagerImpl workManager = new workmanager.WorkManagerImpl();
        tasks.RuntimeExtras extras = new tasks.RuntimeExtras();
        // With 11 the processor records the extras under the id of the work it starts.
        new DispatchRunnable(workManager, "w1", extras, 11).run();
        assertSame(extras, workManager.processor.started.get("w1"));
    }

    @Test
    public void animationStorageBillingAndCrashQueue() throws Exception {
        animation.AnimationManager manager = new animation.AnimationManager();
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture future = scheduler.schedule(() -> { }, 1, TimeUnit.HOURS);
        scheduler.shutdownNow();
        manager.futures.add(future);
        ObjectAnimator animator = ObjectAnimator.ofFloat(new View(ctx), "alpha", 0f, 1f);
        List<Object> seen = new ArrayList<>();
        animator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationStart(Animator animation) {
                seen.add(animation);
            }
        });
        Handler main = new Handler(Looper.getMainLooper());
        lifecycle.AppLifecycle.INSTANCE.host = () -> main;
        // The frame is expected to drop its future from the manager's list and start the animator
        // through the host's main handler. So the start callback is seen only after idling. The
        // host is cleared again right after run so no handler outlives this test.
        DispatchRunnable frame = new DispatchRunnable(manager, animator);
        frame.argument = future;
        frame.run();
        lifecycle.AppLifecycle.INSTANCE.host = null;
        assertTrue(manager.futures.isEmpty());
        idle();
        assertEquals(Collections.singletonList(animator), seen);

        datastore.StorageSettings settings = new datastore.StorageSettings();
        settings.localEnabled = settings.remoteEnabled = true;
        storage.StorageWriter writer = new storage.StorageWriter();
        byte[] bytes = {1, 2};
        // With both local and remote enabled, the very same byte array is written to both stores
        // under the request's key.
        new DispatchRunnable(new storage.StorageRequest("k", settings), writer, bytes).run();
        assertSame(bytes, writer.local.values.get("k"));
        assertSame(bytes, writer.remote.values.get("k"));

        BillingClientImpl client = new BillingClientImpl();
        ConsumeResponseListener onConsume = (r, token) -> seen.add(Arrays.asList(r, token));
        // With 14 the consume listener receives SERVICE_TIMEOUT and the token. One log entry of
        // 24, 4 and SERVICE_TIMEOUT is recorded.
        new DispatchRunnable(client, onConsume, new purchases.PurchaseToken("t"), 14).run();
        assertEquals(Arrays.asList(BillingResultConstants.SERVICE_TIMEOUT, "t"), seen.get(1));
        assertArrayEquals(new Object[]{24, 4, BillingResultConstants.SERVICE_TIMEOUT}, client.logged.get(0));
        ServiceConnectionHandler service = new ServiceConnectionHandler();
        // The values 15, 16 and 17 each forward one call to the connection handler, which counts
        // them.
        new DispatchRunnable(service, new BillingRequest(), new BillingResponse(), 15).run();
        new DispatchRunnable(service, new purchases.PurchaseToken("t"), onConsume, 16).run();
        new DispatchRunnable(service, new AcknowledgeRequest(), new AcknowledgeResponse(), 17).run();
        assertEquals(3, service.calls);

        // The counter starts at 5 and is expected at 0 after a successful send, so a send resets
        // it.
        v4.OnDemandCounter clock = new v4.OnDemandCounter();
        clock.counter.set(5);
        RateLimitedSender sender = new RateLimitedSender(new delivery.Transport(), new settings.SenderConfig(60000, 1, 2), clock);
        CrashReport report = new CrashReport("r", new common.EventPayload("x"));
        TaskCompletionSource<CrashReport> tcs = new TaskCompletionSource<>();
        new DispatchRunnable(sender, report, tcs).run();
        assertSame(report, tcs.getTask().getResult());
        assertEquals(0, clock.counter.get());
    }

    @Test
    public void dataStoreCompletionAndKotlinRoles() throws Exception {
        File file = new File(ctx.getFilesDir(), "ds.pb");
        c1.m0_2 store = new c1.m0_2(file);
        IOException error = new IOException("disk");
        // With 0 the error is expected in the store's flow state, and the file's absolute path is
        // expected to be absent from j afterwards.
        new WrappedLambda(store, 0).invoke((Object) error);
        assertSame(error, ((c1.j_2) store.g.flow.getValue()).a);
        assertFalse(c1.m0_2.j.contains(file.getAbsolutePath()));

        lg.v_2 string = new lg.v_2("kotlin.String");
        // With 7 a type projection renders as in Kotlin source. No variance gives *, invariant
        // gives the bare name, and in or out adds that prefix.
        WrappedLambda variance = new WrappedLambda(string, 7);
        assertEquals(Arrays.asList("*", "kotlin.String", "in kotlin.String", "out kotlin.String"), Arrays.asList(variance.invoke(new qg.i_2(null, string)),
                variance.invoke(new qg.i_2(qg.j_2.INVARIANT, string)), variance.invoke(new qg.i_2(qg.j_2.IN, string)), variance.invoke(new qg.i_2(qg.j_2.OUT, string))));
        // With 11 the function's output is kept only when it carries the input's message. A
        // different message, or a function that throws, gives null.
        Function1 same = e -> new IllegalStateException(((Throwable) e).getMessage());
        assertEquals("m", ((Throwable) new WrappedLambda(same, 11).invoke((Object) new IOException("m"))).getMessage());
        assertNull(new WrappedLambda((Function1) e -> new IllegalStateException("other"), 11).invoke((Object) new IOException("m")));
        assertNull(new WrappedLambda((Function1) e -> { throw new RuntimeException(); }, 11).invoke((Object) new IOException("m")));

        fh.a_2 builder = new fh.a_2();
        // With 15 the builder's second element is expected to render as Polymorphic<String> for
        // the given class.
        new WrappedLambda(new dh.f_2(Reflection.getOrCreateKotlinClass(String.class)), 15).invoke(builder);
        assertEquals("kotlinx.serialization.Polymorphic<String>", builder.elements.get(1).h());
        fh.g_2 text = hh.r1_2.b;
        // With 16 the argument is an element index, and index 0 renders the first element's name
        // and type.
        assertEquals("name: kotlin.String", new WrappedLambda(new fh.h_2("P", new String[]{"name"}, new fh.g_2[]{text}, EmptyList.INSTANCE), 16).invoke(0));
        dh.c_2 serializer = () -> text;
        // With 19 the three serializers are added to a fresh builder under the names first, second
        // and third, in that order.
        new WrappedLambda(new dh.a_2(serializer, serializer, serializer), 19).invoke(builder = new fh.a_2());
        assertEquals(Arrays.asList("first", "second", "third"), builder.names);
        jh.c_2 encoder = new jh.c_2() { };
        encoder.a.add("tag");
        ih.j_2 element = new ih.j_2() { };
        // With 20 the element is stored in content under the tag the encoder holds.
        new WrappedLambda(encoder, 20).invoke(element);
        assertSame(element, encoder.content.get("tag"));
    }
}
