/*
 * Shows one game's scoreboard and opens a round editor in the activity's modal container. The
 * editor opens either for a new round, prefilled with the chosen trump and taker, or for an
 * existing round. The game id comes in through the arguments written by newInstance and is read in
 * onCreate. After every editor result it is passed to the activity's presenter, and the replay
 * button returns it to the caller. The result listener registered in onCreate is removed again in
 * onDestroyView.
 */
package net.weltanex.belotescore.ui.fragment.scoreboard

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.View
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import mvp.Presenter
import jallalor.game.AbstractGame
import javax.inject.Inject
import net.weltanex.belotescore.R
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.Round
import net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardActivity
import net.weltanex.belotescore.ui.fragment.round.RoundFragment
import app.scoreboard.LocalScoreBoardPresenter
import app.scoreboard.LocalScoreBoardView

class ScoreBoardFragment : AJallalorScoreBoardFragment<LocalScoreBoardPresenter, LocalScoreBoardView>(), LocalScoreBoardView {

    /**
     * Returned by isReadOnly to report whether the board is read-only.
     */
    private var roundPending = false

    /**
     * Stays -1 when no game id was supplied in the arguments.
     */
    private var gameId: Long = -1L

    @Inject
    @get:JvmName("getLocalPresenter")
    lateinit var presenter: LocalScoreBoardPresenter


    override fun getPresenter(): LocalScoreBoardPresenter = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        getBinding()?.newRound?.setOnClickListener { openRoundDialog() }
        getBinding()?.replayButton?.setOnClickListener {
            // Hands the game id back to the calling screen
            activity?.setResult(1, Intent().apply { putExtra("GAME_ID", gameId) })
            activity?.supportFinishAfterTransition()
        }
    }

    fun updateGame(game: Game) {
        getBinding()?.scoreBoard?.updateTakerMarkers(game, true)
    }

    override fun isReadOnly(): Boolean {
        return roundPending
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default -1 covers a missing key, and the elvis operator covers a missing arguments
        // bundle.
        gameId = arguments?.getLong("GAME_ID", -1) ?: -1
        setFragmentResultListener("ADD_OR_EDIT_ROUND") { requestKey, result ->
            val update = result.getBoolean("ADD_OR_EDIT_ROUND_RESULT", false)
            // After a round is saved, the taker marker and suit selection are reset so the next
            // round starts empty.
            if (update) {
                getBinding()?.scoreBoard?.clearTakerPlayer()
                getBinding()?.suitHelper?.setSelectedSuit(null)
            }
            // Copied to a local value so the type check below can smart-cast it.
            val fragmentActivity = activity
            if (fragmentActivity is ScoreBoardActivity) {
                // Runs whether or not the round was updated, so the presenter is refreshed after
                // every editor result.
                fragmentActivity.getScoreBoardPresenter()?.setGameId(gameId)
            }
        }
    }

    override fun getContentView(): LocalScoreBoardView {
        return this
    }

    fun bindGame(game: AbstractGame<*, *>) {
        getBinding()?.suitHelper?.updateForGame(game)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener registered in onCreate under the same key.
        clearFragmentResultListener("ADD_OR_EDIT_ROUND")
    }

    fun openRoundEditor(round: Round, fromPosition: Point) {
        getBinding()?.let {
            val trump = getBinding()?.suitHelper?.getSelectedSuit()
            // This is null when the host is not a ScoreBoardActivity or its game is not a Game,
            // and it is passed on to the editor as null.
            val game = (activity as? ScoreBoardActivity)?.getScoreBoardPresenter()?.getGame2() as? Game
            val fragment = RoundFragment.newInstance(trump, game,
                    round = round,
                    playerRounds = round.getRoundPlayerList()?.toTypedArray())
            // The reveal animation starts from the tapped point and spans the whole root view.
            fragment.putRevealBounds(fromPosition.x, fromPosition.y, it.root.width, it.root.height)
            showRoundFragment(fragment)
        }
    }

    private fun openRoundDialog() {
        getBinding()?.let {
            val trump = getBinding()?.suitHelper?.getSelectedSuit()
            val game = (activity as? ScoreBoardActivity)?.getScoreBoardPresenter()?.getGame2() as? Game
            // The taker currently marked on the board, if any, preselects the taker of the new
            // round.
            val fragment = RoundFragment.newInstance(trump, game, taker = getBinding()?.scoreBoard?.getTakerPlayer()?.playerId)
            // The reveal starts at the button's centre; for example, x = 100 and width = 40 give
            // 120.
            fragment.putRevealBounds(it.newRound.x.toInt() + it.newRound.width / 2,
                    it.newRound.y.toInt() + it.newRound.height / 2,
                    it.root.width,
                    it.root.height)
            showRoundFragment(fragment)

        }
    }

    private fun showRoundFragment(fragment: RoundFragment) {
        // Places the round editor in the modal container
        val t = parentFragmentManager.beginTransaction()
        // Replacing by container keeps at most one round editor in the modal container at a time.
        t.replace(R.id.modal_container, fragment, "ROUND_FRAGMENT")
        t.commit()
    }

    companion object Factory {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment ScoreBoardFragment.
         */
        fun newInstance(gameId: Long): ScoreBoardFragment {
            val fragment = ScoreBoardFragment()
            val args = Bundle()
            // Stored in arguments so onCreate can read it back after the fragment is recreated.
            args.putLong("GAME_ID", gameId)
            fragment.arguments = args
            return fragment
        }
    }
}
