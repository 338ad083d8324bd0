/*
 * Holds a set of RxJava disposables and disposes them all together, once. The volatile disposed
 * flag gives a lock-free fast path, and every change to the set is checked again under this
 * object's monitor. The set is created on the first add. After dispose the set is dropped, and any
 * later add disposes its argument at once and returns false.
 */
package app.disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    OpenHashSet<Disposable> disposables;
    volatile boolean disposed;

    /**
     * Removes through delete and disposes only an entry that was really present; a missing entry,
     * or any call after dispose, returns false and disposes nothing.
     */
    @Override
    public boolean remove(Disposable disposable) {
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean add(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        // Unlocked read as a fast path; the check is repeated inside the lock because dispose may
        // run between the two.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = disposables;
                    if (set == null) {
                        set = new OpenHashSet<>();
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only once the container is disposed, so a new entry never outlives it.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean delete(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");

        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (!disposed) {
                OpenHashSet<Disposable> set = disposables;
                if (set != null && set.remove(disposable)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Disposes every entry even when some throw. A single failure is rethrown through ExceptionHelper.f, and
     * several are rethrown together as one CompositeException.
     */
    void disposeAll(OpenHashSet<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;

        // instanceof also skips null slots in the key array; a fatal error passed to throwIfFatal
        // escapes at once and leaves later entries undisposed.
        for (Object obj : set.keys()) {
            if (obj instanceof Disposable) {
                try {
                    ((Disposable) obj).dispose();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }

        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            disposables = null;
        }
        // Entries are disposed after the monitor is released, so their own dispose code never runs
        // while this lock is held.
        disposeAll(set);
    }

    public boolean isDisposed() {
        return disposed;
    }
}
