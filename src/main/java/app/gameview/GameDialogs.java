/*
 * Contract for showing the following-request consent dialog and the broadcast prompt on an
 * activity.
 */
package app.gameview;

import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import app.model.IdEntityPair;
import net.weltanex.belotescore.data.firestore.FSInvitation;
import net.weltanex.belotescore.data.models.Game;

public interface GameDialogs {
    void showFollowingRequestConsent(AppCompatActivity activity, Game game,
                                     IdEntityPair<String, FSInvitation> invitation);
    /**
     * The preferences and resources are passed in because the broadcast permission is read from
     * and saved to them.
     */
    public void showBroadcastPrompt(AppCompatActivity activity, SharedPreferences sharedPreferences, Resources resources, final Game game);
}
