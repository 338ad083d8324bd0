/*
 * Base SingleObserver that may show a message on a LoadingIndicator and then hands the outcome to
 * a subclass. On success it shows the success message unless silenced, then calls handleResult. On
 * error it shows the error message unless silenced, always logs the exception through
 * CrashlyticsUtilsKt, then calls handleError. onSubscribe keeps no Disposable, so this observer
 * cannot cancel its own subscription.
 */
package app.scoring;

import kotlin.Unit;

import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.crashlytics.CrashlyticsUtilsKt;

import loading.LoadingIndicator;

public abstract class ErrorHandlingObserver<T> implements SingleObserver<T> {
    private final String errorMessage;
    private final LoadingIndicator listener;
    private final boolean silentError;
    private final boolean silentSuccess;
    private final String successMessage;

    public abstract void handleError(Throwable th);

    @Override
    public void onSubscribe(Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
    }

    public abstract Unit handleResult(T t);

    public ErrorHandlingObserver(LoadingIndicator listener, String errorMessage, String successMessage, boolean silentSuccess, boolean silentError) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.listener = listener;
        this.errorMessage = errorMessage;
        this.successMessage = successMessage;
        this.silentSuccess = silentSuccess;
        this.silentError = silentError;
    }

    public ErrorHandlingObserver(LoadingIndicator loadingIndicator, String str, String str2, boolean z, boolean z2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Kotlin default-argument bridge: each set bit in i replaces one argument. Bit 1 sets the
        // listener to null, 4 the success message to null, and 8 and 16 the silent flags to false;
        // errorMessage has no default. For example, i = 5 gives no listener and no success
        // message.
        this((i & 1) != 0 ? null : loadingIndicator, str, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? false : z, (i & 16) != 0 ? false : z2);
    }

    @Override // app.rx.SingleObserver
    public void onSuccess(T t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // The listener is told even when successMessage is null, as long as silentSuccess is
        // false.
        if (!this.silentSuccess && this.listener != null) {
            this.listener.showMessage(this.successMessage);
        }
        handleResult(t);
    }

    @Override // app.rx.SingleObserver
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        if (!this.silentError && this.listener != null) {
            LoadingIndicator.LoadingIndicatorCompanion.showError(this.listener, this.errorMessage, null, null, 6, null);
        }
        // Logging is not affected by silentError or a missing listener, so every error is logged
        // before the subclass sees it.
        CrashlyticsUtilsKt.logException(e);
        handleError(e);
    }
}
