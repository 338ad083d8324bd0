/*
 * Shows a promoted app card with the title, subtitle and icon of the bound AppFlavor. A tap logs
 * the click through the injected NewGameLogger, then opens that app's store page by package name.
 * The logger is a public field, which TrackingViewHolderInjector can assign.
 */
package app.scoreboard2;

import android.content.Context;
import android.view.View;

import app.jallalor.NewGameLogger;
import app.game.AppFlavor;
import app.util2.MarketIntents;

import ui.binding.ScoreAppPromoteCellBinding;

public final class TrackingViewHolder extends BaseViewHolder<AppFlavor> {

    @javax.inject.Inject public NewGameLogger trackingManager;
    private AppFlavor item;
    private final ScoreAppPromoteCellBinding binding;

    /**
     * Constructor for the TrackingViewHolder.
     *
     * @param binding The ViewBinding instance for the promoted app cell layout.
     */
    public TrackingViewHolder(ScoreAppPromoteCellBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.binding.scoreAppContainer.setOnClickListener(view -> onItemClick(this, view));
    }

    private static void onItemClick(TrackingViewHolder this$0, View view) {
        // Both steps are skipped before the first bind. Logging runs first and uses the logger
        // without a null check.
        AppFlavor item = this$0.item;
        if (item != null) {
            this$0.getTrackingManager().logPromoteClick(item.getPackageName());
        }
        AppFlavor item2 = this$0.item;
        if (item2 != null) {
            MarketIntents intents = MarketIntents.INSTANCE;
            Context context = this$0.itemView.getContext();
            intents.openMarketPage(context, item2.getPackageName());
        }
    }

    public final NewGameLogger getTrackingManager() {
        return this.trackingManager;
    }

    @Override
    public void bind(AppFlavor item) {
        this.item = item;
        binding.appTitle.setText(itemView.getContext().getString(item.getTitleRes()));
        binding.appSubtitle.setText(itemView.getContext().getString(item.getSubtitleRes()));
        binding.appLogo.setImageResource(item.getIconRes());
    }
}
