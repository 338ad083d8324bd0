/*
 * Edits a game's parameters: in player mode, the dealer among four players and the dealing
 * direction, and in every mode the end-of-game value. bindGame fills the inflated views from an
 * AbstractGame and wires the listeners, and the host then reads the choices back with getDealer,
 * getDealerDirection and getEndValue. The dealer index 0 to 3 lives in one field that the radio
 * listener and setDealer both write, and two helpers map it to and from button ids.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.game.EndCondition;
import app.game.GameMode;

import jallalor.game.AbstractGame;
import jallalor.game.Player2;

import net.weltanex.belotescore.R;

import ui.binding.CustomGameParametersBinding;

public final class GameParametersView extends LinearLayoutCompat {
    private final CustomGameParametersBinding binding;

    /**
     * Index 0 to 3, matching player1Button to player4Button; it stays 0 when no dealer was bound.
     */
    private int dealer;

    @SuppressWarnings("unused")
    public GameParametersView(@NonNull Context context) {
        this(context, null);
    }

    @SuppressWarnings("unused")
    public GameParametersView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameParametersView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The two-argument inflate attaches the layout to this view, so it has to come before any
        // access to the binding.
        binding = CustomGameParametersBinding.inflate(LayoutInflater.from(context), this);

        setOrientation(VERTICAL);

        int padding = getResources().getDimensionPixelSize(R.dimen.contextual_default_margin);
        setPadding(padding, padding, padding, padding);
    }

    public void bindGame(AbstractGame<?, ?> game, final Function1<? super Boolean, Unit> onValidityChanged) {
        GameMode teamPlayerMode = game.getTeamPlayerMode();
        switch (teamPlayerMode) {
            case PLAYER:
                binding.dealerLabel.setVisibility(View.VISIBLE);
                binding.dealingDirectionCheckbox.setChecked(game.getDealingDirection() != 0);
                GameParametersView view = this;
                // Registered before check() below, which fires it and writes the same index again.
                binding.playerGroup.setOnCheckedChangeListener((group, checkedId) -> onDealerChecked(view, group, checkedId));

                // getPlayers() needs at least four entries here, or get(3) throws
                // IndexOutOfBoundsException. With no current dealer, the checkbox and radio group
                // are hidden and dealer is left unchanged.
                if (game.getCurrentDealer() != null) {
                    Player2 player1 = (Player2) game.getPlayers().get(0);
                    binding.player1Button.setText(player1 == null ? null : player1.getPlayerName());
                    Player2 player2 = (Player2) game.getPlayers().get(1);
                    binding.player2Button.setText(player2 == null ? null : player2.getPlayerName());
                    Player2 player3 = (Player2) game.getPlayers().get(2);
                    binding.player3Button.setText(player3 == null ? null : player3.getPlayerName());
                    Player2 player4 = (Player2) game.getPlayers().get(3);
                    binding.player4Button.setText(player4 == null ? null : player4.getPlayerName());

                    dealer = game.getDealerPosition();
                    binding.playerGroup.check(buttonIdForDealer(dealer));
                } else {
                    binding.dealingDirectionCheckbox.setVisibility(View.GONE);
                    binding.playerGroup.setVisibility(View.GONE);
                }

                break;
            case TEAM:
                binding.dealerLabel.setVisibility(View.GONE);
                binding.playerGroup.setVisibility(View.GONE);
                binding.dealingDirectionCheckbox.setVisibility(View.GONE);
                break;
        }

        // The end condition picks configure's first argument, 4 for POINTS and 2 otherwise; the
        // callback turns each entered value into a validity flag for onValidityChanged.
        binding.endOfGameEdit.setText(String.valueOf(game.getEndValue()));
        binding.endOfGameEdit.configure(
                game.getEndGameType() == EndCondition.POINTS ? 4 : 2,
                2,
                new ValidityCallback(onValidityChanged));

        binding.endOfGameEditContainer.setVisibility(View.VISIBLE);
        binding.endOfGameLabel.setText(game.getEndGameType().getLabelRes());
    }

    /**
     * Any index outside 1 to 3, negatives included, falls back to player1Button.
     */
    private int buttonIdForDealer(int dealer) {
        RadioButton radioButton;

        switch (dealer) {
            case 1:
                radioButton = binding.player2Button;
                break;
            case 2:
                radioButton = binding.player3Button;
                break;
            case 3:
                radioButton = binding.player4Button;
                break;
            case 0:
            default:
                radioButton = binding.player1Button;
                break;
        }
        return radioButton.getId();
    }

    /**
     * An id that matches no button, such as the -1 RadioGroup reports when its check is cleared,
     * gives 0.
     */
    private int dealerForButtonId(int id) {
        int dealer;
        if (id == binding.player1Button.getId()) {
            dealer = 0;
        } else if (id == binding.player2Button.getId()) {
            dealer = 1;
        } else if (id == binding.player3Button.getId()) {
            dealer = 2;
        } else if (id == binding.player4Button.getId()) {
            dealer = 3;
        } else {
            dealer = 0;
        }

        return dealer;
    }

    private static void onDealerChecked(@NonNull GameParametersView gameParametersView, @NonNull RadioGroup group, int checkedId) {
        gameParametersView.dealer = gameParametersView.dealerForButtonId(checkedId);
    }

    /**
     * Leaves the radio check alone, so getDealer and the shown selection can differ until the next
     * bindGame.
     */
    public void setDealer(int dealer) {
        this.dealer = dealer;
    }

    /**
     * Uses the char <= ' ' rule of String.trim. For "  12 " the loop ends with i=2 and length=3
     * and parses "12". Empty or all-blank text gives an empty string, which makes parseInt throw
     * NumberFormatException, as any non-numeric text does.
     */
    public int getEndValue() {
        // Trim leading and trailing whitespace before parsing
        CharSequence text = String.valueOf(binding.endOfGameEdit.getText());
        int i = 0;
        int length = text.length() - 1;
        boolean startFound = false;
        while (i <= length) {
            // The front index is tested until a non-blank char is found, then the back index.
            boolean isWhitespace = text.charAt(!startFound ? i : length) <= ' ';
            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true;
                } else {
                    i++;
                }
            } else if (!isWhitespace) {
                break;
            } else {
                length--;
            }
        }
        return Integer.parseInt(text.subSequence(i, length + 1).toString());
    }

    public int getDealer() {
        return dealer;
    }


    /**
     * Live checkbox state; bindGame checked it when the game's dealing direction was non-zero.
     */
    public boolean getDealerDirection() {
        return binding.dealingDirectionCheckbox.isChecked();
    }
}
