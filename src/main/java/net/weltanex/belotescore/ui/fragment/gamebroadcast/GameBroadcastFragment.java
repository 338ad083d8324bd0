/*
 * Shows a dialog that publishes a game and displays the access code that comes back. onViewCreated
 * reads the game from the arguments, shows a progress indicator and asks the presenter to publish
 * it. The presenter's later call to showAccessCode or showAuthError hides the indicator and shows
 * either the code or the error view. The OK button only dismisses the dialog.
 */
package net.weltanex.belotescore.ui.fragment.gamebroadcast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.prefs.ViewExtensionsKt;

import java.io.Serializable;

import javax.inject.Inject;

import mvp.Presenter;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.base.ABaseDialogFragment;
import net.weltanex.belotescore.data.models.Game;

import ui.binding.FragmentGameBroadcastBinding;

import app.gameroom.GamePresenter;
import app.gameroom.GameView;

public final class GameBroadcastFragment extends ABaseDialogFragment<FragmentGameBroadcastBinding, GameView> implements GameView {

    public static final Companion Companion = new Companion();

    @Inject
    public GamePresenter presenter;

    /**
     * Gives null when there are no arguments or the "GAME" entry is not a Game; onViewCreated then
     * publishes nothing.
     */
    private Game getGame() {
        final Bundle args = getArguments();
        final Serializable argument = args == null ? null : args.getSerializable("GAME");
        return argument instanceof Game ? (Game) argument : null;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores the game under the key that getGame reads back.
         */
        public final GameBroadcastFragment newInstance(@NonNull final Game game) {
            GameBroadcastFragment fragment = new GameBroadcastFragment();
            final Bundle args = new Bundle();
            args.putSerializable("GAME", game);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public FragmentGameBroadcastBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentGameBroadcastBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the style is set; whether the dialog can be cancelled is left unchanged.
        setStyle(STYLE_NORMAL, R.style.Theme_Score_Transparent_AlertDialogStyle);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FragmentGameBroadcastBinding binding = getBinding();
        if (binding != null && binding.okButton != null) {
            binding.okButton.setOnClickListener(view2 -> dismiss());
        }
        final Game game = getGame();
        // Without a game, the progress indicator is never shown and publishGame is not called, so
        // no presenter result arrives through this path.
        if (game != null) {
            final FragmentGameBroadcastBinding progressBinding = getBinding();
            if (progressBinding != null && progressBinding.loadingProgress != null) {
                progressBinding.loadingProgress.show();
            }
            requirePresenter().publishGame(game);
        }
    }

    @Override
    public Presenter<GameView> getPresenter() {
        return requirePresenter();
    }

    public final GamePresenter requirePresenter() {
        return presenter;
    }

    /**
     * Called by the presenter once publishing yields a code; the indicator is hidden first so it
     * does not keep running over the result.
     */
    @Override
    public void showAccessCode(@NonNull String accessCode, boolean updated) {
        final FragmentGameBroadcastBinding binding = getBinding();
        if (binding != null && binding.loadingProgress != null) {
            binding.loadingProgress.hide();
        }
        final FragmentGameBroadcastBinding codeBinding = getBinding();
        if (codeBinding != null && codeBinding.accessCode != null) {
            codeBinding.accessCode.setText(accessCode);
        }
    }

    /**
     * Called by the presenter when publishing fails on authentication; it stops the indicator and
     * reveals the error view, leaving the code text as it was.
     */
    @Override
    public void showAuthError() {
        final FragmentGameBroadcastBinding binding = getBinding();
        if (binding != null && binding.loadingProgress != null) {
            binding.loadingProgress.hide();
        }
        final FragmentGameBroadcastBinding errorBinding = getBinding();
        if (errorBinding != null && errorBinding.accessCodeError != null) {
            // Uses the extension's default argument
            ViewExtensionsKt.showView$default(errorBinding.accessCodeError, 0, 1, null);
        }
    }

    @Override
    public GameView getContentView() {
        return this;
    }
}
