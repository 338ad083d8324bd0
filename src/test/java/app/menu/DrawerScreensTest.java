/*
 * Opens GameManagementActivity under Robolectric and reaches each screen by clicking the drawer
 * row whose text matches a string resource, found by a depth-first search of the view tree. start
 * builds a fresh activity and idles the main looper, and open clicks a row and returns whatever
 * then fills the fragment container. settingsDialog goes one step further, clicking a row of the
 * settings list and returning the dialog fragment it shows. Tests that need a market handler or a
 * billing purchase set it up before calling start.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.prefs.PreferencesKt;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.material.tabs.TabLayout;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity;
import net.weltanex.belotescore.ui.fragment.privacypolicy.PrivacyPolicyFragment;
import net.weltanex.belotescore.ui.fragment.settings.AbstractScorePreferenceFragment;
import net.weltanex.belotescore.ui.fragment.removeads.SkuPriceComparator;
import net.weltanex.monetization.business.ProductItemImpl;
import net.weltanex.monetization.business.manager.ABillingClientLifecycleImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

/** Each drawer item of GameManagementActivity opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {
    /**
     * Replaced by every call to start, so it always refers to the latest activity built.
     */
    private GameManagementActivity activity;

    @After
    public void clearPurchases() {
        // Purchases added through the static test hook would otherwise still be there in the next
        // test.
        BillingClient.clearPurchasesForTestOnly();
    }

    @Test
    public void settingsSaveEndOfGamePoints() {
        start();
        Dialog dialog = settingsDialog(R.string.end_of_the_game);
        ((TextView) dialog.findViewById(R.id.points_for_jallalor)).setText("777");
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The save runs through posted work, so the looper is idled before the preference is read.
        idle();
        assertEquals(777, PreferencesKt.getEndGamePointsJallalor(activity.getSharedPreferences(), activity.getResources()));
        // The new-game form reads it back as the game's end value.
        start();
        // A fresh activity shows the saved 777 on the new-game form.
        assertEquals("777", ((TextView) activity.findViewById(R.id.points_count)).getText().toString());
    }

    @Test
    public void settingsCoincheFinalScoreAlwaysCountsTheContract() {
        start();
        Dialog dialog = settingsDialog(R.string.coinche_calculation_rules);
        CompoundButton contract = dialog.findViewById(R.id.final_score_contract);
        // A tap can't clear it: saving always counts the contract.
        contract.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        contract.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(contract.isChecked());
        // Both the checkbox and the stored flag read by isCoincheFinalItemsBit1 stay set after
        // saving.
        assertTrue(PreferencesKt.isCoincheFinalItemsBit1(activity.getSharedPreferences(), activity.getResources()));
    }

    @Test
    public void removeAdsListsProductsAndStaysUnpaid() throws Exception {
        // A purchase the store never signed: the app's signature check must refuse it.
        BillingClient.addPurchaseForTestOnly(new Purchase(
                "{\"productId\":\"no_ads_1\",\"purchaseToken\":\"token\",\"purchaseState\":0}", "c2lnbmF0dXJl"));
        // As at process start on a device (Robolectric installs no provider): the manifest's
        // startup provider starts the process lifecycle that billing is bound to.
        Robolectric.setupContentProvider(InitializationProvider.class, "net.weltanex.belotescore.androidx-startup");
        start();
        RecyclerView skus = open(R.string.menu_remove_ads).requireView().findViewById(R.id.skus);
        layout(skus);
        // Two products are listed.
        assertEquals(2, skus.getAdapter().getItemCount());
        View first = skus.getChildAt(0);
        // The stand-in's price of each product is the button label.
        assertEquals("-", ((TextView) first.findViewById(R.id.in_app_purchase_button)).getText().toString());
        // Either form of the product id is accepted as the title.
        assertTrue(((TextView) first.findViewById(R.id.sku_title)).getText().toString().matches("no_ads_1|noads1"));
        first.findViewById(R.id.in_app_purchase_button).performClick();
        idle();
        // The purchase that was added is not kept, so the list of accepted purchases is empty.
        assertEquals(0, ((ABillingClientLifecycleImpl) activity.getBillingClientLifecycle()).getPurchases().getValue().size());
        // With nothing accepted, the purchase status still reads TRUE, the state this test calls
        // unpaid.
        assertEquals(Boolean.TRUE, activity.getPurchaseStatusManager().getPurchaseStatus().getValue());
    }

    @Test
    public void pricesSortByAmount() {
        ProductItemImpl cheap = new ProductItemImpl("a", null, "€2.99", "a", "");
        ProductItemImpl dear = new ProductItemImpl("b", null, "€10.99", "b", "");
        // As strings "€10.99" would sort first, because "1" comes before "2"; a negative result
        // shows the comparator orders by amount.
        assertTrue(new SkuPriceComparator<>().compare(cheap, dear) < 0);
    }

    @Test
    public void privacyPolicyOpens() throws Exception {
        start();
        Fragment privacy = open(R.string.privacy_policy);
        assertTrue(privacy instanceof PrivacyPolicyFragment);
        // The web view loads the page shipped in the app's assets.
        String url = shadowOf((WebView) privacy.requireView().findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals("file:///android_asset/privacy_policy.html", url);
        // Stripping the asset URL prefix leaves the path, privacy_policy.html, which the asset
        // manager opens directly.
        try (InputStream page = activity.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Privacy policy"));
        }
    }

    @Test
    @Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
    public void rulesShowBothTabsWithThePdfPages() {
        start();
        Fragment rules = open(R.string.rules);
        TabLayout tabs = rules.requireView().findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        for (int tab = 0; tab < 2; tab++) {
            tabs.getTabAt(tab).select();
            layout(rules.requireView());
            idle();
            // The page shown for each tab is the child fragment tagged "f" followed by the tab
            // index.
            Fragment page = rules.getChildFragmentManager().findFragmentByTag("f" + tab);
            ViewPager2 pager = page.requireView().findViewById(R.id.pager);
            // Both rule PDFs hold two pages; the first is drawn.
            assertEquals(2, pager.getAdapter().getItemCount());
            layout(pager);
            // The pager's first child is its inner RecyclerView, and that view's first child is
            // the first page.
            View shown = ((RecyclerView) pager.getChildAt(0)).getChildAt(0);
            // A drawable is set even though the shadow's render draws nothing.
            assertTrue(((ImageView) shown.findViewById(R.id.pdf_image)).getDrawable() != null);
        }
        // Leaving the screen closes the renderers and their files.
        open(R.string.privacy_policy);
    }

    @Test
    public void moreScoresOpensTheStorePageOfAnApp() {
        String store = "market://details?id=net.weltanex.universalscoretracker";
        // The market handler must exist before start, because the activity built then decides
        // whether market links can open.
        addMarket();
        start();
        RecyclerView list = open(R.string.more_score).requireView().findViewById(R.id.app_promote_recycler_view);
        layout(list);
        // The French-only apps are not promoted in English.
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.score_app_container).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(store, started.getDataString());
    }

    @Test
    public void rateThisAppOnlyWithAMarket() {
        start();
        // With no market handler there is no rate row, so row returns null.
        assertNull(row(activity.getWindow().getDecorView(), activity.getString(R.string.menu_rate_this_app)));
        String store = "market://details?id=net.weltanex.belotescore";
        addMarket();
        // A second start rebuilds the drawer now that a market handler exists.
        start();
        open(R.string.menu_rate_this_app);
        assertEquals(store, shadowOf(activity).getNextStartedActivity().getDataString());
        // Rated: the flag that stops asking again is set.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(activity.getString(R.string.rate_this_app_key), false));
    }

    /** A store app that opens market links. */
    private static void addMarket() {
        ComponentName market = new ComponentName("com.android.vending", "com.android.vending.Details");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(market);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("market");
        // The filter on ACTION_VIEW with scheme "market" makes market links resolve to the added
        // activity.
        packages.addIntentFilterForActivity(market, filter);
    }

    private void start() {
        activity = Robolectric.buildActivity(GameManagementActivity.class).setup().get();
        idle();
    }

    /** Clicks the drawer row with this title and returns the fragment it shows. */
    private Fragment open(int titleRes) {
        // If no row shows the title, row returns null and the click throws, failing the test.
        row(activity.getWindow().getDecorView(), activity.getString(titleRes)).performClick();
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Opens the settings, clicks the row with this title and returns the dialog it shows. */
    private Dialog settingsDialog(int titleRes) {
        Fragment settings = open(R.string.menu_settings);
        // The settings rows live in the preference fragment's list, so the search starts there and
        // not at the window.
        row(((AbstractScorePreferenceFragment) settings).getListView(), activity.getString(titleRes)).performClick();
        idle();
        return ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("net.weltanex.belotescore.ui.fragment.settings.DIALOG")).getDialog();
    }

    /** The row of a list under this view that shows the text. */
    private static View row(View view, String text) {
        // A RecyclerView has no child rows until it is measured and laid out, so it is laid out
        // before its children are searched.
        if (view instanceof RecyclerView) layout(view);
        // A match must be a direct child of a RecyclerView and hold the text somewhere below it;
        // children are searched in order, so the first match wins.
        if (view.getParent() instanceof RecyclerView && hasText(view, text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        // contentEquals compares with any CharSequence, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void layout(View view) {
        // Exact 1080×1920 specs give every list the same size, so enough rows are bound to be
        // found.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static void idle() {
        // Twenty passes let work that is posted while earlier work runs also finish before the
        // caller asserts.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
