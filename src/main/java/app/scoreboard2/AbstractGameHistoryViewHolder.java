/*
 * Binds one row of the game history list and routes its menu actions to the history screen.
 * Subclasses supply the "more" button and the cell rendering. This class attaches a popup menu to
 * that button and keeps the bound Game in a field set through setGame. On a menu choice it looks
 * up the GameHistoryFragment nested in the activity's GameManagementFragment and passes the game
 * to it. Each action first checks that a game is bound and that the fragment was found, so a tap
 * before the first bind, or outside that fragment layout, does nothing.
 */
package app.scoreboard2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Locale;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.ui.fragment.gamemanagement.GameManagementFragment;
import net.weltanex.belotescore.ui.fragment.history.GameHistoryFragment;

import ui.binding.GameHistoryCellBinding;

import dialog.GameDialogs;

public abstract class AbstractGameHistoryViewHolder extends BaseViewHolder<Game> {

    private final GameHistoryCellBinding binding;
    /**
     * Shared with subclasses: a two-digit day then the short month name in the device's default
     * locale, with no year.
     */
    private final SimpleDateFormat dateFormat;
    /**
     * Null until a subclass calls setGame from bind. The menu and the actions read it only at tap
     * time, so after recycling they act on the game the holder was last bound to.
     */
    private Game game;

    public AbstractGameHistoryViewHolder(GameHistoryCellBinding binding) {
        super(binding.getRoot());
        // The binding must be stored before getMoreButton is called below. That method is
        // overridden and runs during construction, so a subclass can reach its views only through
        // getBinding().
        this.binding = binding;
        dateFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
        Context context = itemView.getContext();
        // The PopupMenu needs an AppCompatActivity to host it. With any other context, or when
        // getMoreButton returns null, the button gets no listener.
        AppCompatActivity activity = (context instanceof AppCompatActivity) ? (AppCompatActivity) context : null;
        if (activity != null) {
            View moreButton = getMoreButton();
            if (moreButton != null) {
                moreButton.setOnClickListener(view -> showMenu(activity, this, view));
            }
        }
    }

    /**
     * Passes the bound game to the history fragment's onGameCreated. The popup's display item and
     * subclass cell taps both use it.
     */
    protected final void displayGame() {
        if (game != null) {
            GameHistoryFragment gameHistoryManager = findHistoryFragment();
            if (gameHistoryManager != null) {
                gameHistoryManager.onGameCreated(game);
            }
        }
    }

    private void deleteGame() {
        if (game != null) {
            GameHistoryFragment gameHistoryManager = findHistoryFragment();
            if (gameHistoryManager != null) {
                gameHistoryManager.updateGame(game);
            }
        }
    }

    private void replayGame() {
        if (game != null) {
            GameHistoryFragment gameHistoryManager = findHistoryFragment();
            if (gameHistoryManager != null) {
                gameHistoryManager.removeGame(game);
            }
        }
    }

    /**
     * Searches in two levels: first for the first GameManagementFragment among the activity's
     * top-level fragments, then for the first GameHistoryFragment among that fragment's child
     * fragments. It returns null if the context is not an AppCompatActivity or if either fragment
     * is absent.
     */
    private GameHistoryFragment findHistoryFragment() {
        Context context = itemView.getContext();
        AppCompatActivity activity = (context instanceof AppCompatActivity) ? (AppCompatActivity) context : null;
        if (activity != null) {
            Iterable<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
            GameManagementFragment gameManagementFragment = null;
            for (Object element : fragments) {
                Fragment it = (Fragment) element;
                if (it instanceof GameManagementFragment) {
                    gameManagementFragment = (GameManagementFragment) it;
                    break;
                }
            }
            Fragment fragment = gameManagementFragment;
            FragmentManager gameManager = fragment != null ? fragment.getChildFragmentManager() : null;
            Iterable<Fragment> childFragments = gameManager != null ? gameManager.getFragments() : null;
            Object match = null;
            if (childFragments != null) {
                Iterator iterator = childFragments.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        Object element = iterator.next();
                        Fragment it = (Fragment) element;
                        if (it instanceof GameHistoryFragment) {
                            match = element;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            // match is only ever set to a GameHistoryFragment, so this yields null exactly when
            // the search found nothing.
            Object gameHistoryManager = match instanceof GameHistoryFragment ? (GameHistoryFragment) match : null;
            return (GameHistoryFragment) gameHistoryManager;
        }
        return null;
    }

    /**
     * Displays the popup menu when the "more" button is clicked.
     *
     * @param activity     The calling Activity.
     * @param holder       The ViewHolder being acted upon.
     * @param view         The anchor view for the popup menu.
     */
    private static void showMenu(final AppCompatActivity activity, final AbstractGameHistoryViewHolder holder, View view) {
        final PopupMenu popupMenu = new PopupMenu(activity, view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_game_history, popupMenu.getMenu());

        // Set the correct text for the "Resume/Display" menu item based on the game's state.
        final MenuItem displayMenuItem = popupMenu.getMenu().findItem(R.id.menu_game_display);
        // A null or unterminated game gets the resume label; only a terminated game gets the
        // display label.
        if (displayMenuItem != null) {
            final Resources resources = holder.itemView.getResources();
            displayMenuItem.setTitle(
                    holder.game != null && holder.game.isTerminated()
                            ? resources.getString(R.string.display_this_game)
                            : resources.getString(R.string.resume_this_game)
            );
        }

        popupMenu.setOnMenuItemClickListener(menuItem -> onMenuItemClick(holder, menuItem));
        popupMenu.show();
    }

    /**
     * Handles the item clicks from the popup menu.
     *
     * @param holder       The ViewHolder being acted upon.
     * @param menuItem     The menu item that was clicked.
     * @return true to consume the click event.
     */
    private static boolean onMenuItemClick(final AbstractGameHistoryViewHolder holder, final MenuItem menuItem) {
        // Every id, including any not handled below, is reported as consumed.
        switch (menuItem.getItemId()) {
            case R.id.menu_game_delete: {
                // Show a confirmation dialog before deleting the game.
                GameDialogs.INSTANCE.createDeleteConfirmationDialog(
                        holder.itemView.getContext(),
                        (dialog, which) -> onDeleteConfirmed(holder, dialog, which)
                ).show();
                break;
            }
            case R.id.menu_game_display:
                // This action is the same as clicking the card itself.
                holder.displayGame();
                break;
            case R.id.menu_game_replay:
                holder.replayGame();
                break;
        }
        return true;
    }

    /**
     * Listener for the confirmation dialog when deleting a game.
     */
    private static  void onDeleteConfirmed(final AbstractGameHistoryViewHolder holder, final DialogInterface dialog, final int which) {
        // Only the positive button runs deleteGame; any other button leaves the game untouched.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            holder.deleteGame();
        }
    }

    /**
     * An override must not depend on its own class's fields, which are still unset when this is
     * called. Returning null disables the menu.
     */
    public abstract View getMoreButton();

    protected final GameHistoryCellBinding getBinding() { return this.binding; }

    protected final SimpleDateFormat getDateFormat() { return this.dateFormat; }

    protected final void setGame(Game game) { this.game = game; }
}
