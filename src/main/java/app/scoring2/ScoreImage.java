/*
 * Pairs a title with a bitmap of the score board, and rejects a null for either one at
 * construction.
 */
package app.scoring2;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreImage {

    private final String title;
    private final Bitmap scoreBoard;

    public ScoreImage(String title, Bitmap scoreBoard) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(scoreBoard, "scoreBoard");
        this.title = title;
        this.scoreBoard = scoreBoard;
    }

    public final Bitmap getScoreBoard() {
        return this.scoreBoard;
    }

    public final String getTitle() {
        return this.title;
    }
}
