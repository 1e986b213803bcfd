/*
 * Robolectric tests that call library helpers directly rather than through the app. They cover a
 * rate-limited crash report sender (send, failure, credit refresh) and how a pending deferred
 * completes when a data store is cancelled. They also cover an instance-identity check, an emit
 * continuation resuming, and a sprite animator's timing and rotation. The last ones check a text
 * view taking its line height from a style and two small function objects. Each test builds its
 * own objects, so no state is shared between them.
 */
package com.bramerel.enhancer.colorize.upscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.animation.ValueAnimator;
import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.concurrent.CancellationException;

import app.animation.SpriteAnimatorFactory;
import app.crashreport.RateLimitedSender;
import app.datastore.DataStoreCancelHandler;
import app.datastore.EmitContinuation;
import app.datastore.SameInstanceCheck;
import app.functions.ReturnUnit;
import app.functions.StringNonNullCheck;
import app.widget.LineHeightTextView;
import common.EventPayload;
import delivery.Transport;
import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;
import reports.CrashReport;
import settings.SenderConfig;
import v4.OnDemandCounter;

@RunWith(RobolectricTestRunner.class)
public class LibraryInternalsTest {
    /**
     * One successful send and one failed send, then the sender's queue, credits and last update
     * time are set by hand to probe refreshCredits.
     */
    @Test
    public void crashReportSendAndBackOff() {
        Transport transport = new Transport();
        RateLimitedSender sender = new RateLimitedSender(transport, new SenderConfig(2, 1, 2), new OnDemandCounter());
        CrashReport report = new CrashReport("r1", new EventPayload("x"));
        TaskCompletionSource<CrashReport> tcs = new TaskCompletionSource<>();
        sender.sendReport(report, tcs);
        assertSame(report, tcs.getTask().getResult());
        assertEquals(1, transport.flushes);
        IOException error = new IOException("down");
        // Setting failure on the transport makes the next send fail. The task is expected to carry
        // the same IOException instance, not a wrapper.
        transport.failure = error;
        TaskCompletionSource<CrashReport> failed = new TaskCompletionSource<>();
        sender.sendReport(report, failed);
        assertSame(error, failed.getTask().getException());

        // The last update time is backdated by 3, 5 and 1 seconds. Expected results: 3 with two
        // items queued, 100 when starting from 99 credits, and 99 after the queue is cleared. So
        // both the elapsed time and the queue size feed the result.
        sender.queue.add(new Object());
        sender.queue.add(new Object());
        sender.lastUpdateTime = System.currentTimeMillis() - 3000;
        assertEquals(3, sender.refreshCredits());
        sender.currentCredits = 99;
        sender.lastUpdateTime = System.currentTimeMillis() - 5000;
        assertEquals(100, sender.refreshCredits());
        sender.queue.clear();
        sender.lastUpdateTime = System.currentTimeMillis() - 1000;
        assertEquals(99, sender.refreshCredits());
    }

    @Test
    public void dataStoreCancelDedupeAndEmit() {
        // The deferred has no parent job, so completing it exceptionally touches nothing else.
        CompletableDeferred<Object> pending = CompletableDeferredKt.CompletableDeferred((Job) null);
        IllegalStateException cause = new IllegalStateException("gone");
        // Cancelling with a cause is expected to complete the pending deferred with that exact
        // cause.
        DataStoreCancelHandler.INSTANCE.invoke(new c1.p_2(new ug.o_2(pending)), cause);
        assertSame(cause, pending.getCompletionExceptionOrNull());
        CompletableDeferred<Object> noCause = CompletableDeferredKt.CompletableDeferred((Job) null);
        // With a null cause the deferred still completes exceptionally, but with a
        // CancellationException instead.
        DataStoreCancelHandler.INSTANCE.invoke(new c1.p_2(new ug.o_2(noCause)), null);
        assertTrue(noCause.getCompletionExceptionOrNull() instanceof CancellationException);

        // SameInstanceCheck is expected to return true only for the very same object. A different
        // anonymous instance gives false, and so does a c_2 compared with itself.
        c1.n0_2 live = new c1.n0_2() { };
        assertEquals(true, new SameInstanceCheck(live, null).invoke(live, null));
        assertEquals(false, new SameInstanceCheck(live, null).invoke(new c1.n0_2() { }, null));
        c1.n0_2 data = new c1.c_2("v");
        assertEquals(false, new SameInstanceCheck(data, null).invoke(data, null));

        // invokeSuspend is expected to return Unit, store the passed value in result, and leave
        // labelState at 0.
        EmitContinuation resume = new EmitContinuation(new c1.x_2(null), null);
        assertSame(Unit.INSTANCE, resume.invokeSuspend("v"));
        assertEquals("v", resume.result);
        assertEquals(0, resume.labelState);
    }

    /**
     * The duration is expected to be 1800 ms. The interpolator maps 0.125 to itself but maps 0.05
     * to something lower, so it is not linear across the whole range.
     */
    @Test
    public void wanderingCubeAnimator() {
        SpriteAnimatorFactory sprite = new SpriteAnimatorFactory(2);
        ValueAnimator animator = sprite.createAnimator();
        assertEquals(1800L, animator.getDuration());
        assertEquals(0.125f, animator.getInterpolator().getInterpolation(0.125f), 1e-4);
        assertTrue(animator.getInterpolator().getInterpolation(0.05f) < 0.05f);
        animator.setCurrentFraction(0f);
        assertEquals(-179, sprite.rotate);
        assertEquals(0.75f, sprite.translateY, 1e-4);
        // past the wrap the cube turns on from 0 towards -90, never back from -360
        animator.setCurrentFraction(0.6f);
        assertTrue(sprite.rotate < 0 && sprite.rotate > -90);
        // A negative argument is expected to give rotate 0 at fraction 0 and to write at least one
        // log line under the SpriteAnimatorBuilder tag.
        SpriteAnimatorFactory negative = new SpriteAnimatorFactory(-1);
        negative.createAnimator().setCurrentFraction(0f);
        assertEquals(0, negative.rotate);
        assertFalse(ShadowLog.getLogsForTag("SpriteAnimatorBuilder").isEmpty());
    }

    /**
     * The line height is expected to come from the LineHeight40 style applied through
     * setTextAppearance, not from a layout attribute.
     */
    @Test
    public void lineHeightFromTextAppearance() {
        Context context = RuntimeEnvironment.getApplication();
        LineHeightTextView view = new LineHeightTextView(context, null, 0);
        view.setTextAppearance(context, R.style.LineHeight40);
        assertEquals(40, view.getLineHeight());
    }

    @Test
    public void unitAndStringCheckFunctions() {
        assertSame(Unit.INSTANCE, ReturnUnit.INSTANCE.invoke(5));
        assertSame(Unit.INSTANCE, StringNonNullCheck.INSTANCE.invoke("x"));
        // Both null and a non-String must throw. Either exception type is accepted, so the test
        // does not depend on which check fires first.
        for (Object bad : new Object[]{null, 5}) {
            try {
                StringNonNullCheck.INSTANCE.invoke(bad);
                fail();
            } catch (NullPointerException | ClassCastException expected) {
            }
        }
    }
}
