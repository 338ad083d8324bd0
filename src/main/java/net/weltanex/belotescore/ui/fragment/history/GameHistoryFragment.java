/*
 * Concrete history screen that answers a created game by opening that game's scoreboard in the
 * host activity.
 */
package net.weltanex.belotescore.ui.fragment.history;

import androidx.fragment.app.FragmentActivity;

import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.ui.activity.AbstractGameManagementActivity;
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity;

public final class GameHistoryFragment extends AbstractGameHistoryFragment {
   @Override
   public void onGameCreated(Game game) {
      FragmentActivity activity = this.getActivity();
      AbstractGameManagementActivity managementActivity;
      if (activity instanceof GameManagementActivity) {
         managementActivity = (GameManagementActivity)activity;
      } else {
         managementActivity = null;
      }

      // Only a GameManagementActivity host opens the scoreboard; with any other host, or none, the
      // created game is ignored here.
      if (managementActivity != null) {
         managementActivity.openGameScoreBoard(game, false);
      }

   }

   public final void removeGame(Game game) {
      this.getHistoryPresenter().duplicateGame(game);
   }
}
