/*
 * Vertical list that owns a PlayerSelectAdapter created at construction and laid out with a linear
 * layout manager. setPlayers passes a new list to the adapter and refreshes every row.
 * getSelectedPlayer returns the selection held by the adapter.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapters.PlayerSelectAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.data.models.Player;

public final class ScrollablePlayersSelector extends RecyclerView {
    private final PlayerSelectAdapter adapter;

    public ScrollablePlayersSelector(Context context) {
        this(context, null, 0, 6, null);
    }

    public ScrollablePlayersSelector(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public ScrollablePlayersSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.adapter = new PlayerSelectAdapter();
        // The field and the RecyclerView share this one adapter instance for the view's lifetime,
        // so getSelectedPlayer reads what the list shows.
        setAdapter(adapter);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public ScrollablePlayersSelector(Context context, AttributeSet attrs, int defStyleAttr, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    public final Player getSelectedPlayer() {
        return this.adapter.getSelectedPlayer();
    }

    public final void setPlayers(List<Player> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        this.adapter.replacePlayers(players);
        // A full refresh: every visible row is rebound, with no per-item change animations.
        this.adapter.notifyDataSetChanged();
    }
}
