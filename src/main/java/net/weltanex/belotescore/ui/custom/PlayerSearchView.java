/*
 * Vertical cell showing a player name and a type icon. A boolean resource decides whether the icon
 * and typeSymmetry are laid out at all. setRetrieveType picks the icon from a Tab value, and
 * getPlayerName reads the name back trimmed.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import ui.binding.PlayerSearchCellBinding;

import app.game.Tab;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.R;

public final class PlayerSearchView extends LinearLayoutCompat {
    private final PlayerSearchCellBinding binding;

    public PlayerSearchView(Context context) {
        this(context, null, 0, 6, null);
    }

    public PlayerSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public PlayerSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        PlayerSearchCellBinding inflate = PlayerSearchCellBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this)");
        this.binding = inflate;

        setOrientation(LinearLayoutCompat.VERTICAL);
        // GONE removes both the icon and typeSymmetry from the layout rather than leaving blank
        // space.
        int iVisibility = getResources().getBoolean(R.bool.recent_players_suggestion) ? View.VISIBLE : View.GONE;
        binding.type.setVisibility(iVisibility);
        binding.typeSymmetry.setVisibility(iVisibility);
    }

    public PlayerSearchView(Context context, AttributeSet attrs, int defStyleAttr, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setRetrieveType(Tab eRetrieveType) {
        Intrinsics.checkNotNullParameter(eRetrieveType, "eRetrieveType");
        // Only the icon image changes; the visibility chosen in the constructor is kept.
        this.binding.type.setImageResource(eRetrieveType.getIconRes());
    }

    /**
     * Returns null only when the field text is null; otherwise trims characters at or below code
     * 32 from both ends, so " Bob\t" gives "Bob" and all-blank text gives "".
     */
    public final String getPlayerName() {
        CharSequence text = binding.playerName.getText();
        String name = text == null ? null : text.toString();
        if (name == null) {
            return null;
        }
        CharSequence text2 = name;
        int length = text2.length() - 1;
        int i = 0;
        boolean startFound = false;
        while (i <= length) {
            boolean isWhitespace = Intrinsics.compare(text2.charAt(!startFound ? i : length), 32) <= 0;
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
        return text2.subSequence(i, length + 1).toString();
    }

    public final void setPlayerName(String playerName) {
        binding.playerName.setText(playerName);
    }
}
