/*
 * Shows the outcome of a finished game: a winner or tie title, the final score line and a
 * per-round list. bindResult fills all three from the game, its round scores and the two final
 * totals. The close and share buttons forward to callbacks set by the host, and the close callback
 * is held in onClose and read on each click.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.Unit;
import app.game.GameMode;

import adapters.GameItemAdapter;
import adapters.ItemListAdapter;

import jallalor.game.AbstractGame;

import kotlin.collections.CollectionsKt;

import java.util.List;

import app.scoring2.RoundScore;

import net.weltanex.belotescore.R;

import kotlin.jvm.functions.Function0;

import ui.binding.GameSummaryBinding;

public final class GameSummary extends LinearLayoutCompat {

    private final GameSummaryBinding binding;

    /**
     * Recreated by every bindResult call, so the items of an earlier binding are dropped.
     */
    private GameItemAdapter adapter;
    private Function0<Unit> onClose;

    @SuppressWarnings("unused")
    public GameSummary(Context context) {
        this(context, null);
    }

    @SuppressWarnings("unused")
    public GameSummary(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameSummary(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = GameSummaryBinding.inflate(LayoutInflater.from(context), this);

        setOrientation(VERTICAL);
        // Nested scrolling is turned off for the list, so it does not dispatch nested scroll
        // events to a scrolling parent.
        binding.scoreList.setNestedScrollingEnabled(false);

        GameSummary view = this;
        binding.closeButton.setOnClickListener(v -> onCloseClick(view, v));
    }

    /**
     * Does nothing when no onClose has been set.
     */
    private static void onCloseClick(@NonNull GameSummary gameSummary, @NonNull View v) {
        Function0<Unit> onClose = gameSummary.onClose;
        if (onClose != null) onClose.invoke();
    }

    public void bindResult(AbstractGame<?,?> game, List<RoundScore> rounds, int finalScore0, int finalScore1) {
        adapter = new GameItemAdapter(game);

        binding.scoreList.setAdapter(adapter);

        String title;
        GameMode teamPlayerMode = game.getTeamPlayerMode();
        // Team 0 wins when finalScore0 is larger and team 1 when finalScore1 is. In PLAYER mode
        // the name comes from getTeamName joined with "/", and in other modes from the stored team
        // name. Equal totals, such as 80 and 80, give the tie text.
        if (finalScore0 > finalScore1) {
            String format = String.format(
                    getResources().getString(R.string.win_message),
                    teamPlayerMode == GameMode.PLAYER ?
                            game.getTeamName(getResources(), 0, "/") :
                            game.getTeam0Name());

            title = format;
        } else if (finalScore0 < finalScore1) {
            String format = String.format(
                    getResources().getString(R.string.win_message),
                    teamPlayerMode == GameMode.PLAYER ?
                            game.getTeamName(getResources(), 1, "/") :
                            game.getTeam1Name());

            title = format;
        } else {
            // Tie
            title = getResources().getString(R.string.tie);
        }

        binding.titleView.setText(title);

        // With 152 and 98 this shows "152  -  98".
        binding.scoreView.setText(finalScore0 + "  -  " + finalScore1);

        // The rounds are copied into a mutable list and an empty RoundScore is put at index 0, so
        // the adapter gets one more item than there are rounds, for example four for three rounds.
        // The caller's list is not changed. A null rounds list passes null to setItems.
        List<RoundScore> list = rounds != null ? CollectionsKt.toMutableList(rounds) : null;

        if (list != null) {
            list.add(0, new RoundScore());
        }

        ItemListAdapter itemListAdapter = adapter;
        if (itemListAdapter != null) {
            itemListAdapter.setItems(list);
        }
    }

    public Function0<Unit> getOnClose() {
        return onClose;
    }

    public void setOnClose(Function0<Unit> onClose) {
        this.onClose = onClose;
    }

    public void setOnShareClickListener(OnClickListener onClickListener) {
        binding.shareButton.setOnClickListener(onClickListener);
    }
}
