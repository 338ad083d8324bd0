/*
 * Binds one round of a score board list and manages a controls overlay laid over the row. When the
 * row is editable and has a round, bind arms one-shot row listeners: a touch-down records its
 * point, and a click reveals the overlay from there. The edit and close controls start a circular
 * reveal that shrinks the overlay and then hides it, which re-arms the row; the delete control
 * asks for confirmation first, and either answer hides the overlay. Edits go to the
 * ScoreBoardFragment found in the hosting activity, and confirmed deletes go to the
 * ScoreBoardActivity's presenter.
 */
package app.scoreboard2;

import android.animation.Animator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.jallalor.round.RoundScore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.gameview.ScoreBoardView;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.scoring2.RoundEntry;
import app.util2.DisplayUtils;

import jallalor.game.AbstractGame;
import jallalor.game.GameRound;

import kotlin.jvm.functions.Function0;

import java.util.Iterator;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.data.models.Round;
import net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardActivity;
import net.weltanex.belotescore.ui.fragment.scoreboard.ScoreBoardFragment;

import ui.binding.ScoreCellBinding;

public final class ScoreRowHolder extends BaseViewHolder<RoundEntry> {
    /**
     * The row's current data, replaced on every bind because the holder is recycled; it is null
     * until the first bind, and hideOverlay and the touch handlers allow for that.
     */
    private RoundEntry item;
    private final ScoreCellBinding binding;
    /**
     * When true, bind and hideOverlay never arm the row listeners, so the overlay cannot be
     * opened.
     */
    private final boolean readOnly;

    private final DialogInterface.OnClickListener noListener = (dialog, which) -> this.onCancelClicked(dialog, which);

    /**
     * Kotlin's lazy runs the lookup on first use and keeps its result, null included, for the
     * holder's lifetime, so the fragment is searched for only once.
     */
    private final Lazy fragmentLookup = LazyKt.lazy(new ScoreBoardFragmentLookup());

    public ScoreRowHolder(ScoreCellBinding binding, boolean readOnly) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
        this.binding = binding;
        this.readOnly = readOnly;

        DialogInterface.OnClickListener yesListener = (dialog, which) -> this.onDeleteConfirmed(dialog, which);
        // One confirmation dialog per holder, built here and reused for whatever round the holder
        // is bound to when the dialog is answered.
        AlertDialog deleteTrickDialog =
                (new AlertDialog.Builder(this.itemView.getContext())).setTitle(R.string.delete_a_trick_question).setMessage
                        (R.string.delete_a_trick_explanations).setPositiveButton(R.string.yes, yesListener).setNegativeButton
                        (R.string.no, this.noListener).create();
        Intrinsics.checkNotNullExpressionValue(deleteTrickDialog, "Builder(itemView.context\u2026ckClickListener).create()");
        // The delete control opens the dialog on a touch event rather than a click, and the label
        // and its icon share the same listener.
        View.OnTouchListener touchDeleteListener = (view, motionEvent) -> onDeleteTriggerTouch(deleteTrickDialog, view, motionEvent);
        binding.deleteRound.setOnTouchListener(touchDeleteListener);
        binding.deleteRoundIcon.setOnTouchListener(touchDeleteListener);

        // The touched view is passed twice; as it, its screen position offsets the touch point for
        // the editor.
        View.OnTouchListener touchEditListener = (view, motionEvent) -> onEditTouch(this, view, view, motionEvent);
        binding.editRound.setOnTouchListener(touchEditListener);
        binding.editRoundIcon.setOnTouchListener(touchEditListener);

        View.OnTouchListener touchCloseListener = (view, motionEvent) -> onRoundTouch(this, view, motionEvent);
        binding.closeControls.setOnTouchListener(touchCloseListener);
    }

    /**
     * Starts the closing reveal from the close control and returns false, so the event is left
     * unconsumed for the view's normal handling.
     */
    private static final boolean onRoundTouch(ScoreRowHolder holder, View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullExpressionValue(motionEvent, "motionEvent");
        holder.startReveal(motionEvent, holder.binding.closeControls);
        return false;
    }

    final class ScoreBoardFragmentLookup extends Lambda<ScoreBoardFragment>
        implements Function0<ScoreBoardFragment> {

        ScoreBoardFragmentLookup() {
            super(0);
        }

        /**
         * Gives the first ScoreBoardFragment in the activity's fragment list, or null when the
         * context is not an AppCompatActivity or no such fragment is attached.
         */
        @Override
        public final ScoreBoardFragment invoke() {
            ScoreBoardFragment fragment = null;
            Context context =
                getBinding(ScoreRowHolder.this).getRoot().getContext();
            AppCompatActivity activity = (AppCompatActivity) (context instanceof
                AppCompatActivity ? context : null);
            if (activity != null) {
                Iterable fragments = activity.getSupportFragmentManager().getFragments();
                Intrinsics.checkNotNullExpressionValue(fragments, "supportFragmentManager.fragments");
                Iterator fragmentIterator =
                    fragments.iterator();
                Object found = null;
                while (fragmentIterator.hasNext()) {
                    Object candidate = fragmentIterator.next();
                    if (candidate instanceof ScoreBoardFragment
                    ) {
                        found = candidate;
                        break;
                    }
                }
                fragment = (ScoreBoardFragment) (found instanceof ScoreBoardFragment ?
                    found : null);
            }

            return fragment;
        }
    }

    public static final void onRevealEnd(ScoreRowHolder holder) {
        holder.hideOverlay();
    }

    public static final ScoreCellBinding getBinding(ScoreRowHolder holder) {
        return holder.binding;
    }

    /**
     * The overlay becomes GONE, and the row listeners are armed again only when the row is
     * editable and still has a round, because onRowClick and onRowTouch remove themselves after
     * firing.
     */
    private final void hideOverlay() {
        this.binding.scoreControls.setVisibility(View.GONE);
        boolean bindActions = !this.readOnly;
        RoundEntry current = this.item;
        bindActions = bindActions && (current == null ? null : current.getEntry()) != null;
        this.bindRowActions(bindActions);
    }

    /**
     * Closes the overlay with a circular reveal whose radius shrinks from the overlay's larger
     * side to 0, centred where the touch hit endView. Below API 21 the overlay is hidden at once.
     */
    private final void startReveal(MotionEvent motionEvent, View endView) {
        if (Build.VERSION.SDK_INT >= 21) {
            int[] screenPos = new int[2];
            this.binding.scoreControls.getLocationOnScreen(screenPos);

            // A null endView leaves this offset at 0,0.
            int[] endViewPos = new int[2];
            if (endView != null) {
                endView.getLocationOnScreen(endViewPos);
            }

            // touch point relative to the controls overlay
            int x = (int) motionEvent.getX() + endViewPos[0] - screenPos[0];
            // Example: a touch at y 12 in a control whose top is at screen y 500, over an overlay
            // whose top is at screen y 450, gives 12 + 500 - 450 = 62.
            int y = (int) motionEvent.getY() + endViewPos[1] - screenPos[1];
            int radius = Math.max(this.binding.scoreControls.getWidth(), this.binding.scoreControls.getHeight());

            Animator anim = ViewAnimationUtils.createCircularReveal(this.binding.scoreControls, x, y, radius, 0);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                    // Hiding waits for the animation to end, so the shrinking circle stays visible
                    // until it finishes.
                    ScoreRowHolder.onRevealEnd(ScoreRowHolder.this);
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                }

                @Override
                public void onAnimationStart(Animator animator) {
                    Intrinsics.checkNotNullParameter(animator, "animator");
                }
            });

            anim.start();
        } else {
            this.hideOverlay();
        }
    }

    /**
     * Arms or clears both row listeners together: a click opens the overlay, and a touch-down
     * records where the overlay will grow from.
     */
    private final void bindRowActions(boolean enabled) {
        if (enabled) {
            this.binding.roundScore.setOnClickListener(view -> this.onRowClick(view));
            this.binding.roundScore.setOnTouchListener((view, motionEvent) -> this.onRowTouch(motionEvent));
        } else {
            this.binding.roundScore.setOnClickListener(null);
            this.binding.roundScore.setOnTouchListener(null);
        }

    }

    private final void onRowClick(View view) {
        this.showOverlay();
        // Clears itself so that further clicks do nothing while the overlay is open; hideOverlay
        // sets it again.
        this.binding.roundScore.setOnClickListener(null);
    }

    private final boolean onRowTouch(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN. Only that event stores the point, in the row view's
        // coordinates, and then the listener removes itself until the row is re-armed. Returning
        // false lets the click still fire.
        if (motionEvent.getAction() == 0) {
            this.downX = (int) motionEvent.getX();
            this.downY = (int) motionEvent.getY();
            this.binding.roundScore.setOnTouchListener(null);
        }

        return false;
    }

    private final ScoreBoardFragment getScoreBoard() {
        return (ScoreBoardFragment) this.fragmentLookup.getValue();
    }

    /**
     * Compares the two teams' totals from the taker's side, counting a missing total as 0: 90
     * against 72 gives the won colour, 72 against 90 the lost colour, and equal totals the tie
     * colour.
     */
    private final int colorFor(RoundScore roundScore, int team1, int team2) {
        Integer total1 = roundScore.getTeamTotal(team1);
        int score1 = total1 == null ? 0 : total1;
        Integer total2 = roundScore.getTeamTotal(team2);
        int score2 = total2 == null ? 0 : total2;
        int colorInt = score1 > score2 ? R.color.won_color :
                (score2 > score1 ? R.color.lost_color : R.color.tie_color);
        return ContextCompat.getColor(this.itemView.getContext(), colorInt);
    }

    /**
     * Only shows the confirmation and leaves the overlay open; the dialog's answer closes it.
     */
    private static final boolean onDeleteTriggerTouch(AlertDialog deleteTrickDialog,
                                              View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(deleteTrickDialog, "$deleteTrickDialog");
        deleteTrickDialog.show();
        return false;
    }

    /**
     * Only a Round entry opens the editor, with the touch point moved into the score board
     * fragment's view coordinates. The overlay is then closed from the edit control for any entry.
     */
    private static final boolean onEditTouch(ScoreRowHolder holder, Object it, View view,
                                     MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(it, "$it");
        RoundEntry current = holder.item;
        GameRound round = current == null ? null : current.getEntry();
        if (round instanceof Round) {
            Round round1 = (Round) round;
            int[] v1LocInWindow = DisplayUtils.getLocationOnScreen((View) it);

            Fragment fragment = holder.getScoreBoard();
            int[] mainFragmentLocInWindow = DisplayUtils
                .getLocationOnScreen(fragment != null ? fragment.getView() : null);

            int x = (int) motionEvent.getX() + v1LocInWindow[0] - mainFragmentLocInWindow[0];
            // Example: a touch at (10, 5) in a view at screen (400, 900), with the fragment's view
            // at (0, 200), gives the point (410, 705).
            int y = (int) motionEvent.getY() + v1LocInWindow[1] - mainFragmentLocInWindow[1];

            ScoreBoardFragment scoreBoard = holder.getScoreBoard();
            if (scoreBoard != null) {
                scoreBoard.openRoundEditor(round1, new Point(x, y));
            }
        }

        Intrinsics.checkNotNullExpressionValue(motionEvent, "motionEvent");
        holder.startReveal(motionEvent, holder.binding.editRound);
        return false;
    }

    private final void onCancelClicked(DialogInterface dialog, int answer) {
        this.hideOverlay();
    }

    /**
     * The touch-down point recorded by onRowTouch, which showOverlay uses as the reveal centre;
     * both stay 0 until the first touch-down.
     */
    private int downX;
    private int downY;

    private final void onDeleteConfirmed(DialogInterface dialog, int answer) {
        // Only Yes passes the entry's id to the score board view, and only inside a
        // ScoreBoardActivity. Either answer closes the overlay.
        if (answer == DialogInterface.BUTTON_POSITIVE) {
            RoundEntry current = this.item;
            GameRound entry = current == null ? null : current.getEntry();
            if (entry != null) {
                Context context = this.binding.getRoot().getContext();
                ScoreBoardActivity activity = (ScoreBoardActivity) (context instanceof ScoreBoardActivity
                    ? context : null);
                if (activity != null) {
                    ScoreBoardView scoreView = activity.getPresenter();
                    if (scoreView != null) {
                        scoreView.setRoundIndex(entry.getId());
                    }

                }
            }
        }

        this.hideOverlay();
    }

    private final void showOverlay() {
        // The overlay is made visible first. On API 21 and above it then grows by a circular
        // reveal from radius 0 to its larger side, centred on the recorded touch-down point.
        this.binding.scoreControls.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= 21) {
            int radius = Math.max(this.binding.scoreControls.getWidth(), this.binding.scoreControls.getHeight());
            ViewAnimationUtils.createCircularReveal(this.binding.scoreControls, this.downX, this.downY, 0.0F, radius).start();
        }

        RoundEntry current = this.item;
        GameRound entry = current == null ? null : current.getEntry();
        if (entry != null) {
            long toolBarRoundNumber = entry.getNumber();
            RoundEntry latest = this.item;
            GameRound latestEntry = latest == null ? null : latest.getEntry();
            boolean rowRoundNumber =
                latestEntry != null && toolBarRoundNumber == latestEntry.getNumber();
            if (!rowRoundNumber) {
                this.hideOverlay();
            }
        }

    }

    @Override
    public void bind(RoundEntry item) {
        // Resets every view the holder may have changed for a previous row, because holders are
        // reused.
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
        GameRound entry = item.getEntry();
        AbstractGame game = item.getGame();
        RoundScore roundScore = null;
        // Scores and row actions need both a round and a game; otherwise the scores are blanked
        // and the row cannot open the overlay.
        if (entry != null && game != null) {
            roundScore = new RoundScore(game, entry);
            this.bindRowActions(!this.readOnly);
            this.binding.player1Score.setText(String.valueOf(item.getTeamOneScore()));
            // Only the taker team's score is coloured by outcome and drawn bold (typeface style 1,
            // with 0 as normal); the other team keeps the default text colour. With taker team 0,
            // player1Score is rated as team 0 against team 1.
            this.binding.player1Score.setTextColor(entry.getTakerTeam() == 0 ?
                this.colorFor(roundScore, 0, 1) : ContextCompat.getColor(this.itemView.getContext(),
                    R.color.onSurfaceTextColor));
            this.binding.player1Score.setTypeface(null, entry.getTakerTeam() == 0 ? 1 : 0);
            this.binding.player2Score.setText(String.valueOf(item.getTeamTwoScore()));
            this.binding.player2Score.setTextColor(entry.getTakerTeam() == 1 ?
                this.colorFor(roundScore, 1, 0) : ContextCompat.getColor(this.itemView.getContext(),
                    R.color.onSurfaceTextColor));
            this.binding.player2Score.setTypeface(null, entry.getTakerTeam() == 1 ? 1 : 0);
        } else {
            this.bindRowActions(false);
            this.binding.player1Score.setText(null);
            this.binding.player2Score.setText(null);
        }

        // Any overlay left open from an earlier row is hidden here as INVISIBLE, rather than the
        // GONE that hideOverlay uses.
        this.binding.scoreControls.setVisibility(View.INVISIBLE);
        this.binding.roundNumber.setText(String.valueOf(item.getRoundNumber()));
    }
}
