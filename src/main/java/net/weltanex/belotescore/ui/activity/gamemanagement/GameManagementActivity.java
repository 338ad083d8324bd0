/*
 * Score-board setup screen that hands itself to its base activity as the view, together with a
 * presenter assigned from outside. Its game hooks are left empty: content refresh, result handling
 * and intent preparation do nothing, and the game warning is always enabled.
 */
package net.weltanex.belotescore.ui.activity.gamemanagement;

import android.content.Intent;

import app.ui.gamemanagement.GameManagementPresenter;
import app.ui.gamemanagement.GameManagementView;

import mvp.Presenter;

import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.ui.activity.AbstractGameManagementActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GameManagementActivity extends AbstractGameManagementActivity {

    /**
     * Must be assigned before getGameManagementPresenter or getPresenter is called, because until
     * then those calls throw an uninitialized-property exception instead of returning null.
     */
    public GameManagementPresenter presenter;

    /**
     * Set to true in the constructor and never changed, so shouldShowGameWarning always answers
     * true.
     */
    private final boolean enabled;

    public GameManagementActivity() {
        enabled = true;
    }

    @Override
    public GameManagementView getView() {
        return this;
    }

    public final GameManagementPresenter getGameManagementPresenter() {
        GameManagementPresenter p = presenter;
        if (p == null) Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return p;
    }

    @Override
    public Presenter<GameManagementView> getPresenter() {
        return getGameManagementPresenter();
    }

    @Override
    public boolean shouldShowGameWarning() {
        return enabled;
    }

    @Override
    protected void refreshContent() {
        // NOP
    }

    @Override
    public void onGameResultReceived(Intent data) {}

    @Override
    public void prepareGameIntent(Intent gameIntent, Game game) {
        // Both arguments are only checked for null, which throws; the intent leaves unchanged.
        Intrinsics.checkNotNullParameter(gameIntent, "gameIntent");
        Intrinsics.checkNotNullParameter(game, "game");
    }
}
