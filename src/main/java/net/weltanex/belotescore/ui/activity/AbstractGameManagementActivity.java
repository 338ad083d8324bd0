/*
 * Hosts the game-management screen behind a navigation drawer. The drawer's items come from
 * MenuItems, filtered by purchase status, and a click swaps that item's fragment into
 * R.id.fragment_container. The drawer starts in onCreate with only a version item; its real items
 * are set each time the purchase-status observer fires, which also reselects identifier 0. Three
 * result launchers open the score board and player statistics. Their callbacks refresh the history
 * and players tabs found inside GameManagementFragment's child fragments, and may store a returned
 * game id that consumePendingGameId hands out once. Subclasses decide whether the startup warning
 * shows, add extras to the score-board intent, and react to returned games.
 */
package net.weltanex.belotescore.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import ed.GameWarningPreferences;

import app.menu.MenuItem2;
import app.menu.MenuItems;

import app.ui.gamemanagement.GameManagementView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.base.ABaseActivity;
import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.data.models.Player;
import net.weltanex.belotescore.ui.activity.playerstatistics.PlayerStatisticsActivity;
import net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardActivity;
import net.weltanex.belotescore.ui.fragment.gamemanagement.GameManagementFragment;
import net.weltanex.belotescore.ui.fragment.history.GameHistoryFragment;
import net.weltanex.belotescore.ui.fragment.players.PlayersFragment;

import app.drawer.AppHeaderItem;
import app.drawer.AppVersionItem;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import app.ads.BillingIntentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.weltanex.monetization.business.BillingClientLifecycle;
import net.weltanex.monetization.business.PurchaseStatusManager;

import ui.binding.ActivityBinding;
import ui.binding.AppBarBinding;

public abstract class AbstractGameManagementActivity extends ABaseActivity<ActivityBinding, GameManagementView> implements GameManagementView {

    /**
     * onCreate reads purchaseStatusManager right after super.onCreate. Injection must therefore
     * have set these fields by then, or that call throws NullPointerException.
     */
    @Inject
    public BillingClientLifecycle billingClientLifecycle;

    @Inject
    public PurchaseStatusManager purchaseStatusManager;

    @Inject
    public SharedPreferences sharedPreferences;

    private Drawer drawer;
    /**
     * -1 means no pending game. refreshAfterGameChange stores the GAME_ID extra here, and
     * consumePendingGameId clears it again.
     */
    private long pendingGameId = -1;

    /**
     * Despite its name, this flag backs setProgressVisible and isProgressVisible. It starts true
     * and is rewritten in onActivityResult for request code 2000.
     */
    private boolean purchased = true;

    /**
     * Launchers are registered in field initializers, which run during construction, before the
     * activity reaches STARTED. The Activity Result API requires registration at that point. This
     * one delivers score-board results opened for the last played game.
     */
    private final ActivityResultLauncher<Intent> scoreBoardLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onScoreBoardResult(this, result)
    );

    private final ActivityResultLauncher<Intent> playerStatisticsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onHistoryResult(this, result)
    );

    /**
     * Handles the score board opened with showingLastPlayedGame false. Unlike onScoreBoardResult
     * it skips onGameResultReceived, and through refreshHistory with mask 1 it always refreshes
     * history with recreate false.
     */
    private void onPlayAgainResult(AbstractGameManagementActivity host, ActivityResult result) {
        Intent data = result.getData();
        refreshHistory(host, false, 1, null);
        host.refreshPlayers();
        host.refreshAfterGameChange(data);
    }

    /**
     * data may be null, for example when the score board finishes without a result.
     * onGameResultReceived accepts null, and refreshAfterGameChange then stores -1. The subclass
     * is told first, before the tabs and drawer change.
     */
    private void onScoreBoardResult(AbstractGameManagementActivity host, ActivityResult result) {
        Intent data = result.getData();
        host.onGameResultReceived(data);
        host.refreshGameHistory(true);
        host.refreshPlayers();
        host.refreshAfterGameChange(data);
    }

    /**
     * Player statistics only affect the players and history tabs, so the drawer selection and the
     * pending game id are left alone here.
     */
    private void onHistoryResult(AbstractGameManagementActivity host, ActivityResult result) {
        host.refreshPlayers();
        refreshHistory(host, false, 1, null);
    }

    /**
     * The purchased argument is unused. buildDrawerItems asks each menu item's predicate with the
     * manager itself, so the list reflects whatever status the manager reports at this moment.
     */
    private void onPurchaseStatusChanged(AbstractGameManagementActivity host, Boolean purchased) {
        host.drawer.setItems(host.buildDrawerItems());
        host.drawer.getAdapter().notifyAdapterDataSetChanged();
        host.drawer.setSelection(0L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setup drawer
        drawer = createDrawer();

        // observeForever is not tied to the lifecycle. onDestroy must remove the same
        // purchaseObserver instance, or the manager keeps calling into this destroyed activity.
        getPurchaseStatusManager().getPurchaseStatus().observeForever(purchaseObserver);
    }

    @Override
    protected void onDestroy() {
        getPurchaseStatusManager().getPurchaseStatus().removeObserver(purchaseObserver);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both checks must pass: the subclass opts in, and the stored preference still asks for
        // the warning. Because the dialog cannot be cancelled, only the button dismisses it, and
        // that button clears the preference.
        if (shouldShowGameWarning()) {
            if (GameWarningPreferences.shouldShowWarning(getSharedPreferences(), getResources())) {
                new AlertDialog.Builder(this).setTitle(R.string.warning).setCancelable(false)
                        .setMessage(R.string.this_app_is_not_a_game_explanation)
                        .setPositiveButton(R.string.i_understand, (dialog, which) -> onWarningAcknowledged(this, dialog, which))
                        .create().show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // getCurrentSelection returns an identifier. Any selection other than 0 is first reset to
        // 0, so the activity only closes on a second back press.
        if (drawer.getCurrentSelection() > 0L) {
            drawer.setSelection(0L);
        } else {
            super.onBackPressed();
        }
    }

    private final Observer<Boolean> purchaseObserver = isPurchased -> onPurchaseStatusChanged(this, isPurchased);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two request codes are checked independently. For 2000 the flag becomes true only
        // when data is non-null and the billing lifecycle accepts it; a null data sets it false.
        if (requestCode == 2000) {
            setProgressVisible(data != null && getBillingClientLifecycle().onActivityResult(data));
        }
        if (requestCode == 2001) {
            // The boolean result of canHandleBillingIntent is ignored here.
            BillingIntentKt.canHandleBillingIntent(getBillingClientLifecycle(), this, data);
        }
    }

    /**
     * Clicks are matched to a MenuItem2 by comparing its id with the drawer item's identifier.
     * With no match nothing happens, and the listener still returns true. When an item has both a
     * fragment and an action, the fragment is replaced first and the action then runs with this
     * activity as the Context.
     */
    private Drawer createDrawer() {
        DrawerBuilder builder = new DrawerBuilder()
                .withActivity(this)
                .withHasStableIds(true)
                .withDisplayBelowStatusBar(true)
                .withSliderBackgroundColorRes(R.color.drawerBackground)
                .withStickyFooterShadow(false)
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(@Nullable View view, int position, @NonNull IDrawerItem<?> drawerItem) {
                        // Look up menu item by id
                        MenuItem2 menuItem = MenuItems.getItems().stream()
                                .filter(mi -> mi.getId() == drawerItem.getIdentifier())
                                .findFirst()
                                .orElse(null);

                        if (menuItem != null) {
                            // Show the item's fragment if it has one, then run its click action if it has one
                            Function0<Fragment> factory = menuItem.getFragmentFactory();
                            if (factory != null) {
                                Fragment fragment = factory.invoke();
                                if (fragment != null) {
                                    FragmentManager fm = getSupportFragmentManager();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    // Replace fragment container.
                                    ft.replace(R.id.fragment_container, fragment, menuItem.getTag());
                                    drawer.closeDrawer();
                                    ft.commit();
                                }
                            }
                            Function1<Context, Unit> action = menuItem.getOnClick();
                            if (action != null) {
                                action.invoke(AbstractGameManagementActivity.this);
                            }
                        }
                        return true;
                    }
                });
        // The toolbar is null when the binding or its app bar is missing, and the drawer is then
        // built without it.
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            builder.withToolbar(toolbar);
        }
        Drawer built = builder.build();
        // We'll add the initial menu items once the purchase status is known. For now add the app version item
        built.addItem((IDrawerItem<?>) new AppVersionItem()
                .withEnabled(false));
        return built;
    }

    /**
     * Each item's enabled function receives this activity and the purchase manager. Its result is
     * cast and unboxed, so a null result throws NullPointerException. The header is inserted at
     * index 0, so the menu items start at position 1. With visible items A, B and C the list is
     * header, A, B, C, and setSelectionAtPosition(1) picks A.
     */
    private List<IDrawerItem<?>> buildDrawerItems() {
        List<MenuItem2> menuItems = MenuItems.getItems();

        final PurchaseStatusManager psm = getPurchaseStatusManager();

        List<MenuItem2> visibleItems = new ArrayList<>();
        for (MenuItem2 mi : menuItems) {
            if ((Boolean) mi.getEnabled().invoke(this, psm)) visibleItems.add(mi);
        }

        Collection<IDrawerItem<?>> mappedItems = new ArrayList<>();
        for (MenuItem2 mi : visibleItems) {
            mappedItems.add(
                    new PrimaryDrawerItem()
                            .withIdentifier(mi.getId())
                            .withName(mi.getTitleRes())
                            .withTextColorRes(R.color.onSurfaceTextColorVeryLight)
                            .withSelectedColorRes(R.color.colorSecondaryAlpha)
                            .withSelectedTextColorRes(R.color.onSurfaceActiveSecondaryTextColor)
                            .withIcon(mi.getIconRes())
                            .withSelectedIconColorRes(R.color.onSurfaceActiveSecondaryTextColor)
                            .withIconColorRes(R.color.onSurfaceTextColorVeryLight)
                            .withIconTintingEnabled(true)
            );
        }

        List<IDrawerItem<?>> items = new ArrayList<>(mappedItems);


        items.add(0, new AppHeaderItem());
        return items;
    }

    @Override
    protected Toolbar getToolbar() {
        // createDrawer calls this from onCreate after super.onCreate, so a toolbar is only
        // attached when the binding exists by then.
        ActivityBinding binding = getBinding();
        Toolbar toolbar = null;
        if (binding != null) {
            AppBarBinding appBar = binding.appBar;
            if (appBar != null) {
                toolbar = appBar.toolbar;
            }
        }
        return toolbar;
    }

    @Override
    public void setProgressVisible(boolean visible) {
        this.purchased = visible;
    }

    @Override
    public boolean isProgressVisible() {
        return purchased;
    }

    public abstract boolean shouldShowGameWarning();

    @NonNull
    @Override
    public ActivityBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return ActivityBinding.inflate(getLayoutInflater());
    }

    public abstract void prepareGameIntent(Intent scoreBoardIntent, Game originalGame);

    public final BillingClientLifecycle getBillingClientLifecycle() {
        return billingClientLifecycle;
    }

    /**
     * Hands out a stored id once. After refreshAfterGameChange stores 42, the first call returns
     * 42 and later calls return -1. Any negative stored value comes back as -1.
     */
    public final long consumePendingGameId() {
        long tmp = pendingGameId;
        if (tmp >= 0) {
            pendingGameId = -1;
        } else {
            tmp = -1;
        }
        return tmp;
    }

    public final PurchaseStatusManager getPurchaseStatusManager() {
        return purchaseStatusManager;
    }

    public final SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * The launcher decides which callback handles the return: true goes to onScoreBoardResult and
     * false goes to onPlayAgainResult. The subclass adds its extras after GAME_ID is set, so it
     * can overwrite that extra.
     */
    public final void openGameScoreBoard(@NonNull Game game, boolean showingLastPlayedGame) {
        Intent scoreBoardIntent = new Intent(this, ScoreBoardActivity.class);
        scoreBoardIntent.putExtra("GAME_ID", game.getGameId());
        prepareGameIntent(scoreBoardIntent, game);
        if (showingLastPlayedGame) {
            scoreBoardLauncher.launch(scoreBoardIntent);
        } else {
            newGameLauncher.launch(scoreBoardIntent);
        }
    }

    /**
     * The result always goes to onHistoryResult, whatever the statistics screen returns.
     */
    public final void openPlayerStatistics(@NonNull Player player) {
        Intent statisticsIntent = new Intent(this, PlayerStatisticsActivity.class);
        statisticsIntent.putExtra("player_id", player.getPlayerId());
        statisticsIntent.putExtra("player", player);
        statisticsIntent.putExtra("player_game_count", player.getGameCount());
        playerStatisticsLauncher.launch(statisticsIntent);
    }

    protected abstract void refreshContent();

    public abstract void onGameResultReceived(@Nullable Intent data);

    /**
     * Although declared below the methods, this is still a field initializer and is registered
     * during construction like the other launchers.
     */
    private final ActivityResultLauncher<Intent> newGameLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onPlayAgainResult(this, result)
    );

    /**
     * Position 1 is the first menu item after the header. The pending id is assigned after
     * refreshContent, so a refreshContent that calls consumePendingGameId still sees the previous
     * value. The id becomes -1 when data is null or has no GAME_ID extra.
     */
    private void refreshAfterGameChange(@Nullable Intent data) {
        drawer.setSelectionAtPosition(1);
        Fragment gameManagementFragment = getSupportFragmentManager()
                .getFragments()
                .stream()
                .filter(f -> f instanceof GameManagementFragment)
                .findFirst()
                .orElse(null);
        if (gameManagementFragment != null) {
            ((GameManagementFragment) gameManagementFragment).selectNewGameTab();
        }
        refreshContent();
        long gameId = data != null ? data.getLongExtra("GAME_ID", -1) : -1;
        pendingGameId = gameId;
    }

    /**
     * Clearing the preference makes every later onStart check skip the dialog.
     */
    private void onWarningAcknowledged(AbstractGameManagementActivity host, DialogInterface dialog, int which) {
        GameWarningPreferences.setShowWarning(host.getSharedPreferences(), host.getResources(), false);
    }

    /**
     * Bit 0 of i selects the default for recreate. With the bit set, recreate is forced to false,
     * so refreshHistory(host, true, 1, null) refreshes with false, while a mask of 0 keeps true.
     * Any non-null o throws UnsupportedOperationException.
     */
    public static void refreshHistory(AbstractGameManagementActivity instance, boolean recreate, int i, Object o) {
        if (o != null)
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: refreshHistory");

        instance.refreshGameHistory((i & 1) != 0 ? false : recreate);
    }

    /**
     * The tab fragments are looked up in GameManagementFragment's child manager. Nothing
     * happens when either fragment is absent.
     */
    public final void refreshGameHistory(boolean recreateHistory) {
        // Only the first GameManagementFragment among the top-level fragments is searched.
        // recreateHistory is passed straight through to GameHistoryFragment.setRefreshing.
        Fragment gameManagementFragment = getSupportFragmentManager()
                .getFragments()
                .stream()
                .filter(f -> f instanceof GameManagementFragment)
                .findFirst()
                .orElse(null);

        if (gameManagementFragment != null) {
            FragmentManager fragmentManager = gameManagementFragment.getChildFragmentManager();
            Fragment gameHistoryFragment = fragmentManager.getFragments().stream()
                    .filter(f -> f instanceof GameHistoryFragment)
                    .findFirst()
                    .orElse(null);
            if (gameHistoryFragment instanceof GameHistoryFragment) {
                ((GameHistoryFragment) gameHistoryFragment).setRefreshing(recreateHistory);
            }
        }
    }

    /**
     * Uses the same two-level lookup as refreshGameHistory. It does nothing while the drawer shows
     * a fragment other than GameManagementFragment, or before that fragment has added its players
     * tab.
     */
    public final void refreshPlayers() {
        Fragment gameManagementFragment = getSupportFragmentManager()
                .getFragments()
                .stream()
                .filter(f -> f instanceof GameManagementFragment)
                .findFirst()
                .orElse(null);

        if (gameManagementFragment != null) {
            FragmentManager fragmentManager = gameManagementFragment.getChildFragmentManager();
            Fragment playersFragment = fragmentManager.getFragments().stream()
                    .filter(f -> f instanceof PlayersFragment)
                    .findFirst()
                    .orElse(null);
            if (playersFragment instanceof PlayersFragment) {
                ((PlayersFragment) playersFragment).refreshPlayers();
            }
        }
    }
}
