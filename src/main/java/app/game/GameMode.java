/*
 * Game modes, each with a stored int value and a title string; finder maps a stored value back to
 * its mode through the byValue map, which is built once in the static block.
 */
package app.game;

import java.util.HashMap;

import net.weltanex.belotescore.R;

/**
 * The mode of the game.
 */
public enum GameMode {
    /**
     * Values do not follow declaration order: TEAM is 1 and PLAYER is 0, and lookups go by this
     * value, not by the ordinal.
     */
    TEAM(1, R.string.team_mode, "team_mode"),
    PLAYER(0, R.string.player_mode, "player_mode");

    public static final GameModeFinder finder = new GameModeFinder();

    private static final HashMap<Integer, GameMode> byValue = new HashMap<>();
    static {
        for (GameMode it : values()) {
            byValue.put(it.value, it);
        }
    }

    public static final HashMap<Integer, GameMode> getByValue() {
        return byValue;
    }

    private final int value;
    private final int titleRes;

    GameMode(int value, int titleRes, String log) {
        this.value = value;
        this.titleRes = titleRes;
    }

    public final int getValue() {
        return value;
    }

    public final int getTitleRes() {
        return titleRes;
    }
    public static final class GameModeFinder {

        private GameModeFinder() {
        }

        /**
         * Returns the mode with the given value, or {@link GameMode#PLAYER} when none matches.
         */
        public final GameMode find(int value) {
            // For example, find(1) gives TEAM, while find(7) has no key and falls back to PLAYER.
            return !getByValue().containsKey(Integer.valueOf(value)) ? PLAYER
                    : getByValue().get(Integer.valueOf(value));
        }
    }
}
