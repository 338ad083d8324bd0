/*
 * Serves a ViewPager2 with one player's two statistics fragments. createFragment creates the
 * fragment for a position through that fragment's companion newInstance, passing the same id and
 * player each time. getTitleRes labels the tabs for the same positions, so the two methods must
 * keep the same order.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.data.models.Player;
import net.weltanex.belotescore.ui.fragment.playerstatisticsbelote.PlayerStatisticsJallalorFragment;
import net.weltanex.belotescore.ui.fragment.playerstatisticscoinche.PlayerStatisticsCoincheFragment;

import org.jetbrains.annotations.NotNull;

/**
 * Two statistics pages for one player, jallalor then coinche. Tab titles come from getTitleRes,
 * which follows the same order.
 */
public final class GamePagerAdapter extends FragmentStateAdapter {
   private final int playerId;
   @NotNull
   private final Player player;

   public GamePagerAdapter(@NotNull FragmentActivity activity, int playerId, @NotNull Player player) {
      super(activity);
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(player, "player");
      this.playerId = playerId;
      this.player = player;
   }

   @NotNull
   @Override
   public Fragment createFragment(int position) {
      // Any position other than 0 yields coinche.
      return position == 0 ? PlayerStatisticsJallalorFragment.companion.newInstance(this.playerId, this.player) : PlayerStatisticsCoincheFragment.companion.newInstance(this.playerId, this.player);
   }

   @Override
   public int getItemCount() {
      // Fixed at two. Both createFragment and getTitleRes treat every non-zero position as the
      // second page, so a third page needs a new branch in each.
      return 2;
   }

   public final int getTitleRes(int position) {
      // Returns a string resource id, which the caller resolves to the tab text.
      return position == 0 ? R.string.jallalor : R.string.coinche;
   }
}
