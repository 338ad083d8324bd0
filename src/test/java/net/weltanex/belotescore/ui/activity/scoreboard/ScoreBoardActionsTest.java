package net.weltanex.belotescore.ui.activity.scoreboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Date;
import java.util.function.BooleanSupplier;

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

/** Two rounds added on the board; the first is deleted through its row's controls. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScoreBoardActionsTest {
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void addRound(Activity a, String score) throws Exception {
        a.findViewById(R.id.new_round).performClick();
        await(() -> a.findViewById(R.id.button_validate) != null);
        a.findViewById(R.id.taker_team1).performClick();
        a.findViewById(R.id.heart_fab).performClick();
        TextView s = a.findViewById(R.id.score_team1);
        s.requestFocus();
        shadowOf(a).setCurrentFocus(s);
        s.setText(score);
        a.findViewById(R.id.button_validate).performClick();
        await(() -> a.findViewById(R.id.button_validate) == null);
    }

    @Test
    public void deletingFirstRoundLeavesSecondRoundTotals() throws Exception {
        CreateGameHistoryPresenter presenter = new CreateGameHistoryPresenter(null);
        AbstractScoreApp.Companion.getGraph().inject(presenter);
        Game game = new Game();
        game.setCreationDate(new Date().getTime());
        game.setModificationDate(new Date());
        game.setEndValue(1000);
        TestObserver<Game> created = new TestObserver<>();
        presenter.getCreateGameUseCase().execute(new GameParams(GameMode.TEAM, game, Arrays.asList("Anna", "Bob", "Cleo", "Dan"), 0), created);
        await(() -> created.valueCount() == 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreBoardActivity.class)
                .putExtra("GAME_ID", created.values().get(0).getGameId());
        Activity a = Robolectric.buildActivity(ScoreBoardActivity.class, intent).setup().get();
        await(() -> text(a.getWindow().getDecorView(), R.id.team0_score).equals("0"));

        addRound(a, "100");
        addRound(a, "90");
        RecyclerView rows = a.findViewById(R.id.score_recycler_view);
        await(() -> text(a.getWindow().getDecorView(), R.id.team0_score).equals("190") && rows.getChildCount() == 2);

        View first = text(rows.getChildAt(0), R.id.round_number).equals("1") ? rows.getChildAt(0) : rows.getChildAt(1);
        assertEquals("100", text(first, R.id.player_1_score));
        first.findViewById(R.id.round_score).performClick();
        long t = SystemClock.uptimeMillis();
        first.findViewById(R.id.delete_round).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> text(a.getWindow().getDecorView(), R.id.team0_score).equals("90") && text(a.getWindow().getDecorView(), R.id.team1_score).equals("72") && rows.getChildCount() == 1);
        assertEquals("90", text(rows.getChildAt(0), R.id.player_1_score));
    }
}
