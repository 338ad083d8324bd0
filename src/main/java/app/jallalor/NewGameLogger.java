/*
 * Logs one NEW_GAME analytics event describing a new game's setup, through the inherited logEvent.
 */
package app.jallalor;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;

import app.game.GameMode;

import kotlin.Unit;

import net.weltanex.belotescore.data.models.Game;

public final class NewGameLogger extends AnalyticsLogger {
    public NewGameLogger(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void logNewGame(Game game, GameMode mode) {
        Intrinsics.checkNotNullParameter(game, "game");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Bundle params = new Bundle();
        params.putString("MODE", mode.name());
        // WITHOUT is sent only when getAnnonces() is zero; any other count sends the second
        // literal.
        params.putString("DECLARATIONS", game.getAnnonces() == 0 ? "WITHOUT" : "WIH");
        // END and TYPE, like MODE, send enum constant names, so renaming a constant changes the
        // logged value.
        params.putString("END", game.getEndGameType().name());
        params.putString("TYPE", game.getJallalorGameType().name());
        Unit unit = Unit.INSTANCE;
        logEvent("NEW_GAME", params);
    }
}
