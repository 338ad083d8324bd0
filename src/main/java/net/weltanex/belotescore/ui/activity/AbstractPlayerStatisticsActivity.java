/*
 * Shows one player's statistics: onCreate reads the player from the launching intent, sets up a
 * tabbed pager of statistic pages, a date-range filter menu and a header with a letter avatar,
 * name and creation date, or finishes at once when no player was passed. A filter choice goes to
 * the presenter's onCountsChanged, then each attached fragment that implements Refreshable is told
 * to refresh. Subclasses open the edit and delete dialogs through showEditDialog and
 * showDeleteDialog, and confirmed choices call the presenter. The screen callbacks
 * onPlayerUpdated, onPlayerDisabled and showPlayers then update the header, close the screen or
 * offer a merge list. The player field is the shared state the dialogs and the merge callback
 * read, and it is replaced on update.
 */
package net.weltanex.belotescore.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import adapters.GamePagerAdapter;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.base.ABaseActivity;
import net.weltanex.belotescore.data.models.Player;
import net.weltanex.belotescore.ui.custom.PlayerEditView;
import net.weltanex.belotescore.ui.custom.ScrollablePlayersSelector;

import app.util2.DisplayUtils;

import app.filter.DateRangePreset;

import statistics.Refreshable;

import app.players.ui.PlayersScreen;
import app.players.ui.PlayersView;

import databinding.PlayerStatisticsBinding;

public abstract class AbstractPlayerStatisticsActivity extends ABaseActivity<PlayerStatisticsBinding, PlayersScreen> implements PlayersScreen {

    @Inject
    public PlayersView presenter;

    /**
     * Comes from the "player_id" intent extra, or -1 when that extra is absent, and is handed to
     * the pager adapter.
     */
    private Integer playerId;
    /**
     * Null until onCreate finds a Player extra; both dialog methods do nothing while it is null.
     */
    private Player player;
    private GamePagerAdapter fragmentAdapter;

    @Override
    protected Toolbar getToolbar() {
        return getBinding() != null && getBinding().appBar != null ? getBinding().appBar.toolbar : null;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        playerId = getIntent().getIntExtra("player_id", -1);
        // The instanceof test turns a missing or differently typed extra into null, which sends
        // control to the finish branch below.
        final Player player = getIntent().getSerializableExtra("player") instanceof Player ? (Player) getIntent().getSerializableExtra("player") : null;
        if (player != null) {
            this.player = player;
            fragmentAdapter = new GamePagerAdapter(this, playerId != null ? playerId : -1, player);
            if (getBinding() != null && getBinding().pager != null) {
                getBinding().pager.setAdapter(fragmentAdapter);
            }
            if (getBinding() != null && getBinding().tabLayout != null && getBinding().pager != null) {
                // The mediator is attached only after the pager has its adapter, because
                // TabLayoutMediator.attach rejects a pager with no adapter; tab titles come from
                // the adapter's title resource for each position.
                new TabLayoutMediator(getBinding().tabLayout, getBinding().pager, (tab, position) -> AbstractPlayerStatisticsActivity.configureTab(AbstractPlayerStatisticsActivity.this, tab, position)).attach();
            }
            // Only this resource flag makes the filter button visible; otherwise it keeps the
            // visibility set in the layout.
            if (getResources().getBoolean(R.bool.filter_statistics_enabled) && getBinding() != null && getBinding().filterButton != null) {
                getBinding().filterButton.setVisibility(View.VISIBLE);
            }

            if (getBinding() != null && getBinding().filterButton != null) {
                getBinding().filterButton.setOnClickListener(v -> showFilterMenu(AbstractPlayerStatisticsActivity.this, v));
            }

            // The avatar letter is the first character of the name, for example "Ace" gives "A"; a
            // null or empty name gives a single space.
            final String letter = player.getPlayerName() != null && player.getPlayerName().length() > 0 ? player.getPlayerName().substring(0, 1) : " ";
            // The colour is picked from the name, so equal names get the same colour; the 24dp
            // corner radius is converted to pixels first.
            TextDrawable drawable = TextDrawable.builder().buildRoundRect(letter, ColorGenerator.MATERIAL.getColor(player.getPlayerName()), (int) DisplayUtils.dpToPx(getResources(), 24.0F));
            if (getBinding() != null && getBinding().avatar != null) {
                getBinding().avatar.setImageDrawable(drawable);
            }
            if (getBinding() != null && getBinding().playerName != null) {
                getBinding().playerName.setText(player.getPlayerName());
            }
            final long creationDate = player.getCreationDate();
            if (getBinding() != null && getBinding().creationDate != null) {
                // The creation value is read as epoch milliseconds and shown in the device's short
                // date format.
                getBinding().creationDate.setText(DateFormat.getDateFormat(AbstractPlayerStatisticsActivity.this).format(new Date(creationDate)));
            }
        } else {
            // Without a player nothing in the screen can be filled, so the activity closes.
            supportFinishAfterTransition();
        }
    }

    /**
     * Reads fragmentAdapter, which is set only in the branch where the mediator is created, so it
     * is non-null whenever this runs.
     */
    private static void configureTab(final AbstractPlayerStatisticsActivity activity, final TabLayout.Tab tab, final int position) {
        tab.setText(activity.getResources().getString(activity.fragmentAdapter.getTitleRes(position)));
    }

    private static void showFilterMenu(final AbstractPlayerStatisticsActivity activity, final View anchor) {
        final PopupMenu popupMenu = new PopupMenu(activity, anchor);
        // A disabled item with id 0 serves as a heading above the presets.
        popupMenu.getMenu().add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.games_creation_date).setEnabled(false);
        for (DateRangePreset rangePreset : DateRangePreset.values()) {
            // Group, id and order are all ordinal plus one, so the presets follow enum order below
            // the heading; the first constant gets 1.
            popupMenu.getMenu().add(rangePreset.ordinal() + 1, rangePreset.ordinal() + 1, rangePreset.ordinal() + 1, rangePreset.getLabelRes())
                    .setOnMenuItemClickListener(item -> {
                        // Fixed presets pass their own range straight away, while CUSTOM opens a
                        // date-range picker and waits for the user to confirm before anything
                        // changes.
                        switch (rangePreset) {
                            case TODAY:
                            case LAST_24_HOURS:
                            case LAST_7_DAYS:
                            case LAST_28_DAYS:
                            case ALL_TIME:
                                activity.getPresenter().onCountsChanged(rangePreset.getRange());
                                activity.refreshFragments();
                                break;
                            case CUSTOM:
                                MaterialDatePicker.Builder<Pair<Long, Long>> builder
                                        = MaterialDatePicker.Builder.dateRangePicker();
                                MaterialDatePicker<Pair<Long, Long>> picker
                                        = builder.setTitleText(R.string.validate).build();
                                picker.addOnPositiveButtonClickListener(
                                        selection -> onCustomRangeSelected(activity, selection)
                                );
                                // The picker's toString value serves as its fragment tag.
                                picker.show(activity.getSupportFragmentManager(), picker.toString());
                                break;
                        }
                        // Returning true marks the click as handled.
                        return true;
                    });
        }
        popupMenu.show();
    }

    private static void onCustomRangeSelected(final AbstractPlayerStatisticsActivity activity, final Pair<Long, Long> selection) {
        // Converts the androidx pair to a Kotlin pair for the presenter; if either bound is
        // missing, null is passed instead of a range.
        activity.getPresenter().onCountsChanged(selection.first != null && selection.second != null ? new kotlin.Pair<Long, Long>(selection.first, selection.second) : null);
        activity.refreshFragments();
    }

    /**
     * Only fragments held by this activity's fragment manager are checked, and those that do not
     * implement Refreshable are skipped.
     */
    private void refreshFragments() {
        for (Fragment fragment : this.getSupportFragmentManager().getFragments()) {
            if (!(fragment instanceof Refreshable)) {
                continue;
            }
            ((Refreshable) fragment).refresh();
        }
    }

    @Override
    public void onPlayerUpdated(final Player player) {
        // Result code 100 tells the calling screen that the player changed.
        setResult(100);
        this.player = player;
        if (getBinding() != null && getBinding().playerName != null) {
            getBinding().playerName.setText(player.getPlayerName(getResources()));
        }
    }

    protected final void showDeleteDialog() {
        if (player != null) {
            // The lambda captures this local copy, so the confirmation acts on the player shown
            // when the dialog opened.
            final Player player = this.player;
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.delete_a_player_question))
                    .setMessage(getString(R.string.delete_a_player_explanations))
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> AbstractPlayerStatisticsActivity.onDeleteConfirmed(player, AbstractPlayerStatisticsActivity.this, dialog, which))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create()
                    .show();
        }
    }

    protected final void showEditDialog() {
        if (player == null) {
            return;
        }
        final PlayerEditView playerEditView = new PlayerEditView(this);
        // The edit view is filled from the current player before the dialog opens.
        playerEditView.setPlayer(player);
        final Player player = this.player;
        new AlertDialog.Builder(AbstractPlayerStatisticsActivity.this)
                .setTitle(getString(R.string.player_modification))
                .setView(playerEditView)
                .setPositiveButton(getString(R.string.modify), (dialog, which) -> AbstractPlayerStatisticsActivity.onModifyConfirmed(player, playerEditView, AbstractPlayerStatisticsActivity.this, dialog, which))
                .setNegativeButton(android.R.string.cancel, null)
                .create()
                .show();
    }

    private static void onDeleteConfirmed(final Player player, final AbstractPlayerStatisticsActivity activity, final DialogInterface dialogInterface, final int i) {
        // The player object is changed in place before it is handed to the presenter.
        player.setActive(Player.Companion.getInactiveStatus());
        // Marks the name as inactive with a timestamp before the original name.
        player.setPlayerName("<INACTIVE_" + System.currentTimeMillis() + ">" + player.getPlayerName());
        activity.getPresenter().disablePlayer(player);
    }

    private static void onModifyConfirmed(final Player player, final PlayerEditView playerEditView, final AbstractPlayerStatisticsActivity activity, final DialogInterface dialogInterface, final int i) {
        // Only the name is copied from the edit view; the other fields of the player stay as they
        // were.
        player.setPlayerName(playerEditView.getPlayerName());
        activity.getPresenter().updatePlayer(player);
    }

    @Override
    public void onPlayerDisabled(final Player player) {
        // Uses the same result code as an update, then closes the screen.
        setResult(100);
        supportFinishAfterTransition();
    }

    @Override
    public void showPlayers(final List<Player> players) {
        // Shows merge player selection list.
        final ScrollablePlayersSelector scrollablePlayersSelector = new ScrollablePlayersSelector(this);
        final int dimension = scrollablePlayersSelector.getResources().getDimensionPixelSize(R.dimen.contextual_default_margin);
        // The same margin dimension pads all four sides of the selector.
        scrollablePlayersSelector.setPadding(dimension, dimension, dimension, dimension);
        scrollablePlayersSelector.setPlayers(players);

        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.select_player_to_merge_with, player != null ? player.getPlayerName(getResources()) : null))
                .setView(scrollablePlayersSelector)
                .setPositiveButton(R.string.confirm, (dialog, which) -> AbstractPlayerStatisticsActivity.onMergeConfirmed(scrollablePlayersSelector, AbstractPlayerStatisticsActivity.this, dialog, which))
                .create()
                .show();
    }

    private static void onMergeConfirmed(final ScrollablePlayersSelector scrollablePlayersSelector, final AbstractPlayerStatisticsActivity activity, final DialogInterface dialogInterface, final int i) {
        final Player playerToMergeWith = scrollablePlayersSelector.getSelectedPlayer();
        // If nothing was selected or no player is set, confirming only dismisses the dialog.
        if (playerToMergeWith != null && activity.getPlayer() != null) {
            activity.getPresenter().mergePlayers(activity.getPlayer(), playerToMergeWith);
        }
    }

    protected final Player getPlayer() {
        return player;
    }

    protected final Integer getPlayerId() {
        return playerId;
    }

    public final PlayersView getPresenter() {
        return presenter;
    }

    @NonNull
    @Override
    public PlayerStatisticsBinding inflateBinding(@NonNull final LayoutInflater layoutInflater) {
        // Inflates with the activity's own inflater rather than the parameter.
        return PlayerStatisticsBinding.inflate(getLayoutInflater());
    }

}
