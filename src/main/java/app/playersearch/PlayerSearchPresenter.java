/*
 * Contract for looking up recent players or players matching a query, skipping the excluded
 * entries and tagging each lookup with a request id.
 */
package app.playersearch;

import mvp.Presenter;

public interface PlayerSearchPresenter extends Presenter<PlayerSearchView> {

    void searchRecentPlayers(int id, String[] exclusions);

    void searchPlayers(int id, String query, String[] exclusions);
}
