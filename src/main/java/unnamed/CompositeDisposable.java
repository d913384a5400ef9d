/*
 * Groups disposables so that they can be disposed together, once. A volatile flag gives a
 * lock-free early exit, and every change repeats the check inside synchronized(this). An add that
 * races a dispose therefore either lands in the list before dispose takes it, or is disposed at
 * once. The list is created on the first add and dropped on dispose. delete only unlinks an item,
 * remove unlinks it and disposes it, and dispose disposes every member outside the lock and
 * rethrows their failures.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable
    implements Disposable, DisposableContainer
{

    @Override
    public final boolean delete(Disposable disposable)
    {
        // A null item is rejected even when the container is already disposed.
        Objects.requireNonNull(disposable, "Disposable item is null");
        if(disposed)
        {
            return false;
        }
        synchronized(this)
        {
            // The flag is checked again under the lock because a dispose may have run between the
            // unlocked check and taking the lock.
            if(disposed)
            {
                return false;
            }
            List<Disposable> list = disposables;
            // The list is still null when nothing was ever added, so the result is false.
            if(list != null && list.remove(disposable))
            {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean remove(Disposable disposable)
    {
        boolean flag = delete(disposable);
        if(flag)
        {
            // The item is disposed only when it was actually present, so an item that was never
            // added is left untouched.
            disposable.dispose();
        }
        return flag;
    }

    @Override
    public final boolean add(Disposable disposable)
    {
        if(!disposed)
        {
            synchronized(this)
            {
                if(!disposed)
                {
                    List<Disposable> list = disposables;
                    if(list == null)
                    {
                        list = new LinkedList<>();
                        disposables = list;
                    }
                    list.add(disposable);
                    return true;
                }
            }
        }
        // Reached once the container is disposed: the item is disposed right away instead of being
        // kept, and false tells the caller it was not stored.
        disposable.dispose();
        return false;
    }

    @Override
    public final void dispose()
    {
        List<Disposable> list;
        if(disposed)
        {
            return;
        }
        synchronized(this)
        {
            if(!disposed)
            {
                disposed = true;
                list = disposables;
                // Clearing the list under the lock means later add and delete calls see the
                // disposed flag and never touch this list while it is being walked.
                disposables = null;
            } else
            {
                return;
            }
        }
        if(list != null)
        {
            ArrayList<Throwable> arraylist = null;
            // The members are disposed outside the lock, so their own dispose code cannot block
            // other threads that use this container.
            for(Disposable disposable : list)
            {
                try
                {
                    disposable.dispose();
                }
                catch(Throwable throwable)
                {
                    // Each failure goes to RxJavaPlugins and is collected, and the loop goes on so
                    // every member is disposed.
                    RxJavaPlugins.onError(throwable);
                    if(arraylist == null)
                    {
                        arraylist = new ArrayList<>();
                    }
                    arraylist.add(throwable);
                }
            }

            if(arraylist != null)
            {
                // A single failure is rethrown through ExceptionHelper.wrapOrThrow; two or more
                // are bundled into one CompositeException.
                if(arraylist.size() == 1)
                {
                    throw ExceptionHelper.wrapOrThrow(arraylist.get(0));
                } else
                {
                    throw new CompositeException(arraylist);
                }
            }
        }
    }

    @Override
    public final boolean isDisposed()
    {
        return disposed;
    }

    public List<Disposable> disposables;
    /**
     * Volatile so that the unlocked reads in delete, add, dispose and isDisposed see a dispose
     * made on another thread.
     */
    public volatile boolean disposed;

}
