package removeads;

import mvp.BaseView;

/**
 * The remove-ads screen: lists the products, or shows the failure label when none can be loaded.
 */
public interface RemoveAdsView extends BaseView {
    void showEmptyState();
}
