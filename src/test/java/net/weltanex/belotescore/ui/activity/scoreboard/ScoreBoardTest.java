package net.weltanex.belotescore.ui.activity.scoreboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Date;
import java.util.function.BooleanSupplier;

import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.game.GameMode;
import app.game.history.CreateGameHistoryPresenter;
import app.scoring.GameParams;
import io.reactivex.observers.TestObserver;
import net.weltanex.belotescore.AbstractScoreApp;
import net.weltanex.belotescore.R;
import net.weltanex.belotescore.data.models.Game;

/** A game made through the app's graph; its board adds a round through RoundFragment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScoreBoardTest {
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Activity openBoard(int endValue) throws Exception {
        CreateGameHistoryPresenter presenter = new CreateGameHistoryPresenter(null);
        AbstractScoreApp.Companion.getGraph().inject(presenter);
        Game game = new Game();
        game.setCreationDate(new Date().getTime());
        game.setModificationDate(new Date());
        game.setEndValue(endValue);
        TestObserver<Game> created = new TestObserver<>();
        presenter.getCreateGameUseCase().execute(new GameParams(GameMode.TEAM, game, Arrays.asList("Anna", "Bob", "Cleo", "Dan"), 0), created);
        await(() -> created.valueCount() == 1);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreBoardActivity.class)
                .putExtra("GAME_ID", created.values().get(0).getGameId());
        Activity a = Robolectric.buildActivity(ScoreBoardActivity.class, intent).setup().get();
        await(() -> text(a, R.id.team0_score).equals("0"));
        return a;
    }

    @Test
    public void roundAddedFromBoardChangesTotals() throws Exception {
        Activity a = openBoard(1000);
        a.findViewById(R.id.new_round).performClick();
        await(() -> a.findViewById(R.id.button_validate) != null);

        a.findViewById(R.id.taker_team1).performClick();
        a.findViewById(R.id.heart_fab).performClick();
        assertFalse(a.findViewById(R.id.button_validate).isEnabled());
        TextView score = a.findViewById(R.id.score_team1);
        score.requestFocus();
        shadowOf(a).setCurrentFocus(score);  // Robolectric's getCurrentFocus reads only this
        score.setText("100");
        assertEquals("62", text(a, R.id.score_team2));
        assertTrue(a.findViewById(R.id.button_validate).isEnabled());
        a.findViewById(R.id.button_validate).performClick();

        await(() -> text(a, R.id.team0_score).equals("100") && text(a, R.id.team1_score).equals("62"));
        assertEquals(null, a.findViewById(R.id.button_validate));
    }

    @Test
    public void roundReachingEndValueFinishesGameWithSummary() throws Exception {
        Activity a = openBoard(100);
        a.findViewById(R.id.new_round).performClick();
        await(() -> a.findViewById(R.id.button_validate) != null);
        a.findViewById(R.id.taker_team1).performClick();
        a.findViewById(R.id.heart_fab).performClick();
        TextView score = a.findViewById(R.id.score_team1);
        score.requestFocus();
        shadowOf(a).setCurrentFocus(score);
        score.setText("100");
        a.findViewById(R.id.button_validate).performClick();

        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.score_list) != null);
        assertEquals("100  -  62", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.score_view)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.game_summary).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.new_round).getVisibility());
        assertEquals(1, ((ScoreBoardActivity) a).getPresenter().getGame2().getFinished());
    }

    @Test
    public void roundEditedFromBoardRowChangesTotals() throws Exception {
        Activity a = openBoard(1000);
        a.findViewById(R.id.new_round).performClick();
        await(() -> a.findViewById(R.id.button_validate) != null);
        a.findViewById(R.id.taker_team1).performClick();
        a.findViewById(R.id.heart_fab).performClick();
        TextView score = a.findViewById(R.id.score_team1);
        score.requestFocus();
        shadowOf(a).setCurrentFocus(score);
        score.setText("100");
        a.findViewById(R.id.button_validate).performClick();
        await(() -> text(a, R.id.team0_score).equals("100") && a.findViewById(R.id.button_validate) == null);

        RecyclerView list = a.findViewById(R.id.score_recycler_view);
        View row = list.getChildAt(0);
        row.findViewById(R.id.round_score).performClick();
        row.findViewById(R.id.edit_round).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        await(() -> a.findViewById(R.id.button_validate) != null);
        TextView edit = a.findViewById(R.id.score_team1);
        edit.requestFocus();
        shadowOf(a).setCurrentFocus(edit);
        edit.setText("90");
        assertEquals("72", text(a, R.id.score_team2));
        a.findViewById(R.id.button_validate).performClick();

        await(() -> text(a, R.id.team0_score).equals("90") && text(a, R.id.team1_score).equals("72"));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
