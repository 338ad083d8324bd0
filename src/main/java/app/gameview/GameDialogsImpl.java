/*
 * Shows game-related dialog fragments on an activity's support fragment manager. The consent
 * dialog opens only when the invitation has requesting users and a game is given. The broadcast
 * flow first checks a stored permission. If the permission is missing, it asks with an alert.
 * Accepting saves the permission and then opens the broadcast fragment.
 */
package app.gameview;

import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.model.IdEntityPair;
import net.weltanex.belotescore.R;
import net.weltanex.belotescore.data.firestore.FSInvitation;
import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.ui.fragment.followingrequest.FollowingRequestConsentFragment;
import net.weltanex.belotescore.ui.fragment.gamebroadcast.GameBroadcastFragment;
import prefs.PreferenceUtils;

public final class GameDialogsImpl implements GameDialogs {

    @Override
    public void showFollowingRequestConsent(
            AppCompatActivity activity,
            Game game,
            IdEntityPair<String, FSInvitation> invitation) {

        // An empty requesting-user list shows nothing; a null game is also skipped without any
        // error.
        if (!invitation.getValue().getRequestingUserIds().isEmpty()) {
            if (game != null) {
                FollowingRequestConsentFragment.Companion.newInstance(game, invitation).show(activity.getSupportFragmentManager(), "following_request_consent");
            }
        }
    }

    @Override
    public void showBroadcastPrompt(AppCompatActivity activity, SharedPreferences sharedPreferences, Resources resources, final Game game) {
        // Declining does nothing and saves nothing, so the same question appears again on the next
        // call.
        if (!PreferenceUtils.isBroadcastPermissionGranted(sharedPreferences, resources)) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.broadcast)
                    .setMessage(R.string.game_broadcast_permission)
                    .setPositiveButton(R.string.yes, (di, i) -> onBroadcastAccepted(sharedPreferences, resources, activity, game))
                    .setNegativeButton(R.string.no, (di, i) -> {})
                    .create().show();
        }
        else {
            showGameBroadcast(activity, game);
        }
    }

    private void onBroadcastAccepted(SharedPreferences sharedPreferences,
                   Resources resources,
                   AppCompatActivity activity,
                   Game game) {

        // The permission is saved before the fragment opens, so later calls skip the alert even if
        // the game is null and nothing is shown.
        PreferenceUtils.setBroadcastPermissionGranted(sharedPreferences, resources, true);
        showGameBroadcast(activity, game);
    }

  /**
   * A null game shows nothing and raises no error.
   */
  private void showGameBroadcast(AppCompatActivity activity, Game game) {
        if (game != null) {
            GameBroadcastFragment.Companion.newInstance(game).show(activity.getSupportFragmentManager(), "game_broadcast");
        }
    }
}
