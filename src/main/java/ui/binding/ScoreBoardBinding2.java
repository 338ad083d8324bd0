/*
 * Binds the score board screen from fragment_score_board: a CoordinatorLayout with an app bar,
 * custom game widgets, a new-round button, a replay button and a score list. inflate builds the
 * layout and calls bind. bind first finds the app_bar view and binds it through AppBarBinding,
 * then looks up eleven more ids in turn and returns a binding only when all are present. Any
 * missing id, including the toolbar inside the app bar, ends in a NullPointerException naming it.
 * The nested binding is kept as a field, so the toolbar is reached as appBar.toolbar.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ui.custom.GameProgressIndicator;
import net.weltanex.belotescore.ui.custom.GameScoreGraph;
import net.weltanex.belotescore.ui.custom.SuitSelector;
import net.weltanex.belotescore.ui.mainactivity.ScoreBoard;

/** View binding for the fragment_score_board layout. */
public final class ScoreBoardBinding2 implements ViewBinding {

    /**
     * The CoordinatorLayout root; bind casts the given view to this type before the remaining
     * lookups.
     */
    private final CoordinatorLayout rootView;

    /**
     * The nested binding for the app bar, built by AppBarBinding.bind from the view with the
     * app_bar id.
     */
    public final AppBarBinding appBar;

    public final GameProgressIndicator gameProgressIndicator;

    public final GameScoreGraph gameScoreGraph;

    public final AppCompatImageView gameSummary;

    public final FloatingActionButton newRound;

    public final AppCompatButton replayButton;

    public final LinearLayoutCompat replayButtonContainer;

    public final ScoreBoard scoreBoard;

    public final View scoreBoardBottomLine;

    public final RecyclerView scoreRecyclerView;

    public final SuitSelector suitHelper;

    /**
     * Called only after every lookup has succeeded, so each argument is non-null.
     */
    private ScoreBoardBinding2(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppBarBinding appBar,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull GameProgressIndicator gameProgressIndicator,
            @NonNull GameScoreGraph gameScoreGraph,
            @NonNull AppCompatImageView gameSummary,
            @NonNull RelativeLayout mainFrame,
            @NonNull FloatingActionButton newRound,
            @NonNull AppCompatButton replayButton,
            @NonNull LinearLayoutCompat replayButtonContainer,
            @NonNull ScoreBoard scoreBoard,
            @NonNull View scoreBoardBottomLine,
            @NonNull RecyclerView scoreRecyclerView,
            @NonNull SuitSelector suitHelper) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.gameProgressIndicator = gameProgressIndicator;
        this.gameScoreGraph = gameScoreGraph;
        this.gameSummary = gameSummary;
        this.newRound = newRound;
        this.replayButton = replayButton;
        this.replayButtonContainer = replayButtonContainer;
        this.scoreBoard = scoreBoard;
        this.scoreBoardBottomLine = scoreBoardBottomLine;
        this.scoreRecyclerView = scoreRecyclerView;
        this.suitHelper = suitHelper;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScoreBoardBinding2 inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout's own CoordinatorLayout, which
        // bind expects as its root. The view is attached to the parent afterwards only on request.
        View root = inflater.inflate(R.layout.fragment_score_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScoreBoardBinding2 bind(@NonNull View rootView) {
        // Tracks the id of the current lookup, so the error path names whichever view was missing.
        int id;
        missingId: {
            // This lookup inverts the usual check: a null result skips the whole if-block and
            // falls out of the labeled block with id still R.id.app_bar, so the message names the
            // app bar.
            id = R.id.app_bar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                // The nested bind runs before any other lookup. If the app bar has no toolbar,
                // AppBarBinding throws its own NullPointerException naming the toolbar id, and the
                // rest of this method never runs.
                AppBarBinding binding_appBar = AppBarBinding.bind(appBar);
                // This cast comes before the other lookups, so a root of another type fails with
                // ClassCastException even when later children are also missing.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                id = R.id.game_progress_indicator;
                // The expected class comes from the variable's type: a view with this id that is
                // not a GameProgressIndicator raises ClassCastException rather than the
                // missing-view error.
                GameProgressIndicator gameProgressIndicator = ViewBindings.findChildViewById(rootView, id);
                if (gameProgressIndicator == null) {
                    break missingId;
                }

                id = R.id.game_score_graph;
                GameScoreGraph gameScoreGraph = ViewBindings.findChildViewById(rootView, id);
                if (gameScoreGraph == null) {
                    break missingId;
                }

                id = R.id.game_summary;
                AppCompatImageView gameSummary = ViewBindings.findChildViewById(rootView, id);
                if (gameSummary == null) {
                    break missingId;
                }

                id = R.id.main_frame;
                RelativeLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
                if (mainFrame == null) {
                    break missingId;
                }

                id = R.id.new_round;
                FloatingActionButton newRound = ViewBindings.findChildViewById(rootView, id);
                if (newRound == null) {
                    break missingId;
                }

                id = R.id.replayButton;
                AppCompatButton replayButton = ViewBindings.findChildViewById(rootView, id);
                if (replayButton == null) {
                    break missingId;
                }

                id = R.id.replayButtonContainer;
                LinearLayoutCompat replayButtonContainer = ViewBindings.findChildViewById(rootView, id);
                if (replayButtonContainer == null) {
                    break missingId;
                }

                id = R.id.score_board;
                ScoreBoard scoreBoard = ViewBindings.findChildViewById(rootView, id);
                if (scoreBoard == null) {
                    break missingId;
                }

                id = R.id.score_board_bottom_line;
                View scoreBoardBottomLine = ViewBindings.findChildViewById(rootView, id);
                if (scoreBoardBottomLine == null) {
                    break missingId;
                }

                id = R.id.score_recycler_view;
                RecyclerView scoreRecyclerView = ViewBindings.findChildViewById(rootView, id);
                if (scoreRecyclerView == null) {
                    break missingId;
                }

                id = R.id.suit_helper;
                // suit_helper is the last lookup, so reaching the constructor means all twelve
                // ids, app_bar included, were found.
                SuitSelector suitHelper = ViewBindings.findChildViewById(rootView, id);
                if (suitHelper == null) {
                    break missingId;
                }

                // The root already passed the same cast above, so this second cast cannot fail
                // here.
                return new ScoreBoardBinding2(
                        (CoordinatorLayout) rootView,
                        binding_appBar,
                        coordinatorLayout,
                        gameProgressIndicator,
                        gameScoreGraph,
                        gameSummary,
                        mainFrame,
                        newRound,
                        replayButton,
                        replayButtonContainer,
                        scoreBoard,
                        scoreBoardBottomLine,
                        scoreRecyclerView,
                        suitHelper);
            }
        }
        // Example: if every view up to new_round is found but replayButton is not, id equals
        // R.id.replayButton at the break and the message names that id. A missing app_bar reaches
        // the same path, with id still set to R.id.app_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
