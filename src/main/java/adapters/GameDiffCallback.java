/*
 * Decides whether a Game matched by id has changed in a way the game list shows, during DiffUtil
 * runs. Item matching comes from the base class, and this class adds the content check.
 */
package adapters;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.data.models.Game;

import org.jetbrains.annotations.NotNull;

public final class GameDiffCallback extends BaseGameDiffCallback {
   public GameDiffCallback(@NotNull List<Game> oldList, @NotNull List<Game> newList) {
      super(oldList, newList);
      Intrinsics.checkNotNullParameter(oldList, "oldList");
      Intrinsics.checkNotNullParameter(newList, "newList");
   }

   @Override
   public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      Game oldGame = CollectionsKt.getOrNull(this.getOldItems(), oldItemPosition);
      Game newGame = CollectionsKt.getOrNull(this.getNewItems(), newItemPosition);
      // Equal only if all eight values match: the four player names, the two team names, the
      // modification date and the id. A game missing at a position, or a missing player,
      // contributes null, and two nulls count as equal. For example, if both games lack
      // team1Player1 but share every other value, the result is true. A changed modification date
      // alone makes it false.
      return Intrinsics.areEqual(oldGame == null || oldGame.getTeam0Player0() == null ? null : oldGame.getTeam0Player0().getPlayerName(), newGame == null || newGame.getTeam0Player0() == null ? null : newGame.getTeam0Player0().getPlayerName()) && Intrinsics.areEqual(oldGame == null || oldGame.getTeam0Player1() == null ? null : oldGame.getTeam0Player1().getPlayerName(), newGame == null || newGame.getTeam0Player1() == null ? null : newGame.getTeam0Player1().getPlayerName()) && Intrinsics.areEqual(oldGame == null || oldGame.getTeam1Player0() == null ? null : oldGame.getTeam1Player0().getPlayerName(), newGame == null || newGame.getTeam1Player0() == null ? null : newGame.getTeam1Player0().getPlayerName()) && Intrinsics.areEqual(oldGame == null || oldGame.getTeam1Player1() == null ? null : oldGame.getTeam1Player1().getPlayerName(), newGame == null || newGame.getTeam1Player1() == null ? null : newGame.getTeam1Player1().getPlayerName()) && Intrinsics.areEqual(oldGame == null ? null : oldGame.getTeam0Name(), newGame == null ? null : newGame.getTeam0Name()) && Intrinsics.areEqual(oldGame == null ? null : oldGame.getTeam1Name(), newGame == null ? null : newGame.getTeam1Name()) && Intrinsics.areEqual(oldGame == null ? null : oldGame.getModificationDate(), newGame == null ? null : newGame.getModificationDate()) && Intrinsics.areEqual(oldGame == null ? null : oldGame.getId(), newGame == null ? null : newGame.getId());
   }
}
