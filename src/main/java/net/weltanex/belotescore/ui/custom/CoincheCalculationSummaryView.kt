/*
 * Fills a vertical summary of one coinche round from a RoundScore. It shows team names, who
 * coinched or surcoinched, the contract, and card, jallalor and declaration points. It also shows
 * the round score, whether the taker made the contract, totals and announcement text. The layout
 * is inflated once into the view itself, and bindRound writes the fields from the given RoundScore
 * in one pass, with team index 0 mapped to the team1 widgets and 1 to team2.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import ui.binding.CoincheCalculationSummaryBinding
import app.jallalor.round.RoundScore
import app.game.Multiplier
import net.weltanex.belotescore.R

class CoincheCalculationSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * Passing this as the parent attaches the inflated layout's views directly under this
     * LinearLayoutCompat.
     */
    private val binding: CoincheCalculationSummaryBinding =
        CoincheCalculationSummaryBinding.inflate(LayoutInflater.from(context), this)


    /**
     * Picks the won or lost colour resource, used as the background of the taker's result label.
     */
    private fun getResultColor(won: Boolean): Int {
        return ContextCompat.getColor(context, if (won) R.color.won_color else R.color.lost_color)
    }

    private fun getResultText(won: Boolean): String = resources.getString(
        if (won) R.string.sucess_contract else R.string.failure_contract
    )


    init {
        orientation = VERTICAL
    }

    /**
     * The taker team index decides which side gets the coinche, contract and result labels; a
     * taker value other than 0 or 1 writes none of them.
     */
    fun bindRound(roundManager: RoundScore) = binding.run {
        team1Team.text = roundManager.game.getTeamName(resources, 0)
        team2Team.text = roundManager.game.getTeamName(resources, 1)


        val coincheType =  roundManager.getCoincheType()

        when(coincheType) {
            // A coinche is labelled on the team opposite the taker, e.g. taker 0 writes
            // team2Coinche.
            Multiplier.COINCHE -> {
                val taker  = roundManager.getTakerTeam()

                when (taker) {
                    0 -> team2Coinche.text = resources.getString(coincheType.labelRes)
                    1 -> team1Coinche.text = resources.getString(coincheType.labelRes)
                }
            }
            // A surcoinche is labelled on the taker's own side, e.g. taker 1 writes team2Coinche.
            Multiplier.SURCOINCHE -> {
                val taker  = roundManager.getTakerTeam()

                when (taker) {
                    0 -> team1Coinche.text = resources.getString(coincheType.labelRes)
                    1 -> team2Coinche.text = resources.getString(coincheType.labelRes)
                }
            }
            else -> Unit
        }

        val taker  = roundManager.getTakerTeam()
        when (taker) {
            // With no contract, neither contract label is written.
            0 -> roundManager.getContract()?.let {
                team1Contract.text = resources.getString(it.labelRes)

            }
            1 -> roundManager.getContract()?.let {
                team2Contract.text = resources.getString(it.labelRes)
            }
        }

        // Missing card points count as 0 so the round score sums below are always defined.
        val team1Cards = roundManager.team0Points ?: 0
        val team2Cards = roundManager.team1Points ?: 0
        team1Cards.let {
            team1Cards.toString().also { team1CardsPoints.text = it }
        }

        team2Cards.let {
            team2Cards.toString().also { team2CardsPoints.text = it }
        }

        val team1JallalorPoints = roundManager.getBonusPoints(0)
        val team2JallalorPoints = roundManager.getBonusPoints(1)
        team1JallalorPoints.let {
            team1JallalorPoints.toString().also { team1Jallalor.text = it }
        }

        team2JallalorPoints.let {
            team2JallalorPoints.toString().also { team2Jallalor.text = it }
        }

        val team1DeclarationPoints = roundManager.getAnnouncePoints(0)
        val team2DeclarationPoints = roundManager.getAnnouncePoints(1)

        // When game.annonces is 0 the declaration rows are hidden, but the declaration points are
        // still added into the round score below.
        if (roundManager.game.annonces == 0) {
            declarationsContainer.visibility = View.GONE
            declarationsSeparator.visibility = View.GONE
        }else{
            team1DeclarationPoints.let {
                team1DeclarationPoints.toString().also { team1Declarations.text = it }
            }
            team2DeclarationPoints.let {
                team2DeclarationPoints.toString().also { team2Declarations.text = it }
            }
        }

        // Round score is cards plus jallalor plus declarations, e.g. 82 + 20 + 50 = 152.
        team1Score.let{
            (team1Cards+team1JallalorPoints+team1DeclarationPoints).toString().also { team1Score.text = it }
        }

        team2Score.let {
            (team2Cards+team2JallalorPoints+team2DeclarationPoints).toString().also { team2Score.text = it }
        }


        // Only the taker's result label is set; isContractMade picks both the text and the
        // background colour.
        val currentContract = roundManager.getContract()
        currentContract?.let { contract ->
            val won = roundManager.isContractMade(contract)
            val takerTeam = roundManager.getTakerTeam()
            when (takerTeam) {
                0 -> {
                    team1Result.text = getResultText(won)
                    team1Result.setBackgroundColor(getResultColor(won))
                }
                1 -> {
                    team2Result.text = getResultText(won)
                    team2Result.setBackgroundColor(getResultColor(won))
                }
            }
        }

        // Totals come from RoundScore itself, not from the round score sums computed above.
        val scoreEquipe1 = roundManager.getTeam0Total()
        val scoreEquipe2 = roundManager.getTeam1Total()
        team1Total.text = scoreEquipe1.toString()
        team2Total.text = scoreEquipe2.toString()

        team1Details.text = roundManager.getAnnouncements0()
        team2Details.text = roundManager.getAnnouncements1()

    }
}
