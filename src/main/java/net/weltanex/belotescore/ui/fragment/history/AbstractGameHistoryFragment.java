/*
 * Shows saved games in a RecyclerView while a presenter loads and deletes them. The presenter
 * answers through GameHistoryView callbacks: showGames fills the adapter, and onGameDeleted
 * triggers a reload and asks the host activity to refresh players. The LoadingIndicator returned
 * by getProgressDialog toggles the progress bar. The first load starts in onViewCreated, once the
 * adapter is attached. Subclasses supply the remaining view callbacks such as onGameCreated, and
 * the presenter field must be set before the view is created.
 */
package net.weltanex.belotescore.ui.fragment.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.game.history.GameHistoryView;
import app.game.history.HistoryPresenter;

import adapters.GameListAdapter;

import loading.LoadingIndicator;
import loading.RequestResult;

import mvp.Presenter;

import java.util.List;

import net.weltanex.belotescore.base.ABaseFragment;
import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.ui.activity.AbstractGameManagementActivity;
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.GameHistoryBinding;

public abstract class AbstractGameHistoryFragment
      extends ABaseFragment<GameHistoryBinding, GameHistoryView>
      implements GameHistoryView {
   /**
    * Not assigned in this class; getHistoryPresenter() throws if it is still null, which
    * onViewCreated would hit on its first load.
    */
   public HistoryPresenter presenter;
   /**
    * Created once per fragment and reused when the view is recreated; attaching it happens in
    * onViewCreated and detaching in onDestroyView.
    */
   private GameListAdapter adapter = createAdapter();
   /**
    * Only the progress bar reacts to these calls; the error and message texts passed in are not
    * displayed here.
    */
   private final LoadingIndicator loadCallback = new LoadingIndicator() {
      @Override
      public void showError(String response, Function0<Unit> callback, RequestResult result) {
         GameHistoryBinding binding = AbstractGameHistoryFragment.this.getBinding();
         ProgressBar loading;
         if (binding == null) {
            loading = null;
         } else {
            loading = binding.loading;
         }

         if (loading != null) {
            // Applied on success and on failure alike, so the spinner never remains after a load
            // ends.
            loading.setVisibility(View.GONE);
         }

      }

      @Override
      public void showMessage(String error) {
         GameHistoryBinding binding = AbstractGameHistoryFragment.this.getBinding();
         ProgressBar loading;
         if (binding == null) {
            loading = null;
         } else {
            loading = binding.loading;
         }

         if (loading != null) {
            loading.setVisibility(View.GONE);
         }

      }

      @Override
      public void showLoading(String message) {
         GameHistoryBinding binding = AbstractGameHistoryFragment.this.getBinding();
         ProgressBar loading;
         if (binding == null) {
            loading = null;
         } else {
            loading = binding.loading;
         }

         if (loading != null) {
            // Shown while a load runs; a later showError or showMessage hides it again.
            loading.setVisibility(View.VISIBLE);
         }

      }
   };

   @Override
   public Presenter<GameHistoryView> getPresenter() {
      return this.getHistoryPresenter();
   }

   @Override
   public GameHistoryView getContentView() {
      return (GameHistoryView)this;
   }

   public final HistoryPresenter getHistoryPresenter() {
      HistoryPresenter currentPresenter = this.presenter;
      if (currentPresenter != null) {
         return currentPresenter;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         return null;
      }
   }

   @Override
   public GameHistoryBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
      GameHistoryBinding binding = GameHistoryBinding.inflate(inflater, container, false);
      return binding;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      GameHistoryBinding binding = this.getBinding();
      if (binding != null) {
         RecyclerView recyclerView = binding.gameHistoryRecyclerView;
         if (recyclerView != null) {
            // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
            // measuring itself again on each update.
            recyclerView.setHasFixedSize(true);
         }
      }

      binding = this.getBinding();
      RecyclerView historyList;
      if (binding == null) {
         historyList = null;
      } else {
         historyList = binding.gameHistoryRecyclerView;
      }

      if (historyList != null) {
         historyList.setAdapter(this.adapter);
      }

      // Loads the games with the presenter's default arguments
      HistoryPresenter.DefaultImpls.loadGames(this.getHistoryPresenter(), false, 1, null);
   }

   @Override
   public void onDestroyView() {
      GameHistoryBinding binding = this.getBinding();
      if (binding != null && binding.gameHistoryRecyclerView != null) {
         // The adapter field outlives the view, so detaching it here drops the link between the
         // kept adapter and the RecyclerView being destroyed; this runs before
         // super.onDestroyView().
         binding.gameHistoryRecyclerView.setAdapter(null);
      }
      super.onDestroyView();
   }

   public final void setRefreshing(boolean shouldRefresh) {
      // Passes the flag unchanged to the presenter's load.
      this.getHistoryPresenter().loadGames(shouldRefresh);
   }

   public final void updateGame(Game game) {
      this.getHistoryPresenter().deleteGame(game);
   }

   @Override
   public LoadingIndicator getProgressDialog() {
      return this.loadCallback;
   }

   @Override
   public void onGameDeleted(int position) {
      // Reloads the full list with the presenter's default arguments; the player refresh happens
      // only when the host is a GameManagementActivity.
      HistoryPresenter.DefaultImpls.loadGames(this.getHistoryPresenter(), false, 1, null);
      FragmentActivity activity = this.getActivity();
      AbstractGameManagementActivity managementActivity;
      if (activity instanceof GameManagementActivity) {
         managementActivity = (GameManagementActivity)activity;
      } else {
         managementActivity = null;
      }

      if (managementActivity != null) {
         managementActivity.refreshPlayers();
      }

   }

   @Override
   public void showGames(List<Game> games, boolean afterUpdate) {
      this.adapter.submitGames(games);
      // After an update the list jumps to its top, so the first game of the new list is in view.
      if (afterUpdate) {
         GameHistoryBinding binding = this.getBinding();
         if (binding != null) {
            RecyclerView historyList = binding.gameHistoryRecyclerView;
            if (historyList != null) {
               historyList.scrollToPosition(0);
            }
         }
      }

   }

   /**
    * Stable ids are set at construction because RecyclerView rejects changing them once the
    * adapter has observers, which is the case after it is attached.
    */
   private static GameListAdapter createAdapter() {
      GameListAdapter listAdapter = new GameListAdapter();
      listAdapter.setHasStableIds(true);
      return listAdapter;
   }
}
