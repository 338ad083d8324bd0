/*
 * Shows rooms as RemoteRoomViewHolder rows, one per pair of a string id and an FSRoom. setRooms
 * replaces the whole list, and getItemCount and onBindViewHolder both read that field, so they
 * always work on the same list.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.IdEntityPair;
import app.scoreboard2.RemoteRoomViewHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.data.firestore.FSRoom;

import org.jetbrains.annotations.NotNull;

import ui.binding.RecentRoomCellBinding;

/**
 * The list is held by reference; setRooms sends no notification, so callers notify.
 */
public final class RoomListAdapter extends RecyclerView.Adapter<RemoteRoomViewHolder> {
   @NotNull
   private List<IdEntityPair<String, FSRoom>> rooms = CollectionsKt.emptyList();

   public final void setRooms(@NotNull List<IdEntityPair<String, FSRoom>> rooms) {
      Intrinsics.checkNotNullParameter(rooms, "rooms");
      // The caller's list is kept as it is, so changing it afterwards also changes getItemCount,
      // even before any notification.
      this.rooms = rooms;
   }

   @NotNull
   @Override
   public RemoteRoomViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      RecentRoomCellBinding binding = RecentRoomCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
      return new RemoteRoomViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(@NotNull RemoteRoomViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // A position past the end gives null instead of an IndexOutOfBoundsException, and the holder
      // keeps its previous content.
      IdEntityPair<String, FSRoom> room = CollectionsKt.getOrNull(this.rooms, position);
      if (room != null) {
         holder.bind(room);
      }

   }

   @Override
   public int getItemCount() {
      return this.rooms.size();
   }
}
