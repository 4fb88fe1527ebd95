/*
 * Runs submitted Runnables on a pool of at most maxTask threads. Core and maximum sizes are equal
 * and the queue is an unbounded FIFO, so extra tasks wait in submission order and the pool never
 * grows past that size. Idle threads, core ones included, exit after 30 seconds.
 */
package com.evbedor.download;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 任务队列：最多 maxTask 个任务同时运行，其余按提交顺序排队
 */
public class RunnableExecutor {

    private final ExecutorService executor;

    private RunnableExecutor(int maxTask) {
        // Zero or a negative maxTask still gives one thread, because ThreadPoolExecutor rejects a
        // maximum pool size of zero.
        int size = Math.max(1, maxTask);
        ThreadPoolExecutor pool = new ThreadPoolExecutor(size, size, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
    }

    public static RunnableExecutor newInstance(int maxTask) {
        return new RunnableExecutor(maxTask);
    }

    public void executeTask(Runnable task) {
        executor.execute(task);
    }
}
