/*
 * Runs the new-game screen on a vertical stepper. getStepView creates one form per step and keeps
 * it in a field, and onStepClosed, showGameLoaded and submitGame read those fields later. The
 * team/player mode stored in shared preferences decides how many steps there are and what their
 * titles, subtitles, icons and help actions are. Switching the mode from the options menu saves
 * it, resets the stepper and rebuilds the form. On completion, a Coinche game may first show a
 * disclaimer. submitGame then builds a Game from the picker values and the stored scoring
 * preferences and hands it to the presenter, which answers through showGameCreated or
 * showGameLoaded.
 */
package net.weltanex.belotescore.ui.fragment.newgame

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.ralvalix.verticalstepperform.VerticalStepperFormLayout
import app.prefs.PreferencesKt.isDealerShowChoice as hasDealingStep
import app.prefs.PreferencesKt.getJallalorRoundScoreRule as loadBeloteRoundRule
import app.prefs.PreferencesKt.getJallalorFinalItems as loadBeloteScoreItems
import app.prefs.PreferencesKt.getJallalorContractItems as loadBeloteSuccessfulContractItems
import app.prefs.PreferencesKt.getCoincheSurcoincheMultiplierMode as loadCoincheItemsToMultiply
import app.prefs.PreferencesKt.getCoincheRoundScoreRule as loadCoincheRoundRule
import app.prefs.PreferencesKt.getCoincheFinalItems as loadCoincheScoreItems
import app.prefs.PreferencesKt.getCoincheContractItems as loadCoincheSuccessfulContractItems
import app.prefs.PreferencesKt.isDeclarationsCannotBeLost as loadDeclarationsCannotBeLost
import app.prefs.PreferencesKt.isCapotDeclaration as loadLoseDeclarationsIfCapot
import app.prefs.PreferencesKt.getTeamPlayerMode as loadTeamPlayerMode
import app.prefs.PreferencesKt.setTeamPlayerMode as saveTeamPlayerMode
import app.prefs.PreferencesKt.setShowCoincheCalculationDisclaimer as setDisclaimerShown
import app.prefs.PreferencesKt.isShowCoincheCalculationDisclaimer as shouldShowDisclaimer
import java.util.Date
import javax.inject.Inject
import app.newgame.NewGamePresenter
import app.newgame.NewGameView
import app.game.GameMode
import app.game.Variant
import app.jallalor.NewGameLogger
import app.players.DialogCompat
import validation.FormValidatorListener
import app.players.PickerView
import app.players.PlayerSelectionForm
import net.weltanex.belotescore.R
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity
import net.weltanex.belotescore.ui.custom.form.AbstractSelectionForm
import net.weltanex.belotescore.ui.custom.form.TeamSelectionForm
import net.weltanex.belotescore.ui.custom.preferences.CoincheContractPreferencesView
import ui.binding.NewGameBinding
import loading.LoadingIndicator
import messages.MessageHost

/**
 * Game creation.
 *
 * Users input game parameters and game teams / players.
 */
class NewGameFragment :
    AbstractNewGameFragment(),
    NewGameView {

    /**
     * The getter gets an explicit JVM name because the property's default getter would otherwise
     * clash with the getPresenter() override below.
     */
    @Inject
    @get:JvmName("getNewGamePresenter")
    lateinit var presenter: NewGamePresenter

    override fun getPresenter(): NewGamePresenter = presenter

    override fun getContentView(): NewGameView = this

    /**
     * The loader is built on first access and cached by lazy, even when that first access finds no
     * activity and yields null.
     */
    override fun getLoader(): LoadingIndicator? = lazyLoader

    /**
     * The two false arguments are passed to MessageHost as they stand; the host exists only while
     * the fragment has an activity.
     */
    private val lazyLoader: LoadingIndicator? by lazy {
        activity?.let { MessageHost(it, false, false) }
    }

    /**
     * Shows the coinche calculation rules dialog.
     */
    private val rulesDialogAction by lazy<() -> Unit> {
        {
            // Does nothing without a context. Lazy builds the lambda once, but each call creates a
            // fresh preferences view and dialog, so edits from an earlier opening are not kept in
            // the view.
            context?.let { context ->

                val coincheContractPreferencesView = CoincheContractPreferencesView(context).also {
                    // The warning is hidden here; only OK persists the edited contracts through
                    // saveContracts, and Cancel closes without saving.
                    it.warningView.visibility = View.GONE
                }

                AlertDialog.Builder(context)
                    .setView(coincheContractPreferencesView)
                    .setNegativeButton(
                        android.R.string.cancel
                    ) { _, _ -> }
                    .setPositiveButton(
                        android.R.string.ok
                    ) { _, _ ->
                        coincheContractPreferencesView.saveContracts()
                    }
                    .setTitle(R.string.coinche_calculation_rules)
                    .create()
                    .show()
            }
        }
    }

    /**
     * User preferences.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Utility to track new game creation.
     */
    @Inject
    lateinit var trackingManager: NewGameLogger

    /**
     * Selection form for the first step (team/player selection).
     */
    private var selectionForm: AbstractSelectionForm? = null

    /**
     * Score chooser form for the second step (game value).
     */
    private var gameValueForm: PickerView? = null

    /**
     * Dealing Selection.
     */
    private var dealerSelectionForm: DialogCompat? = null

    /**
     * The presenter loads the game asynchronously from the fragment's point of view and reports
     * back through showGameLoaded.
     */
    override fun loadGame(id: Long) {
        presenter.loadGame(id)
    }

    /**
     * Returns game parameters steps at the current step.
     *
     * @param step the given step.
     * @return the given step's view.
     */
    override fun getStepView(step: Int): View {

        // Each step view gets its own listener bound to its step index, so a form's validity
        // change marks only that step as completed or uncompleted.
        val validationListener = object : FormValidatorListener {

            override fun onValidityChanged(isValid: Boolean) {
                if (isValid) {
                    binding?.verticalStepperForm?.setStepAsCompleted(step)
                } else {
                    binding?.verticalStepperForm?.setStepAsUncompleted(step)
                }
            }
        }

        return when (step) {
            // Only GameMode.TEAM yields the team form; any other mode, including a null
            // preference, yields the player form.
            STEP_PLAYERS_OR_TEAMS -> if (loadTeamPlayerMode(sharedPreferences) == GameMode.TEAM) {
                TeamSelectionForm(requireActivity()).also { teamSelectionForm ->
                    teamSelectionForm.formValidatorListener = validationListener
                    this.selectionForm = teamSelectionForm
                }
            } else {
                val form = PlayerSelectionForm.Builder(requireActivity(), validationListener).build()
                this.selectionForm = form
                form
            }
            // The picker receives the binding's numeric keyboard, which is null if the binding is
            // gone.
            STEP_SCORE_VALUE -> {
                val form = PickerView.Builder(
                    requireActivity(),
                    validationListener,
                    binding?.numericKeyboard
                ).build()
                this.gameValueForm = form
                form
            }
            // Any index other than 0 and 1 also gets a dealer form, and each call replaces the
            // stored dealerSelectionForm.
            STEP_DEALING_DIRECTION -> {
                val form = DialogCompat.Builder(requireActivity(), validationListener).build()
                this.dealerSelectionForm = form
                form
            }
            else -> {
                val form = DialogCompat.Builder(requireActivity(), validationListener).build()
                this.dealerSelectionForm = form
                form
            }
        }
    }

    override fun getStepperLayout(): VerticalStepperFormLayout? = binding?.verticalStepperForm

    /**
     * Subtitle count must match the step count: 2 in team mode, 3 in player mode when the dealing
     * step is enabled, else 2; only the last step reads "start a new game".
     */
    override fun getStepSubtitles(): Array<String> = if (loadTeamPlayerMode(sharedPreferences) == GameMode.TEAM) {
        arrayOf(getString(R.string.next), getString(R.string.start_a_new_game))
    } else if (hasDealingStep(sharedPreferences, resources)) {
        arrayOf(getString(R.string.next), getString(R.string.next), getString(R.string.start_a_new_game))
    } else {
        arrayOf(getString(R.string.next), getString(R.string.start_a_new_game))
    }

    /**
     * Entries line up with step indices; only index 1, the game-parameters step, gets the rules
     * dialog action, and null means no action. Player mode always returns three entries.
     */
    override fun getStepItems(): Array<(() -> Unit)?> = if (loadTeamPlayerMode(sharedPreferences) == GameMode.PLAYER) {
        arrayOf(
            null,
            rulesDialogAction,
            null
        )
    } else {
        arrayOf(null, rulesDialogAction)
    }

    /**
     * Parallel to getStepItems: the help icon sits only on step 1.
     */
    override fun getStepIconIds(): Array<Int?> = if (loadTeamPlayerMode(sharedPreferences) == GameMode.PLAYER) {
        arrayOf(null, R.drawable.ic_help_outline_24dp, null)
    } else {
        arrayOf(null, R.drawable.ic_help_outline_24dp)
    }

    /**
     * Mirrors getStepSubtitles so titles and subtitles have the same length for each mode.
     */
    override fun getStepTitles(): Array<String> = if (loadTeamPlayerMode(sharedPreferences) == GameMode.TEAM) {
        arrayOf(getString(R.string.teams), getString(R.string.game_parameters))
    } else if (hasDealingStep(sharedPreferences, resources)) {
        arrayOf(getString(R.string.players), getString(R.string.game_parameters), getString(R.string.dealing))
    } else {
        arrayOf(getString(R.string.players), getString(R.string.game_parameters))
    }

    override fun onStepOpened(stepNumber: Int) {}

    /**
     * Validity is recomputed from the stored form for the closed step; a missing form counts as
     * invalid.
     */
    override fun onStepClosed(stepNumber: Int) {
        //Updates UI
        val validity = when (stepNumber) {
            STEP_PLAYERS_OR_TEAMS -> selectionForm?.selectionValidity ?: false
            STEP_SCORE_VALUE -> gameValueForm?.selectionValidity ?: false
            // The dealing step appears only in player mode, where selectionForm is a
            // PlayerSelectionForm; the non-null cast throws otherwise. The dealer form receives
            // the current player names each time this step closes.
            STEP_DEALING_DIRECTION -> {
                val dealingValidity = dealerSelectionForm?.selectionValidity ?: false

                //Set dealer names
                dealerSelectionForm?.setPlayerNames((selectionForm as PlayerSelectionForm).players)

                dealingValidity
            }
            else -> false
        }

        // Step indices without a form fall to false and are marked uncompleted.
        if (validity) {
            binding?.verticalStepperForm?.setStepAsCompleted(stepNumber)
        } else {
            binding?.verticalStepperForm?.setStepAsUncompleted(stepNumber)
        }
    }

    /**
     * Only a Coinche game can show the disclaimer; other variants, or a Coinche game once the
     * disclaimer flag is off, submit directly.
     */
    override fun onFormCompleted() {

        //Validate Form
        if (gameValueForm?.jallalorType == Variant.COINCHE) {
            // The flag is cleared before the dialog is shown, so the disclaimer appears only once
            // even if the user leaves without choosing.
            if (shouldShowDisclaimer(sharedPreferences, resources)) {
                setDisclaimerShown(sharedPreferences, resources, false)

                // Without a context neither dialog opens and no game is submitted. The dialog
                // cannot be cancelled, so the user must pick one of its two buttons.
                context?.let { context ->
                    AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setTitle(R.string.disclaimer)
                        .setMessage(
                            resources.getString(R.string.disclaimer_calculation_introduction) +
                                "\n\n" +
                                resources.getString(R.string.disclaimer_calculation) +
                                "\n"
                        )
                        .setPositiveButton(
                            R.string.start_the_game_with_default_parameters
                        ) { _, _ -> submitGame() }
                        .setNegativeButton(R.string.display_parameters) { _, _ ->

                            val coincheContractPreferencesView = CoincheContractPreferencesView(context).also {
                                it.warningView.visibility = View.GONE
                            }

                            // Cancel here closes the rules dialog without creating a game.
                            AlertDialog.Builder(context)
                                .setView(coincheContractPreferencesView)
                                .setNegativeButton(
                                    android.R.string.cancel
                                ) { _, _ -> }
                                .setPositiveButton(
                                    android.R.string.ok
                                ) { _, _ ->
                                    coincheContractPreferencesView.saveContracts()
                                    // saveContracts runs before submitGame because submitGame
                                    // reads the Coinche preferences that were just written.
                                    submitGame()
                                }
                                .setTitle(R.string.coinche_calculation_rules)
                                .create()
                                .show()
                        }
                        .create()
                        .show()
                }
            } else {
                submitGame()
            }
        } else {
            submitGame()
        }
    }

    /**
     * attachToRoot is false because the fragment framework attaches the returned view itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): NewGameBinding {
        return NewGameBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call onCreateOptionsMenu and onOptionsItemSelected are not invoked for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        /* Inflate Menu */
        menuInflater.inflate(R.menu.menu_new_game_fragment, menu)

        /* Find the menu item for the team / player switch. */
        val teamPlayerSwitchItem: MenuItem? = menu.findItem(R.id.menu_gma_team_player_switch)
        // The switch item's title comes from the current mode's titleRes; a null mode leaves the
        // title from the menu resource.
        loadTeamPlayerMode(sharedPreferences)?.let { teamPlayerMode ->
            teamPlayerSwitchItem?.setTitle(teamPlayerMode.titleRes)
        }
    }

    /**
     * Logging happens only when a mode is stored. The scoreboard opens only if the host is a
     * GameManagementActivity; otherwise nothing navigates.
     */
    override fun showGameCreated(game: Game) {

        /* Tracking */
        loadTeamPlayerMode(sharedPreferences)?.let { teamPlayerMode ->
            trackingManager.logNewGame(
                game,
                teamPlayerMode
            )
        }

        (activity as? GameManagementActivity)?.openGameScoreBoard(
            game,
            true
        )
    }

    /**
     * If the loaded game's mode differs from the stored one, the mode is switched first so the
     * preference, stepper and menu match the game before its values are written.
     */
    override fun showGameLoaded(game: Game) {
        val teamPlayerMode = loadTeamPlayerMode(sharedPreferences)

        // Update team / player mode if it was modified in the past
        if (game.teamPlayerMode != teamPlayerMode) {
            updateTeamPlayerMode(game.teamPlayerMode)
            // Rebuilds the options menu so the switch item's title reflects the new mode.
            activity?.invalidateOptionsMenu()
        }

        // Update form
        gameValueForm?.setAnnonces(game.annonces == 1)
        gameValueForm?.setEndGame(game.endGameType, game.endValue)
        gameValueForm?.setJallalorType(game.jallalorGameType)

        // Player names are copied into a mutable list of nullable strings to fit setPlayers; team
        // games take both names by index 0 and 1.
        selectionForm?.let {

            when (it) {
                is PlayerSelectionForm ->
                    it.setPlayers(game.getPlayersName().map { name -> name as String? }.toMutableList())
                is TeamSelectionForm -> {
                    it.setTeam1Name(game.getTeamName(resources, 0))
                    it.setTeam2Name(game.getTeamName(resources, 1))
                }
            }
        }

        // dealingDirection 1 means clockwise; any other value sets counter-clockwise.
        dealerSelectionForm?.isDirectionClockwise = game.dealingDirection == 1
        dealerSelectionForm?.setDealer(game.dealerPosition)

        // Step 0 is complete because players or teams come from the loaded game. The loop marks
        // the rest uncompleted, e.g. with 3 steps it unmarks 1 and 2; without a stepper the count
        // is 0 and the loop does nothing.
        binding?.verticalStepperForm?.setStepAsCompleted(0)

        // Make all other steps uncompleted
        for (i in 1 until (binding?.verticalStepperForm?.getStepCount() ?: 0)) {
            binding?.verticalStepperForm?.setStepAsUncompleted(i)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // PLAYER switches to TEAM, and any other value, including null, switches to PLAYER.
        when (item.itemId) {
            R.id.menu_gma_team_player_switch -> {

                // update team player mode
                updateTeamPlayerMode(
                    if (GameMode.PLAYER == loadTeamPlayerMode(sharedPreferences)) {
                        GameMode.TEAM
                    } else {
                        GameMode.PLAYER
                    }
                )
                // Forces onCreateOptionsMenu to run again so the switch title shows the new mode.
                activity?.invalidateOptionsMenu()
            }
            else -> {
            }
        }
        // Other items, and this one after handling, are still passed to super.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Updates the team player mode.
     */
    private fun updateTeamPlayerMode(teamPlayerMode: GameMode) {
        saveTeamPlayerMode(sharedPreferences, teamPlayerMode)

        binding?.verticalStepperForm?.reset()
        stepperLayout?.reset()

        // Reset the form
        initForm(true)
    }

    /**
     * Nothing is created when no mode is stored or the picker form does not exist.
     */
    private fun submitGame() {
        loadTeamPlayerMode(sharedPreferences)?.let { teamPlayerMode ->

            gameValueForm?.let { gameValueForm ->
                val date = Date()

                // Both dates come from one Date instance: creationDate as epoch milliseconds and
                // modificationDate as the Date itself.
                val game = Game().also {
                    it.creationDate = date.time
                    it.modificationDate = date
                    it.endValue = gameValueForm.endGameValue
                    it.annonces = gameValueForm.annonces
                    it.endGameType = gameValueForm.endGameType
                    it.jallalorGameType = gameValueForm.jallalorType
                    // Coinche reads its own round rule, contract items and score items, plus the
                    // items to multiply. Jallalor has no multiplier setting.
                    if (gameValueForm.jallalorType == Variant.COINCHE) {
                        // Coinche reads its own round rule, contract items and score items, plus
                        // the items to multiply.
                        it.roundRule = loadCoincheRoundRule(sharedPreferences, resources)
                        it.successFullContractItems = loadCoincheSuccessfulContractItems(sharedPreferences, resources)
                        it.scoreItems = loadCoincheScoreItems(sharedPreferences, resources)
                        it.coincheItemsToMultiply = loadCoincheItemsToMultiply(sharedPreferences, resources)
                    } else {
                        // The same three settings come from the Jallalor preference keys.
                        it.successFullContractItems = loadBeloteSuccessfulContractItems(sharedPreferences, resources)
                        it.scoreItems = loadBeloteScoreItems(sharedPreferences, resources)
                        it.roundRule = loadBeloteRoundRule(sharedPreferences, resources)
                    }

                    // The declaration rules are read for both variants.
                    it.loseDeclarationsIfCapot = loadLoseDeclarationsIfCapot(sharedPreferences, resources)

                    it.declarationsCannotBeLost = loadDeclarationsCannotBeLost(sharedPreferences, resources)
                }

                when (teamPlayerMode) {
                    GameMode.TEAM -> {
                        // A null form leaves both team names null. The form's team1/team2 map to
                        // the game's 0-based team0/team1.
                        val teamSelectionForm = selectionForm as TeamSelectionForm?

                        game.team0Name = teamSelectionForm?.team1Name
                        game.team1Name = teamSelectionForm?.team2Name

                        // Save game
                        presenter.createTeamGame(game)
                    }
                    GameMode.PLAYER -> {
                        // The non-null cast requires the player selection form. Without a dealer
                        // form the direction defaults to 0 and a null dealer goes to the
                        // presenter.
                        val players = (selectionForm as PlayerSelectionForm).players

                        game.dealingDirection = dealerSelectionForm?.dealerDirection ?: 0

                        // Save game
                        presenter.createPlayersGame(game, players, dealerSelectionForm?.dealer)
                    }
                }
            }
        }
    }

    /**
     * Step indices shared by getStepView and onStepClosed; index 2 exists only in player mode with
     * dealing enabled.
     */
    companion object {

        private const val STEP_PLAYERS_OR_TEAMS = 0

        private const val STEP_SCORE_VALUE = 1

        private const val STEP_DEALING_DIRECTION = 2
    }
}
