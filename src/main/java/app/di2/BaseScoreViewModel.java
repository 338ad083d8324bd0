/*
 * Abstract base that rejects a null ScoreApp at construction and hands that same instance to
 * subclasses through a final getter.
 */
package app.di2;

import net.weltanex.belotescore.ScoreApp;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseScoreViewModel {
  private final ScoreApp scoreApp;

  public BaseScoreViewModel(ScoreApp scoreApp) {
    Intrinsics.checkNotNullParameter(scoreApp, "scoreApp");
    this.scoreApp = scoreApp;
  }

  protected final ScoreApp getScoreApp() {
    return this.scoreApp;
  }
}
