/*
 * A scoreboard view that shows two team scores, their difference, and either two team-name labels
 * or four player labels, depending on the game's mode. Text sizes are fixed once, at construction,
 * as fractions of the display width. setGame must run first: it stores the game, which the click
 * handlers and label binding read. Tapping a player label toggles the shared takerPlayer, and
 * updateTakerMarkers redraws the star and dealer icons from it. setScores also refreshes those
 * markers, and highlightTeamScores fades the score colours through HSV space.
 */
package net.weltanex.belotescore.ui.mainactivity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import app.game.GameMode
import app.util2.DisplayUtils
import jallalor.game.AbstractGame
import jallalor.game.Player2
import extensions.setIcons
import net.weltanex.belotescore.R
import ui.binding.ScoreBoardBinding3
import kotlin.math.abs

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * created from code or inflated from XML.
 */
class ScoreBoard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayoutCompat(context, attrs, defStyle) {

    /**
     * The layout is inflated into this view at construction, so every bound child exists before
     * init sizes it.
     */
    private val binding: ScoreBoardBinding3 = ScoreBoardBinding3.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until setGame runs; until then, the click handlers do nothing.
     */
    private var game: AbstractGame<*,*>? = null
    /**
     * Lazy, so the colour resource is only read the first time highlightTeamScores needs it.
     */
    private val team1Color by lazy {
        ContextCompat.getColor(context, R.color.team_1_color)
    }
    private val team2Color by lazy {
        ContextCompat.getColor(context, R.color.team_2_color)
    }
    /**
     * Index 0 holds team 0's label and index 1 holds team 1's, so loops can show or hide both
     * together.
     */
    private val teamLabels: Array<AppCompatTextView> by lazy {
        arrayOf<AppCompatTextView>(binding.team0Label, binding.team1Label)
    }
    private val playerLabels: Array<AppCompatTextView> by lazy {
        arrayOf(
            binding.team0Player0Label, binding.team0Player1Label,
            binding.team1Player0Label, binding.team1Player1Label
        )
    }
    /**
     * The chosen taker. Click handlers compare it to players with ==, while updateTakerMarkers
     * matches it by playerId.
     */
    private var takerPlayer: Player2? = null

    fun getTakerPlayer(): Player2? = takerPlayer

    init {
        binding.apply {
            // The cast requires the hosting context to be an Activity. For a 1080 px wide display,
            // scores get 108 px, the difference 51 px (integer division), team labels 67 px and
            // player labels 72 px.
            val metrics = DisplayUtils.getDisplayMetrics(context as Activity)
            // Team scores
            team0Score.setTextSize(TypedValue.COMPLEX_UNIT_PX, (metrics.widthPixels / 10).toFloat())
            team1Score.setTextSize(TypedValue.COMPLEX_UNIT_PX, (metrics.widthPixels / 10).toFloat())
            // Score difference
            scoreDiff.setTextSize(TypedValue.COMPLEX_UNIT_PX, (metrics.widthPixels / 21).toFloat())
            // Team labels
            team0Label.setTextSize(TypedValue.COMPLEX_UNIT_PX, (metrics.widthPixels / 16).toFloat())
            team1Label.setTextSize(TypedValue.COMPLEX_UNIT_PX, (metrics.widthPixels / 16).toFloat())
            setScaledTextSize(team0Player0Label, metrics.widthPixels)
            setScaledTextSize(team0Player1Label, metrics.widthPixels)
            setScaledTextSize(team1Player0Label, metrics.widthPixels)
            setScaledTextSize(team1Player1Label, metrics.widthPixels)

            // Method references pass the clicked View through, although the handlers ignore it.
            team0Player0Label.setOnClickListener(this@ScoreBoard::onTeam0Player0Click)
            team0Player1Label.setOnClickListener(this@ScoreBoard::onTeam0Player1Click)
            team1Player0Label.setOnClickListener(this@ScoreBoard::onTeam1Player0Click)
            team1Player1Label.setOnClickListener(this@ScoreBoard::onTeam1Player1Click)
        }
    }
    /**
     * Toggles the taker: tapping the current taker clears the selection, and tapping anyone else
     * moves it there. Taps are ignored once the game is terminated.
     */
    private fun onTeam0Player0Click(view: View) {
        game?.let { g ->
            if (!g.isTerminated) {
                takerPlayer = if (takerPlayer == g.team0Player0) null else g.team0Player0
                updateTakerMarkers(g)
            }
        }
    }
    private fun onTeam0Player1Click(view: View) {
        game?.let { g ->
            if (!g.isTerminated) {
                takerPlayer = if (takerPlayer == g.team0Player1) null else g.team0Player1
                updateTakerMarkers(g)
            }
        }
    }
    private fun onTeam1Player0Click(view: View) {
        game?.let { g ->
            if (!g.isTerminated) {
                takerPlayer = if (takerPlayer == g.team1Player0) null else g.team1Player0
                updateTakerMarkers(g)
            }
        }
    }
    private fun onTeam1Player1Click(view: View) {
        game?.let { g ->
            if (!g.isTerminated) {
                takerPlayer = if (takerPlayer == g.team1Player1) null else g.team1Player1
                updateTakerMarkers(g)
            }
        }
    }

    /**
     * The score-difference preference defaults to false, which hides the difference. A mode that
     * is neither TEAM nor PLAYER leaves the labels as they were.
     */
    fun setGame(prefs: SharedPreferences, g: AbstractGame<*,*>) {
        this.game = g
        // Score difference visible?
        binding.scoreDiff.visibility = if (prefs.getBoolean(resources.getString(R.string.show_score_difference_key),
                false)) View.VISIBLE else View.GONE
        if (g.teamPlayerMode == GameMode.TEAM) {
            bindTeamLabels(g.team0Name, g.team1Name)
        } else if (g.teamPlayerMode == GameMode.PLAYER) {
            bindPlayerLabels()
        }
    }

    /**
     * This only resets the field; the icons stay as they are until updateTakerMarkers or setScores
     * runs.
     */
    fun clearTakerPlayer() {
        takerPlayer = null
    }

    /**
     * Passing clearTakerPlayer = true drops the selection before redrawing, so one call both
     * resets and repaints.
     */
    fun updateTakerMarkers(g: AbstractGame<*,*>, clearTakerPlayer: Boolean = false) {
        if (clearTakerPlayer) {
            takerPlayer = null
        }

        // A value of -1 means no dealer matched, so no label gets a dealer icon.
        var dealerPlayerView = -1
        if (g.teamPlayerMode == GameMode.PLAYER && g.currentDealer != null) {
            // Finds the dealer's index among positions 0 to 3 by comparing playerId rather than
            // object identity.
            for (i in 0..3) {
                if (g.getPlayer(i)?.playerId == g.currentDealer?.playerId) {
                    dealerPlayerView = i
                    break
                }
            }
        }
        // In TEAM mode the player labels are hidden, so nothing is redrawn.
        if (g.teamPlayerMode == GameMode.PLAYER) {
            binding.apply {
                // The regular sans-serif face marks the taker; every other player uses the light
                // face.
                team0Player0Label.typeface =
                    Typeface.create(if (takerPlayer?.playerId == g.team0Player0?.playerId) "sans-serif" else "sans-serif-light",
                        Typeface.NORMAL)
                team0Player1Label.typeface =
                    Typeface.create(if (takerPlayer?.playerId == g.team0Player1?.playerId) "sans-serif" else "sans-serif-light",
                        Typeface.NORMAL)
                team1Player0Label.typeface =
                    Typeface.create(if (takerPlayer?.playerId == g.team1Player0?.playerId) "sans-serif" else "sans-serif-light",
                        Typeface.NORMAL)
                team1Player1Label.typeface =
                    Typeface.create(if (takerPlayer?.playerId == g.team1Player1?.playerId) "sans-serif" else "sans-serif-light",
                        Typeface.NORMAL)

                // The first icon slot holds the taker star and the second the dealer icon. A
                // transparent colour fills an empty slot, and the dealer icon disappears once the
                // game terminates.
                team0Player0Label.setIcons(
                    if (takerPlayer?.playerId == g.team0Player0?.playerId) R.drawable.ic_star else android.R.color.transparent,
                    if (dealerPlayerView == 0 && !g.isTerminated) R.drawable.ic_dealer else android.R.color.transparent,
                    R.dimen.taker_size, R.dimen.dealer_size)
                team0Player1Label.setIcons(
                    if (takerPlayer?.playerId == g.team0Player1?.playerId) R.drawable.ic_star else android.R.color.transparent,
                    if (dealerPlayerView == 1 && !g.isTerminated) R.drawable.ic_dealer else android.R.color.transparent,
                    R.dimen.taker_size, R.dimen.dealer_size)
                team1Player0Label.setIcons(
                    if (takerPlayer?.playerId == g.team1Player0?.playerId) R.drawable.ic_star else android.R.color.transparent,
                    if (dealerPlayerView == 2 && !g.isTerminated) R.drawable.ic_dealer else android.R.color.transparent,
                    R.dimen.taker_size, R.dimen.dealer_size)
                team1Player1Label.setIcons(
                    if (takerPlayer?.playerId == g.team1Player1?.playerId) R.drawable.ic_star else android.R.color.transparent,
                    if (dealerPlayerView == 3 && !g.isTerminated) R.drawable.ic_dealer else android.R.color.transparent,
                    R.dimen.taker_size, R.dimen.dealer_size)
            }
        }
    }

    /**
     * Only integer strings are set, so the missing-localisation lint warning is suppressed.
     */
    @SuppressLint("SetTextI18n")
    fun setScores(g: AbstractGame<*,*>, team0Score: Int, team1Score: Int) {
        binding.apply {
            // GUI of score
            binding.team0Score.text = team0Score.toString()
            // Uses >= on both sides, so a tie such as 80 to 80 shows both scores in the regular
            // face.
            binding.team0Score.typeface = Typeface.create(if (team0Score >= team1Score) "sans-serif" else "sans-serif-light", Typeface.NORMAL)

            binding.team1Score.text = team1Score.toString()
            binding.team1Score.typeface = Typeface.create(if (team1Score >= team0Score) "sans-serif" else "sans-serif-light", Typeface.NORMAL)

            // The difference is shown unsigned: 162 against 90 gives 72, whichever team leads.
            scoreDiff.text = abs(team0Score - team1Score).toString()

            // Update taker player and dealer player
            updateTakerMarkers(g)
        }
    }

    /**
     * true fades both scores from white to their team colours; false fades them back. team0Score
     * uses team1Color and team1Score uses team2Color.
     */
    fun highlightTeamScores(highlight: Boolean) {
        if (highlight) {
            animateTextColor(binding.team0Score, Color.WHITE, team1Color)
            animateTextColor(binding.team1Score, Color.WHITE, team2Color)
        } else {
            animateTextColor(binding.team0Score, team1Color, Color.WHITE)
            animateTextColor(binding.team1Score, team2Color, Color.WHITE)
        }
    }

    /**
     * Each call starts its own 200 ms animator, and each frame's colour is computed from the two
     * HSV triples captured here.
     */
    private fun animateTextColor(view: TextView?, colorFrom: Int, colorTo: Int) {
        val hsvFrom = FloatArray(3)
        val hsvTo = FloatArray(3)
        Color.colorToHSV(colorFrom, hsvFrom)
        Color.colorToHSV(colorTo, hsvTo)

        // Create a ValueAnimator to animate the color change
        val animator = ValueAnimator.ofFloat(0f, 1f)

        // Define the animation duration
        animator.duration = 200

        // Add an update listener to interpolate between the start and end colors
        animator.addUpdateListener { animation ->
            updateAnimatedColor(hsvFrom, hsvTo, view, animation)
        }

        // Start the animation
        animator.start()
    }

    private fun updateAnimatedColor(
        hsvFrom: FloatArray,
        hsvTo: FloatArray,
        view: TextView?,
        animator: ValueAnimator
    ) {
        val hsv = FloatArray(3)
        // Each component is interpolated linearly by the animated fraction. Hue does not take the
        // short way around the circle: going from 350 to 10, the midpoint is 180. White has hue 0
        // and saturation 0, so fading from white grows saturation while hue moves toward the team
        // colour.
        hsv[0] = hsvFrom[0] + (hsvTo[0] - hsvFrom[0]) * animator.animatedFraction
        hsv[1] = hsvFrom[1] + (hsvTo[1] - hsvFrom[1]) * animator.animatedFraction
        hsv[2] = hsvFrom[2] + (hsvTo[2] - hsvFrom[2]) * animator.animatedFraction
        view?.setTextColor(Color.HSVToColor(hsv))
    }

    /**
     * Player labels get one fifteenth of the width in pixels, for example 72 px on a 1080 px
     * display.
     */
    private fun setScaledTextSize(view: TextView?, width: Int) {
        view?.setTextSize(TypedValue.COMPLEX_UNIT_PX, (width / 15).toFloat())
    }

    /**
     * Shows the four player labels and hides the team labels. Each name is padded with a
     * six-per-em space on both sides.
     */
    private fun bindPlayerLabels() {
        for (v in playerLabels) {
            v.setVisibility(View.VISIBLE)
        }
        binding.team0Player0Label.text = "\u2006${game?.team0Player0?.playerName}\u2006"
        binding.team0Player1Label.text = "\u2006${game?.team0Player1?.playerName}\u2006"
        binding.team1Player0Label.text = "\u2006${game?.team1Player0?.playerName}\u2006"
        binding.team1Player1Label.text = "\u2006${game?.team1Player1?.playerName}\u2006"

        for (v in teamLabels) {
            v.visibility = View.GONE
        }
    }

    /**
     * The inverse of bindPlayerLabels: shows the team names and hides all four player labels.
     */
    private fun bindTeamLabels(team0Name: String?, team1Name: String?) {
        for (v in teamLabels) {
            v.visibility = View.VISIBLE
        }
        binding.team0Label.text = team0Name
        binding.team1Label.text = team1Name

        for (v in playerLabels) {
            v.visibility = View.GONE
        }
    }
}
