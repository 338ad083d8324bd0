/*
 * Player statistics screen that shows a player's game and round counts and acts on its options
 * menu. On each start it asks the presenter for counts when a player is set, and the presenter
 * reports back through showCounts. The merge item asks the presenter to load players for the
 * current id, and navigateToPlayer closes the screen with result code 100. The message host is
 * built lazily the first time getMessageHost is called.
 */
package net.weltanex.belotescore.ui.activity.playerstatistics;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import databinding.PlayerStatisticsBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import messages.MessageHost;

import mvp.Presenter;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.data.models.Player;
import net.weltanex.belotescore.ui.activity.AbstractPlayerStatisticsActivity;

import app.players.ui.PlayersScreen;

import kotlin.jvm.functions.Function0;

public final class PlayerStatisticsActivity extends AbstractPlayerStatisticsActivity {

    /**
     * Built on the first getMessageHost call and reused after that.
     */
    private final Lazy<MessageHost> lazyStatisticsView = LazyKt.lazy(new Function0<MessageHost>() {

        @Override
        public MessageHost invoke() {
            // Mask 4: the third argument takes its default value
            return new MessageHost(PlayerStatisticsActivity.this, false, false, 4, null);
        }
    });

    @Override
    public void showCounts(int games, int rounds) {
        PlayerStatisticsBinding binding = getBinding();
        // When there is no binding, the counts are dropped without any error.
        TextView view = binding == null ? null : binding.countsText;
        if (view != null) {
            // Each count picks its plural form and also fills the format argument. For example,
            // games=1 and rounds=5 give the singular games text, a " | " separator, then the
            // plural rounds text.
            view.setText(getResources().getQuantityString(R.plurals.games_count, games, games) + " | " + getResources().getQuantityString(R.plurals.rounds_count, rounds, rounds));
        }
    }

    @Override
    public void navigateToPlayer(Player masterPlayer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(masterPlayer, "masterPlayer");
        // The result code is always 100 whichever player is passed; masterPlayer is only
        // null-checked.
        setResult(100);
        supportFinishAfterTransition();
    }

    @Override
    public PlayersScreen getView() {
        return this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");
        super.onCreateOptionsMenu(menu);
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_player, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        int id = item.getItemId();

        switch (id) {
            case R.id.menu_player_edit:
                showEditDialog();
                break;
            case R.id.menu_merge_player:
                Number uncastedPlayerId = getPlayerId();
                // With no player id the merge item does nothing, but it still counts as handled
                // and returns true.
                if (uncastedPlayerId == null) {
                    break;
                }
                int playerId = uncastedPlayerId.intValue();
                getPresenter().loadPlayers(playerId);
                break;
            case R.id.menu_player_delete:
                showDeleteDialog();
                break;
            case android.R.id.home:
                supportFinishAfterTransition();
                break;
            default:
                // Ids not listed here go to the superclass, and its return value is passed
                // through.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The counts are reloaded on every start, so they are current after returning to this
        // screen; nothing loads while getPlayer is null.
        Player player = getPlayer();
        if (player != null) {
            getPresenter().loadGameCounts(player);
        }
    }

    @Override
    public MessageHost getMessageHost() {
        return lazyStatisticsView.getValue();
    }
}
