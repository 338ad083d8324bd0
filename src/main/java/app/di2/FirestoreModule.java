/*
 * Configures the process-wide Firestore instance and builds four objects around a background
 * scheduler. provideFirestore changes settings on the shared instance, while every other method
 * wraps the given scheduler in a new object behind a repository interface.
 */
package app.di2;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;

import kotlin.jvm.internal.Intrinsics;
import app.repository.GameRepository;
import app.repository.PlayerRepository;
import app.storage.GamesObserverRepository;
import app.repository.RoundRepository;
import app.storage.SettingsInjector;
import app.repository.GameLoaderInjector;
import app.repository.PlayerLoaderInjector;
import app.repository.RoundCallbackInjector;
import io.reactivex.Scheduler;
import net.weltanex.belotescore.ScoreApp;

public class FirestoreModule {
  public FirestoreModule(ScoreApp application) {
    Intrinsics.checkNotNullParameter(application, "application");
  }

  public final FirebaseFirestore provideFirestore() {
    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    Intrinsics.checkNotNullExpressionValue(firestore, "getInstance()");
    // Starting the builder from the current settings keeps every other option and only switches
    // off local persistence, so data is not kept in an on-disk cache.
    FirebaseFirestoreSettings firebaseFirestoreSettings = new FirebaseFirestoreSettings.Builder(firestore.getSettings()).setPersistenceEnabled(false).build();
    // Firestore accepts new settings only before the instance is first used, so this method has to
    // run before any other code works with FirebaseFirestore.getInstance().
    firestore.setFirestoreSettings(firebaseFirestoreSettings);
    return firestore;
  }

  public final GameRepository provideRemoteSettings(Scheduler backgroundScheduler) {
    Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
    return new GameLoaderInjector(backgroundScheduler);
  }

  /**
   * The return type is the GamesObserverRepository from app.storage, a different type from the
   * app.stats one that DatabaseModule builds.
   */
  public final GamesObserverRepository provideNetworkSettings(Scheduler backgroundScheduler) {
    Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
    return new SettingsInjector(backgroundScheduler);
  }

  public final PlayerRepository provideLocalSettings(Scheduler backgroundScheduler) {
    Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
    return new PlayerLoaderInjector(backgroundScheduler);
  }

  public final RoundRepository provideDataSettings(Scheduler backgroundScheduler) {
    Intrinsics.checkNotNullParameter(backgroundScheduler, "backgroundScheduler");
    return new RoundCallbackInjector(backgroundScheduler);
  }
}
