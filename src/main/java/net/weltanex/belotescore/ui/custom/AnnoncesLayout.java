/*
 * Edits a round's announcements through three count groups (tierce, cinquante, cent), where one
 * button per group is selected by position, plus six independent four-of-a-kind toggles. The
 * constructor inflates the layout, wires the click handlers and resets the view. showRound reads a
 * round's announcement text into the selection and remembers the round index. getAnnonces writes
 * the selection back as a string of symbols prefixed with that index. The lazy button arrays are
 * all read through the binding, so they are first touched only after it is assigned.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.jallalor.round.RoundScore;
import app.game.Announce;
import app.text.Labels;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ui.custom.button.SelectionButton;

import ui.binding.AnnouncementsBinding;

public final class AnnoncesLayout extends LinearLayoutCompat {
    /**
     * The array order fixes the index used for selecting, parsing and encoding, so position i in a
     * group stands for a count of i.
     */
    private final Lazy tierceButtonSet = LazyKt.lazy(new Function0<SelectionButton[]>() {
        @Override
        public SelectionButton[] invoke() {
            return new SelectionButton[]{
                    AnnoncesLayout.this.binding.tierce0,
                    AnnoncesLayout.this.binding.tierce1,
                    AnnoncesLayout.this.binding.tierce2,
                    AnnoncesLayout.this.binding.tierce3,
                    AnnoncesLayout.this.binding.tierce4
            };
        }
    });
    private final Lazy cinquanteButtonSet = LazyKt.lazy(new Function0<SelectionButton[]>() {
        @Override
        public SelectionButton[] invoke() {
            return new SelectionButton[]{
                    AnnoncesLayout.this.binding.quarte0,
                    AnnoncesLayout.this.binding.quarte1,
                    AnnoncesLayout.this.binding.quarte2,
                    AnnoncesLayout.this.binding.quarte3,
                    AnnoncesLayout.this.binding.quarte4
            };
        }
    });
    private final Lazy centButtonSet = LazyKt.lazy(new Function0<SelectionButton[]>() {
        @Override
        public SelectionButton[] invoke() {
            return new SelectionButton[]{
                    AnnoncesLayout.this.binding.quint0,
                    AnnoncesLayout.this.binding.quint1,
                    AnnoncesLayout.this.binding.quint2
            };
        }
    });
    /**
     * The order is paired position by position with Announce.Companion.getAll() in setupButtons,
     * showRound and getAnnonces.
     */
    private final Lazy fourOfAKindButtonSet = LazyKt.lazy(new Function0<SelectionButton[]>() {
        @Override
        public SelectionButton[] invoke() {
            return new SelectionButton[]{
                    AnnoncesLayout.this.binding.carreQueen,
                    AnnoncesLayout.this.binding.carreKing,
                    AnnoncesLayout.this.binding.carreTen,
                    AnnoncesLayout.this.binding.carreAce,
                    AnnoncesLayout.this.binding.carreNine,
                    AnnoncesLayout.this.binding.carreJack
            };
        }
    });
    /**
     * Set by showRound and prefixed to the getAnnonces output; -1 means no round is shown.
     */
    private int roundIndex;
    private final AnnouncementsBinding binding;

    public AnnoncesLayout(Context context) {
        this(context, null);
    }

    public AnnoncesLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnnoncesLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        roundIndex = -1;

        AnnouncementsBinding inflate = AnnouncementsBinding.inflate(LayoutInflater.from(context), this);
        this.binding = inflate;

        setOrientation(LinearLayoutCompat.VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.contextual_small_margin);
        setPadding(padding, padding, padding, padding);

        // reset runs last, so a new view starts with position 0 selected in each count group and
        // no four-of-a-kind selected.
        setupButtons();

        reset();
    }

    /**
     * Selects only the button at index selected, as do the two helpers below. An index outside the
     * group, such as 5 for the five tierce buttons, clears the whole group.
     */
    private void selectTierceButtons(int selected) {
        int i = 0;
        for (final TextView tb : getTierceButtons()) {
            tb.setSelected(selected == i++);
        }
    }
    private void selectCinquanteButtons(int selected) {
        int i = 0;
        for (final TextView tb : getCinquanteButtons()) {
            tb.setSelected(selected == i++);
        }
    }
    private void selectCentButtons(int selected) {
        int i = 0;
        for (final TextView tb : getCentButtons()) {
            tb.setSelected(selected == i++);
        }
    }

    private void setupButtons() {
        // Within each group, clicking a button selects the button whose index matches its text
        for (final SelectionButton[] buttons : new SelectionButton[][]{
                getTierceButtons(),
                getCinquanteButtons(),
                getCentButtons()
        }) {
            for (final SelectionButton tb : buttons) {
                tb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The button text must parse as an integer, or this throws
                        // NumberFormatException.
                        int selectionIndex = Integer.parseInt(tb.getText().toString());
                        // Clicking an already selected button changes nothing, so clicks cannot
                        // empty a group. A text value outside the group's range would clear it.
                        boolean wasPreviousSelected = view == null ? false : view.isSelected();
                        if (!wasPreviousSelected) {
                            int i = 0;
                            for (TextView ib : buttons) {
                                ib.setSelected(i++ == selectionIndex);
                            }
                        }
                    }
                });
            }
        }

        for (final SelectionButton tb : getFourOfAKindButtons()) {
            tb.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view){
                    // These buttons toggle independently, so any subset of them can be selected at
                    // once.
                    tb.setSelected(!tb.isSelected());
                }
            });
        }

        // Labels come from getAll in order. getOrNull skips announces past the sixth button, and
        // buttons beyond the announce count keep their layout text.
        int i = 0;
        for (Announce announce : Announce.Companion.getAll()) {
            int i2 = i + 1;
            SelectionButton tb = (SelectionButton)ArraysKt.getOrNull(getFourOfAKindButtons(), i);
            if (tb != null) {
                tb.setText(announce.getLabelRes());
            }
            i = i2;
        }
    }

    private SelectionButton[] getTierceButtons() {
        return (SelectionButton[])tierceButtonSet.getValue();
    }
    private SelectionButton[] getCinquanteButtons() {
        return (SelectionButton[])cinquanteButtonSet.getValue();
    }
    private SelectionButton[] getCentButtons() {
        return (SelectionButton[])centButtonSet.getValue();
    }
    private SelectionButton[] getFourOfAKindButtons() {
        return (SelectionButton[])fourOfAKindButtonSet.getValue();
    }

    public final void showRound(RoundScore round, int index) {
        roundIndex = index;
        // Each group selects the button whose index equals the number of times its symbol occurs
        // in the text. For example, two tierce symbols select tierce2, and a count above the
        // group's last index clears the group.
        selectTierceButtons(Announce.TIERCE.countSymbol(round.getAnnouncementsText()));
        selectCinquanteButtons(Announce.CINQUANTE.countSymbol(round.getAnnouncementsText()));
        selectCentButtons(Announce.CENT.countSymbol(round.getAnnouncementsText()));
        int i = 0;
        // A four-of-a-kind button is selected when its announce's symbol appears at least once.
        for (Announce announce : Announce.Companion.getAll()) {
            int i2 = i + 1;
            SelectionButton tb = (SelectionButton)ArraysKt.getOrNull(getFourOfAKindButtons(), i);
            if (tb != null) {
                tb.setSelected(announce.countSymbol(round.getAnnouncementsText()) > 0);
            }
            i = i2;
        }
    }

    public final void reset() {
        AnnoncesLayout annoncesLayout = AnnoncesLayout.this;
        annoncesLayout.selectTierceButtons(0);
        annoncesLayout.selectCinquanteButtons(0);
        annoncesLayout.selectCentButtons(0);
        for (final SelectionButton tb : annoncesLayout.getFourOfAKindButtons()) {
            tb.setSelected(false);
        }
        annoncesLayout.roundIndex = -1;
    }

    /**
     * Each count group contributes one label for the index of its first selected button; for
     * example, with cinquante1 selected it appends Labels.label(cinquante symbol, 1). A group with
     * nothing selected adds nothing. The symbols of selected four-of-a-kind buttons follow in
     * getAll order.
     */
    public final String getAnnonces() {
        String annonceString = "";
        int i = 0;
        Character tierceSymbol;
        Character cinquanteSymbol;
        Character centSymbol;
        while (true) {
            if (i >= getTierceButtons().length) {
                break;
            } else {
                int next = i + 1;
                if (getTierceButtons()[i].isSelected()) {
                    tierceSymbol = Announce.TIERCE.getSymbol();
                    annonceString += tierceSymbol == null ? null : Labels.label(tierceSymbol.charValue(), i);
                    break;
                }
                i = next;
            }
        }
        i = 0;
        while (true) {
            if (i >= getCinquanteButtons().length) {
                break;
            } else {
                int next = i + 1;
                if (getCinquanteButtons()[i].isSelected()) {
                    cinquanteSymbol = Announce.CINQUANTE.getSymbol();
                    annonceString += cinquanteSymbol == null ? null : Labels.label(cinquanteSymbol.charValue(), i);
                    break;
                }
                i = next;
            }
        }
        i = 0;
        while (true) {
            if (i >= getCentButtons().length) {
                break;
            } else {
                int next = i + 1;
                if (getCentButtons()[i].isSelected()) {
                    centSymbol = Announce.CENT.getSymbol();
                    annonceString += centSymbol == null ? null : Labels.label(centSymbol.charValue(), i);
                    break;
                }
                i = next;
            }
        }
        i = 0;
        for (Announce announce : Announce.Companion.getAll()) {
            int i2 = i + 1;
            SelectionButton tb = (SelectionButton)ArraysKt.getOrNull(getFourOfAKindButtons(), i);
            if (tb != null && tb.isSelected()) {
                annonceString = Intrinsics.stringPlus(annonceString, announce.getSymbol());
            }
            i = i2;
        }
        // Prefix a non-empty result with the round index
        if (annonceString.length() > 0) {
            // With roundIndex 3 and a non-empty body s, the result is "3#" followed by s. An empty
            // body is returned as is, with no prefix.
            annonceString = roundIndex + "#" + annonceString;
        }
        return annonceString;
    }
}
