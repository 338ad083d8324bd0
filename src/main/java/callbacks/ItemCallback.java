package callbacks;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * SingleObserver for use cases whose subscription is not kept: subclasses give onSuccess, and an
 * error is logged unless they override onError (overrides call super to keep the log).
 */
public abstract class ItemCallback<T> implements SingleObserver<T> {
    @Override
    public void onSubscribe(Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        Timber.e(e);
    }
}
