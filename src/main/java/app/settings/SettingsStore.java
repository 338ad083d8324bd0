package app.settings;

import android.app.Activity;

import mvp.Presenter;

import removeads.RemoveAdsView;

/**
 * Presenter of the remove-ads screen.
 */
public interface SettingsStore extends Presenter<RemoveAdsView> {
    /**
     * Connects billing for the given activity, so that the products can be listed.
     */
    void connect(Activity activity);
}
