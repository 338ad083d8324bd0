/*
 * Registers the fragment for each game tab under a fixed string key: new_game, history, players
 * and follow. The map is built once in the static initializer. Each value is a zero-argument
 * function whose invoke builds a new fragment on every call. GameTabsAdapter looks the factories
 * up by titles read from resources, so those titles must equal these keys.
 */
package adapters;

import androidx.fragment.app.Fragment;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.weltanex.belotescore.ui.fragment.follow.GamesFollowingFragment;
import net.weltanex.belotescore.ui.fragment.history.GameHistoryFragment;
import net.weltanex.belotescore.ui.fragment.newgame.NewGameFragment;
import net.weltanex.belotescore.ui.fragment.players.PlayersFragment;

import org.jetbrains.annotations.NotNull;

public final class GameTabs {
    // Fragment factories keyed by tab id.
    @NotNull
    private static Map<String, ? extends Function0<? extends Fragment>> tabFactories;

    @NotNull
    public static final Map getTabFactories() {
        return tabFactories;
    }

    static {
        Pair newGameTab = TuplesKt.to("new_game", NewGameTabFactory.INSTANCE);
        Pair historyTab = TuplesKt.to("history", HistoryTabFactory.INSTANCE);
        Pair playersTab = TuplesKt.to("players", PlayersTabFactory.INSTANCE);
        Pair followTab = TuplesKt.to("follow", FollowTabFactory.INSTANCE);
        Pair[] tabs = new Pair[]{newGameTab, historyTab, playersTab, followTab};
        // Lookups go by key only. The map's iteration order therefore does not decide which
        // fragment a tab position gets; the resource array does.
        tabFactories = MapsKt.mapOf(tabs);
    }

    static final class FollowTabFactory extends Lambda implements Function0 {
        /**
         * One shared instance per factory is enough because invoke keeps no state and returns a
         * fresh fragment each time. FragmentStateAdapter expects a new instance from each
         * createFragment call.
         */
        public static final FollowTabFactory INSTANCE = new FollowTabFactory();

        FollowTabFactory() {
            // Arity 0 tells the Kotlin runtime that this function takes no arguments.
            super(0);
        }

        @NotNull
        @Override
        public final Fragment invoke() {
            return new GamesFollowingFragment();
        }
    }

    static final class PlayersTabFactory extends Lambda implements Function0 {
        public static final PlayersTabFactory INSTANCE = new PlayersTabFactory();

        PlayersTabFactory() {
            super(0);
        }

        @NotNull
        @Override
        public final Fragment invoke() {
            return new PlayersFragment();
        }
    }

    static final class HistoryTabFactory extends Lambda implements Function0 {
        public static final HistoryTabFactory INSTANCE = new HistoryTabFactory();

        HistoryTabFactory() {
            super(0);
        }

        @NotNull
        @Override
        public final Fragment invoke() {
            return new GameHistoryFragment();
        }
    }

    static final class NewGameTabFactory extends Lambda implements Function0 {
        public static final NewGameTabFactory INSTANCE = new NewGameTabFactory();

        NewGameTabFactory() {
            super(0);
        }

        @NotNull
        @Override
        public final Fragment invoke() {
            return new NewGameFragment();
        }
    }
}
