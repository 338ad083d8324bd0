/*
 * Renders a saved game as a history card showing team labels, scores, winner cups, date, status,
 * variant and declaration setting. Taps on the card body and on three of its text views open the
 * game through displayGame. The "more" button comes from the binding, so the base class can attach
 * its menu to it.
 */
package app.scoreboard2;

import android.content.res.Resources;
import android.view.View;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.data.models.Game;

import jallalor.game.Player2;

import ui.binding.GameHistoryCellBinding;

public final class GameHistoryItemViewHolder extends AbstractGameHistoryViewHolder {

    public GameHistoryItemViewHolder(GameHistoryCellBinding binding) {
        super(binding);
        View[] clickableViews = new View[]{
                binding.historyCellContent,
                binding.gameType,
                binding.gameDeclaration,
                binding.gameStatus
        };

        // Each listener calls displayGame, which does nothing until bind has set a game.
        for (View view : clickableViews) {
            view.setOnClickListener(view1 -> onCellClick(this, view1));
        }
    }

    /**
     * Index 0 reads the team0 players; any other index reads team1. With both players set, the
     * label is their names joined by " - ". If either player is missing, the stored team name is
     * used instead, and a null name becomes "".
     */
    private String getTeamLabel(Game item, int teamIndex) {
        Player2 player0 = null;
        Player2 player1 = null;
        String label = "";

        if (teamIndex == 0) {
            player0 = item.getTeam0Player0();
            player1 = item.getTeam0Player1();
        } else {
            player0 = item.getTeam1Player0();
            player1 = item.getTeam1Player1();
        }

        if (player0 != null && player1 != null) {
            Resources resources = itemView.getResources();
            label = player0.getPlayerName(resources) + " - " + player1.getPlayerName(resources);
        } else {
            label = teamIndex == 0 ? item.getTeam0Name() : item.getTeam1Name();
            if (label == null) {
                label = "";
            }
        }
        return label;
    }

    // Displays the game when a cell is clicked.
    private static void onCellClick(GameHistoryItemViewHolder this$0, View view) {
        this$0.displayGame();
    }

    @Override
    public View getMoreButton() {
        return getBinding().more;
    }

    @Override
    public void bind(Game item) {
        /* ==== CONTENT ==== */
        setGame(item);
        // The team1 views show team index 0, and the team2 views show index 1.
        getBinding().team1.setText(getTeamLabel(item, 0));
        // A cup appears only on a finished game, for each team not behind. A finished 1000 to 1000
        // tie shows both cups; 1002 to 980 shows only this one.
        getBinding().team1Cup.setVisibility(item.getFinished() == 1 && item.getScoreTeam0() >= item.getScoreTeam1() ? View.VISIBLE : View.GONE);
        getBinding().team1Score.setText(String.valueOf(item.getScoreTeam0()));
        getBinding().team2.setText(getTeamLabel(item, 1));
        getBinding().team2Cup.setVisibility(item.getFinished() == 1 && item.getScoreTeam1() >= item.getScoreTeam0() ? View.VISIBLE : View.GONE);
        getBinding().team2Score.setText(String.valueOf(item.getScoreTeam1()));

        getBinding().gameDate.setText(getDateFormat().format(item.getCreationDate()));
        getBinding().gameStatus.setText(item.getFinished() == 1 ? R.string.finished : R.string.in_progress);
        getBinding().gameType.setText(item.getJallalorGameType().getLabelRes());
        getBinding().gameDeclaration.setText(item.getAnnonces() == 1 ? R.string.declarations_on : R.string.no_declaration);
    }
}
