/*
 * Wraps SimplePool so that acquire, which gives null on an empty pool, and release, which gives
 * false on a full one, never run at the same time on two threads.
 */
package unnamed;

import androidx.core.util.Pools;

/**
 * Object pool whose acquire and release hold a shared lock.
 */
public class SynchronizedPool<T> extends Pools.SimplePool<T> {
    /**
     * One lock per pool, held for the whole call to the unsynchronized parent.
     */
    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public T acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }

    @Override
    public boolean release(T obj) {
        synchronized (lock) {
            return super.release(obj);
        }
    }
}
