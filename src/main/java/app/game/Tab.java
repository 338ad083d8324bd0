/*
 * Two tabs, SEARCH and HISTORY, each bound to a drawable icon resource id.
 */
package app.game;

import net.weltanex.belotescore.R;

public enum Tab {

	SEARCH(R.drawable.ic_search_24px), HISTORY(R.drawable.ic_history_24px);
	private final int iconRes;

	Tab(int iconRes) {
		this.iconRes = iconRes;
	}

	public final int getIconRes() {
		return this.iconRes;
	}
	
}
