/*
 * Hosts the screen for entering or editing one scoring round, and keeps a RoundScore as the single
 * record of what the user picks. newInstance packs suit, game, round, player rounds and taker into
 * the arguments. onCreate hands the game to the presenter. onViewCreated closes the screen when no
 * game came in; otherwise it builds the RoundScore, binds an existing round and wires every input.
 * Button groups, score fields, the suit selector and dialogs each write into the RoundScore, and
 * its score listener redraws totals, win marks, the toolbar menu and the validate button.
 * Validating passes the RoundScore to presenter.applyScore, and the presenter's added or updated
 * callback posts a fragment result and closes.
 */
package net.weltanex.belotescore.ui.fragment.round

import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.game.Announce
import app.game.GameMode
import app.game.Suit
import app.game.Variant
import ui.binding.FragmentRoundBinding
import extensions.animate
import extensions.clearMark
import extensions.getRoundLabel
import extensions.markLoser
import extensions.markTie
import extensions.markWinner
import app.scoring2.ScoreUtils.getRoundLabel as beloteCountLabel
import mvp.Presenter
import net.weltanex.belotescore.R
import net.weltanex.belotescore.ScoreApp
import net.weltanex.belotescore.base.ABaseFragment
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.PlayerRound
import net.weltanex.belotescore.data.models.Round
import net.weltanex.belotescore.ui.custom.AnnoncesLayout
import net.weltanex.belotescore.ui.custom.JallalorLayout
import net.weltanex.belotescore.ui.custom.CoincheCalculationSummaryView
import net.weltanex.belotescore.ui.custom.LitigeChoiceView
import messages.MessageHost as BasePresenter
import app.jallalor.round.RoundPresenter
import app.jallalor.round.RoundScore
import app.jallalor.round.RoundView
import app.selection.ButtonState
import app.selection.StyledButtonGroup
import loading.LoadingIndicator
import net.weltanex.belotescore.ui.custom.SuitSelector
import net.weltanex.belotescore.ui.custom.button.SelectionButton
import net.weltanex.belotescore.ui.custom.ItemSelectionListener
import app.selection.ButtonState as ItemWrapper
import kotlin.collections.getOrNull
import net.weltanex.belotescore.ui.fragment.round.RoundFragment.Companion.getBindingOf
import net.weltanex.belotescore.ui.fragment.round.RoundFragment.Companion.getRoundManagerOf
import net.weltanex.belotescore.ui.fragment.round.RoundFragment.Companion.getSuitButtonsOf
import net.weltanex.belotescore.ui.fragment.round.RoundFragment.Companion.getTeamButtonsOf
import net.weltanex.belotescore.ui.fragment.round.RoundFragment.Companion.getContractButtonsOf
import net.weltanex.belotescore.ui.fragment.round.RoundFragment.Companion.getAnnoncesButtonsOf
import net.weltanex.belotescore.ui.fragment.round.RoundFragment.Companion.getScoreInputsOf
import net.weltanex.belotescore.ui.fragment.round.RoundFragment.Companion.setScoreInput
import net.weltanex.belotescore.ui.fragment.round.RoundFragment.Companion.updateRound
import net.weltanex.belotescore.ui.fragment.round.RoundFragment.Companion.showJallalorDialogOf
import net.weltanex.belotescore.ui.fragment.round.RoundFragment.Companion.showAnnoncesDialogOf

class RoundFragment : ABaseFragment<FragmentRoundBinding, RoundView>(), RoundView {

    /**
     * Holds newInstance, plus internal accessors that let the top-level selection listeners reach
     * private views, the RoundScore and private actions.
     */
    companion object {
        /**
         * Every argument may be null. onViewCreated closes the fragment when GAME is missing, and
         * a non-null round fills the screen through bindRound.
         */
        fun newInstance(
            suit: Suit?,
            game: Game?,
            round: Round? = null,
            playerRounds: Array<PlayerRound>? = null,
            taker : Int? = null
        ): RoundFragment {
            val myFragment = RoundFragment()
            val args = Bundle()
            args.putSerializable("SUIT", suit)
            args.putSerializable("GAME", game)
            args.putSerializable("JALLALOR_ROUND", round)
            args.putSerializable("JALLALOR_PLAYER_ROUNDS", playerRounds)
            // taker is a player id, not a position; setupRound maps it to one of the four player
            // buttons.
            args.putSerializable("TAKER", taker)
            myFragment.arguments = args
            return myFragment
        }

        internal fun getBindingOf(fragment: RoundFragment) = fragment.binding
        internal fun getRoundManagerOf(fragment: RoundFragment) = fragment.roundManager
        internal fun getSuitButtonsOf(fragment: RoundFragment) = fragment.suitButtons
        /**
         * getTeamButtonsOf returns pointButtons (the capot views) and getContractButtonsOf returns
         * teamButtons. So PairToggleListener reads capot selection and ButtonSelectionListener
         * reads taker-team selection.
         */
        internal fun getTeamButtonsOf(fragment: RoundFragment) = fragment.pointButtons
        internal fun getContractButtonsOf(fragment: RoundFragment) = fragment.teamButtons
        internal fun getAnnoncesButtonsOf(fragment: RoundFragment) = fragment.annoncesButtons
        internal fun getScoreInputsOf(fragment: RoundFragment) = fragment.scoreInputs
        /**
         * Sets the score text field and the RoundScore team points together.
         */
        internal fun setScoreInput(fragment: RoundFragment, position: Int, points: Int?) =
            fragment.updateScoreInput(position, points)
        /**
         * Reveals the score views, but only once a taker position is set.
         */
        internal fun updateRound(fragment: RoundFragment) = fragment.requestAnimation()
        internal fun showJallalorDialogOf(fragment: RoundFragment, position: Int) =
            fragment.showJallalorDialog(position)
        internal fun showAnnoncesDialogOf(fragment: RoundFragment, position: Int) =
            fragment.showAnnoncesDialog(position)
    }

    /**
     * Assigned in setupRound; as a lateinit, any read before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var roundManager: RoundScore
    /**
     * Supplies the row colours in onViewCreated, so it must be set before the view is created.
     */
    lateinit var scoreApp: ScoreApp
    /**
     * The JVM getter is renamed so that it doesn't clash with the getPresenter() override below,
     * which returns a different type.
     */
    @get:JvmName("getRoundPresenter")
    lateinit var presenter: RoundPresenter
    /**
     * Holds the litige choice and whether its explanation is shown; both are read only at
     * validation time.
     */
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Constant true, so isRevealEnabled always reports true.
     */
    private val presenterEnabled = true

    override fun isRevealEnabled(): Boolean = presenterEnabled

    /**
     * The MessageHost is built on the first getScoreBoard call and serves as the loading
     * indicator; requireActivity throws if the fragment isn't attached then.
     */
    private val calculator: BasePresenter by lazy {
        BasePresenter(requireActivity(), false, false)
    }

    override fun getScoreBoard(): LoadingIndicator {
        return calculator
    }

    override fun getPresenter(): Presenter<RoundView> = presenter

    /**
     * Lazy, so binding is read at first use and the list keeps those views. Index i selected makes
     * ButtonSelectionListener set taker team i.
     */
    private val teamButtons by lazy {
        listOf(binding?.takerTeam1, binding?.takerTeam2)
    }
    /**
     * Wraps teamButtons in ButtonState items; every selection change goes to
     * ButtonSelectionListener.
     */
    private val contractButtonGroup by lazy {
        StyledButtonGroup(
            teamButtons.asSequence().map { ButtonState(it, null) }.toList(), null, false,
            1,
            listOf(ButtonSelectionListener(this)), { }, false, null
        )
    }
    /**
     * The four player buttons, ordered team 1 player 1, team 1 player 2, team 2 player 1, team 2
     * player 2. ChoiceSelectionListener, bindRound and the TAKER lookup rely on this order.
     */
    private val suitButtons by lazy {
        listOf(
            binding?.takerTeam1Player1,
            binding?.takerTeam1Player2,
            binding?.takerTeam2Player1,
            binding?.takerTeam2Player2
        )
    }

    /**
     * Feeds player-button selections to ChoiceSelectionListener, which sets the taker team and the
     * taker position.
     */
    private val jallalorButtonGroup by lazy {
        StyledButtonGroup(
            suitButtons.map { ButtonState(it, null) }.toList(), null, false,
            1,
            listOf(ChoiceSelectionListener(this)), { }, false, null
        )
    }

    /**
     * Index 0 is team 1's score and index 1 is team 2's; the watchers use (i + 1) % 2 to find the
     * partner field.
     */
    private val scoreInputs by lazy {
        val scoreInputs = listOf(binding?.scoreTeam1, binding?.scoreTeam2)
        scoreInputs
    }
    /**
     * Capot toggles: a selected one pins its team's field to 252 and the other team's field to 0.
     */
    private val pointButtons by lazy {
        listOf(binding?.capotTeam1, binding?.capotTeam2)
    }
    /**
     * PairToggleListener handles changes here and fills the score fields for a capot.
     */
    private val annoncesButtonGroup by lazy {
        StyledButtonGroup(
            pointButtons.map { ButtonState(it, null) }.toList(), null, false,
            1,
            listOf(PairToggleListener(this)), { }, false, null
        )
    }

    /**
     * Holds the jallalorTeam views. Their group toggles a team's jallalor, or opens the jallalor
     * dialog in tout atout, and updateContractLabels drives their text and enabled state.
     */
    private val annoncesButtons by lazy {
        listOf(binding?.jallalorTeam1, binding?.jallalorTeam2)
    }

    /**
     * Routes jallalorTeam selections to SuitSelectionListener, whose action depends on the
     * selected suit.
     */
    private val coincheButtonGroup by lazy {
        StyledButtonGroup(annoncesButtons.map { ButtonState(it, null) }.toList(), null, false, 1,
            listOf(SuitSelectionListener(this)), { }, false, null
        )
    }

    /**
     * The annoncesTeam views; the declaring one shows a count in place of its team name.
     */
    private val jallalorButtons by lazy {
        listOf(binding?.annoncesTeam1, binding?.annoncesTeam2)
    }

    /**
     * A selection here opens the declarations dialog for that team through RoundSelectionListener.
     */
    private val countButtonGroup by lazy {
        StyledButtonGroup(jallalorButtons.map { ButtonState(it, null) }.toList(), null, false, 1,
            listOf(RoundSelectionListener(this)), { }, false, null
        )
    }

    /**
     * Total views written by the score listener and marked by updateScoreViews; index i matches
     * team i.
     */
    private val scoreViews by lazy {
        val scoreViews = arrayOf(
            binding?.totalTeam1, binding?.totalTeam2
        )
        scoreViews
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
    ): FragmentRoundBinding = FragmentRoundBinding.inflate(inflater, container, false)

    override fun getContentView(): RoundView = this

    /**
     * Reads GAME before any view exists, so presenter.game is ready when onViewCreated checks it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val game = arguments?.getSerializable("GAME") as? Game
        presenter.game = game
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val game = presenter.game

        // Without a game nothing is wired and the screen closes at once.
        if (game != null) {
            // This is the first access to each lazy group, so each is built here from the
            // just-created binding.
            contractButtonGroup.reset()
            jallalorButtonGroup.reset()
            annoncesButtonGroup.reset()
            coincheButtonGroup.reset()
            countButtonGroup.reset()

            binding?.suitSelector?.updateForGame(game)
            // Contract and coinche go straight into RoundScore each time the selector reports a
            // change.
            binding?.contractCoincheSelector?.setOnValueChanged { contract, coinche ->
                roundManager.setContract(contract, coinche)
            }

            binding?.validateButton?.setOnClickListener {
                validateClick()
            }
            // Must run before setupToolbar, which calls roundManager.getResult(). roundManager is
            // only assigned inside setupRound.
            setupRound(game)

            setupScoreInputs()

            setupToolbar(game)
            val oddRow = ContextCompat.getColor(
                scoreApp, R.color.odd_row
            )

            val evenRow = ContextCompat.getColor(scoreApp, R.color.even_row)

            binding?.playerPreneurContainer?.setBackgroundColor(oddRow)
            binding?.teamPreneurContainer?.setBackgroundColor(oddRow)

            // Classic has no contract/coinche selector (setupRound hides it), so the rows below
            // take a different colour pattern.
            if (presenter.game?.jallalorGameType == Variant.CLASSIC) {
                binding?.capotContainer?.setBackgroundColor(oddRow)
                binding?.jallalorContainer?.setBackgroundColor(evenRow)
                binding?.annoncesContainer?.setBackgroundColor(oddRow)
            } else {
                binding?.contractCoincheSelector?.setBackgroundColor(evenRow)

                // A null game or null annonces count falls back to 0.
                binding?.contractCoincheSelector?.setAnnonces(presenter.game?.annonces ?: 0)

                binding?.capotContainer?.setBackgroundColor(evenRow)
                binding?.jallalorContainer?.setBackgroundColor(oddRow)
                binding?.annoncesContainer?.setBackgroundColor(evenRow)
            }
            setupSuitSelector()
            // The first labels follow presenter.suit, which setupRound took from the SUIT
            // argument.
            updateContractLabels(presenter.suit)
        } else {
            close()
        }
    }

    private fun validateClick() {
        // A litige goes through the litige explanation or the saved choice. Any other round is
        // submitted without notifying a winner.
        if (roundManager.isLitige()) {
            onExplanationDecision()
        } else {
            submitRound(false)
        }
    }

    /**
     * Reads the stored litige choice, defaulting to report. Report submits with notifyWinner true,
     * share submits with false, and cancel closes without saving. Any other stored value does
     * nothing.
     */
    private fun applyLitigeChoice() {
        val action = sharedPreferences.getString(
            resources.getString(R.string.litige_key),
            "report"
        )
        when (action) {
            "report" -> submitRound(true)
            "share" -> submitRound(false)
            "cancel" -> close()
        }
    }

    /**
     * Each field gets the numeric keyboard, a range filter, a delete guard, a watcher that keeps
     * the two fields summing to 162, and a touch handler. i is the team index.
     */
    private fun setupScoreInputs() {
        scoreInputs.forEachIndexed { i, scoreInput ->
            binding?.numericKeyboard?.registerEditText(scoreInput!!, false, null)
            scoreInput?.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
                filterScoreInput(
                    source,
                    start,
                    end,
                    dest,
                    dstart,
                    dend
                )
            })

            scoreInput?.setOnKeyListener { view, keyCode, event ->
                onScoreKey(view, keyCode, event)
            }

            scoreInput?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(p: CharSequence, start: Int, before: Int, count: Int) {

                    // Only the focused field reacts, so the setText on the partner field below
                    // doesn't start a second round of updates.
                    if (this@RoundFragment.activity?.currentFocus != scoreInput) {
                        return
                    }
                    val s = p.toString().toIntOrNull() ?: 0
                    // Above 162, only 252 gets past the filter; the partner is left alone here and
                    // afterTextChanged handles the capot.
                    if (s > 162) {
                        return
                    }
                    val points = p.toString().toIntOrNull() ?: 0
                    if (scoreInput?.editableText?.isNotEmpty() == true) {
                        // Example: typing 100 in field 0 puts 62 in field 1 and sets the totals to
                        // (100, 62).
                        val other = (162 - points).coerceAtLeast(0)
                        scoreInputs.getOrNull((i + 1) % 2)?.setText(other.toString())
                        if (i == 0) {
                            setScore(points, other)
                        } else {
                            setScore(other, points)
                        }
                    } else {
                        // An emptied field nulls that team's total, while the other team keeps its
                        // current points.
                        if (i == 0) {
                            setScore(null, roundManager.team1Points)
                        } else {
                            setScore(roundManager.team0Points, null)
                        }
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                    if (this@RoundFragment.activity?.currentFocus != scoreInput) {
                        return
                    }
                    // 252 is a capot. This team's capot button is selected and the other cleared,
                    // the partner field is set to 0, and the totals become 252 and 0.
                    if (editable.toString() == "252") {
                        pointButtons.getOrNull(i)?.isSelected = true
                        pointButtons.getOrNull((i + 1) % 2)?.isSelected = false
                        scoreInputs.getOrNull((i + 1) % 2)?.setText("0")
                        if (i == 0) {
                            setScore(252, 0)
                        } else {
                            setScore(0, 252)
                        }
                        // The capot index is read back from the pointButtons state just set, so
                        // here it equals i.
                        roundManager.setCapot(
                            if (pointButtons.getOrNull(0)?.isSelected == true) {
                                0
                            } else if (pointButtons.getOrNull(1)?.isSelected == true) {
                                1
                            } else {
                                -1
                            }
                        )
                    }
                    // Any other value clears this team's capot button.
                    if (editable.toString() != "252") {
                        pointButtons.getOrNull(i)?.isSelected = false
                    }
                }
            })
            scoreInput?.setOnTouchListener { view, event -> onScoreTouch(scoreInput, i, view, event) }

        }
    }

    /**
     * Returns empty to reject the keystroke and null to accept it. The candidate is the dest text
     * followed by source: dest 16 with source 3 gives 163, which is rejected. While a capot is
     * set, only 0 or 252 pass. Text that doesn't parse counts as 0 and passes.
     */
    private fun filterScoreInput(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val input = "" + dest + source
        val points = input.toIntOrNull() ?: 0
        if (!(points == 252 || points == 0)) {
            if (roundManager.hasCapot()) {
                return ""
            }
        }
        if (points > 162 && points != 252) {
            return ""
        }
        return null
    }

    private fun onScoreKey(
        view: View,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Swallowing DEL while a capot is set keeps 252 and 0 in place; all other keys fall
        // through.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (roundManager.hasCapot()) {
                return true
            }
        }
        return false
    }

    private fun onScoreTouch(
        scoreInput: AppCompatEditText?,
        position: Int,
        view: View,
        event: MotionEvent
    ): Boolean {
        // With no capot button selected, a tap clears the field and nulls that team's total so the
        // next digits start fresh. Under a capot the values stay.
        if (pointButtons.getOrNull(0)?.isSelected != true && pointButtons.getOrNull(1)?.isSelected != true) {
            scoreInput?.editableText?.clear()
            if (position == 0) {
                setScore(null, roundManager.team1Points)
            } else {
                setScore(roundManager.team0Points, null)
            }
        }
        scoreInput?.requestFocus()
        // Returning true consumes the touch, so the EditText's own touch handling doesn't run;
        // that is why focus is requested by hand just above.
        return true
    }

    private fun setupSuitSelector() {
        // previousSuit lets the handler reset points to 0 and 0 only when leaving sans atout or
        // tout atout for a plain suit. Choosing sans atout always resets them, and tout atout
        // keeps them.
        binding?.suitSelector?.onSuitSelected = { previousSuit, suit ->
            presenter.suit = suit
            when (suit) {
                Suit.DIAMOND, Suit.SPADE, Suit.HEART, Suit.CLUB -> {
                    if (previousSuit == Suit.SANS_ATOUT || previousSuit == Suit.TOUT_ATOUT) {
                        roundManager.setPoints(0, 0)
                    }
                }
                Suit.SANS_ATOUT ->
                    roundManager.setPoints(0, 0)

                else -> {}
            }

            updateContractLabels(binding?.suitSelector?.selectedSuit)
        }
    }

    private fun setupToolbar(game: Game) {
        // The title comes from presenter.roundScores; the close icon and the home item both close
        // the screen.
        val appBarBinding = binding?.appBar
        val toolbar = appBarBinding?.toolbar
        toolbar?.let {
            it.title = resources.getString(presenter.roundScores.titleRes)
            it.navigationIcon = ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_action_close_24px)
            it.setNavigationOnClickListener { close() }
            it.inflateMenu(R.menu.menu_new_score)

            it.setOnMenuItemClickListener { menuItem -> onMenuItemClick(menuItem) }
            // The calculation details item shows only for coinche while getResult() is null; the
            // score listener re-evaluates this on every change.
            it.menu?.findItem(R.id.menu_coinche_calculation_details)?.let { it2 ->
                it2.isVisible =
                    game.jallalorGameType == Variant.COINCHE && roundManager.getResult() == null
            }
        }
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        when(item.itemId) {
            // Opens a read-only summary bound to the current RoundScore; OK just dismisses it.
            R.id.menu_coinche_calculation_details -> {
                val dialogBuilder = AlertDialog.Builder(requireActivity())
                val detailView = CoincheCalculationSummaryView(requireActivity())
                detailView.bindRound(roundManager)
                dialogBuilder.setView(detailView)
                dialogBuilder.setPositiveButton(android.R.string.ok) { _, _ -> }
                dialogBuilder.create().show()
            }
            android.R.id.home -> close()
        }

        // Returns true for every item, including ones not handled above.
        return true
    }

    private fun setScore(first: Int?, second: Int?) {
        // Either total may be null, meaning that team has no entry yet.
        roundManager.setTotals(first, second)
    }

    /**
     * At most one button shows a count: the one at position, when count is above 0. The other
     * button, or both when count is 0, shows the team name. Example: position 1 with count 3 gives
     * team 0's name and "3". The count is stored even when it is 0.
     */
    private fun updateJallalorCount(position: Int, count: Int) {
        val team0Selected = position == 0 && count > 0
        jallalorButtons.getOrNull(0)?.isSelected = team0Selected
        jallalorButtons.getOrNull(0)?.text = if (team0Selected) {
            count.toString()
        } else {
            presenter.game?.getTeamName(resources, 0)
        }
        val team1Selected = position == 1 && count > 0
        jallalorButtons.getOrNull(1)?.isSelected = team1Selected
        jallalorButtons.getOrNull(1)?.text = if (team1Selected)
            count.toString() else
            presenter.game?.getTeamName(resources, 1)
        roundManager.setAnnouncePoints(position, count)
    }

    /**
     * Writes both the field and RoundScore. setText only triggers the watcher's updates when this
     * field has focus.
     */
    private fun updateScoreInput(position: Int, teamPoints: Int?) {
        scoreInputs.getOrNull(position)?.let { input ->
            if (teamPoints != null) {
                input.setText(teamPoints.toString())
            } else {
                input.editableText?.clear()
            }
        }
        roundManager.setTeamPoints(position, teamPoints)
    }

    private fun showLitigeDialog() {
        activity?.let { context ->
            val litigeChoiceView = LitigeChoiceView(context)
            val choiceValues = resources.getStringArray(R.array.litige_choices_values)

            // Not cancelable, so this dialog closes only through OK.
            AlertDialog.Builder(context).setTitle(R.string.litige)
                .setSingleChoiceItems(
                    resources.getStringArray(R.array.litige_choices),
                    litigeChoiceView.selected
                ) { di, which -> onLitigeChoice(choiceValues, di, which) }
                .setCancelable(false)
                .setView(litigeChoiceView)
                .setPositiveButton(android.R.string.ok) { dialogInterface, which ->
                    onLitigeOk(
                        dialogInterface,
                        which
                    )
                }
                .create().show()
        }
    }

    /**
     * which indexes litige_choices_values, so that array must line up with litige_choices shown in
     * the list.
     */
    private fun onLitigeChoice(choiceValues: Array<String>, dialog: DialogInterface, which: Int) {
        sharedPreferences.edit()
            .putString(resources.getString(R.string.litige_key), choiceValues[which])
            .apply()
    }

    private fun onLitigeOk(dialogInterface: DialogInterface, which: Int) {
        applyLitigeChoice()
    }

    /**
     * The preference defaults to true, so the dialog shows until that setting is turned off.
     */
    private fun onExplanationDecision() {
        val showLitigeExplanation = sharedPreferences.getBoolean(
            resources.getString(R.string.litige_show_explanation_key),
            true
        )
        if (showLitigeExplanation) {
            showLitigeDialog()
        } else {
            applyLitigeChoice()
        }
    }

    /**
     * show carries an animation-time resource id (default android.R.integer.config_shortAnimTime),
     * passed unchanged to animate. Null entries are skipped: the contract selector outside
     * coinche, and annonces when the game has none.
     */
    private fun setViewsVisibility(show: Int = android.R.integer.config_shortAnimTime) {
        arrayOf<View?>(
            binding?.scoreContainer,
            if (presenter.game?.jallalorGameType == Variant.COINCHE)
                binding?.contractCoincheSelector else null,
            binding?.capotContainer,
            binding?.jallalorContainer,
            if (presenter.game != null && presenter.game?.annonces == 0) null
            else binding?.annoncesContainer,
            binding?.totalContainer,
            binding?.scoreTotalSeparator,
            binding?.numericKeyboard
        ).forEach {
            if (it != null) {
                it.animate(show)
            }
        }
    }

    private fun refreshValidateButton() {
        // A non-null result blocks validation, and its message replaces the button text.
        val result = roundManager.getResult()
        if(result == null) {
            binding?.validateButton?.isEnabled = true
            binding?.validateButton?.setText(R.string.validate)
        } else {
            binding?.validateButton?.isEnabled =
                false
            binding?.validateButton?.setText(result.message)
        }
    }

    private fun submitRound(notifyWinner: Boolean) {
        // The presenter answers through onRoundAdded or onRoundUpdated.
        presenter.applyScore(roundManager, notifyWinner)
    }

    /**
     * parsePrefixCount picks the button position and scoreAfterHash the count shown on it, both
     * read back from the text just stored.
     */
    private fun setAnnonces(s: String) {
        roundManager.setAnnouncementsText(s)
        val prefixCount = Announce.Companion.parsePrefixCount(roundManager.getAnnouncementsText())
        val team = Announce.Companion.scoreAfterHash(roundManager.getAnnouncementsText())
        updateJallalorCount(prefixCount, team)
    }

    /**
     * Selection always follows getScorePair, where a value above 0 means selected. Text and
     * enabled state depend on the suit; a null or other suit changes only the selection.
     */
    private fun updateContractLabels(suit: Suit?) {
        val announcePoints = roundManager.getScorePair()
        annoncesButtons.getOrNull(0)?.isSelected = announcePoints.first > 0
        annoncesButtons.getOrNull(1)?.isSelected = announcePoints.second > 0
        when (suit) {
            Suit.CLUB, Suit.HEART, Suit.SPADE, Suit.DIAMOND -> {
                annoncesButtons.getOrNull(0)?.let {
                    it.text = presenter.game?.getTeamName(resources, 0)
                }
                annoncesButtons.getOrNull(1)?.let { it.text = presenter.game?.getTeamName(resources, 1) }
                annoncesButtons.getOrNull(0)?.isEnabled = true
                annoncesButtons.getOrNull(1)?.isEnabled = true

                binding?.jallalorContainer?.isEnabled = true
            }

            // Sans atout disables both buttons and their container.
            Suit.SANS_ATOUT -> {
                annoncesButtons.getOrNull(0)?.let { it.text = presenter.game?.getTeamName(resources, 0) }
                annoncesButtons.getOrNull(1)?.let { it.text = presenter.game?.getTeamName(resources, 1) }
                annoncesButtons.getOrNull(0)?.isEnabled = false
                annoncesButtons.getOrNull(1)?.isEnabled = false
                binding?.jallalorContainer?.isEnabled = false
            }

            // Tout atout labels a team with beloteCountLabel when its count is above 0, and with
            // its name otherwise.
            Suit.TOUT_ATOUT -> {
                annoncesButtons.getOrNull(0)?.isEnabled = true
                annoncesButtons.getOrNull(1)?.isEnabled = true
                binding?.jallalorContainer?.isEnabled = true
                annoncesButtons.getOrNull(0)?.text = if (announcePoints.first > 0) {
                    beloteCountLabel(resources, announcePoints.first)
                } else {
                    presenter.game?.getTeamName(resources, 0)
                }
                annoncesButtons.getOrNull(1)?.text = if (announcePoints.second > 0) {
                    beloteCountLabel(resources, announcePoints.second)
                } else {
                    presenter.game?.getTeamName(resources, 1)
                }
            }

            else -> {}
        }
    }

    /**
     * Both jallalor buttons are deselected while the dialog is open. The dismiss handler restores
     * selection from getScorePair().
     */
    private fun showJallalorDialog(position: Int) {
        activity?.let { context ->
            annoncesButtons.getOrNull(0)?.isSelected = false
            annoncesButtons.getOrNull(1)?.isSelected = false
            val jallalorLayout = JallalorLayout(context)
            // Which counts can be picked depends on position and on the current RoundScore.
            jallalorLayout.updateEnabledButtons(position, roundManager)

            val create = AlertDialog.Builder(context).setView(jallalorLayout)
                .setTitle(R.string.jallalor_count).create()
            // Every dismiss, whether from picking a count, back or an outside tap, stores
            // jallalorLayout.count for this position.
            create.setOnDismissListener {
                onJallalorDialogDismissed(
                    position, jallalorLayout,
                    it
                )
            }
            jallalorLayout.setOnSelectedCountChanged { create.dismiss() }

            // Positions other than 0 and 1 keep the layout's starting value.
            when (position) {
                0 -> {
                    jallalorLayout.setValue(roundManager.getScorePair().first)
                }

                1 -> {
                    jallalorLayout.setValue(roundManager.getScorePair().second)
                }
            }
            create.show()
        }
    }

    private fun onJallalorDialogDismissed(
        position: Int,
        jallalorLayout: JallalorLayout,
        dialog: DialogInterface
    ) {
        // Stores the count first, because updateContractLabels reads it back through getScorePair.
        roundManager.setTeamJallalor(position, jallalorLayout.count)
        updateContractLabels(binding?.suitSelector?.selectedSuit)
    }

    private fun showAnnoncesDialog(position: Int) {
        activity?.let { context ->
            val annoncesLayout = AnnoncesLayout(context)
            // The layout starts from the declarations already in RoundScore for this team.
            annoncesLayout.showRound(roundManager, position)
            // Not cancelable: OK is the only exit, and it always writes the layout's declarations.
            AlertDialog.Builder(context).setView(annoncesLayout)
                .setCancelable(false)
                .setTitle(R.string.declarations)
                .setPositiveButton(android.R.string.ok) { dialog, which ->
                    onAnnoncesOk(
                        annoncesLayout,
                        dialog,
                        which
                    )
                }
                .create().show()
        }
    }

    private fun onAnnoncesOk(
        view: AnnoncesLayout,
        dialog: DialogInterface,
        which: Int
    ) {
        setAnnonces(view.annonces)
    }

    /**
     * Marks only the view at getTakerPosition(): winner if above the other team, loser if below,
     * tie if equal; nulls count as 0. Example: taker 0 with scores [90, 72] marks view 0 winner
     * and clears view 1. showWinner false clears both.
     */
    private fun updateScoreViews(scores: Array<Int?>, showWinner: Boolean = true) {
        (0 until 2).forEach { i ->
            if (showWinner
                && i == roundManager.getTakerPosition()
                && (scores[i] ?: 0) > (scores[(i + 1) % 2] ?: 0)
            ) {
                scoreViews[i]?.markWinner()
            } else if (showWinner
                && i == roundManager.getTakerPosition()
                && (scores[i] ?: 0) < (scores[(i + 1) % 2] ?: 0)
            ) {
                scoreViews[i]?.markLoser()
            } else if (showWinner
                && i == roundManager.getTakerPosition()
                && (scores[i] ?: 0) == (scores[(i + 1) % 2] ?: 0)
            ) {
                scoreViews[i]?.markTie()
            } else {
                scoreViews[i]?.clearMark()
            }
        }
    }

    internal fun requestAnimation(animTime: Int = android.R.integer.config_shortAnimTime) {
        // Before a taker exists, the score area stays hidden.
        if (roundManager.hasTakerPosition()) {
            setViewsVisibility(animTime)
        }
    }

    private fun setupRound(game: Game) {
        // INVISIBLE keeps the row hidden until setViewsVisibility runs animate on it. GONE drops
        // annonces when the game has none, and drops the selector in classic.
        binding?.annoncesContainer?.visibility = if (game.annonces == 0) View.GONE else View.INVISIBLE
        binding?.contractCoincheSelector?.visibility = if (game.jallalorGameType == Variant.CLASSIC) View.GONE else View.INVISIBLE

        // Round and player rounds come from the arguments; entries that aren't PlayerRound are
        // dropped.
        presenter.round = arguments?.getSerializable("JALLALOR_ROUND") as? Round
        presenter.playerRounds =
            (arguments?.getSerializable("JALLALOR_PLAYER_ROUNDS") as? Array<*>)?.mapNotNull { it as? PlayerRound }
        // The listener gets team points and totals. Text shows team points, with a dash for null,
        // while the marks use the totals.
        roundManager = RoundScore(game, presenter.round).apply {
            setScoreListener { team0, team1, totalScore0, totalScore1 ->
                val scores = arrayOf(team0, team1)
                val delta = arrayOf(totalScore0, totalScore1)
                (0..1).forEach { i ->
                    scoreViews[i]?.let {
                        it.text =
                            if (scores[i] == null) "-" else scores[i].toString()
                    }
                }
                // Marks show only while getResult() is null; a non-null result clears them.
                val alreadyScored = roundManager.getResult() == null

                updateScoreViews(delta, alreadyScored)
                val appBarBinding = binding?.appBar
                val toolbar = appBarBinding?.toolbar
                toolbar?.menu?.findItem(R.id.menu_coinche_calculation_details)?.let { it2 ->
                    it2.isVisible =
                        presenter.game?.jallalorGameType == Variant.COINCHE && roundManager.getResult() == null
                }
                refreshValidateButton()
            }
        }
        presenter.suit = arguments?.getSerializable("SUIT") as? Suit
        // Player mode picks the taker among four players. Team mode picks a team and reveals the
        // score views right away.
        if (presenter.contractInfo == GameMode.PLAYER) {
            binding?.playerPreneurContainer?.visibility = View.VISIBLE
            binding?.teamPreneurContainer?.visibility = View.GONE
        } else {
            binding?.playerPreneurContainer?.visibility = View.GONE
            binding?.teamPreneurContainer?.visibility = View.VISIBLE
            setViewsVisibility()
        }
        // Player names go by index 0 to 3, matching the suitButtons order.
        suitButtons.forEachIndexed { index, button ->
            button?.text = game.getPlayerName(index)
        }

        // Every pair of team buttons first gets the team names; bindRound and updateContractLabels
        // may replace them.
        arrayOf(teamButtons, pointButtons, annoncesButtons, jallalorButtons).forEach { list ->
            list.forEachIndexed { index, button ->
                button?.text = game.getTeamName(resources, index)
            }
        }
        // An existing round is bound; otherwise the SUIT argument, if any, preselects the suit.
        presenter.round?.let { bindRound(it) }
            ?: presenter.suit?.let { binding?.suitSelector?.selectedSuit = it }
        refreshValidateButton()
        val taker = arguments?.getSerializable("TAKER") as? Int
        var takerPosition = -1

        // Player ids map to positions 0..3 in the same order as suitButtons. A missing taker or
        // an unmatched id leaves -1, getOrNull returns null and nothing is clicked.
        when(taker) {
            null -> {}
            game.team0Player0?.playerId -> {takerPosition = 0}
            game.team0Player1?.playerId -> {takerPosition = 1}
            game.team1Player0?.playerId -> {takerPosition = 2}
            game.team1Player1?.playerId -> {takerPosition = 3}
        }
        // performClick acts like a tap on that player's button.
        suitButtons.getOrNull(takerPosition)?.performClick()

        // After 128 ms the reveal runs again with a very short animation, so a taker set by the
        // click or by bindRound is shown.
        Handler(Looper.getMainLooper()).postDelayed({
            requestAnimation(R.integer.config_veryVeryShortAnimTime)
        }, 128)
    }

    private fun bindRound(
        round : Round
    ) {
        // Team index of the declaration, parsed from the stored annonces text.
        val announceTeamIndex = Announce.Companion.parsePrefixCount(round.annonces)

        // In player mode, exactly the button at takerPlayerPosition is selected.
        if(presenter.contractInfo==GameMode.PLAYER) {
            (0 until 4).forEach { position ->
                suitButtons.getOrNull(position)?.isSelected = round.takerPlayerPosition == position
            }
        }
        binding?.contractCoincheSelector?.setCoinche(round.coincheType)
        binding?.contractCoincheSelector?.setContract(round.coincheContract)
        updateContractLabels(round.eSuit)
        (0 until 2).forEach { pos ->
            if (presenter.contractInfo!=GameMode.PLAYER) {
                teamButtons.getOrNull(pos)?.isSelected = round.takerTeam == pos
            }
            pointButtons.getOrNull(pos)?.isSelected = round.capot == pos
            jallalorButtons.getOrNull(pos)?.isSelected = announceTeamIndex == pos
            // The declaring team shows the value from Announce.bonusValue, which also takes the
            // capot team and the round-label preference; the other team shows its name.
            jallalorButtons.getOrNull(pos)?.text = if (announceTeamIndex==pos) {
                Announce.Companion.bonusValue(roundManager.getAnnouncementTeam(),
                    roundManager.maxAnnouncePoints,
                    pos, round.capot, sharedPreferences.getRoundLabel(resources)
                ).toString()
            } else {
                presenter.game?.getTeamName(resources, pos)
            }
            // updateScoreInput also writes the points back into RoundScore.
            updateScoreInput(pos, roundManager.getPoints(pos, false))
            scoreViews[pos]?.text= roundManager.getTeamPoints(pos).toString()
        }
        val teamPoints = roundManager.getTeamTotal(0)
        updateScoreViews(arrayOf(teamPoints, roundManager.getTeamTotal(1)))

        // The suit goes on the selector last, after all other state is bound.
        round.eSuit?.let { binding?.suitSelector?.selectedSuit = it }
    }

    override fun onRoundAdded(round: Round) {
        // Both callbacks post true under ADD_OR_EDIT_ROUND for the caller, then close.
        setFragmentResult("ADD_OR_EDIT_ROUND", bundleOf("ADD_OR_EDIT_ROUND_RESULT" to true))
        close()
    }

    override fun onRoundUpdated(round: Round) {
        setFragmentResult("ADD_OR_EDIT_ROUND", bundleOf("ADD_OR_EDIT_ROUND_RESULT" to true))
        close()
    }

    fun close() {
        // The activity's back handling calls close(), so closing removes this fragment directly.
        dismissFragment()
    }
}

/**
 * Action that does nothing when invoked.
 */
internal object NoOpAction : () -> Unit {
  override fun invoke() = Unit
}

/**
 * Dismisses the given dialog when invoked.
 */
internal class DismissAction(private val dialog: AlertDialog) : () -> Unit {
  override fun invoke() = dialog.dismiss()
}

/**
 * Wraps a button as an item with a null second value, as the groups in RoundFragment do.
 */
internal object ButtonWrapperFactory : (SelectionButton) -> ItemWrapper<SelectionButton> {
  override fun invoke(button: SelectionButton): ItemWrapper<SelectionButton> = ItemWrapper(button, null)
}

class RoundSelectionListener internal constructor(internal val fragment: RoundFragment) :
    ItemSelectionListener<SelectionButton> {
  override fun onItemSelected(
    position: Int,
    item: SelectionButton,
  ) {
    // Opens the declarations dialog for the selected team index.
    showAnnoncesDialogOf(fragment, position)
  }
}

class SuitSelectionListener internal constructor(internal val fragment: RoundFragment) :
    ItemSelectionListener<SelectionButton> {
  override fun onItemSelected(
    position: Int,
    item: SelectionButton,
  ) {
    // Tout atout asks through a dialog and sans atout sets nothing here. Other suits take jallalor
    // from annonces button 0 or 1, or -1 when neither is selected.
    when (getBindingOf(fragment)?.suitSelector?.selectedSuit) {
      Suit.TOUT_ATOUT -> showJallalorDialogOf(fragment, position)
      Suit.SANS_ATOUT -> Unit
      else ->
          getRoundManagerOf(fragment).setJallalor(
              if (getAnnoncesButtonsOf(fragment).getOrNull(0)?.isSelected == true) {
                0
              } else if (getAnnoncesButtonsOf(fragment).getOrNull(1)?.isSelected == true) {
                1
              } else {
                -1
              }
          )
    }
  }
}

class PairToggleListener internal constructor(internal val fragment: RoundFragment) :
    ItemSelectionListener<SelectionButton> {
  override fun onItemSelected(
    position: Int,
    item: SelectionButton,
  ) {
    // Example: selecting the capot at position 1 puts 0 in field 0 and 252 in field 1, while
    // deselecting clears both. The capot then follows pointButtons (via getTeamButtonsOf), or -1
    // when neither is selected.
    if (item.isSelected) {
      setScoreInput(fragment, (position + 1) % 2, 0)
      setScoreInput(fragment, position, 252)
    } else {
      setScoreInput(fragment, (position + 1) % 2, null)
      setScoreInput(fragment, position, null)
    }
    getRoundManagerOf(fragment).setCapot(
        if (getTeamButtonsOf(fragment).getOrNull(0)?.isSelected == true) {
          0
        } else if (getTeamButtonsOf(fragment).getOrNull(1)?.isSelected == true) {
          1
        } else {
          -1
        }
    )
  }
}

class ChoiceSelectionListener internal constructor(internal val fragment: RoundFragment) :
    ItemSelectionListener<SelectionButton> {
  override fun onItemSelected(
    position: Int,
    item: SelectionButton,
  ) {
    // Players 0 and 1 belong to team 0, and players 2 and 3 to team 1. The first selected button
    // decides both the team and the position, or -1 when none is selected.
    getRoundManagerOf(fragment).setTakerTeam(
        if (getSuitButtonsOf(fragment).getOrNull(0)?.isSelected == true) {
          0
        } else if (getSuitButtonsOf(fragment).getOrNull(1)?.isSelected == true) {
          0
        } else if (getSuitButtonsOf(fragment).getOrNull(2)?.isSelected == true) {
          1
        } else if (getSuitButtonsOf(fragment).getOrNull(3)?.isSelected == true) {
          1
        } else {
          -1
        }
    )
    getRoundManagerOf(fragment).setTakerPosition(
        if (getSuitButtonsOf(fragment).getOrNull(0)?.isSelected == true) {
          0
        } else if (getSuitButtonsOf(fragment).getOrNull(1)?.isSelected == true) {
          1
        } else if (getSuitButtonsOf(fragment).getOrNull(2)?.isSelected == true) {
          2
        } else if (getSuitButtonsOf(fragment).getOrNull(3)?.isSelected == true) {
          3
        } else {
          -1
        }
    )
    updateRound(fragment)
    // Focus jumps to the other team's score field: a taker from team 0 (positions 0 and 1) focuses
    // field 1.
    getScoreInputsOf(fragment).getOrNull(if (position in 0..1) 1 else 0)?.requestFocus()
  }
}

class ButtonSelectionListener internal constructor(internal val fragment: RoundFragment) :
    ItemSelectionListener<SelectionButton> {
  override fun onItemSelected(
    position: Int,
    item: SelectionButton,
  ) {
    // The taker team follows teamButtons (via getContractButtonsOf), or -1 when neither is
    // selected.
    getRoundManagerOf(fragment).setTakerTeam(
        if (getContractButtonsOf(fragment).getOrNull(0)?.isSelected == true) {
          0
        } else if (getContractButtonsOf(fragment).getOrNull(1)?.isSelected == true) {
          1
        } else {
          -1
        }
    )
    updateRound(fragment)
    // Focus goes to the score field of the team that isn't taking.
    getScoreInputsOf(fragment).getOrNull(if (position == 0) 1 else 0)?.requestFocus()
  }
}
