/*
 * Puts many small adapter roles into one class: an int tag plus two untyped fields, payload and
 * delegate, whose meaning depends on which constructor or factory built the instance. Each
 * interface method casts those fields to the types its role needs. A bitmap-pool strategy keeps a
 * key pool and a grouped map, an HTTP callback keeps a listener and a request, and a process lock
 * keeps a file channel and its lock. Among the methods, only onHeightChanged and toString branch
 * on tag; nothing detects a call to a method on a holder built for another role. Some roles keep
 * state across calls: obtainIoHandler caches its handler in delegate, and onRenderComplete relies
 * on a flag held by the controller.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.HandlerThread;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.j0_2;
import androidx.work.t_2;
import androidx.work.v_2;
import androidx.work.w_2;



import buffer.Buffer;

import callables.TaggedCallable;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.facebook.u_2;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzjh;
import com.google.android.gms.internal.play_billing.zzjl;
import com.google.android.gms.internal.play_billing.zzkc;
import com.google.android.gms.internal.play_billing.zzkk;
import com.google.android.gms.internal.play_billing.zzkm;
import com.google.android.gms.internal.play_billing.zzks;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import connection.ResponseBody;
import connection.UrlConnectionResponse;

import destination.CctDestination;

import emoji.EmojiEditTextHelper;

import encoding.Encoding;

import engine.Resource;

import files.FileStore;

import futures.SettableFuture;

import graphics.CompatInsets;

import grouping.GroupedLinkedMap;

import handlers.IoHandlerPool;

import http.Headers;
import http.HttpCallback;
import http.HttpResponse;

import insets.ApplyInsetsListener;
import insets.CompatWindowInsets;
import insets.InsetsImpl;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

import json.JsonEscapes;

import listener.RequestListener;

import load.Encoder;
import com.bumptech.glide.load.ImageHeaderParser;
import load.Options;
import load.ResourceEncoder;

import okio.ByteString;
import orientation.OrientationReader;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import pool.Key;
import pool.KeyPool;
import pool.LruPoolStrategy;

import render.RenderCallback;
import render.RenderListener;
import render.RenderRequest;
import render.RenderResult;

import rendering.RenderController;

import request.NetRequest;

import res.Styleable;

import resource.BitmapResource;

import response.NetResponse;

import settings.GroupedMapSettings;

import state.StateHolder;

import tasks.TaggedTask;

import transform.TaggedFunction;

import transport.TransportRuntime;

import ui.ViewUtils;

import widget.EmojiHelperInternal;
import widget.SlidePanel;

import workers.Dispatcher;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.util.ByteBufferUtil;

public final class TaggedHolder implements w_2, RenderCallback, HttpCallback, OrientationReader, Encoder, LruPoolStrategy, ResourceEncoder, RewardItem, ApplyInsetsListener, Continuation {
    /**
     * Selects the role; every constructor sets it, and onHeightChanged and toString switch on it.
     */
    public int tag;
    /**
     * Role-specific object that each method casts on use, e.g. a KeyPool for tag 15, a FileChannel
     * for tag 28, or the Callable that then() runs.
     */
    public Object payload;
    public Object delegate;

    /**
     * Parameters come in delegate, payload, tag order, while the overload below takes tag first,
     * so callers must match the overload to the argument order they intend.
     */
    public TaggedHolder(Object delegate, Object payload, int tag) {
        this.tag = tag;
        this.delegate = delegate;
        this.payload = payload;
    }

    public TaggedHolder(int tag, Object payload, Object delegate) {
        this.tag = tag;
        this.payload = payload;
        this.delegate = delegate;
    }

    /**
     * Falls through to the default case of the tag constructor, giving an IoHandlerPool payload
     * for obtainIoHandler.
     */
    public TaggedHolder() {
        this(0);
    }

    /**
     * Tags not listed get an IoHandlerPool payload and a null delegate, which obtainIoHandler fills
     * later. Tags 21 and 27 leave both fields null.
     */
    public TaggedHolder(int tag) {
        this.tag = tag;
        switch (tag) {
            case 5:
                this.payload = new MutableLiveData<>();
                this.delegate = new SettableFuture();
                // Both fields must already be assigned here, because postLoadState casts payload
                // to MutableLiveData and delegate to SettableFuture.
                postLoadState(w_2.z0);
                return;
            case 9:
                this.payload = new ArrayList();
                this.delegate = new ArrayList();
                return;
            case 15:
                // These two objects back put, get, removeLast and the tag-15 branch of toString.
                this.payload = new KeyPool(0);
                this.delegate = new GroupedLinkedMap(13, (GroupedMapSettings) null);
                return;
            case 21:
                return;
            case 22:
                this.payload = "";
                this.delegate = new ArrayList();
                return;
            case 27:
                return;
            default:
                this.payload = new IoHandlerPool();
                return;
        }
    }

    public TaggedHolder(Context context, zzkc zzkc) {
        tag = 12;
        StateHolder stateHolder = new StateHolder();
        try {
            TransportRuntime.initialize(context);
            // Builds the transport that later billing logging goes through, after initializing the
            // runtime with the given context.
            stateHolder.target = TransportRuntime.getInstance().newFactory(CctDestination.INSTANCE).getTransport("PLAY_BILLING_LIBRARY", new Encoding("proto"), new TaggedFunction(13));
        } catch (Throwable unused) {
            // Any setup failure is swallowed, so construction never throws; flag is set and target
            // is left unassigned.
            stateHolder.flag = true;
        }
        this.delegate = stateHolder;
        this.payload = zzkc;
    }

    public TaggedHolder(com.facebook.t_2 source) {
        tag = 19;
        // The latch is assigned before the task is submitted, so the callable, which receives this
        // holder, sees a non-null delegate.
        this.delegate = new CountDownLatch(1);
        // The constructor returns without waiting for the submitted task.
        u_2.c().execute(new FutureTask<>(new TaggedCallable(2, this, source)));
    }

    public TaggedHolder(Dispatcher dispatcher, int tag) {
        this.tag = tag;
        if (tag != 6) {
            // Identity-based set: membership is by reference, so two distinct objects that are
            // equal() are both kept.
            this.payload = Collections.newSetFromMap(new IdentityHashMap<>());
            this.delegate = dispatcher;
            return;
        }
        this.payload = dispatcher;
        // For tag 6 the fields swap roles: the dispatcher goes into payload and a task bound to
        // this holder goes into delegate.
        this.delegate = new TaggedTask(this, dispatcher, 3);
    }

    public TaggedHolder(EditText editText) {
        tag = 1;
        this.payload = editText;
        this.delegate = new EmojiEditTextHelper(editText);
    }

    public TaggedHolder(WindowInsetsAnimation.Bounds bounds) {
        tag = 3;
        // Lower bound goes to payload and upper bound to delegate, matching the order in which the
        // tag-3 branch of toString prints them.
        this.payload = CompatInsets.toCompatInsets(bounds.getLowerBound());
        this.delegate = CompatInsets.toCompatInsets(bounds.getUpperBound());
    }

    public TaggedHolder(CardView cardView) {
        tag = 2;
        // payload stays null for this role; only setContentPadding uses the card.
        this.delegate = cardView;
    }

    @Override
    public final void put(Bitmap bitmap) {
        KeyPool keyPool = (KeyPool) payload;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        // Reuses a pooled key when the queue has one and creates a new key otherwise, which avoids
        // allocating a key per bitmap.
        Key key = (Key) ((Queue) keyPool.queue).poll();
        if (key == null) {
            key = (Key) keyPool.create();
        }
        // Width, height and config form the grouping key, so bitmaps with identical dimensions and
        // config share one group in the map.
        key.width = width;
        key.height = height;
        key.config = config;
        ((GroupedLinkedMap) delegate).put(key, bitmap);
    }

    @Override
    public final Bitmap get(int width, int height, Bitmap.Config config) {
        KeyPool keyPool = (KeyPool) this.payload;
        Key key = (Key) ((Queue) keyPool.queue).poll();
        if (key == null) {
            key = (Key) keyPool.create();
        }
        key.width = width;
        key.height = height;
        key.config = config;
        return (Bitmap) ((GroupedLinkedMap) delegate).get(key);
    }

    @Override
    public final int getOrientation(ImageHeaderParser parser) throws IOException {
        try {
            // The buffer's position is advanced by parsing.
            return parser.getOrientation((ByteBuffer) this.payload, (ArrayPool) this.delegate);
        } finally {
            // Rewinding in finally restores the buffer to its start whether parsing succeeds or
            // throws, so later readers see the whole buffer.
            ByteBufferUtil.rewind((ByteBuffer) this.payload);
        }
    }

    @Override
    public final String describe(Bitmap bitmap) {
        return describeBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    @Override
    public final String describeSize(int width, int height, Bitmap.Config config) {
        return describeBitmap(width, height, config);
    }

    @Override
    public final int getSize(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }

    /**
     * Example: width 100, height 50, config ARGB_8888 gives "[100x50], ARGB_8888".
     */
    public static String describeBitmap(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }

    /**
     * Encodes each string as a quoted JSON literal in UTF-8 and returns a tag-11 holder with a
     * copy of the input array and an Options built from the encoded forms.
     */
    public static TaggedHolder toJsonByteString(String... strArr) {
        try {
            ByteString[] byteStrings = new ByteString[strArr.length];
            Buffer buffer = new Buffer();
            for (int index = 0; index < strArr.length; index++) {
                String str = strArr[index];
                int length = str.length();
                String[] replacements = JsonEscapes.REPLACEMENT_CHARS;
                int last = 0;
                // Every literal starts with a double quote, which is byte 34.
                buffer.writeByte(34);
                for (int i = 0; i < length; i++) {
                    char charAt = str.charAt(i);
                    String replacement;
                    // ASCII characters are escaped only when the table has a non-null entry for
                    // them, and U+2028 and U+2029 are always escaped. Other non-ASCII characters
                    // are copied as they are.
                    if (charAt < '\u0080') {
                        replacement = replacements[charAt];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (charAt == '\u2028') {
                        replacement = "\\u2028";
                    } else if (charAt == '\u2029') {
                        replacement = "\\u2029";
                    } else {
                        continue;
                    }
                    // Unescaped runs are copied in bulk from last to i rather than one character
                    // at a time.
                    if (last < i) {
                        buffer.writeUtf8Range(last, i, str);
                    }
                    buffer.writeUtf8(replacement);
                    last = i + 1;
                }
                if (last < length) {
                    buffer.writeUtf8Range(last, length, str);
                }
                buffer.writeByte(34);
                buffer.readByte();
                byteStrings[index] = buffer.readByteString(buffer.size);
            }
            return new TaggedHolder(11, strArr.clone(), okio.Options.of(byteStrings));
        } catch (IOException e) {
            // The Buffer lives only in memory and is not expected to throw; any IOException is
            // turned into an AssertionError.
            throw new AssertionError(e);
        }
    }

    @Override
    public final void onRenderComplete(View view, RenderResult result) {
        // A controller whose flag is already set has completed, so repeated calls return here
        // without reporting again.
        if (((AtomicBoolean) ((RenderController) payload).renderedFlag).get()) {
            return;
        }
        RenderRequest request = (RenderRequest) delegate;
        // Tracker steps run in a fixed order: start, then complete, then flush.
        request.host.tracker.onStart(request.slot);
        RenderRequest request2 = (RenderRequest) delegate;
        request2.host.tracker.onComplete(request2.slot);
        ((RenderRequest) delegate).host.tracker.flush();
        RenderListener listener = (RenderListener) ((RenderController) payload).listener;
        if (listener == null) {
            // Without a listener the flag is never set, so a later completion call repeats the
            // tracker steps.
            return;
        }
        listener.onRendered(((RenderRequest) delegate).source, result);
        ((AtomicBoolean) ((RenderController) payload).renderedFlag).getAndSet(true);
    }

    @Override
    public final void onHeightChanged(int i) {
        ViewGroup.LayoutParams layoutParams;
        switch (tag) {
            case 7:
                // With top gravity the content is shifted by offset minus the height, and each
                // child by the opposite amount. Example: offset 300 and height 100 move the
                // content by 200 and each child by -200, so the children stay at the same place on
                // screen.
                if ("top".equals(((SlidePanel) this.delegate).style.gravity)) {
                    if (((SlidePanel) this.delegate).content instanceof ViewGroup) {
                        for (int child = 0; child < ((ViewGroup) ((SlidePanel) this.delegate).content).getChildCount(); child++) {
                            ((ViewGroup) ((SlidePanel) this.delegate).content).getChildAt(child).setTranslationY((float) (i - ((SlidePanel) this.delegate).offset));
                        }
                    }
                    ((SlidePanel) this.delegate).content.setTranslationY((float) (((SlidePanel) this.delegate).offset - i));
                } else {
                    // Any other gravity resizes the payload view to the new height instead of
                    // translating it.
                    layoutParams = ((View) this.payload).getLayoutParams();
                    layoutParams.height = i;
                    ((View) this.payload).setLayoutParams(layoutParams);
                    ((View) this.payload).requestLayout();
                }
                return;
            default:
                RenderRequest request = (RenderRequest) this.delegate;
                // Reports the resize with whether the request is final. A final request is
                // completed; otherwise the listener, if set, receives the height.
                request.host.tracker.onResize(request.slot, i, ((RenderController) payload).isFinal(request));
                if (((RenderController) payload).isFinal((RenderRequest) this.delegate)) {
                    ((RenderController) payload).complete((RenderRequest) this.delegate);
                } else {
                    RenderListener listener = (RenderListener) ((RenderController) payload).listener;
                    if (listener != null) {
                        listener.onHeight(i);
                    }
                }
                return;
        }
    }

    @Override
    public final void onResponse(HttpResponse httpResponse) {
        try {
            if (((RequestListener) payload) != null) {
                String str;
                HashMap hashMap = new HashMap<>();
                Headers headers = httpResponse.headers();
                // Headers go into a HashMap, so when a name repeats, the last value wins.
                for (int i = 0; i < headers.size(); i++) {
                    hashMap.put(headers.name(i), headers.value(i));
                }
                ResponseBody body = httpResponse.body();
                if (body == null) {
                    // A missing body becomes an empty string, so the listener always receives a
                    // non-null body.
                    str = "";
                } else {
                    str = body.string();
                }
                // Casting to UrlConnectionResponse means only that response type is accepted; any
                // other type fails the cast, and that error is rethrown below.
                NetResponse netResponse = new NetResponse(httpResponse.code(), httpResponse.status(), ((UrlConnectionResponse) httpResponse).connection.getResponseMessage(), hashMap, str, 0L, 0L);
                ((RequestListener) payload).onResponse((NetRequest) delegate, netResponse);
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, is rethrown without wrapping.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void onFailure(IOException iOException) {
        // A null listener means failures are silently dropped, just as onResponse skips all work
        // when payload is null.
        RequestListener listener = (RequestListener) this.payload;
        if (listener != null) {
            listener.onFailure((NetRequest) this.delegate, iOException);
        }
    }

    @Override
    public final int getEncodeStrategy(Options options) {
        return ((ResourceEncoder) this.delegate).getEncodeStrategy(options);
    }

    public final void setContentPadding(int left, int top, int right, int bottom) {
        ((CardView) this.delegate).f.set(left, top, right, bottom);
        CardView cardView = (CardView) this.delegate;
        // Records the requested padding, then passes each side's requested value added to the
        // matching side of e to CardView.a. Example: e.left 4 and left 10 give 14.
        CardView.a(cardView, ((CardView) this.delegate).e.left + left, ((CardView) this.delegate).e.top + top, ((CardView) this.delegate).e.right + right, ((CardView) this.delegate).e.bottom + bottom);
    }

    @Override
    public final boolean encode(Object obj, File file, Options options) {
        Resource resource = (Resource) obj;
        // The resource must hold a BitmapDrawable: its bitmap is rewrapped with the payload pool
        // so the delegate bitmap encoder can write it.
        return ((ResourceEncoder) this.delegate).encode(
                new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) this.payload), file, options);
    }

    @Override
    public final Bitmap removeLast() {
        return (Bitmap) ((GroupedLinkedMap) this.delegate).removeLast();
    }

    public final void applyInputAttributes(AttributeSet attributeSet, int defStyleAttr) {
        Context context = ((EditText) this.payload).getContext();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleable.TEXT_VIEW, defStyleAttr, 0);
        boolean enabled;
        try {
            // Attribute index 14 defaults to true when absent, so emoji support stays enabled
            // unless the layout turns it off.
            if (obtainStyledAttributes.hasValue(14)) {
                enabled = obtainStyledAttributes.getBoolean(14, true);
            } else {
                enabled = true;
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading it throws.
            obtainStyledAttributes.recycle();
        }
        ((EmojiHelperInternal) ((EmojiEditTextHelper) this.delegate).helper).setEnabled(enabled);
    }

    @Override
    public final int getAmount() {
        return ((PAGRewardItem) this.payload).getRewardAmount();
    }

    @Override
    public final String getType() {
        return ((PAGRewardItem) this.payload).getRewardName();
    }

    public final byte[] allocateBuffer(int size) {
        // Without a pool, a fresh array of size bytes is allocated. With a pool, the pool supplies
        // the array.
        return this.delegate == null ? new byte[size] : ((ArrayPool) this.delegate).get(size, byte[].class);
    }

    public final KeyListener filterKeyListener(KeyListener keyListener) {
        // NumberKeyListener instances are returned unchanged; every other listener, null included,
        // goes through the emoji helper.
        if (!(keyListener instanceof NumberKeyListener)) {
            keyListener = ((EmojiHelperInternal) ((EmojiEditTextHelper) this.delegate).helper).getKeyListener(keyListener);
        }
        return keyListener;
    }

    public final IoHandler obtainIoHandler() {
        if ((IoHandler) delegate == null) {
            // Double-checked locking on the class object, so every holder in the process contends
            // for the same lock during first creation.
            synchronized (TaggedHolder.class) {
                if ((IoHandler) delegate == null) {
                    // A handler reused from the pool has its callback reference cleared and its
                    // thread renamed. When the pool is empty, a new HandlerThread is started and
                    // wrapped.
                    IoHandler ioHandler = (IoHandler) ((BlockingQueue) ((IoHandlerPool) payload).queue).poll();
                    if (ioHandler != null) {
                        ioHandler.callbackRef = new WeakReference<>(null);
                        Thread thread = ioHandler.thread;
                        if (thread != null) {
                            thread.setName("ssdk_io_handler");
                        }
                    } else {
                        HandlerThread handlerThread = new HandlerThread("ssdk_io_handler");
                        handlerThread.start();
                        ioHandler = new IoHandler(handlerThread);
                    }
                    // Caching in delegate makes later calls return the same handler.
                    delegate = ioHandler;
                }
            }
        }
        return (IoHandler) delegate;
    }

    @Override
    public final Object then(Task task) throws Exception {
        // The task argument is ignored; whatever the payload callable returns or throws becomes
        // this continuation's result.
        return ((Callable) payload).call();
    }

    public final void createMarkerFile() {
        try {
            FileStore fileStore = (FileStore) delegate;
            // An existing file is left untouched, and a failure is only logged, so callers never
            // see an exception.
            new File((File) fileStore.directory, (String) payload).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + (String) this.payload, e);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, letting a checked Throwable escape
     * without a throws clause. The return type lets callers write throw rethrowUnchecked(...) so
     * the compiler knows control ends there.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        throw (T) exception;
    }

    public final void postLoadState(com.bumptech.glide.d_2 state) {
        ((MutableLiveData) this.payload).postValue(state);
        // A v_2 state completes the future with that state and a t_2 state fails it with the
        // state's j; any other state only updates the LiveData.
        if (state instanceof v_2) {
            ((SettableFuture) this.delegate).set((v_2) state);
        } else if (state instanceof t_2) {
            t_2 failure = (t_2) state;
            ((SettableFuture) this.delegate).setException(failure.j);
        }
    }

    @Override
    public final CompatWindowInsets onApplyWindowInsets(View view, CompatWindowInsets windowInsets) {
        // Here payload is a StateHolder whose target is the sheet behavior; in the billing role
        // the StateHolder is delegate instead.
        StateHolder stateHolder = (StateHolder) this.payload;
        j0_2 padding = (j0_2) this.delegate;
        // Start, end and bottom values come from delegate rather than from the view, so repeated
        // inset passes add insets to the same base values instead of piling them up.
        int paddingStart = padding.a;
        int paddingEnd = padding.c;
        int initialPaddingBottom = padding.d;
        InsetsImpl impl = windowInsets.impl;
        CompatInsets systemInsets = impl.getInsets(7);
        CompatInsets gestureInsets = impl.getInsets(32);
        BottomSheetBehavior behavior = (BottomSheetBehavior) stateHolder.target;
        behavior.w = systemInsets.top;
        boolean isRtl = ViewUtils.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        // Each behavior flag gates one adjustment; top padding is always kept as the view's
        // current value.
        if (behavior.o) {
            behavior.v = windowInsets.getSystemWindowInsetBottom();
            paddingBottom = behavior.v + initialPaddingBottom;
        }
        if (behavior.p) {
            // In right-to-left layouts the start and end values swap sides. Example: start 16, end
            // 8, right-to-left, left inset 24 gives left padding 8 + 24 = 32.
            paddingLeft = (isRtl ? paddingEnd : paddingStart) + systemInsets.left;
        }
        if (behavior.q) {
            paddingRight = (!isRtl ? paddingEnd : paddingStart) + systemInsets.right;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean changed = false;
        // Margins are written only when they differ, and setLayoutParams runs at most once per
        // pass, which avoids needless relayouts.
        if (behavior.s && marginLayoutParams.leftMargin != systemInsets.left) {
            marginLayoutParams.leftMargin = systemInsets.left;
            changed = true;
        }
        if (behavior.t && marginLayoutParams.rightMargin != systemInsets.right) {
            marginLayoutParams.rightMargin = systemInsets.right;
            changed = true;
        }
        if (behavior.u && marginLayoutParams.topMargin != systemInsets.top) {
            marginLayoutParams.topMargin = systemInsets.top;
            view.setLayoutParams(marginLayoutParams);
        } else if (changed) {
            view.setLayoutParams(marginLayoutParams);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean flag = stateHolder.flag;
        if (flag) {
            behavior.m = gestureInsets.bottom;
        }
        if (behavior.o || flag) {
            // Runs after padding and margins are updated, so it sees the new values.
            behavior.O();
        }
        // Returns the insets unconsumed, so child views still receive them.
        return windowInsets;
    }

    public final void releaseProcessLock() {
        try {
            ((FileLock) this.delegate).release();
            ((FileChannel) this.payload).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    public final InputConnection wrapInputConnection(InputConnection connection, EditorInfo info) {
        EmojiEditTextHelper helper = (EmojiEditTextHelper) this.delegate;
        InputConnection wrapped;
        // A null connection stays null instead of being wrapped.
        if (connection == null) {
            wrapped = null;
        } else {
            wrapped = ((EmojiHelperInternal) helper.helper).onCreateInputConnection(connection, info);
        }
        return wrapped;
    }

    @Override
    public final String toString() {
        switch (tag) {
            case 3:
                return "Bounds{lower=" + ((CompatInsets) this.payload) + " upper=" + ((CompatInsets) this.delegate) + "}";
            case 15:
                return "AttributeStrategy:\n  " + ((GroupedLinkedMap) this.delegate);
            default:
                return super.toString();
        }
    }

    public static TaggedHolder acquireProcessLock(Context context) {
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            // Opens or creates the lock file in the app's files directory; "rw" is needed because
            // an exclusive lock requires a writable channel.
            fileChannel = new RandomAccessFile(file, "rw").getChannel();
            // Blocks until no other process holds the lock.
            fileLock = fileChannel.lock();
            // Channel goes into payload and lock into delegate, the types that releaseProcessLock
            // casts them to.
            return new TaggedHolder(28, fileChannel, fileLock);
        } catch (IOException | Error | OverlappingFileLockException th) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", th);
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException unused) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException unused2) {
                }
            }
            // After best-effort cleanup the caller gets null rather than an exception, so callers
            // must handle null.
            return null;
        }
    }

    public final void logBillingAction(zzjl zzjl) {
        // A null entry is skipped without logging. logBillingDetail has no such check and passes
        // its argument on as given.
        if (zzjl != null) {
            try {
                StateHolder stateHolder = (StateHolder) this.delegate;
                zzkk zzc = zzkm.zzc();
                // Every record carries the payload value first, then the specific entry.
                zzc.zzo((zzkc) this.payload);
                zzc.zzm(zzjl);
                stateHolder.log((zzkm) zzc.zzf());
            } catch (Throwable th) {
                zze.zzm("BillingLogger", "Unable to log.", th);
            }
        }
    }

    public final void logBillingDetail(zzks zzks) {
        try {
            StateHolder stateHolder = (StateHolder) this.delegate;
            zzkk zzc = zzkm.zzc();
            zzc.zzo((zzkc) this.payload);
            zzc.zzp(zzks);
            stateHolder.log((zzkm) zzc.zzf());
        } catch (Throwable th) {
            zze.zzm("BillingLogger", "Unable to log.", th);
        }
    }

    public final void logBillingEvent(zzjh zzjh) {
        if (zzjh != null) {
            try {
                StateHolder stateHolder = (StateHolder) this.delegate;
                zzkk zzc = zzkm.zzc();
                zzc.zzo((zzkc) this.payload);
                zzc.zza(zzjh);
                stateHolder.log((zzkm) zzc.zzf());
            } catch (Throwable th) {
                zze.zzm("BillingLogger", "Unable to log.", th);
            }
        }
    }
}
