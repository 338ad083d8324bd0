/*
 * Supplies ViewPager2 with one fragment per tab. The tab count and order come from the
 * game_management_tabs string array.
 */
package adapters;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.R;

import org.jetbrains.annotations.NotNull;

public final class GameTabsAdapter extends FragmentStateAdapter {
   @NotNull
   private final String[] tabTitles;

   public GameTabsAdapter(@NotNull Resources resources, @NotNull FragmentManager fm, @NotNull Lifecycle lifecycle) {
      super(fm, lifecycle);
      Intrinsics.checkNotNullParameter(resources, "resources");
      Intrinsics.checkNotNullParameter(fm, "fm");
      Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
      String[] titles = resources.getStringArray(R.array.game_management_tabs);
      Intrinsics.checkNotNullExpressionValue(titles, "resources.getStringArray…ray.game_management_tabs)");
      // Read once at construction, and used for both the item count and the factory lookups.
      this.tabTitles = titles;
   }

   @NotNull
   @Override
   public Fragment createFragment(int position) {
      // The title at this position is the lookup key into GameTabs. A title that is not one of its
      // keys yields null, and checkNotNull then throws, so every array entry must match a key
      // exactly.
      Object factory = GameTabs.getTabFactories().get(this.tabTitles[position]);
      Intrinsics.checkNotNull(factory);
      return (Fragment)((Function0)factory).invoke();
   }

   @Override
   public int getItemCount() {
      return this.tabTitles.length;
   }
}
