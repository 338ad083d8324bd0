/*
 * Shows a consent dialog that cannot be cancelled, for a request to follow a game. The user picks
 * an access scope with radio buttons and, when the game has players, marks which players to allow.
 * newInstance puts the game and an id/invitation pair into the fragment arguments, and the private
 * getters read them back each time they are needed. onViewCreated fills the player list, writes
 * the request message for the first requesting user and wires the OK button. That click reads the
 * checked scope and the allowed players, passes them to the presenter's confirm and closes the
 * dialog.
 */
package net.weltanex.belotescore.ui.fragment.followingrequest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

import kotlin.Unit;

import mvp.Presenter;

import adapters.AllowedPlayer;
import adapters.AllowedPlayersAdapter;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.base.ABaseDialogFragment;
import net.weltanex.belotescore.data.firestore.FSInvitation;
import net.weltanex.belotescore.data.models.Game;

import app.game.GameAccess;

import app.model.IdEntityPair;

import jallalor.game.Player2;

import app.following.FollowingRequestConsentPresenter;
import app.following.FollowingRequestConsentView;

import ui.binding.FragmentFollowingRequestConsentBinding;

public final class FollowingRequestConsentFragment extends ABaseDialogFragment<FragmentFollowingRequestConsentBinding, FollowingRequestConsentView> implements FollowingRequestConsentView {

    /**
     * Holds the newInstance factory, so callers get the fragment with its arguments already set.
     */
    public static final Companion Companion = new Companion();

    @Inject
    public FollowingRequestConsentPresenter presenter;
    /**
     * Backs the allowed-players list: onViewCreated adds its items and the OK click reads them
     * back.
     */
    private final AllowedPlayersAdapter adapter;

    /**
     * Returns null when there are no arguments, or when the "GAME" entry is missing or is not a
     * Game, so callers must check for null.
     */
    private Game getGame() {
        final Bundle args = getArguments();
        final Serializable argument = args == null ? null : args.getSerializable("GAME");
        return argument instanceof Game ? (Game) argument : null;
    }

    /**
     * Reads the value half of the "INVITATION" pair stored by newInstance; any missing or mistyped
     * piece along the way yields null rather than a cast failure.
     */
    private FSInvitation getInvitation() {
        final Bundle args = getArguments();
        final Serializable argument = args == null ? null : args.getSerializable("INVITATION");
        final IdEntityPair<?, ?> pair = argument instanceof IdEntityPair ? (IdEntityPair<?, ?>) argument : null;
        final Object value = pair == null ? null : pair.getValue();
        return value instanceof FSInvitation ? (FSInvitation) value : null;
    }

    /**
     * Reads the key half of the same pair, which is passed to the presenter as the invitation id;
     * gives null unless the key is a String.
     */
    private String getInvitationId() {
        final Bundle args = getArguments();
        final Serializable argument = args == null ? null : args.getSerializable("INVITATION");
        final IdEntityPair<?, ?> pair = argument instanceof IdEntityPair ? (IdEntityPair<?, ?>) argument : null;
        final Object key = pair == null ? null : pair.getKey();
        return key instanceof String ? (String) key : null;
    }

    /**
     * Maps the checked radio button to a scope, for example only_this_game to ONE_GAME. With no
     * binding, no button checked or any other id, the result is null, and the OK click then skips
     * confirm.
     */
    @Nullable
    private GameAccess getSelectedScope() {
        final FragmentFollowingRequestConsentBinding binding = getBinding();
        final Integer id = binding != null && binding.requestFollowingConsentGroup != null
                ? binding.requestFollowingConsentGroup.getCheckedRadioButtonId()
                : null;
        GameAccess selectedScope;
        if (id == null) {
            selectedScope = null;
        } else if (id == R.id.all_the_games) {
            selectedScope = GameAccess.ALL_GAMES;
        } else if (id == R.id.all_the_games_with_one_player) {
            selectedScope = GameAccess.ALL_GAMES_WITH_ONE_PLAYER;
        } else if (id == R.id.only_this_game) {
            selectedScope = GameAccess.ONE_GAME;
        } else if (id == R.id.deny_access) {
            selectedScope = GameAccess.NO_GAMES;
        } else {
            selectedScope = null;
        }
        return selectedScope;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores both objects under the same keys that the private getters read, so those keys
         * must stay in step.
         */
        public final FollowingRequestConsentFragment newInstance(@NonNull final Game game, @NonNull final IdEntityPair<String, FSInvitation> invitation) {
            FollowingRequestConsentFragment fragment = new FollowingRequestConsentFragment();
            final Bundle args = new Bundle();
            args.putSerializable("GAME", game);
            args.putSerializable("INVITATION", invitation);
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * The callback only reacts when a player becomes allowed, so unmarking a player leaves the
     * checked scope as it was.
     */
    public FollowingRequestConsentFragment() {
        // Allowing a player switches the choice to "all the games with one player"
        adapter = new AllowedPlayersAdapter(player -> {
            if (player != null && player.getAllowed()) {
                final FragmentFollowingRequestConsentBinding binding = getBinding();
                if (binding != null && binding.requestFollowingConsentGroup != null) {
                    binding.requestFollowingConsentGroup.check(R.id.all_the_games_with_one_player);
                }
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public FragmentFollowingRequestConsentBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentFollowingRequestConsentBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Theme_Score_Transparent_AlertDialogStyle);
        // With cancel turned off, a back press or an outside tap does not close the dialog; the OK
        // handler's dismiss is what closes it here.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FragmentFollowingRequestConsentBinding binding = getBinding();
        if (binding != null && binding.allowedPlayers != null) {
            binding.allowedPlayers.setAdapter(adapter);
        }
        final Game game = getGame();
        // The one-player scope and the player list keep their layout visibility unless the game
        // has players; each non-null player is then added unmarked, so no one is allowed until the
        // user picks them.
        if (game != null && game.getHasPlayers()) {
            final FragmentFollowingRequestConsentBinding buttonBinding = getBinding();
            if (buttonBinding != null && buttonBinding.allTheGamesWithOnePlayer != null) {
                buttonBinding.allTheGamesWithOnePlayer.setVisibility(View.VISIBLE);
            }
            final FragmentFollowingRequestConsentBinding listBinding = getBinding();
            if (listBinding != null && listBinding.allowedPlayers != null) {
                listBinding.allowedPlayers.setVisibility(View.VISIBLE);
            }
            final FragmentFollowingRequestConsentBinding scrollBinding = getBinding();
            if (scrollBinding != null && scrollBinding.allowedPlayers != null) {
                scrollBinding.allowedPlayers.setNestedScrollingEnabled(true);
            }
            adapter.getItems().addAll(
                    ((List<Player2>) game.getPlayers()).stream()
                            .filter(Objects::nonNull)
                            .map(player -> new AllowedPlayer(false, player))
                            .collect(Collectors.toList())
            );
        }
        // Each of the following steps returns early when its value is missing, so the message and
        // the OK handler are set only when the invitation, its id, a first requesting user and
        // that user's nickname all exist.
        final FSInvitation currentInvitation = getInvitation();
        if (currentInvitation == null) {
            return;
        }
        final String invitationId = getInvitationId();
        if (invitationId == null) {
            return;
        }
        final List<String> requestingUserIds = currentInvitation.getRequestingUserIds();
        // Only the first requesting user is used; an empty list ends setup here.
        final String firstRequestingUserId = requestingUserIds.isEmpty() ? null : requestingUserIds.get(0);
        if (firstRequestingUserId == null) {
            return;
        }
        final String userNickname = currentInvitation.getUserNickname(firstRequestingUserId);
        if (userNickname == null) {
            return;
        }
        final FragmentFollowingRequestConsentBinding messageBinding = getBinding();
        if (messageBinding != null && messageBinding.requestMessage != null) {
            messageBinding.requestMessage.setText(
                    getResources().getString(R.string.a_player_wants_to_follow_this_game, userNickname));
        }
        final FragmentFollowingRequestConsentBinding okBinding = getBinding();
        if (okBinding != null && okBinding.okButton != null) {
            okBinding.okButton.setOnClickListener(view2 -> {
                final GameAccess scope = getSelectedScope();
                if (scope != null) {
                    // Keeps only the players marked allowed: with two players of which one is
                    // marked, a one-element list is passed. The list is sent whatever scope was
                    // checked.
                    final List<Player2> players = adapter.getItems().stream()
                            .map(allowedPlayer -> allowedPlayer.getAllowed() ? allowedPlayer.getPlayer() : null)
                            .filter(Objects::nonNull)
                            .collect(Collectors.toList());
                    requirePresenter().confirm(invitationId, firstRequestingUserId, userNickname, scope, players);
                }
                // Runs even when no scope is checked, so OK then closes the dialog without calling
                // confirm.
                dismiss();
            });
        }
    }

    @Override
    public Presenter<FollowingRequestConsentView> getPresenter() {
        return requirePresenter();
    }

    public final FollowingRequestConsentPresenter requirePresenter() {
        return presenter;
    }

    /**
     * Returns the fragment itself, which implements the view interface the presenter calls back
     * on.
     */
    @Override
    public FollowingRequestConsentView getContentView() {
        return this;
    }
}
