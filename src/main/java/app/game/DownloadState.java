/*
 * States of a download, each with a title string and an optional colour; IN_PROGRESS has no
 * colour, so getColorRes returns null for it and callers must handle that.
 */
package app.game;

import net.weltanex.belotescore.R;

public enum DownloadState {
    IN_PROGRESS(R.string.download_in_progress),
    SUCCESS(R.string.download_success, R.color.success),
    FAILURE(R.string.download_failure, R.color.error);

    private final Integer colorRes;
    private final int titleRes;

    DownloadState(int titleRes) {
        this(titleRes, null);
    }

    DownloadState(int titleRes, Integer colorRes) {
        this.titleRes = titleRes;
        this.colorRes = colorRes;
    }

    public final Integer getColorRes() {
        return colorRes;
    }

    public final int getTitleRes() {
        return titleRes;
    }
}
