/*
 * Creates a ScoreRowHolder for each RoundEntry of the score board. ItemListAdapter keeps the
 * entries, which arrive through setRoundScores, and the readOnly flag fixed at construction
 * reaches each holder as it is created.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.scoreboard2.ScoreRowHolder;
import app.scoring2.RoundEntry;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.binding.ScoreCellBinding;

/**
 * Score board rows. readOnly is handed to every row, which then binds no row actions.
 */
public final class RoundScoreAdapter extends ItemListAdapter<RoundEntry, ScoreRowHolder> {
   /**
    * Final, so switching a board between read-only and editable takes a new adapter.
    */
   private final boolean readOnly;

   public RoundScoreAdapter(boolean readOnly) {
      super();
      this.readOnly = readOnly;
   }

   public final void setRoundScores(@Nullable List<RoundEntry> roundScores) {
      // A null list is passed on to setItems unchanged.
      this.setItems(roundScores);
   }

   @NotNull
   @Override
   public ScoreRowHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ScoreCellBinding binding = ScoreCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
      return new ScoreRowHolder(binding, this.readOnly);
   }
}
