package net.weltanex.belotescore.ui.activity.scoreboard;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Date;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.game.EndCondition;
import app.game.GameMode;
import app.game.history.CreateGameHistoryPresenter;
import app.scoring.GameParams;
import io.reactivex.observers.TestObserver;
import net.weltanex.belotescore.AbstractScoreApp;
import net.weltanex.belotescore.R;
import net.weltanex.belotescore.data.models.Game;

/** Test helper shared by the board tests: games made through the app's graph, their boards, a bounded wait. */
public final class ScoreBoardScreens {
    public interface Condition { boolean holds() throws Exception; }

    private ScoreBoardScreens() {
    }

    /** Idles the main looper until the condition holds (about 5 s at most), then asserts it. */
    public static void await(Condition done) throws Exception {
        for (int i = 0; i < 500 && !done.holds(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.holds());
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static CreateGameHistoryPresenter graph() {
        CreateGameHistoryPresenter presenter = new CreateGameHistoryPresenter(null);
        AbstractScoreApp.Companion.getGraph().inject(presenter);
        return presenter;
    }

    /** A game of Anna, Bob, Cleo and Dan, made by the use case the new-game screen runs. */
    public static Game createGame(GameMode mode, EndCondition end, int endValue) throws Exception {
        Game game = new Game();
        game.setCreationDate(new Date().getTime());
        game.setModificationDate(new Date());
        game.setEndType(end.getCode());
        game.setEndValue(endValue);
        TestObserver<Game> created = new TestObserver<>();
        graph().getCreateGameUseCase().execute(new GameParams(mode, game, Arrays.asList("Anna", "Bob", "Cleo", "Dan"), 0), created);
        await(() -> created.valueCount() == 1);
        return created.values().get(0);
    }

    public static Intent boardIntent(long gameId) {
        return new Intent(RuntimeEnvironment.getApplication(), ScoreBoardActivity.class).putExtra("GAME_ID", gameId);
    }

    /** Starts the board as the app does and waits for its totals. */
    public static ScoreBoardActivity board(Intent intent) throws Exception {
        ScoreBoardActivity a = Robolectric.buildActivity(ScoreBoardActivity.class, intent).setup().get();
        await(() -> text(a, R.id.team0_score).equals("0"));
        return a;
    }

    /** Enters a round from the board: the taker, hearts, one team's points, validate. */
    public static void addRound(Activity a, int taker, int field, String points) throws Exception {
        a.findViewById(R.id.new_round).performClick();
        await(() -> a.findViewById(R.id.button_validate) != null);
        a.findViewById(taker).performClick();
        a.findViewById(R.id.suit_selector).findViewById(R.id.heart_fab).performClick();
        TextView score = a.findViewById(field);
        score.requestFocus();
        shadowOf(a).setCurrentFocus(score);
        score.setText(points);
        a.findViewById(R.id.button_validate).performClick();
        await(() -> a.findViewById(R.id.button_validate) == null);
    }
}
