package jallalor.game

import android.content.res.Resources
import app.game.EndCondition
import app.game.GameMode
import app.game.Variant
import app.scoring2.ScoreBoard2
import java.io.Serializable
import java.util.Date

/**
 * Generic abstract superclass of all types of games
 *
 */
abstract class AbstractGame<P : Player2, R : GameRound> : Serializable {

    /**
     * @return the game identifier
     */
    open var gameId: Long? = null

    /**
     * @return the modificationDate
     */
    open var modificationDate: Date? = null

    /**
     * Gets the value of annonce.
     *
     * @return the value of annonce
     */
    open var annonces: Int = 0

    open var coincheItemsToMultiply: Int = 0

    open var creationDate: Long = 0

    open var currentDealer: P? = null

    /**
     * 0 uses the default seat order to find the next player,
     * any other value the reversed one
     */
    open var dealingDirection: Int = 0

    /**
     * Flag to indicate whether declarations are lost if the related contract
     * is not respected.
     */
    open var declarationsCannotBeLost: Boolean = false

    open var endType: Int = 0

    /**
     * Gets the value of endValue.
     *
     * @return the value of endValue
     */
    open var endValue: Int = 0

    /**
     * Gets the value of roundList.
     *
     * @return the value of roundList
     */
    open var roundList: List<R>? = null

    /**
     * Server game identifier
     */
    open var remoteRoomId: String? = null

    open var team0Player0: P? = null

    open var team0Player1: P? = null

    open var team1Player0: P? = null

    open var team1Player1: P? = null

    /**
     * int code of the jallalor variant
     */
    open var jallalorType: Int = Variant.CLASSIC.code

    /**
     * int value corresponding to rule used for rounds
     */
    open var roundRule: Int = -1

    /**
     * Number of items set if a contract is successfully applied
     */
    open var successFullContractItems: Int = 7

    open var successFullContractConditions: Int = 3

    open var scoreItems: Int = 15

    open var loseDeclarationsIfCapot: Boolean = true

    /**
     * Seats are matched by playerId, so a null player also matches the first seat that is empty or
     * whose player has no id. When nothing matches, the dealer is taken to be at seat 0.
     */
    private fun getNextPlayerPos(player: Player2?): Int {
        var currentDealerPosition = 0
        for (i in 0..3) {
            if (player?.playerId == getPlayer(i)?.playerId) {
                currentDealerPosition = i
                break
            }
        }
        val defaultOrder = if (dealingDirection == 0) SeatOrder.defaultOrder() else SeatOrder.reversedOrder()
        // The order list is indexed by the current seat and holds the seat that comes next, so the
        // result is always a position from 0 to 3.
        return defaultOrder.get(currentDealerPosition)
    }

    fun getNextPlayer(player: Player2?): P? {
        return getPlayer(getNextPlayerPos(player))
    }

    /**
     * Gets team's name for a given team
     *
     * @param resources app resources
     * @param team      team (0 or 1)
     * @return string containing team's name
     */
    fun getTeamName(resources: Resources, team: Int, separator: String = "\n"): String {

        // A stored team name takes precedence. Only when it is null is the name built from seats 0
        // and 1.
        if (team == 0) {
            return  team0Name
                    ?: getPlayerName(0, resources) + separator + getPlayerName(1, resources)
        }

        if (team == 1) {
            return team1Name
                    ?: getPlayerName(2, resources) + separator + getPlayerName(3, resources)
        }

        // Any team value other than 0 or 1 gives an empty name, not an error.
        return ""
    }

    /**
     * Get the game type for jallalor management
     *
     * @return the instance representing game type for jallalor management
     */
    var jallalorGameType: Variant
        get() {
            // This is backed by jallalorType, so setting either property changes the other.
            return Variant.Companion.fromCode(jallalorType)
        }
        set(type) {
            jallalorType = type.code
        }

    /**
     * Get the position (0 to 3) of the current dealer, 0 if not found
     *
     * @return the dealer's position
     */
    val dealerPosition: Int
        get() {
            // Like getNextPlayerPos, this falls back to seat 0 when no seat matches. A null dealer
            // matches the first empty seat.
            var dealer = 0
            val playerDealer = currentDealer
            for (i in 0..3) {
                if (playerDealer?.playerId == getPlayer(i)?.playerId) {
                    dealer = i
                    break
                }
            }
            return dealer
        }

    var endGameType: EndCondition
        get() = EndCondition.Companion.fromCode(endType)
        set(conditionType) {
            endType = conditionType.code
        }

    /**
     * Positions outside 0..3 give null instead of throwing.
     */
    fun getPlayer(position: Int): P? {
        when (position) {
            0 -> return team0Player0
            1 -> return team0Player1
            2 -> return team1Player0
            3 -> return team1Player1
            else -> return null
        }
    }

    /**
     * Get player name for the given seat
     *
     * @param position player's position from 0 to 3
     * @return the player's name seated to `position`
     */
    fun getPlayerName(position: Int): String? {
        val player = getPlayer(position)
        return player?.playerName
    }

    /**
     * Get player name for the given seat
     *
     * @param position  player's position from 0 to 3
     * @param resources project's resources used to build the player's name
     * @return the player's name seated to `position`
     */
    fun getPlayerName(position: Int, resources: Resources): String? {
        val player = getPlayer(position)
        return player?.getPlayerName(resources)
    }

    /**
     * Retrieve player's position around the game table
     *
     * @param player the player instance to get position from
     * @return the player's position, -1 if not seated
     */
    fun getPlayerPosition(player: Player2?): Int {
        // A null player, or one without an id, matches the first empty seat. -1 is returned only
        // when no seat matches.
        val id = player?.playerId
        val couple0 = team0Player0
        val couple1 = team0Player1
        val couple2 = team1Player0
        if (couple0?.playerId == id) {
            return 0
        } else if (couple1?.playerId == id) {
            return 1
        } else if (couple2?.playerId == id) {
            return 2
        } else if (team1Player1?.playerId == id) {
            return 3
        }
        return -1
    }

    /**
     * All players of the four seats, null for an empty seat
     *
     * @return the players ordered by position
     */
    fun getPlayers(): List<P?> {
        val players = ArrayList<P?>()
        for (i in 0..3) {
            players.add(getPlayer(i))
        }

        return players
    }

    fun setPlayers(players: List<P?>) {
        // The list must hold at least four entries, otherwise this throws. Entries past index 3
        // are ignored.
        team0Player0 = players[0]
        team0Player1 = players[1]
        team1Player0 = players[2]
        team1Player1 = players[3]
    }

    fun getPlayersName(): List<String?> {
        val playersName = ArrayList<String?>()
        for (i in 0..3) {
            playersName.add(getPlayerName(i))
        }
        return playersName
    }

    val teamPlayerMode: GameMode
        get() {
            val players = getPlayers()

            // A single empty seat is enough to switch to TEAM mode. PLAYER mode needs all four
            // seats filled.
            for (tmpPlayer in players) {
                if (tmpPlayer === null) {
                    return GameMode.TEAM
                }
            }

            return GameMode.PLAYER
        }

    val hasPlayers: Boolean
        get() = teamPlayerMode == GameMode.PLAYER

    abstract var team0Name: String?

    abstract var team1Name: String?

    abstract var scoreTeam0: Int

    abstract var scoreTeam1: Int

    abstract var finished: Int

    /**
     * Only the value 1 counts as terminated. Any other value of finished, such as 0, means the
     * game is still running.
     */
    val isTerminated: Boolean
        get() = finished == 1

    /**
     * Whether the end condition (points or rounds) is reached
     *
     * @param scoreDetails current scores of the game
     * @return true when the game should end
     */
    fun shouldBeFinished(scoreDetails: ScoreBoard2): Boolean {
        return when (endGameType) {
            EndCondition.POINTS -> run {
                val teamOneRunning = scoreDetails.teamOneRunning
                val teamTwoRunning = scoreDetails.teamTwoRunning
                // Only the leading team's score is compared. For example, with endValue 1000 and
                // running scores 1010 and 640, the game ends because 1010 >= 1000.
                val currentRunningScore = if (teamOneRunning > teamTwoRunning) teamOneRunning else teamTwoRunning
                currentRunningScore >= endValue
            }

            EndCondition.ROUND -> {
                val nbRoundsPlayed = scoreDetails.roundsPlayed
                // The game ends as soon as the number of rounds played reaches endValue, so
                // endValue 0 ends it immediately.
                nbRoundsPlayed >= endValue
            }
        }
    }

}
