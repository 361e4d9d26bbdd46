/*
 * Runs score-change jobs one at a time for each CruiseShopNewFragment instance, in the order they
 * were enqueued. Each job gets a token. A job starts at once if none is running for that fragment;
 * otherwise it waits until finish is called with the running job's token. A job that throws is
 * treated as finished, and the next job starts. Every public method holds the object's lock, and
 * states are keyed weakly by fragment.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.socks.library.KLog
import java.util.ArrayDeque
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * 巡店打分变更串行队列。
 * 队列按 Fragment 实例隔离。
 */
internal object CruiseScoreMutationQueueRegistry {

    private const val TAG = "CruiseScoreMutationQueueRegistry"
    /**
     * Tokens start at 1 and rise across all fragments, so two queued jobs never share a token.
     */
    private val tokenGenerator = AtomicLong(1)
    /**
     * Weak keys let a fragment's queue be discarded once nothing else holds that fragment.
     */
    private val states = WeakHashMap<CruiseShopNewFragment, QueueState>()

    @Synchronized
    fun enqueue(
        fragment: CruiseShopNewFragment,
        label: String,
        execute: (CruiseShopNewFragment, Long) -> Unit,
    ) {
        val state = states.getOrPut(fragment) { QueueState() }
        val mutation = QueuedMutation(tokenGenerator.getAndIncrement(), label, execute)
        state.pending.addLast(mutation)
        KLog.i(
            TAG,
            "scoreQueue enqueue token:${mutation.token} label:${mutation.label} pending:${state.pending.size} running:${state.running?.label}",
        )
        // If a job is already running, the new job only waits; it starts from finish.
        if (state.running == null) {
            startNext(fragment, state)
        }
    }

    @Synchronized
    fun finish(
        fragment: CruiseShopNewFragment,
        token: Long?,
    ) {
        val state = states[fragment] ?: return
        val running = state.running
        // A null token ends whatever job is running. A token that does not match is ignored; for
        // example, finish(5) while 7 runs does nothing, so a late callback cannot release a newer
        // job.
        if (token != null && running?.token != token) {
            KLog.w(TAG, "scoreQueue ignore finish token:${token} running:${running?.token} label:${running?.label}")
            return
        }
        state.running = null
        KLog.i(TAG, "scoreQueue finish token:${running?.token} label:${running?.label} remain:${state.pending.size}")
        if (state.pending.isEmpty()) {
            // A drained queue is removed from the map instead of being kept empty.
            states.remove(fragment)
        } else {
            startNext(fragment, state)
        }
    }

    @Synchronized
    fun clear(fragment: CruiseShopNewFragment) {
        // Drops both pending and running jobs. A later finish for this fragment then returns early
        // because no state is found.
        states.remove(fragment)
    }

    private fun startNext(
        fragment: CruiseShopNewFragment,
        state: QueueState,
    ) {
        val next = if (state.pending.isEmpty()) null else state.pending.removeFirst()
        if (next == null) {
            state.running = null
            states.remove(fragment)
            return
        }
        state.running = next
        KLog.i(TAG, "scoreQueue start token:${next.token} label:${next.label} remain:${state.pending.size}")
        // execute runs on the caller's thread while holding the lock. Returning normally does not
        // end the job; finish must be called with the token. Because the lock is reentrant,
        // execute may call finish directly, which starts the next job recursively.
        runCatching {
            next.execute(fragment, next.token)
        }.onFailure { error ->
            KLog.e(TAG, "scoreQueue execute error token:${next.token} label:${next.label}, msg:${error.message}")
            // A throwing job releases the running slot at once so the queue does not stall waiting
            // for a finish that will never come.
            state.running = null
            if (state.pending.isEmpty()) {
                states.remove(fragment)
            } else {
                startNext(fragment, state)
            }
        }
    }

    private data class QueuedMutation(
        val token: Long,
        val label: String,
        val execute: (CruiseShopNewFragment, Long) -> Unit,
    )

    /**
     * At most one job is held in running at a time; pending keeps the order in which jobs were
     * enqueued.
     */
    private data class QueueState(
        val pending: ArrayDeque<QueuedMutation> = ArrayDeque(),
        var running: QueuedMutation? = null,
    )
}
