package app.following;

import mvp.BaseView;

/**
 * View of the following-request consent dialog; it needs nothing beyond the base view.
 */
public interface FollowingRequestConsentView extends BaseView {
}
