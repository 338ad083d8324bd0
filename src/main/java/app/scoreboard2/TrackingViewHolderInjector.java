/*
 * Assigns the given NewGameLogger directly into a TrackingViewHolder's public trackingManager
 * field.
 */
package app.scoreboard2;

import app.jallalor.NewGameLogger;

public final class TrackingViewHolderInjector {

   public static void inject(TrackingViewHolder viewHolder, NewGameLogger trackingManager) {
      viewHolder.trackingManager = trackingManager;
   }
}
