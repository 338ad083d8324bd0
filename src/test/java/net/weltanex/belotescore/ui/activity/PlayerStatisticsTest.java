package net.weltanex.belotescore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.game.GameMode;
import app.game.history.CreateGameHistoryPresenter;
import app.repository.PlayerLoaderInjector;
import app.scoring.GameParams;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ScoreApp;
import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.data.models.Player;
import net.weltanex.belotescore.ui.activity.playerstatistics.PlayerStatisticsActivity;

/** Rename, merge and delete a player from its statistics menu; the app's repository sees each change. */
@RunWith(RobolectricTestRunner.class)
public class PlayerStatisticsTest {
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void create(CreateGameHistoryPresenter creator, String... names) throws InterruptedException {
        Game game = new Game();
        game.setCreationDate(new Date().getTime());
        game.setModificationDate(new Date());
        TestObserver<Game> created = new TestObserver<>();
        creator.getCreateGameUseCase().execute(new GameParams(GameMode.PLAYER, game, Arrays.asList(names), 0), created);
        await(() -> created.valueCount() > 0);
        created.assertNoErrors();
    }

    private static List<Player> active(PlayerLoaderInjector repository) {
        return repository.fetchPlayersById(-1).blockingGet();
    }

    private static Player named(PlayerLoaderInjector repository, String name) {
        for (Player player : active(repository)) if (name.equals(player.getPlayerName())) return player;
        return null;
    }

    private static AlertDialog openDialog(PlayerStatisticsActivity activity, int item) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(activity).clickMenuItem(item);
        await(() -> ShadowDialog.getLatestDialog() != before);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void renameMergeAndDeleteFromTheMenu() throws Exception {
        CreateGameHistoryPresenter creator = new CreateGameHistoryPresenter(null);
        ScoreApp.Companion.getGraph().inject(creator);
        create(creator, "Anna", "Bob", "Cleo", "Dan");
        create(creator, "Eve", "Finn", "Gus", "Hal");
        PlayerLoaderInjector repository = new PlayerLoaderInjector(Schedulers.trampoline());
        ScoreApp.Companion.getGraph().inject(repository);

        Player anna = named(repository, "Anna");
        Intent intent = new Intent().putExtra("player_id", anna.getPlayerId()).putExtra("player", anna)
                .putExtra("player_game_count", anna.getGameCount());
        PlayerStatisticsActivity activity = Robolectric.buildActivity(PlayerStatisticsActivity.class, intent).setup().get();

        AlertDialog edit = openDialog(activity, R.id.menu_player_edit);
        EditText name = edit.findViewById(R.id.team_name);
        assertEquals("Anna", name.getText().toString());
        name.setText("Zoe");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> named(repository, "Zoe") != null);
        assertTrue(named(repository, "Anna") == null && named(repository, "Zoe") != null);
        assertEquals("Zoe", ((android.widget.TextView) activity.findViewById(R.id.player_name)).getText().toString());

        AlertDialog merge = openDialog(activity, R.id.menu_merge_player);
        RecyclerView selector = (RecyclerView) merge.findViewById(R.id.player_to_select).getParent().getParent();
        List<String> offered = new ArrayList<>();
        for (Player player : active(repository)) if (!player.getPlayerName().equals("Zoe")) offered.add(player.getPlayerName());
        assertEquals(offered.size(), selector.getAdapter().getItemCount());
        int eve = offered.indexOf("Eve");
        selector.scrollToPosition(eve);
        shadowOf(Looper.getMainLooper()).idle();
        selector.findViewHolderForAdapterPosition(eve).itemView.findViewById(R.id.player_to_select).performClick();
        merge.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> named(repository, "Eve") == null);
        assertEquals(null, named(repository, "Eve"));
        assertEquals(2, named(repository, "Zoe").getGameCount());
        assertTrue(activity.isFinishing());

        Player zoe = named(repository, "Zoe");
        activity = Robolectric.buildActivity(PlayerStatisticsActivity.class,
                new Intent().putExtra("player_id", zoe.getPlayerId()).putExtra("player", zoe)).setup().get();
        openDialog(activity, R.id.menu_player_delete).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> named(repository, "Zoe") == null);
        assertEquals(Arrays.asList("Bob", "Cleo", "Dan", "Finn", "Gus", "Hal"), names(active(repository)));
        assertTrue(activity.isFinishing());
    }

    private static List<String> names(List<Player> players) {
        List<String> out = new ArrayList<>();
        for (Player player : players) out.add(player.getPlayerName());
        return out;
    }
}
