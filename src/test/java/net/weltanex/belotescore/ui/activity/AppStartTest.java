/*
 * Checks the launch hand-off: the splash must start the main screen, which then shows four bottom
 * tabs, a four-page pager, and the new-game tab selected.
 */
package net.weltanex.belotescore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void splashOpensTheMainScreenWithItsFourTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // This is the intent the splash started; if it started none, the value is null and the
        // next line fails with a NullPointerException.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameManagementActivity.class.getName(), next.getComponent().getClassName());

        GameManagementActivity main = Robolectric.buildActivity(GameManagementActivity.class, next).setup().get();
        // Idling runs posted work, so the pager adapter and the selected tab are in place before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        ViewPager2 pages = main.findViewById(R.id.pager);
        assertEquals(4, tabs.getMenu().size());
        assertEquals(4, pages.getAdapter().getItemCount());
        assertEquals(R.id.menu_new_game, tabs.getSelectedItemId());
    }
}
