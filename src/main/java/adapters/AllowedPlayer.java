/*
 * Holds one player together with a yes/no flag. The player is fixed and checked for null at
 * construction, while the flag stays writable through setAllowed.
 */
package adapters;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import jallalor.game.Player2;

public final class AllowedPlayer {
   private boolean allowed;
   @NotNull
   private final Player2 player;

   public AllowedPlayer(boolean allowed, @NotNull Player2 player) {
      Intrinsics.checkNotNullParameter(player, "player");
      this.allowed = allowed;
      this.player = player;
   }

   public final boolean getAllowed() {
      return this.allowed;
   }

   /**
    * Changes the object in place, so every holder of this AllowedPlayer sees the new value.
    */
   public final void setAllowed(boolean allowed) {
      this.allowed = allowed;
   }

   @NotNull
   public final Player2 getPlayer() {
      return this.player;
   }
}
