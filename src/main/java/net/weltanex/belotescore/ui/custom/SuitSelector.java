/*
 * Lets the user pick one of six suit buttons and reports each change as an old-suit, new-suit
 * pair. All buttons share one click listener, which maps the view id to a Suit, may show a
 * one-time warning for the no-trump and all-trump choices, then makes that button the only
 * selected one and invokes the callback. Selection lives only in the buttons' selected state, so
 * getSelectedSuit and setSelectedSuit scan the lazily built button array. Preferences must be set,
 * through the injector or the setter, before a click or updateForGame reads them.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.selection.Selectable;

import app.game.Suit;

import app.prefs.PreferencesKt;

import net.weltanex.belotescore.R;

import jallalor.game.AbstractGame;

import app.util2.DependencyInjector;

import ui.binding.SuitSelectorBinding;

public final class SuitSelector extends LinearLayoutCompat {
    /**
     * Public so SuitSelectorInjector can assign it directly.
     */
    public SharedPreferences sharedPreferences;
    private final SuitSelectorBinding binding;
    /**
     * Deferred because field initializers run before the constructor body assigns binding;
     * building the array eagerly would read a null binding.
     */
    private final Lazy suits = LazyKt.lazy(new Function0<Selectable[]>() {
    @NonNull
        @Override
        public Selectable[] invoke() {
            return new Selectable[]{
                    binding.clubFab,
                    binding.diamondFab,
                    binding.spadeFab,
                    binding.heartFab,
                    binding.taFab,
                    binding.saFab
            };
        }
    });
    /**
     * Receives the previous suit, null when none was selected, and the newly chosen one.
     */
    private @Nullable Function2<? super Suit, ? super Suit, Unit> onSuitSelected;
    private final OnClickListener suitClickListener = new OnClickListener() {
    @Override
        public void onClick(View view) {
            // An unmatched id leaves suit null, so setSelectedSuit(null) deselects every button
            // and no callback fires.
            Suit suit = null;
            switch (view.getId()) {
                case R.id.club_fab:
                    suit = Suit.CLUB;
                    break;
                case R.id.diamond_fab:
                    suit = Suit.DIAMOND;
                    break;
                case R.id.spade_fab:
                    suit = Suit.SPADE;
                    break;
                case R.id.ta_fab:
                    suit = Suit.TOUT_ATOUT;
                    break;
                case R.id.sa_fab:
                    suit = Suit.SANS_ATOUT;
                    break;
                case R.id.heart_fab:
                    suit = Suit.HEART;
                    break;
            }
            // The trump warning is shown only once, then disabled in the preferences.
            if ((suit == Suit.SANS_ATOUT || suit == Suit.TOUT_ATOUT)
                    && PreferencesKt.isShowNoTrumpAllTrumpsCardValues(getSharedPreferences())) {
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.warning)
                        .setView(R.layout.dialog_trump_warning)
                        .setPositiveButton(R.string.i_understand, (dialog, which) -> {})
                        .create().show();
                // The flag is cleared right after showing, so dismissing the dialog without
                // pressing the button still suppresses it next time.
                PreferencesKt.setShowNoTrumpAllTrumpsCardValues(getSharedPreferences(), false);
            }
            // Must be read before setSelectedSuit, otherwise it would already return the new suit.
            Suit oldSuit = getSelectedSuit();
            setSelectedSuit(suit);
            if (suit != null) {
                if (onSuitSelected != null) {
                    onSuitSelected.invoke(oldSuit, suit);
                }
            }
        }

    };
    // region Initializers ========================================================================
    {
        // Runs after the superclass constructor but before each constructor body, so injection is
        // done before the buttons are wired.
        DependencyInjector.INSTANCE.inject(this);
    }
    // endregion Initializers =====================================================================

    // region Constructors ========================================================================
    public SuitSelector(@NonNull Context context) {
        // Each constructor funnels into the three-argument one, where all setup happens.
        this(context, null);
    }

    public SuitSelector(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuitSelector(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each button then gets the shared click listener and the suit it stands for, which
        // getSelectedSuit and setSelectedSuit compare against.
        binding = SuitSelectorBinding.inflate(LayoutInflater.from(context), this);
        binding.spadeFab.setOnClickListener(suitClickListener);
        binding.heartFab.setOnClickListener(suitClickListener);
        binding.diamondFab.setOnClickListener(suitClickListener);
        binding.clubFab.setOnClickListener(suitClickListener);
        binding.taFab.setOnClickListener(suitClickListener);
        binding.saFab.setOnClickListener(suitClickListener);
        binding.clubFab.setSuit(Suit.CLUB);
        binding.diamondFab.setSuit(Suit.DIAMOND);
        binding.spadeFab.setSuit(Suit.SPADE);
        binding.heartFab.setSuit(Suit.HEART);
        binding.taFab.setSuit(Suit.TOUT_ATOUT);
        binding.saFab.setSuit(Suit.SANS_ATOUT);
    }
    // endregion Constructors ======================================================================

    // region Methods =============================================================================
    private Selectable[] getSuits() {
        // The cast is needed because the Lazy field is declared without a type argument.
        return (Selectable[]) suits.getValue();
    }
    // endregion Methods ===========================================================================

    // region Public methods ======================================================================
    public void clearSelection() {
        // Deselects every button without invoking onSuitSelected.
        for (Selectable selectable : getSuits()) {
            selectable.setSelected(false);
        }
    }

    /**
     * Shows or hides the all-trump and no-trump buttons according to the preference for this game
     * type; any other type throws NoWhenBranchMatchedException. Hiding does not change which suit
     * is selected.
     */
    public void updateForGame(@NonNull AbstractGame<?, ?> game) {
        boolean visible;
        switch (game.getJallalorGameType()) {
            case CLASSIC:
                visible = PreferencesKt.isNoTrumpsAllTrumpsAllowedForJallalor(getSharedPreferences(), getResources());
                break;
            case COINCHE:
                visible = PreferencesKt.isNoTrumpsAllTrumpsAllowedForCoinche(getSharedPreferences(), getResources());
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        binding.taFabContainer.setVisibility(visible ? VISIBLE : GONE);
        binding.saFabContainer.setVisibility(visible ? VISIBLE : GONE);
    }
    // endregion Public methods ====================================================================

    // region Getters =============================================================================
    @SuppressWarnings("unchecked")
    public @Nullable Function2<Suit, Suit, Unit> getOnSuitSelected() {
        // The stored wildcard-typed function is cast to exact types; generics are erased at run
        // time, so the cast itself checks nothing.
        return (Function2<Suit, Suit, Unit>) onSuitSelected;
    }

    /**
     * Scans in club, diamond, spade, heart, all-trump, no-trump order and returns the first
     * selected suit, or null if none is selected.
     */
    public @Nullable Suit getSelectedSuit() {
        for (Selectable selectable : getSuits()) {
            if (selectable.isSelected()) {
                return selectable.getSuit();
            }
        }
        return null;
    }

    public SharedPreferences getSharedPreferences() {
        return this.sharedPreferences;
    }

    public void setSharedPreferences(SharedPreferences preferences) {
        this.sharedPreferences = preferences;
    }
    // endregion Getters ===========================================================================

    // region Setters =============================================================================
    public void setOnSuitSelected(@Nullable Function2<? super Suit, ? super Suit, Unit> onSuitSelected) {
        this.onSuitSelected = onSuitSelected;
    }

    public void setSelectedSuit(@Nullable Suit suit) {
        for (Selectable selectable : getSuits()) {
            // Makes selection exclusive: setSelectedSuit(HEART) selects only the heart button, and
            // null deselects all, since every button was given a non-null suit.
            selectable.setSelected(selectable.getSuit() == suit);
        }
    }
    // endregion Setters ===========================================================================
}
