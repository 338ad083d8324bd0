/*
 * Lists the products reported by the billing client, sorted by price, and switches between list,
 * loading and failure states. onViewCreated builds the list and its adapter and observes the
 * product map; each new map replaces the list through showSkus. onResume checks whether the host
 * activity, when it is a GameManagementView, has its progress showing: if it does, it connects
 * through the injected settings store, otherwise it shows the failure state and turns progress on.
 */
package net.weltanex.belotescore.ui.fragment.removeads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;

import app.ui.gamemanagement.GameManagementView;

import adapters.SummaryAdapter;

import extensions.FragmentTitles;

import removeads.RemoveAdsView;
import app.settings.SettingsStore;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import mvp.Presenter;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.base.ABaseFragment;

import ui.binding.RemoveAdsFragmentBinding;

import net.weltanex.monetization.business.BillingClientLifecycle;

import net.weltanex.monetization.business.ProductItem;

/**
 * Shows the SKU details loaded by the billing client.
 */
public final class RemoveAdsFragment extends ABaseFragment<RemoveAdsFragmentBinding, RemoveAdsView>
		implements RemoveAdsView {

    public static final class Companion {
        private Companion() {
        }

        public final RemoveAdsFragment newInstance() {
            return new RemoveAdsFragment();
        }
    }

    @Inject
	public BillingClientLifecycle billingClientLifecycle;
	@Inject
	public SettingsStore presenter;

    public static final Companion companion;
    static {
        companion = new Companion();
    }

	/**
	 * Created in onViewCreated, so showSkus and onSkusLoaded must not run before that.
	 */
	private SummaryAdapter inAppPurchaseSkusAdapter;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		FragmentTitles.setTitle(this, R.string.menu_remove_ads);

		RemoveAdsFragmentBinding binding = getBinding();
		if (binding != null && binding.skusRecyclerView != null) {
            binding.skusRecyclerView.setHasFixedSize(true);
		}

		inAppPurchaseSkusAdapter = new SummaryAdapter();
		binding = getBinding();
		if (binding != null && binding.skusRecyclerView != null) {
			binding.skusRecyclerView.setAdapter(inAppPurchaseSkusAdapter);
		}

		// Observed with the view's lifecycle owner, so updates stop when the view is destroyed and
		// resume with a new view.
		getBillingClientLifecycle().getSkuDetailsMap().observe(getViewLifecycleOwner(), this::onSkusLoaded);

		binding = getBinding();
		if (binding != null && binding.progressBar != null) {
			Drawable drawable = binding.progressBar.getProgressDrawable();
			Context context = getContext();
			if (context != null && drawable != null) {
                // The progress drawable is tinted with the primary color; without a context or a
                // drawable it is left as it is.
                DrawableCompat.setTint(drawable, ContextCompat.getColor(context, R.color.colorPrimary));
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		FragmentActivity activity = getActivity();
		// Any host activity that is not a GameManagementView makes onResume do nothing further.
		GameManagementView gameManagementView = activity instanceof GameManagementView ? (GameManagementView)activity : null;
		if (gameManagementView != null) {
			if (gameManagementView.isProgressVisible()) {
				getRemoveAdsPresenter().connect(requireActivity());
			} else {
				// When progress is not visible, the failure label is shown and progress is
				// switched on for the host.
				showEmptyState();
				gameManagementView.setProgressVisible(true);
			}
		}
	}

	/**
	 * Only the map's values are kept; its keys are dropped and the order comes from the sort in
	 * showSkus.
	 */
	private void onSkusLoaded(Map<?, ? extends ProductItem> skuDetails) {
		showSkus(new ArrayList<>(skuDetails.values()));
	}

	@Override
	public Presenter<RemoveAdsView> getPresenter() {
		return getRemoveAdsPresenter();
	}

	@Override
	public RemoveAdsView getContentView() {
		return this;
	}

	@Override
	public void showEmptyState() {
		RemoveAdsFragmentBinding binding = getBinding();
		if (binding != null && binding.skusRecyclerView != null) {
            binding.skusRecyclerView.setVisibility(View.GONE);
		}

		binding = getBinding();
		if (binding != null && binding.loadingContainer != null) {
            binding.loadingContainer.setVisibility(View.GONE);
		}

		binding = getBinding();
		if (binding != null && binding.loadingFailureLabel != null) {
            binding.loadingFailureLabel.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows the list and hides both loading and failure views, then replaces every adapter item
	 * with the sorted list.
	 */
	public void showSkus(List<? extends ProductItem> skuList) {
		RemoveAdsFragmentBinding binding = getBinding();
		if (binding != null && binding.skusRecyclerView != null) {
            binding.skusRecyclerView.setVisibility(View.VISIBLE);
		}

		binding = getBinding();
		if (binding != null && binding.loadingContainer != null) {
			binding.loadingContainer.setVisibility(View.GONE);
		}

		binding = getBinding();
		if (binding != null && binding.loadingFailureLabel != null) {
			binding.loadingFailureLabel.setVisibility(View.GONE);
		}

		// Sorted ascending by the number in each price: "€1,99" becomes 1.99 and "$4.99" becomes
		// 4.99, so the first comes first; a price with no readable number sorts before all others.
		inAppPurchaseSkusAdapter.setItems(new ArrayList<>(CollectionsKt.sortedWith(skuList, new SkuPriceComparator<>())));
		inAppPurchaseSkusAdapter.notifyDataSetChanged();
	}

	public final BillingClientLifecycle getBillingClientLifecycle() {
		return billingClientLifecycle;
	}

	public final SettingsStore getRemoveAdsPresenter() {
		return presenter;
	}

	@Override
	public RemoveAdsFragmentBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewContainer) {
		// Not attached to the container here; the fragment system adds the returned root view
		// itself.
		RemoveAdsFragmentBinding fragmentBinding = RemoveAdsFragmentBinding.inflate(layoutInflater, viewContainer, false);
		return fragmentBinding;
	}
}
