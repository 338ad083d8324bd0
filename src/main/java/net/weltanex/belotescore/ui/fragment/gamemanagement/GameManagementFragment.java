/*
 * Hosts the home screen: a ViewPager2 whose tabs at positions 0 to 3 (new game, history, players,
 * follow) are kept in step with a bottom navigation bar. onViewCreated builds the tabs adapter and
 * attaches it. It removes the follow item when broadcasting is disabled. It then wires two
 * listeners: page changes select the matching navigation item and title, and navigation taps move
 * the pager and hide the keyboard. Every view access goes through getBinding() and skips its step
 * when the binding or a view is null. The presenter field must be assigned before getPresenter()
 * runs, and companion.newInstance() creates the fragment.
 */
package net.weltanex.belotescore.ui.fragment.gamemanagement;

import app.gamemanagement.GameManagementPresenter;
import app.gamemanagement.GameManagementView;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationBarView;

import extensions.FragmentTitles;

import mvp.Presenter;

import adapters.GameTabsAdapter;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.base.ABaseFragment;

import ui.binding.GameManagementBinding;

public final class GameManagementFragment
      extends ABaseFragment<GameManagementBinding, GameManagementView>
      implements GameManagementView {
   /**
    * Lets callers create the fragment through newInstance() without already holding a fragment
    * instance.
    */
   public static final GameManagementCompanion companion = new GameManagementCompanion(null);
   /**
    * Has no initial value and is not set in this class; it must be assigned from outside before
    * getPresenter() or getGameManagementPresenter() runs, or those calls throw.
    */
   public GameManagementPresenter presenter;
   /**
    * Assigned in onViewCreated, so it stays null until the view exists.
    */
   private GameTabsAdapter adapter;

   /**
    * Maps each navigation item to a pager position with an animated scroll: new game 0, history 1,
    * players 2, follow 3. An unknown id leaves the pager where it is. The method always returns
    * true, which tells the navigation view to show the tapped item as selected.
    */
   private static boolean onMenuItemSelected(GameManagementFragment fragment, MenuItem item) {
      switch (item.getItemId()) {
         case R.id.menu_follow: {
            GameManagementBinding binding = fragment.getBinding();
            if (binding == null) {
               break;
            }
            ViewPager2 pager = binding.pager;
            if (pager == null) {
               break;
            }
            pager.setCurrentItem(3, true);
            break;
         }
         case R.id.menu_history: {
            GameManagementBinding binding = fragment.getBinding();
            if (binding == null) {
               break;
            }
            ViewPager2 pager = binding.pager;
            if (pager == null) {
               break;
            }
            pager.setCurrentItem(1, true);
            break;
         }
         case R.id.menu_new_game: {
            GameManagementBinding binding = fragment.getBinding();
            if (binding == null) {
               break;
            }
            ViewPager2 pager = binding.pager;
            if (pager == null) {
               break;
            }
            pager.setCurrentItem(0, true);
            break;
         }
         case R.id.menu_players: {
            GameManagementBinding binding = fragment.getBinding();
            if (binding == null) {
               break;
            }
            ViewPager2 pager = binding.pager;
            if (pager == null) {
               break;
            }
            pager.setCurrentItem(2, true);
            break;
         }
         default:
            break;
      }

      // The keyboard is only kept open on the new game tab
      if (item.getItemId() != R.id.menu_new_game) {
         // Hiding needs both the input method service and a focused view whose window token
         // identifies the window; with no activity or no focused view nothing is hidden.
         Activity activity = fragment.getActivity();
         InputMethodManager inputManager = null;
         Object service;
         if (activity == null) {
            service = null;
         } else {
            service = activity.getSystemService("input_method");
         }

         if (service instanceof InputMethodManager) {
            inputManager = (InputMethodManager) service;
         }

         Activity focusActivity = fragment.getActivity();
         if (focusActivity != null) {
            View currentFocus = focusActivity.getCurrentFocus();
            if (currentFocus != null && inputManager != null) {
               // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS, so a keyboard that was shown with
               // SHOW_FORCED is not hidden.
               inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
            }
         }
      }

      return true;
   }

   @Override
   public Presenter<GameManagementView> getPresenter() {
      return this.getGameManagementPresenter();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      FragmentTitles.setTitle(this, R.string.home);
      Resources resources = this.getResources();
      FragmentManager fragmentManager = this.getChildFragmentManager();
      Lifecycle lifecycle = this.getViewLifecycleOwner().getLifecycle();
      // Child fragment manager and the view's lifecycle tie the tab fragments to this fragment's
      // view, not to the activity.
      this.adapter = new GameTabsAdapter(resources, fragmentManager, lifecycle);
      GameManagementBinding binding = this.getBinding();
      ViewPager2 pager;
      if (binding == null) {
         pager = null;
      } else {
         pager = binding.pager;
      }

      if (pager != null) {
         pager.setAdapter(this.adapter);
      }

      // The binding is read again before each step, and each null check turns that step into a
      // no-op instead of a crash.
      binding = this.getBinding();
      if (binding == null) {
         pager = null;
      } else {
         pager = binding.pager;
      }

      if (pager != null) {
         // Keeps pages within 8 positions of the current one alive, so switching tabs does not
         // recreate their fragments.
         pager.setOffscreenPageLimit(8);
      }

      // When broadcasting is off, only the follow item of the navigation bar is removed; the pager
      // and its adapter are left unchanged here.
      if (!this.getResources().getBoolean(R.bool.broadcast_enable)) {
         binding = this.getBinding();
         NavigationBarView navigation;
         if (binding == null) {
            navigation = null;
         } else {
            navigation = binding.bottomNavigation;
         }

         if (navigation != null) {
            Menu menu = navigation.getMenu();
            if (menu != null) {
               menu.removeItem(R.id.menu_follow);
            }
         }
      }

      binding = this.getBinding();
      if (binding == null) {
         pager = null;
      } else {
         pager = binding.pager;
      }

      if (pager != null) {
         // A swipe changes the page without going through the navigation bar, so this callback is
         // what brings the bar and the title in line with the visible page.
         pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
               NavigationBarView it;
               GameManagementBinding currentBinding = GameManagementFragment.this.getBinding();
               if (currentBinding == null) {
                  it = null;
               } else {
                  it = currentBinding.bottomNavigation;
               }

               if (it != null) {
                  // Positions 0, 1 and 2 select new game, history and players; any other position
                  // selects follow, so position 3 selects menu_follow.
                  it.setSelectedItemId(position != 0 ? (position != 1 ? (position != 2 ? R.id.menu_follow : R.id.menu_players) : R.id.menu_history) : R.id.menu_new_game);
               }

               // The title follows the same position mapping and replaces the home title set at
               // the start of onViewCreated.
               FragmentTitles.setTitle(GameManagementFragment.this, position != 0 ? (position != 1 ? (position != 2 ? R.string.follow : R.string.players) : R.string.history) : R.string.new_game);
            }
         });
      }

      binding = this.getBinding();
      NavigationBarView bottomNavigation;
      if (binding == null) {
         bottomNavigation = null;
      } else {
         bottomNavigation = binding.bottomNavigation;
      }

      if (bottomNavigation != null) {
         // Taps go to the static helper, which receives this fragment explicitly to reach its
         // binding and activity.
         bottomNavigation.setOnItemSelectedListener((item) -> onMenuItemSelected(this, item));
      }

   }

   /**
    * Jumps straight to position 0 without animation; it does nothing while the view or its binding
    * is absent.
    */
   public final void selectNewGameTab() {
      GameManagementBinding binding = this.getBinding();
      ViewPager2 pager;
      if (binding == null) {
         pager = null;
      } else {
         pager = binding.pager;
      }

      if (pager != null) {
         pager.setCurrentItem(0, false);
      }

   }

   @Override
   public GameManagementView getContentView() {
      return (GameManagementView)this;
   }

   /**
    * Throws UninitializedPropertyAccessException when the presenter was never assigned, so the
    * return null after that call is never reached.
    */
   public final GameManagementPresenter getGameManagementPresenter() {
      GameManagementPresenter currentPresenter = this.presenter;
      if (currentPresenter != null) {
         return currentPresenter;
      } else {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
         return null;
      }
   }

   @Override
   public GameManagementBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
      // attachToParent is false because the fragment framework adds the returned root view to the
      // container itself.
      GameManagementBinding binding = GameManagementBinding.inflate(inflater, container, false);
      return binding;
   }

   public static final class GameManagementCompanion {
      private GameManagementCompanion() {
      }

      public GameManagementCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Returns a fresh fragment with no arguments bundle.
       */
      public final GameManagementFragment newInstance() {
         return new GameManagementFragment();
      }
   }
}
