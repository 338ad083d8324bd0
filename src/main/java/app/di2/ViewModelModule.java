package app.di2;

import kotlin.jvm.internal.Intrinsics;
import net.weltanex.belotescore.ScoreApp;

/**
 * Taken by the builder; it provides nothing that the graph uses.
 */
public class ViewModelModule {
  public ViewModelModule(ScoreApp scoreApp) {
    Intrinsics.checkNotNullParameter(scoreApp, "scoreApp");
  }
}
