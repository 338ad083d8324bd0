/*
 * An image view that carries a Suit for the Selectable interface. setSuit stores it in a field and
 * getSuit hands it back, and no drawing or other state is tied to it.
 */
package net.weltanex.belotescore.ui.custom.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.game.Suit;
import app.selection.Selectable;

public final class ImageSuitButton extends AppCompatImageView implements Selectable {

    /**
     * Stays null until setSuit is called, so getSuit returns null before then.
     */
    private Suit suit;

    public ImageSuitButton(@NonNull Context context) {
        this(context, null, 0);
    }

    public ImageSuitButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageSuitButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Suit getSuit() {
        return suit;
    }

    public void setSuit(Suit suit) {
        this.suit = suit;
    }
}
