/*
 * Builds a game's score list either per team or per player, chosen by the game's teamPlayerMode.
 * In team mode it loads one RoundScore for each index from TeamIndexes through the game
 * repository. In player mode it loads one per player through the player repository, passing that
 * player's index in the game's player list. Each loaded score has a display name written onto it,
 * and all scores are then gathered into one list sorted by ascending position.
 */
package app.scoring

import android.content.res.Resources
import app.jallalor.round.TeamIndexes
import app.game.GameMode
import app.repository.GameRepository
import app.repository.PlayerRepository
import app.scoring2.RoundScore
import app.usecase.BaseUseCase
import jallalor.game.AbstractGame
import jallalor.game.Player2
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single

class GameStatsUseCase(
        resources: Resources,
        executorThread: Scheduler,
        uiThread: Scheduler,
        private val playerRepository: PlayerRepository,
        private val gameRepository: GameRepository) : BaseUseCase<List<RoundScore>, AbstractGame<*, *>>(resources, executorThread, uiThread) {

    override fun execute(parameter: AbstractGame<*, *>): Single<List<RoundScore>> {
        return when (parameter.teamPlayerMode) {
            GameMode.TEAM -> {
                // flatMap can emit results from its inner sources in any order, so the final order
                // comes only from the position sort.
                Flowable.fromIterable(TeamIndexes.getTeamIndexes())
                        .flatMap({ teamIndex -> getTeamStatSource(this, parameter, teamIndex) }, { teamIndex, score -> applyTeamName(parameter, this, teamIndex, score) })
                        .toSortedList { a, b -> compareTeamStats(a, b) }

            }
            GameMode.PLAYER -> {
                Flowable.fromIterable(parameter.getPlayers())
                        .flatMap({ player -> getPlayerStatSource(parameter, this, player) }, { player, score -> applyPlayerName(player, score) })
                        .toSortedList { a, b -> comparePlayerStats(a, b) }
            }
        }
    }

    /**
     * Each Single from the repository becomes a one-element Flowable so that it can be merged by
     * flatMap.
     */
    private fun getTeamStatSource(useCase: GameStatsUseCase, parameter: AbstractGame<*, *>, teamIndex: Int): Flowable<RoundScore> {
        return useCase.gameRepository.getRoundScore(parameter.gameId, teamIndex).toFlowable()
    }

    private fun applyTeamName(parameter: AbstractGame<*, *>, useCase: GameStatsUseCase, teamIndex: Int, score: RoundScore): RoundScore {
        score.name = parameter.getTeamName(useCase.resources, teamIndex)
        return score
    }

    private fun compareTeamStats(a: RoundScore, b: RoundScore): Int {
        // Subtraction sorts ascending: positions 1 and 3 give -2, so position 1 comes first.
        return a.position - b.position
    }

    private fun getPlayerStatSource(parameter: AbstractGame<*, *>, useCase: GameStatsUseCase, player: Player2?): Flowable<RoundScore> {
        // indexOf gives -1 for a player not in the list, and this value is passed on unchanged.
        val position = parameter.getPlayers().indexOf(player)
        return useCase.playerRepository.getPlayerScore(parameter.gameId, parameter.jallalorGameType, player?.playerId, position)
                .toFlowable()
    }

    private fun applyPlayerName(player: Player2?, score: RoundScore): RoundScore {
        // A null player gives an empty name.
        score.name = player?.playerName ?: ""
        return score
    }

    private fun comparePlayerStats(a: RoundScore, b: RoundScore): Int {
        return a.position - b.position
    }

}
