package app.scoring

import android.content.res.Resources
import app.jallalor.round.TeamIndexes
import app.game.GameMode
import app.repository.GameRepository
import app.repository.PlayerRepository
import app.scoring2.RoundScore
import app.usecase.BaseUseCase
import jallalor.game.AbstractGame
import jallalor.game.Player
import pa.c_2
import pa.d_2
import pa.f_2
import pa.g_2

class GameStatsUseCase(
        resources: Resources,
        executorThread: f_2,
        uiThread: f_2,
        private val playerRepository: PlayerRepository,
        private val gameRepository: GameRepository) : BaseUseCase<List<RoundScore>, AbstractGame<*, *>>(resources, executorThread, uiThread) {

    override fun createObservable(parameter: AbstractGame<*, *>): g_2<List<RoundScore>> {
        // This when is an expression with no else, so it must cover every GameMode; a new mode
        // needs its own branch here.
        return when (parameter.teamPlayerMode) {
            GameMode.TEAM -> {
                c_2.m(TeamIndexes.getTeamIndexes())
                        .g({ teamIndex -> getTeamStatSource(this, parameter, teamIndex) }, { teamIndex, score -> applyTeamName(parameter, this, teamIndex, score) })
                        .o { a, b -> compareTeamStats(a, b) }
                        .q()

            }
            GameMode.PLAYER -> {
                c_2.m(parameter.players)
                        .g({ player -> getPlayerStatSource(parameter, this, player) }, { player, score -> applyPlayerName(player, score) })
                        .o { a, b -> comparePlayerStats(a, b) }
                        .q()
            }
        }
    }

    private fun getTeamStatSource(useCase: GameStatsUseCase, parameter: AbstractGame<*, *>, teamIndex: Int): d_2<RoundScore> {
        return useCase.gameRepository.getRoundScore(parameter.gameId, teamIndex).s()
    }

    private fun applyTeamName(parameter: AbstractGame<*, *>, useCase: GameStatsUseCase, teamIndex: Int, score: RoundScore): RoundScore {
        score.name = parameter.getTeamName(useCase.resources, teamIndex)
        return score
    }

    /**
     * The result is negative when a has the lower position, e.g. 1 - 3 = -2.
     */
    private fun compareTeamStats(a: RoundScore, b: RoundScore): Int {
        return a.position - b.position
    }

    private fun getPlayerStatSource(parameter: AbstractGame<*, *>, useCase: GameStatsUseCase, player: Player?): d_2<RoundScore> {
        // indexOf returns -1 when the player is not in the list. A null player matches the first
        // null entry. Either result is passed on as the position.
        val position = parameter.players.indexOf(player)
        return useCase.playerRepository.getPlayerScore(parameter.gameId, parameter.jallalorGameType, player?.playerId, position)
                .s()
    }

    private fun applyPlayerName(player: Player?, score: RoundScore): RoundScore {
        // A null player or a null name gives an empty name, never null. The score is changed in
        // place and returned.
        score.name = player?.playerName ?: ""
        return score
    }

    private fun comparePlayerStats(a: RoundScore, b: RoundScore): Int {
        return a.position - b.position
    }

}
