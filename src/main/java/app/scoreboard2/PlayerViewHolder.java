package app.scoreboard2;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;

import app.util2.DisplayUtils;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.data.models.Player;
import net.weltanex.belotescore.ui.activity.AbstractGameManagementActivity;
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity;

import ui.binding.PlayerCellBinding;

/**
 * The ViewHolder for a Player in a RecyclerView. It holds the binding for the player's
 * cell layout and provides a method to bind data to the views.
 */
public final class PlayerViewHolder extends BaseViewHolder<Player> {

    private final PlayerCellBinding binding;
    private Player player;

    /**
     * Constructor for the PlayerViewHolder.
     *
     * @param binding The ViewBinding instance for the player cell layout.
     */
    public PlayerViewHolder(PlayerCellBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.binding.cellPlayerMain.setOnClickListener(view -> onPlayerClick(this, view));
    }

    private static void onPlayerClick(PlayerViewHolder this$0, View view) {
        Context context = this$0.itemView.getContext();
        // Only a GameManagementActivity context opens statistics. Any other context makes the tap
        // do nothing.
        AbstractGameManagementActivity activity = (context instanceof GameManagementActivity) ? (GameManagementActivity) context : null;
        if (activity != null) {
            Player player = this$0.player;
            // A tap before the first bind does nothing.
            if (player != null) {
                activity.openPlayerStatistics(player);
            }
        }
    }

    /**
     * Binds the provided Player data to the UI elements in the item view.
     *
     * @param item The Player object containing the data to display.
     */
    @Override
    public void bind(Player item) {
        this.player = item;

        String playerName =  item.getPlayerName();
        String firstLetter;
        // A null or empty name falls back to a single space, so the avatar always gets a
        // one-character string.
        if ((playerName != null ? playerName.length() : 0) > 0) {
            String name = item.getPlayerName();
            // Takes the first UTF-16 char, e.g. "Marie" gives "M".
            firstLetter = name != null ? name.substring(0, 1) : null;
        } else {
            firstLetter = " ";
        }

        TextDrawable avatar = TextDrawable.builder()
                .buildRoundRect(firstLetter,
                        ColorGenerator.MATERIAL.getColor(item.getPlayerName()),
                        (int) DisplayUtils.dpToPx(itemView.getResources(), 24));

        binding.firstLetter.setImageDrawable(avatar);
        binding.teamName.setText(item.getPlayerName(itemView.getResources()));
        // The date is formatted with the user's system date format, not with a fixed pattern.
        binding.playerIndicator2.setText(android.text.format.DateFormat.getDateFormat(itemView.getContext()).format(item.getCreationDate()));
        int gameCount = item.getGameCount();
        // gameCount both selects the plural form and fills the placeholder, e.g. 1 gives the
        // singular form and 3 the plural.
        binding.playerIndicator1.setText(
                itemView.getResources().getQuantityString(R.plurals.games_count, gameCount, gameCount)
        );
    }
}
