/*
 * Single-field view for editing a player name. setPlayer shows an existing player's name, and
 * getPlayerName returns the edited text trimmed. The field is typed as a capitalised person name
 * and capped at 12 characters.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.content.res.Resources;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import ui.binding.PlayerEditBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.data.models.Player;

public final class PlayerEditView extends FrameLayout {
    private static final Companion Companion = new Companion(null);
    private final PlayerEditBinding binding;

    public PlayerEditView(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    public PlayerEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public PlayerEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        PlayerEditBinding inflate = PlayerEditBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this)");
        this.binding = inflate;

        binding.teamName.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES |
                InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        // Installs a single 12-character length filter, replacing any filters the layout set on
        // the field.
        binding.teamName.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(12)});
    }

    public PlayerEditView(Context context, AttributeSet attrs, int defStyleAttr, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Trims characters with codes at or below 32 (space and control characters) from both ends by
     * moving i forward, then length backward. Example: "  Ann " gives "Ann"; empty or
     * all-whitespace text gives "", since i passes length and the substring is empty.
     */
    public final String getPlayerName() {
        CharSequence text = String.valueOf(binding.teamName.getText());
        int length = text.length() - 1;
        int i = 0;
        boolean startFound = false;
        while (i <= length) {
            boolean isWhitespace = Intrinsics.compare(text.charAt(!startFound ? i : length), 32) <= 0;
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
        return text.subSequence(i, length + 1).toString();
    }

    /**
     * The player's display name is resolved with the view's resources before being shown.
     */
    public final void setPlayer(Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        EditText editText = binding.teamName;
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        editText.setText(player.getPlayerName(resources));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
