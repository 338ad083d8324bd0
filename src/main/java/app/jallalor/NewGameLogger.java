package app.jallalor;

import android.content.Context;
import android.os.Bundle;

import app.game.GameMode;

import app.lazy.w_2;

import net.weltanex.belotescore.data.models.Game;

public final class NewGameLogger extends AnalyticsLogger {
    public NewGameLogger(Context context) {
        super(context);
        vb.i_2.e(context, "context");
    }

    public final void logNewGame(Game game, GameMode mode) {
        vb.i_2.e(game, "game");
        vb.i_2.e(mode, "mode");
        Bundle params = new Bundle();
        params.putString("MODE", mode.name());
        // Zero logs WITHOUT and anything else logs WIH. These strings are sent as they are, so
        // changing one changes how the analytics reports group games.
        params.putString("DECLARATIONS", game.getAnnonces() == 0 ? "WITHOUT" : "WIH");
        params.putString("END", game.getEndGameType().name());
        params.putString("TYPE", game.getJallalorGameType().name());
        w_2 unit = w_2.a;
        logEvent("NEW_GAME", params);
    }
}
