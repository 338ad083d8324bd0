package app.di2;

import kotlin.jvm.internal.Intrinsics;
import net.weltanex.belotescore.ScoreApp;

/**
 * The network module of the builder: it provides the Firestore repositories and the sync manager
 * of FirebaseModule.
 */
public class NetworkModule extends FirebaseModule {
  public NetworkModule(ScoreApp scoreApp) {
    Intrinsics.checkNotNullParameter(scoreApp, "scoreApp");
  }
}
