/*
 * Wraps a kind code and two untyped slots so a deferred action can be posted as a Runnable. run()
 * picks the action by kind and casts target and argument to the types that kind expects. Kinds 0
 * to 2 remove a listener, broadcast tracker state and forward foreground info, and 5 builds an
 * error message. The remaining kinds up to 14 pass both objects to static helpers, and every other
 * value provides a value to a holder once. A kind paired with objects of the wrong types fails
 * with ClassCastException only when run.
 */
package app.dispatch

import app.components.ProviderHolder
import app.events.Listener
import app.inject.Publisher
import app.inject.Value
import app.work.future.ResultFuture
import app.work.future.WorkResult
import app.work.runner.WorkerRunner
import app.work.state.ChangeListener
import app.work.trackers.ConstraintTracker

import com.google.android.material.datepicker.H_2
import com.google.android.material.datepicker.d_2
import com.vungle.ads.internal.load.c_2
import com.yandex.mobile.ads.impl.ad1
import com.yandex.mobile.ads.impl.hr
import com.yandex.mobile.ads.impl.il1
import com.yandex.mobile.ads.impl.k32
import com.yandex.mobile.ads.impl.lu
import com.yandex.mobile.ads.impl.mh0
import com.yandex.mobile.ads.impl.s5_2
import com.yandex.mobile.ads.impl.tj
import com.yandex.mobile.ads.impl.ty0
import com.yandex.mobile.ads.impl.vf0
import com.yandex.mobile.ads.impl.z5_2

import java.util.ArrayList
import java.util.Date
import java.util.HashSet

// Runs one of several deferred actions, selected by kind.
class DispatchTask : Runnable {
    /**
     * Selects the branch in run(); 0 to 14 have their own branches, and any other value, negative
     * ones included, reaches the holder-providing branch.
     */
    val kind: Int
    /**
     * Meaning and required type depend on kind; each branch's cast states what it must be.
     */
    val target: Any?
    val argument: Any?

    constructor(kind: Int, target: Any?, argument: Any?) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    override fun run() {
        when (kind) {
            0 -> {
                val registry = target as ListenerRegistry
                val listener = argument as Listener
                // Locks on the list itself, so removal is exclusive with any other code
                // synchronizing on that same list.
                synchronized(registry.listeners) {
                    registry.listeners.remove(listener)
                }
            }
            1 -> {
                val list = target as List<ChangeListener>
                val owner = argument as ConstraintTracker
                for (listener in list) {
                    // currentState is read once per listener, so listeners can see different
                    // values if the tracker changes during the loop.
                    listener.onChanged(owner.currentState)
                }
            }
            2 -> {
                val runner = target as WorkerRunner
                val output = argument as ResultFuture<Any?>
                // The worker is asked for foreground info only while the runner's result is not
                // cancelled; output is then completed with that future, otherwise it is cancelled
                // with interruption allowed.
                if (runner.result.state !is WorkResult.Cancelled) {
                    val future = runner.worker.getForegroundInfoAsync()
                    output.set(future)
                } else {
                    output.cancel(true)
                }
            }
            3 -> {
                // Kinds 3, 4 and 6 to 14 only cast both slots and forward them to a static helper
                // of the target's type.
                val dispatcher = target as com.applovin.exoplayer2.b.g_2.a_2
                val error = argument as Exception
                com.applovin.exoplayer2.b.g_2.a_2.f(dispatcher, error)
            }
            4 -> {
                val dispatcher = target as com.applovin.exoplayer2.m.n_2.a_2
                val error = argument as Exception
                com.applovin.exoplayer2.m.n_2.a_2.g(dispatcher, error)
            }
            5 -> {
                val owner = target as d_2
                val message = argument as String

                val context = owner.c.context
                // The message has three lines: the invalid-format text, the typed text placed into
                // one resource template, and another template filled with a formatted date.
                val invalidFormat = context.getString(2132017597)
                // Spaces become non-breaking spaces (U+00A0), so each inserted text stays on one
                // line when the message wraps.
                val readable_date = String.format(
                    context.getString(2132017599),
                    message.replace(' ', '\u00a0')
                )
                val range = String.format(
                    context.getString(2132017598),
                    owner.e.format(
                        Date(H_2.f().timeInMillis)
                    ).replace(' ', '\u00a0')
                )
                owner.c.error = "$invalidFormat\n$readable_date\n$range"
                owner.a()
            }
            6 -> {
                val dispatcher = target as com.monetization.ads.exo.drm.f_2.a_2
                val session = argument as com.monetization.ads.exo.drm.f_2
                com.monetization.ads.exo.drm.f_2.a_2.f(dispatcher, session)
            }
            7 -> {
                val loader = target as c_2
                val download = argument as com.vungle.ads.internal.downloader.d_2
                c_2.c.b(loader, download)
            }
            8 -> {
                val listener = target as s5_2
                val format = argument as ad1
                ad1.f(listener, format)
            }
            9 -> {
                val listener = target as hr
                val adUnitId = argument as String
                hr.b(listener, adUnitId)
            }
            10 -> {
                val listener = target as il1
                val args = argument as il1.a_2
                il1.k(listener, args)
            }
            11 -> {
                val adapter = target as k32.a_2
                val ad = argument as lu
                k32.a_2.e(adapter, ad)
            }
            12 -> {
                val listener = target as tj
                val ad = argument as z5_2
                tj.e(listener, ad)
            }
            13 -> {
                val container = target as ty0
                val listeners = argument as ArrayList<*>
                ty0.c(container, listeners)
            }
            14 -> {
                val selector = target as HashSet<*>
                val provider = argument as mh0
                vf0.c(selector, provider)
            }
            else -> {
                // Reached by any kind not listed above.
                val holder = target as ProviderHolder
                val value = argument as Value
                // A holder whose value is already set throws here, so each holder is provided at
                // most once through this path.
                if (holder.value !== ProviderHolder.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                var observer: Publisher.Observer? = null
                // Taking and clearing the observer and storing the value happen in one locked
                // step, so the callback below runs outside the lock.
                synchronized(holder) {
                    observer = holder.observer
                    holder.observer = null
                    holder.value = value
                }
                // Throws NullPointerException when no observer was registered, though the value
                // has already been stored by then.
                observer!!.onProvided(value)
            }
        }
    }
}
