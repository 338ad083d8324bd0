package app.games.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.following.ScoreEntry;
import app.game.GameAccess;
import app.gameroom.GameBroadcastPresenter;
import app.gameroom.GameView;
import app.model.IdEntityPair;
import app.room.RemoteRoomPresenterImpl;
import app.rooms.join.ConcreteJoinPresenter;
import app.rooms.join.JoinView;
import com.google.firebase.auth.FirebaseAuth;
import net.weltanex.belotescore.AbstractScoreApp;
import net.weltanex.belotescore.ScoreApp;
import net.weltanex.belotescore.data.firestore.FSInvitation;
import net.weltanex.belotescore.data.firestore.FSRoom;
import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.data.models.Player;
import net.weltanex.belotescore.internal.components.ApplicationComponent;
import prefs.PreferenceUtils;

/** Issue 15: the owner broadcasts a game, a follower joins by access code (wrong, then right); the owner
 * allows one follower (who then sees the room) and denies another. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastTest {
    private final List<String> seen = new ArrayList<>();

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private class Follower implements JoinView {
        public void showAccessDenied() { seen.add("denied"); }
        public void showInvitation(boolean accepted, IdEntityPair<String, FSInvitation> pair) { seen.add("invitation " + accepted); }
        public void hideInvitation() { }
        public void showNotFound() { seen.add("not found"); }
        public void showLoading() { }
        public void showRooms(List<IdEntityPair<String, FSRoom>> entities) { seen.add("rooms " + entities.size()); }
        public void showRoomsError() { }
        public void showError() { seen.add("error"); }
    }

    @Test
    public void broadcastGivesCodeFollowerJoinsAndOwnerAnswers() throws Exception {
        ScoreApp app = (ScoreApp) RuntimeEnvironment.getApplication();
        ApplicationComponent graph = AbstractScoreApp.Companion.getGraph();
        PreferenceUtils.setBroadcastPermissionGranted(app.getAppPreferences(), app.getResources(), true);
        Game game = new Game();
        game.setCreationDate(new Date().getTime());
        game.setModificationDate(new Date());

        GameBroadcastPresenter owner = new GameBroadcastPresenter();
        graph.inject(owner);
        String[] code = new String[1];
        owner.create(new GameView() {
            public void showAuthError() { seen.add("auth error"); }
            public void showAccessCode(String accessCode, boolean alert) { code[0] = accessCode; }
        });
        owner.publishGame(game);
        waitFor(() -> code[0] != null);
        assertTrue(code[0].matches("[A-Za-z0-9]{6}"));
        String first = code[0];
        code[0] = null;
        owner.publishGame(game);  // the room exists now: the code is read back from its invitation
        waitFor(() -> code[0] != null);
        assertEquals(first, code[0]);

        RemoteRoomPresenterImpl ownerSide = new RemoteRoomPresenterImpl();
        graph.inject(ownerSide);
        List<IdEntityPair<String, FSInvitation>> observed = new ArrayList<>();
        ownerSide.setView(observed::add);
        ownerSide.start();
        ownerSide.setGame(game);

        String ownerUid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        FirebaseAuth.getInstance().signOutForTestOnly();  // the follower is another signed-in user
        ConcreteJoinPresenter follower = new ConcreteJoinPresenter();
        graph.inject(follower);
        follower.create(new Follower());
        String wrong = code[0].equals("AAAAAA") ? "BBBBBB" : "AAAAAA";
        follower.joinRoom(wrong, "Zoe", false);
        waitFor(() -> !seen.isEmpty());
        assertEquals("not found", seen.remove(0));

        follower.joinRoom(code[0], "Zoe", false);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertNotEquals(ownerUid, uid);
        waitFor(() -> !observed.isEmpty() && observed.get(observed.size() - 1).getValue().getRequestingUserIds().contains(uid));
        IdEntityPair<String, FSInvitation> request = observed.get(observed.size() - 1);
        assertEquals("Zoe", request.getValue().getUsers().get(0).getNickname());

        ScoreEntry consent = new ScoreEntry();
        graph.inject(consent);
        Player ann = new Player(1, "Ann", new Date(), 1, 0);
        consent.confirm(request.getKey(), uid, "Zoe", GameAccess.ALL_GAMES_WITH_ONE_PLAYER, Collections.singletonList(ann));
        waitFor(() -> !seen.isEmpty());
        assertEquals("invitation true", seen.remove(0));
        follower.start();  // the follower now sees the room among its followed rooms
        waitFor(() -> !seen.isEmpty());
        assertEquals("rooms 1", seen.remove(0));
        follower.stop();

        FirebaseAuth.getInstance().signOutForTestOnly();
        ConcreteJoinPresenter other = new ConcreteJoinPresenter();
        graph.inject(other);
        other.create(new Follower());
        other.joinRoom(code[0], "Max", false);
        String max = FirebaseAuth.getInstance().getCurrentUser().getUid();
        waitFor(() -> observed.get(observed.size() - 1).getValue().getRequestingUserIds().contains(max));
        consent.confirm(request.getKey(), max, "Max", GameAccess.NO_GAMES, null);
        waitFor(() -> !seen.isEmpty());
        assertEquals("invitation false", seen.remove(0));
    }
}
