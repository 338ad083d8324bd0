package loading;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shows the progress of a request: showLoading when it starts, then showMessage when it succeeds
 * (the message may be null, which only hides the progress) or showError when it fails.
 */
public interface LoadingIndicator {
    void showLoading(String message);

    void showMessage(String message);

    void showError(String message, Function0<Unit> onDismiss, RequestResult result);

    /**
     * Calls with default arguments: each set bit of mask replaces the matching argument (1 the
     * message, 2 onDismiss, 4 result) with null.
     */
    final class LoadingIndicatorCompanion {
        private LoadingIndicatorCompanion() {
        }

        public static void show(LoadingIndicator indicator, String message, int mask, Object marker) {
            indicator.showLoading((mask & 1) != 0 ? null : message);
        }

        public static void hideLoading(LoadingIndicator indicator, String message, int mask, Object marker) {
            indicator.showMessage((mask & 1) != 0 ? null : message);
        }

        public static void showError(LoadingIndicator indicator, String message, Function0<Unit> onDismiss, RequestResult result, int mask, Object marker) {
            indicator.showError((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : onDismiss, (mask & 4) != 0 ? null : result);
        }
    }
}
