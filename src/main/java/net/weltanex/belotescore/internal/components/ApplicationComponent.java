/*
 * Declares every object type the application's injector accepts, with one void inject overload per
 * concrete class: presenters, the application object, activities, custom and preference views,
 * fragments, settings dialogs, list view holders and a few helper and repository classes. A caller
 * passes an instance it has already built, and nothing is returned, so any effect lands on that
 * existing object. Java picks an overload from the argument's static type at compile time. A
 * subclass that is not listed therefore binds to the overload of its nearest listed supertype, and
 * the implementation only sees that declared type.
 */
package net.weltanex.belotescore.internal.components;

import app.gamemanagement.GameManagementComponent;

import app.game.history.CreateGameHistoryPresenter;
import app.game.history.GameHistoryPresenter;

import app.newgame.NewGamePresenterImpl;

import app.players.presentation.PlayersPresenterImpl;

import belotestatistics.PlayerStatisticsJallalorPresenter;

import coinchestatistics.PlayerStatisticsCoinchePresenter;

import app.settings.RemoveAdsAdapter;

import app.ui.gamemanagement.GameManagementPresenterImpl;

import app.jallalor.round.RoundEntryPresenter;

import app.players.ui.PlayersPresenter;

import app.room.GameRoomPresenterImpl;
import app.room.RemoteRoomPresenterImpl;

import app.scoreboard.LocalScoreBoardPresenterImpl;
import app.scoreboard.RemoteScoreBoardPresenterImpl;

import app.gameview.GameDetailPresenter;
import app.gameview.RemoteGamePresenterImpl;


import app.playersearch.PlayerSearchPresenterImpl;

import net.weltanex.belotescore.ScoreApp;
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity;
import net.weltanex.belotescore.ui.activity.ScorePromoteFragment;
import net.weltanex.belotescore.ui.activity.playerstatistics.PlayerStatisticsActivity;
import net.weltanex.belotescore.ui.activity.scoreboard.RemoteScoreBoardActivity;
import net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardActivity;
import net.weltanex.belotescore.ui.custom.DigitScoreInput;
import net.weltanex.belotescore.ui.custom.LitigeChoiceView;
import net.weltanex.belotescore.ui.custom.StickyHintAutoCompleteTextView;
import net.weltanex.belotescore.ui.custom.SuitSelector;
import net.weltanex.belotescore.ui.custom.preferences.JallalorContractPreferencesView;
import net.weltanex.belotescore.ui.custom.preferences.CoincheContractPreferencesView;
import net.weltanex.belotescore.ui.custom.preferences.DeclarationsPreferencesView;
import net.weltanex.belotescore.ui.custom.preferences.EndGamePreferencesView;
import net.weltanex.belotescore.ui.custom.preferences.NoTrumpsAllTrumpsChoiceView;
import net.weltanex.belotescore.ui.custom.preferences.RoundRulesPreferencesView;
import net.weltanex.belotescore.ui.fragment.follow.GamesFollowingFragment;
import net.weltanex.belotescore.ui.fragment.followingrequest.FollowingRequestConsentFragment;
import net.weltanex.belotescore.ui.fragment.gamebroadcast.GameBroadcastFragment;
import net.weltanex.belotescore.ui.fragment.gamemanagement.GameManagementFragment;
import net.weltanex.belotescore.ui.fragment.history.GameHistoryFragment;
import net.weltanex.belotescore.ui.fragment.newgame.NewGameFragment;
import net.weltanex.belotescore.ui.fragment.players.PlayersFragment;
import net.weltanex.belotescore.ui.fragment.playerstatisticsbelote.PlayerStatisticsJallalorFragment;
import net.weltanex.belotescore.ui.fragment.playerstatisticscoinche.PlayerStatisticsCoincheFragment;
import net.weltanex.belotescore.ui.fragment.privacypolicy.PrivacyPolicyFragment;
import net.weltanex.belotescore.ui.fragment.removeads.RemoveAdsFragment;
import net.weltanex.belotescore.ui.fragment.round.RoundFragment;
import net.weltanex.belotescore.ui.fragment.rules.JallalorRulesFragment;
import net.weltanex.belotescore.ui.fragment.rules.CoincheRulesFragment;
import net.weltanex.belotescore.ui.fragment.rules.RulesFragment;
import net.weltanex.belotescore.ui.fragment.scoreboard.RemoteScoreBoardFragment;
import net.weltanex.belotescore.ui.fragment.scoreboard.ScoreBoardFragment;
import net.weltanex.belotescore.ui.fragment.settings.JallalorContractDialogFragmentCompat;
import net.weltanex.belotescore.ui.fragment.settings.CoincheContractDialogFragmentCompat;
import net.weltanex.belotescore.ui.fragment.settings.DarkModeDialogFragmentCompat;
import net.weltanex.belotescore.ui.fragment.settings.EndGameDialogFragmentCompat;
import net.weltanex.belotescore.ui.fragment.settings.RoundRulesDialogFragmentCompat;
import net.weltanex.belotescore.ui.fragment.settings.ScorePreferenceFragment;

import app.scoreboard2.GameHistoryItemViewHolder;
import app.scoreboard2.GameTypeHeaderViewHolder;
import app.scoreboard2.PlayerViewHolder;
import app.scoreboard2.ProductViewHolder;
import app.scoreboard2.RoundScoreViewHolder;
import app.scoreboard2.ScoreRowHolder;
import app.scoreboard2.TrackingViewHolder;

import app.players.DialogCompat;

import app.util2.BitmapSharer;

import app.repository.GameLoaderInjector;
import app.repository.PlayerLoaderInjector;
import app.repository.RoundCallbackInjector;
import app.storage.SettingsInjector;

import net.weltanex.monetization.business.PurchaseStatusManager;

import app.rooms.join.ConcreteJoinPresenter;

import app.following.ScoreEntry;

import app.gameroom.GameBroadcastPresenter;

public interface ApplicationComponent {
        /**
         * Presenters come first, each under its concrete class. Local and remote variants such as
         * LocalScoreBoardPresenterImpl and RemoteScoreBoardPresenterImpl are unrelated entries, so
         * adding one never covers the other.
         */
        void inject(GameManagementComponent gameManagementComponent);

        void inject(CreateGameHistoryPresenter createGameHistoryPresenter);

        void inject(GameHistoryPresenter gameHistoryPresenter);

        void inject(NewGamePresenterImpl newGamePresenterImpl);

        /**
         * PlayersPresenterImpl and the PlayersPresenter entry further down come from different
         * packages. They are two separate parameter types, so both overloads exist, and a caller
         * lands on one or the other by the static type it passes.
         */
        void inject(PlayersPresenterImpl playersPresenterImpl);

        /**
         * Jallalor and Coinche statistics presenters are listed separately, matching the two
         * separate statistics fragments below. A new game variant needs its own pair of entries.
         */
        void inject(PlayerStatisticsJallalorPresenter playerStatisticsJallalorPresenter);

        void inject(PlayerStatisticsCoinchePresenter playerStatisticsCoinchePresenter);

        void inject(RemoveAdsAdapter removeAdsAdapter);

        void inject(GameManagementPresenterImpl gameManagementPresenterImpl);

        void inject(RoundEntryPresenter roundEntryPresenter);

        void inject(PlayersPresenter playersPresenter);

        void inject(GameRoomPresenterImpl gameRoomPresenterImpl);

        void inject(RemoteRoomPresenterImpl remoteRoomPresenterImpl);

        void inject(LocalScoreBoardPresenterImpl localScoreBoardPresenterImpl);

        void inject(RemoteScoreBoardPresenterImpl remoteScoreBoardPresenterImpl);

        void inject(GameDetailPresenter gameDetailPresenter);

        void inject(RemoteGamePresenterImpl remoteGamePresenterImpl);


        void inject(PlayerSearchPresenterImpl playerSearchPresenterImpl);

        /**
         * ScoreApp is handled the same way as the screens. The call works on the existing
         * application instance rather than producing a new one.
         */
        void inject(ScoreApp scoreApp);

        void inject(GameManagementActivity gameManagementActivity);

        void inject(PlayerStatisticsActivity playerStatisticsActivity);

        void inject(RemoteScoreBoardActivity remoteScoreBoardActivity);

        void inject(ScoreBoardActivity scoreBoardActivity);

        /**
         * Custom views and preference views are listed one by one. A view class that extends
         * another listed view would bind to its parent's overload unless it gets its own entry
         * here.
         */
        void inject(LitigeChoiceView litigeChoiceView);

        void inject(StickyHintAutoCompleteTextView stickyHintAutoCompleteTextView);

        void inject(SuitSelector suitSelector);

        void inject(DigitScoreInput digitScoreInput);

        void inject(JallalorContractPreferencesView jallalorContractPreferencesView);

        void inject(CoincheContractPreferencesView coincheContractPreferencesView);

        void inject(DeclarationsPreferencesView declarationsPreferencesView);

        void inject(EndGamePreferencesView endGamePreferencesView);

        void inject(NoTrumpsAllTrumpsChoiceView noTrumpsAllTrumpsChoiceView);

        void inject(RoundRulesPreferencesView roundRulesPreferencesView);

        /**
         * Fragment entries, including the settings dialog fragments further down, each take their
         * concrete class. ScorePromoteFragment lives in the activity package but is grouped here
         * with the other fragments.
         */
        void inject(GamesFollowingFragment gamesFollowingFragment);

        void inject(FollowingRequestConsentFragment followingRequestConsentFragment);

        void inject(GameBroadcastFragment gameBroadcastFragment);

        void inject(GameManagementFragment gameManagementFragment);

        void inject(GameHistoryFragment gameHistoryFragment);

        void inject(NewGameFragment newGameFragment);

        void inject(PlayersFragment playersFragment);

        void inject(PlayerStatisticsJallalorFragment playerStatisticsJallalorFragment);

        void inject(PlayerStatisticsCoincheFragment playerStatisticsCoincheFragment);

        void inject(PrivacyPolicyFragment privacyPolicyFragment);

        void inject(ScorePromoteFragment scorePromoteFragment);

        void inject(RemoveAdsFragment removeAdsFragment);

        void inject(RoundFragment roundFragment);

        void inject(JallalorRulesFragment jallalorRulesFragment);

        void inject(CoincheRulesFragment coincheRulesFragment);

        void inject(RulesFragment rulesFragment);

        void inject(RemoteScoreBoardFragment remoteScoreBoardFragment);

        void inject(ScoreBoardFragment scoreBoardFragment);

        void inject(JallalorContractDialogFragmentCompat jallalorContractDialogFragmentCompat);

        void inject(CoincheContractDialogFragmentCompat coincheContractDialogFragmentCompat);

        void inject(DarkModeDialogFragmentCompat darkModeDialogFragmentCompat);

        void inject(EndGameDialogFragmentCompat endGameDialogFragmentCompat);

        void inject(RoundRulesDialogFragmentCompat roundRulesDialogFragmentCompat);

        void inject(ScorePreferenceFragment scorePreferenceFragment);

        /**
         * View holders are targets too. Each method takes a single instance, so every newly
         * created holder object needs its own call.
         */
        void inject(ScoreRowHolder scoreRowHolder);

        void inject(GameHistoryItemViewHolder gameHistoryItemViewHolder);

        void inject(GameTypeHeaderViewHolder gameTypeHeaderViewHolder);

        void inject(RoundScoreViewHolder roundScoreViewHolder);

        void inject(PlayerViewHolder playerViewHolder);

        void inject(ProductViewHolder productViewHolder);

        void inject(TrackingViewHolder trackingViewHolder);

        /**
         * DialogCompat and BitmapSharer are helpers rather than screens, yet they use the same
         * single-instance call form as everything else.
         */
        void inject(DialogCompat dialogCompat);


        void inject(BitmapSharer bitmapSharer);

        /**
         * Repository and storage injector classes each have their own overload, so
         * GameLoaderInjector, SettingsInjector, PlayerLoaderInjector and RoundCallbackInjector
         * cannot stand in for one another.
         */
        void inject(GameLoaderInjector gameLoaderInjector);

        void inject(SettingsInjector settingsInjector);

        void inject(PlayerLoaderInjector playerLoaderInjector);

        void inject(RoundCallbackInjector roundCallbackInjector);

        void inject(PurchaseStatusManager purchaseStatusManager);

        /**
         * Room joining, followed-game entries and broadcasting close the list.
         * GameBroadcastPresenter here and GameBroadcastFragment among the fragments are separate
         * overloads.
         */
        void inject(ConcreteJoinPresenter concreteJoinPresenter);

        void inject(ScoreEntry scoreEntry);

        void inject(GameBroadcastPresenter gameBroadcastPresenter);
}
