/*
 * Provides building blocks for running work through an Android Handler while holding callbacks and
 * runnables only by weak reference. WeakCallbackHandler forwards each message to the Callback
 * behind its reference, if one is still reachable. RunnableNode forms a doubly linked list,
 * guarded by a lock and anchored at a sentinel, that holds the strong references. When its
 * WeakRunnable runs, it first unlinks its node and then runs the task, if that task is still
 * reachable.
 */
package com.RENREVIK.app.cashier.text;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class WeakHandler {
    private final Handler.Callback callback = null;
    private final WeakCallbackHandler handler = new WeakCallbackHandler();

    /**
     * Forwards a message only when both the reference and its target are present; otherwise the
     * message is dropped silently.
     */
    private static class WeakCallbackHandler extends Handler {
        private final WeakReference<Handler.Callback> callbackRef = null;

        WeakCallbackHandler() {}

        @Override
        public void handleMessage(Message msg) {
            if(this.callbackRef != null) {
                Handler.Callback callback = this.callbackRef.get();
                if(callback != null) {
                    callback.handleMessage(msg);
                }

            }
        }
    }

    /**
     * List node that holds the strong reference to a runnable, along with the WeakRunnable that
     * wraps it. While the node stays linked, the runnable cannot be garbage collected.
     */
    static class RunnableNode {
        final Runnable runnable;
        final WeakRunnable weakRunnable;
        RunnableNode prev;
        RunnableNode next;
        Lock lock;

        public RunnableNode(Lock lock, Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            // The wrapper refers to both the runnable and this node only weakly, so it alone never
            // keeps either of them alive.
            this.weakRunnable = new WeakRunnable(
                    new WeakReference<>(runnable),
                    new WeakReference<>(this)
            );
        }

        /**
         * Under the lock, this joins the two neighbours to each other and then clears this node's
         * own links. Calling it on a node that is already unlinked changes nothing. It always
         * returns the same wrapper.
         */
        public WeakRunnable remove() {
            lock.lock();
            try {
                if (prev != null) {
                    prev.next = next;
                }
                if (next != null) {
                    next.prev = prev;
                }
                prev = null;
                next = null;
            } finally {
                lock.unlock();
            }
            return weakRunnable;
        }
    }

    static class WeakRunnable implements Runnable {
        private final WeakReference<Runnable> runnableRef;
        private final WeakReference<RunnableNode> nodeRef;

        WeakRunnable(WeakReference<Runnable> runnableRef, WeakReference<RunnableNode> nodeRef) {
            this.runnableRef = runnableRef;
            this.nodeRef = nodeRef;
        }

        @Override
        public void run() {
            // Both references are read before acting. A reference cleared by garbage collection
            // simply skips its step.
            Runnable runnable = runnableRef.get();
            RunnableNode node = nodeRef.get();
            if(node!=null){
                // The node is unlinked before the task runs, so the list stops holding the
                // runnable even if run() throws.
                node.remove();
            }
            
            if (runnable != null) {
                runnable.run();
            }

        }
    }
    /**
     * Field initialisers run in textual order, so lock must be declared above sentinel. If it were
     * not, the sentinel would receive a null lock, and remove() would fail on it.
     */
    private Lock lock = new ReentrantLock();
    /**
     * Head of the list. It carries a null runnable and shares this handler's lock.
     */
    final RunnableNode sentinel = new RunnableNode(this.lock, null);

}
