/*
 * Narrows the generic list diff to Game lists. It keeps id-based item matching and leaves
 * areContentsTheSame to subclasses.
 */
package adapters;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.data.models.Game;

import org.jetbrains.annotations.NotNull;

public abstract class BaseGameDiffCallback extends ListDiffCallback<Game> {
   public BaseGameDiffCallback(@NotNull List<Game> oldList, @NotNull List<Game> newList) {
      super(oldList, newList);
      Intrinsics.checkNotNullParameter(oldList, "oldList");
      Intrinsics.checkNotNullParameter(newList, "newList");
   }
}
