package app.scoreboard2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.PositionSelector;

import net.weltanex.belotescore.data.models.Player;

import ui.binding.PlayerSelectorCellBinding;

public final class PlayerSelectViewHolder extends RecyclerView.ViewHolder {

    private final PlayerSelectorCellBinding binding;
    private final PositionSelector selectablePosition;

    /**
     * Constructor for the PlayerSelectViewHolder.
     *
     * @param binding The ViewBinding instance for the player cell layout.
     */
    public PlayerSelectViewHolder(PlayerSelectorCellBinding binding, PositionSelector selectablePosition) {
        super(binding.getRoot());
        this.binding = binding;
        this.selectablePosition = selectablePosition;
    }

    /**
     * Updates only the shared selector. Other rows change only when they are bound again.
     */
    private static void onItemClick(PlayerSelectViewHolder this$0, int position, View view) {
        this$0.selectablePosition.setSelectedPosition(position);
    }

    /**
     * Binds the provided Player data to the UI elements in the item view.
     *
     * @param player The Player object containing the data to display.
     */
    public final void bind(Player player, int position) {
        binding.playerSelectButton.setText(
                player.getPlayerName(itemView.getResources())
        );
        // Only the row whose bind position equals the selector's position is marked selected.
        binding.playerSelectButton.setSelected(position == selectablePosition.getSelectedPosition());
        // The listener is replaced on every bind, so a tap reports the position passed in the
        // latest bind.
        binding.playerSelectButton.setOnClickListener(view -> onItemClick(this, position, view));
    }
}
