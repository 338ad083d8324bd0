/*
 * Four access levels, each carrying an allowed flag; NO_GAMES is the only one set to false.
 */
package app.game;

import kotlin.jvm.internal.DefaultConstructorMarker;

import net.weltanex.belotescore.R;

public enum GameAccess {

	ALL_GAMES(true, R.string.all_the_games), ALL_GAMES_WITH_ONE_PLAYER(true, R.string.all_the_games_with_one_player), ONE_GAME(true,
			R.string.only_this_game), NO_GAMES(false, R.string.deny_access);

	private final boolean allowed;

	static {
		new GameAccessCompanion(null);
	}

	GameAccess(boolean allowed, int labelRes) {
		this.allowed = allowed;
	}

	/**
	 * True for ALL_GAMES, ALL_GAMES_WITH_ONE_PLAYER and ONE_GAME, so it tells denial apart from
	 * access but not the scope granted.
	 */
	public final boolean isAllowed() {
		return this.allowed;
	}

	public static final class GameAccessCompanion {
		private GameAccessCompanion() {
		}

		public GameAccessCompanion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
