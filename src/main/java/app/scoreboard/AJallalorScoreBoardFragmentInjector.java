/*
 * Static setters that fill the scoreboard fragment's fields for preferences, application,
 * authentication and tracking. Each method declares its own P and V, bound so that the presenter
 * matches the view type, so it accepts any typing of the fragment. None of them checks its
 * argument for null.
 */
package app.scoreboard;

import android.content.SharedPreferences;

import net.weltanex.belotescore.ScoreApp;
import net.weltanex.belotescore.ui.fragment.scoreboard.AJallalorScoreBoardFragment;

import app.jallalor.AuthManager;
import app.jallalor.NewGameLogger;

public final class AJallalorScoreBoardFragmentInjector<P extends ScoreBoardPresenter<? extends ScoreBoardView>,
      V extends ScoreBoardView> {
      
      public static final <P extends ScoreBoardPresenter<V>, V extends ScoreBoardView> void injectPreferences(AJallalorScoreBoardFragment<P, V> obj, SharedPreferences preferences) {
            obj.sharedPreferences = preferences;
         }

      public static final <P extends ScoreBoardPresenter<V>, V extends ScoreBoardView> void injectScoreApp(AJallalorScoreBoardFragment<P, V> obj, ScoreApp application) {
            obj.application = application;
         }

      /**
       * The authentication manager is stored in the fragment's field named appConfig.
       */
      public static final <P extends ScoreBoardPresenter<V>, V extends ScoreBoardView> void injectAuthenticationManager(AJallalorScoreBoardFragment<P, V> obj, AuthManager authManager) {
            obj.appConfig = authManager;
         }

      /**
       * Stores the given NewGameLogger in the fragment's trackingManager field.
       */
      public static final <P extends ScoreBoardPresenter<V>, V extends ScoreBoardView> void injectRouter(AJallalorScoreBoardFragment<P, V> obj, NewGameLogger trackingManager) {
            obj.trackingManager = trackingManager;
         }
   }
