package items;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.data.models.Player;

import app.game.Tab;

/**
 * One suggestion of the player search: a known player and where it comes from (recent players or
 * the name search), whose icon the list shows.
 */
public final class Player2 {
    private final Player player;
    private final Tab tab;

    public Player2(Player player, Tab tab) {
        Intrinsics.checkNotNullParameter(player, "player");
        Intrinsics.checkNotNullParameter(tab, "tab");
        this.player = player;
        this.tab = tab;
    }

    public final Player getPlayer() {
        return player;
    }

    public final Tab getTab() {
        return tab;
    }

    /**
     * The text put in the field when the suggestion is picked.
     */
    @Override
    public String toString() {
        String name = player.getPlayerName();
        return name == null ? "" : name;
    }
}
