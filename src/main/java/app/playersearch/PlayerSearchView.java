/*
 * Receives player results together with the id of the request they answer.
 */
package app.playersearch;

import java.util.List;

import items.Player2;

import mvp.BaseView;

public interface PlayerSearchView extends BaseView {

    void showPlayers(int id, List<Player2> player2s);
}
