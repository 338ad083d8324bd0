/*
 * Shows one AllowedPlayer as a checkbox row and writes user toggles straight back into that
 * player. bind changes which player the single listener targets, then copies the flag and name
 * into the checkbox. After updating the flag, the listener passes the bound player to the optional
 * callback.
 */
package adapters;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.CellFollowingPlayerRequestBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AllowedPlayerViewHolder extends RecyclerView.ViewHolder {
   @NotNull
   private final CellFollowingPlayerRequestBinding binding;
   @Nullable
   private final Function1<AllowedPlayer, Unit> onCheckedChange;
   @Nullable
   private AllowedPlayer boundPlayer;

   public AllowedPlayerViewHolder(@NotNull CellFollowingPlayerRequestBinding binding, @Nullable Function1<? super AllowedPlayer, Unit> onCheckedChange) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
      this.onCheckedChange = (Function1<AllowedPlayer, Unit>) onCheckedChange;
      // Registered once here rather than in bind, so rebinding never stacks listeners. The
      // listener reads boundPlayer when it fires, not when it is attached.
      binding.playerCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(this, buttonView, isChecked));
   }

   private static final void onCheckedChanged(AllowedPlayerViewHolder holder, CompoundButton buttonView, boolean isChecked) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      AllowedPlayer player = holder.boundPlayer;
      if (player != null) {
         player.setAllowed(isChecked);
      }

      Function1<AllowedPlayer, Unit> callback = holder.onCheckedChange;
      if (callback != null) {
         // Runs even when nothing has been bound yet, and in that case it receives null.
         callback.invoke(holder.boundPlayer);
      }

   }

   public final void bind(@NotNull AllowedPlayer allowedPlayer) {
      Intrinsics.checkNotNullParameter(allowedPlayer, "allowedPlayer");
      // Assigned before setChecked. If the new state differs and the listener fires, it writes the
      // same value into this player rather than into the previously bound one.
      this.boundPlayer = allowedPlayer;
      this.binding.playerCheckBox.setChecked(allowedPlayer.getAllowed());
      this.binding.playerCheckBox.setText(allowedPlayer.getPlayer().getPlayerName());
   }
}
