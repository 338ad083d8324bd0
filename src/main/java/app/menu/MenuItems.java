/*
 * Builds the ordered list of seven menu entries once, in the static initializer, and getItems
 * returns that same list on every call. Ids run 0 to 6 in array order, and the masks fill in the
 * default enable check and null out whichever of fragment factory or click action an entry leaves
 * unused.
 */
package app.menu;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.weltanex.belotescore.R;

public final class MenuItems {
    private static final List<MenuItem2> ITEMS;

    static {
        MenuItem2[] menuItems = new MenuItem2[7];
        // Mask 80 sets bits 16 and 64, so the null enable becomes AlwaysEnabledCheck and onClick
        // is null; preferences and privacy_policy follow the same pattern.
        menuItems[0] =  new MenuItem2(0L, "start_menu", R.string.home, 2131230886, null, GameManagementFragmentFactory.INSTANCE, null, 80,null);
        // Mask 32 nulls the fragment factory, so this entry acts only through OpenStoreAction.
        menuItems[1] = new MenuItem2(1, "rate_the_app", R.string.menu_rate_this_app, 2131230896, MarketAvailabilityCheck.INSTANCE, null, OpenStoreAction.INSTANCE, 32,null);
        menuItems[2] = new MenuItem2(2, "remove_ads", R.string.menu_remove_ads, 2131230890, RemoveAdsEnabledCheck.INSTANCE, RemoveAdsFragmentFactory.INSTANCE, null, 64,null);
        menuItems[3] = new MenuItem2(3, "preferences", R.string.menu_settings, 2131230894, null, SettingsFragmentFactory.INSTANCE, null, 80,null);
        menuItems[4] = new MenuItem2(4, "rules", R.string.rules, 2131230898, RulesEnabledCheck.INSTANCE, RulesFragmentFactory.INSTANCE, null, 64,null);
        menuItems[5] = new MenuItem2(5, "more_scores", R.string.more_score, 2131230889, MoreScoresEnabledCheck.INSTANCE, ScorePromoteFragmentFactory.INSTANCE, null, 64,null);
        menuItems[6] = new MenuItem2(6, "privacy_policy", R.string.privacy_policy, 2131230895, null, PrivacyPolicyFragmentFactory.INSTANCE, null, 80,null);
        ITEMS = CollectionsKt.listOf(menuItems);
    }

    public static final List<MenuItem2> getItems() {
        return ITEMS;
    }
}
