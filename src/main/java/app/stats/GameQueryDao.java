/*
 * Declares finding a game, adding one from four player ids, updating its dealer and end settings,
 * and reading its scores, on top of the Game DAO contract.
 */
package app.stats;

import net.weltanex.belotescore.data.models.Game;

public interface GameQueryDao extends GameDao {

    Game findGame(Number gameId, int option);

    Game addGame(Number teamMemberId1, int teamMemberId2, int teamRivalId1, int teamRivalId2);

    Game updateGame(Number gameId, Integer currentDealer, int dealingDirection, int endValue);

    Integer[] getScores(int option, Number gameId);
}
