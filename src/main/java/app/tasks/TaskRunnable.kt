/*
 * Runs one of seventeen actions chosen by kind, with first and second as that action's two
 * arguments, cast to the types it needs. Kinds 0 to 15 each have a method, and every other kind,
 * negative ones included, calls SendingConductor.a. Most actions work on media3 exoplayer objects:
 * swapping a video surface, applying a pending player update, delivering a message, or passing
 * events to K on the p.G object. Others post a delayed ContextRunnable on the main looper, or run
 * a command and then call the executor.
 */
package app.tasks

import T2.w_2
import U1.P_2
import U1.S_2
import U1.o

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.LongSparseArray
import android.view.Surface

import androidx.media3.exoplayer.A_2
import androidx.media3.exoplayer.C_2
import androidx.media3.exoplayer.D_2
import androidx.media3.exoplayer.Z_2
import androidx.media3.exoplayer.c0_2
import androidx.media3.exoplayer.e0_2
import androidx.media3.ui.E_2

import c.F_2

import g2.O
import g2.z_2

import java.util.Arrays
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList

import n2.y_2

import org.acra.sender.SendingConductor

class TaskRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> task0()
            1 -> task1()
            2 -> task2()
            3 -> task3()
            4 -> task4()
            5 -> task5()
            6 -> task6()
            7 -> task7()
            8 -> task8()
            9 -> task9()
            10 -> task10()
            11 -> task11()
            12 -> task12()
            13 -> task13()
            14 -> task14()
            15 -> task15()
            else -> SendingConductor.a(first as SendingConductor, second as String)
        }
    }

    private fun task15() {
        val holder = first as m2.k_2
        val oldTexture: SurfaceTexture? = holder.v
        val oldSurface: Surface? = holder.w
        val surfaceTexture = second as SurfaceTexture
        val androidSurface = Surface(surfaceTexture)
        holder.v = surfaceTexture
        holder.w = androidSurface
        @Suppress("UNCHECKED_CAST")
        for (component in holder.p as CopyOnWriteArrayList<A_2>) {
            component.p.M1(androidSurface)
        }
        // The old texture and surface are released only after every component in holder.p has been
        // handed the new surface; a null old value is skipped.
        oldTexture?.release()
        oldSurface?.release()
    }

    private fun task14() {
        val listener = first as androidx.media3.exoplayer.audio.i
        val counters = second as androidx.media3.exoplayer.f_2
        synchronized(counters) {}
        val analytics = listener.b.p.G
        // This and task4 build the event time the same way, from analytics.s.t, before passing it
        // to K.
        val eventTime = analytics.H(analytics.s.t as z_2)
        analytics.K(eventTime, 1020, K2.h_2(eventTime, counters, 11))
    }

    private fun task13() {
        val listener = first as androidx.media3.exoplayer.audio.i
        val player = listener.b.p
        val metadata = second as U1.c0_2
        // t0 already holds the new metadata when it is handed to A.e together with 25.
        player.t0 = metadata
        player.A.e(25, androidx.media3.exoplayer.z_2(metadata))
    }

    private fun task12() {
        val typeface = second as Typeface
        (first as H2.d_2).v(typeface)
    }

    private fun task11() {
        @Suppress("UNCHECKED_CAST")
        h0.b_2.a(first as h0.d_2, second as LongSparseArray<Any?>)
    }

    private fun task10() {
        (first as O).B(second as y_2)
    }

    private fun task9() {
        (first as androidx.media3.common.util.c_2).a(second)
    }

    private fun task8() {
        c.o.`_access$addObserverForBackInvoker`(first as c.o, second as F_2)
    }

    private fun task7() {
        val command = first as Runnable
        val executor = second as androidx.room.C_2
        try {
            command.run()
        } finally {
            // executor.a() runs even when command throws, and the exception still propagates after
            // it.
            executor.a()
        }
    }

    private fun task6() {
        E_2.a(first as E_2, second as Bitmap)
    }

    private fun task5() {
        val format = second as androidx.media3.exoplayer.audio.j_2
        val dispatcher = ((first as T7.n_2).q as androidx.media3.exoplayer.audio.z_2).S0
        val handler = dispatcher.a
        if (handler != null) {
            // When dispatcher.a is null, the format is dropped without being posted.
            handler.post(androidx.media3.exoplayer.audio.g_2(dispatcher, format, 2))
        }
    }

    private fun task4() {
        val listener = first as androidx.media3.exoplayer.audio.i
        val counters = second as androidx.media3.exoplayer.f_2
        synchronized(counters) {}
        val component: A_2 = listener.b
        val analytics = component.p.G
        analytics.K(analytics.H(analytics.s.t as z_2), 1013, o(22))
    }

    private fun task3() {
        val message = second as c0_2
        try {
            synchronized(message) {}
            try {
                // b(true) runs whether or not c throws. An m_2 from either call is logged and
                // rethrown wrapped in a RuntimeException; other exceptions pass through unlogged.
                message.a.c(message.d, message.e)
            } finally {
                message.b(true)
            }
        } catch (e: androidx.media3.exoplayer.m_2) {
            androidx.media3.common.util.k_2.n(
                "ExoPlayerImplInternal",
                "Unexpected error delivering message on external thread.",
                e
            )
            throw RuntimeException(e)
        }
    }

    private fun task2() {
        val player = first as D_2
        val update = second as w_2
        // Each update subtracts its count c from W, and the rest of the method runs only when W
        // reaches zero. With W = 2, two updates with c = 1 are needed.
        player.W -= update.c
        val pendingAcks = player.W
        if (update.d) {
            // X and Y persist across calls, so a value stored by an earlier partial update is
            // still used by the update that brings W to zero.
            player.X = update.e
            player.Y = true
        }
        if (pendingAcks == 0) {
            val info = update.f as Z_2
            val timeline: S_2 = info.a
            // w0 and x0 are reset to -1 and 0 only when the current v0.a fails p() and the new
            // timeline passes it.
            if (!player.v0.a.p() && timeline.p()) {
                player.w0 = -1
                player.x0 = 0L
            }
            if (!timeline.p()) {
                val timelines = Arrays.asList(*(timeline as e0_2).h)
                // The new timelines are copied by position into D, so the two lists must line up
                // one to one; their sizes are compared through k_2.h first.
                androidx.media3.common.util.k_2.h(timelines.size == player.D.size)
                for (index in timelines.indices) {
                    (player.D[index] as C_2).b = timelines[index] as S_2
                }
            }
            var positionChanged = true
            var positionUs = -9223372036854775807L
            if (player.Y) {
                // With Y set, the position counts as unchanged when info.b matches v0.b and info.d
                // matches v0.s.
                if (info.b == player.v0.b && info.d == player.v0.s) {
                    positionChanged = false
                }
                if (positionChanged) {
                    if (!timeline.p() && !info.b.b()) {
                        val period: P_2 = player.C
                        timeline.g(info.b.a, period)
                        // The position is shifted by the period's e only when the timeline fails
                        // p() and info.b.b() is false; for example, info.d 1000 and e 200 give
                        // 1200.
                        positionUs = info.d + period.e
                    } else {
                        positionUs = info.d
                    }
                }
            } else {
                positionUs = -9223372036854775807L
                positionChanged = false
            }
            // Y is cleared before P1, so the next batch of updates starts without it.
            player.Y = false
            player.P1(info, 1, positionChanged, player.X, positionUs, -1, false)
        }
    }

    private fun task1() {
        val count = (first as androidx.media3.common.util.n_2).c()
        (second as j2.f_2).a(count)
    }

    private fun task0() {
        // API 28 and above use HandlerFactory.createAsync, and older levels use a plain Handler;
        // both are built on the main looper.
        val handler: Handler = if (Build.VERSION.SDK_INT >= 28) {
            HandlerFactory.createAsync(Looper.getMainLooper())
        } else {
            Handler(Looper.getMainLooper())
        }
        // Random extra delay of up to a second on top of five seconds
        val jitter = Random().nextInt(Math.max(1000, 1))
        // nextInt(1000) returns 0 to 999, so the total delay ranges from 5000 to 5999 ms.
        handler.postDelayed(ContextRunnable(second as Context, 0), (jitter + 5000).toLong())
    }
}
