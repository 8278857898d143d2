package com.calsalio.face.detection.sdk;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * A bounded frame queue: offer never blocks and drops the oldest when full; take waits.
 */
public class LimitQueue<E> {
    private final LinkedBlockingDeque<E> queue;

    public LimitQueue(int limit) {
        queue = new LinkedBlockingDeque<>(limit);
    }

    public synchronized void offer(E e) {
        while (!queue.offerLast(e)) {
            queue.pollFirst();
        }
    }

    public E take() throws InterruptedException {
        return queue.takeFirst();
    }

    public void clear() {
        queue.clear();
    }
}
