/*
 * A radio group for choosing dark mode among the SYSTEM, ON and OFF values of Toggle. The
 * constructor checks the button whose Toggle code equals selectedValue, and getEDarkMode maps the
 * checked button id back to a Toggle.
 */
package net.weltanex.belotescore.ui.custom.preferences;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.weltanex.belotescore.R;

import ui.binding.DarkModeBinding;

import app.game.Toggle;

public final class DarkModeSelector extends FrameLayout {

    private final DarkModeBinding binding;

    public DarkModeSelector(@NonNull Context context) {
        this(context, null);
    }

    public DarkModeSelector(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DarkModeSelector(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Without an explicit value, the selector starts on SYSTEM.
        this(context, attrs, defStyleAttr, Toggle.SYSTEM.getCode());
    }

    public DarkModeSelector(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, @NonNull String selectedValue) {
        super(context, attrs, defStyleAttr);

        binding = DarkModeBinding.inflate(LayoutInflater.from(context), this);

        // A value that matches none of the three codes checks no button, and selectedValue must
        // not be null because equals is called on it.
        if (selectedValue.equals(Toggle.SYSTEM.getCode())) {
            binding.darkModeGroup.check(R.id.dark_mode_system);
        } else if (selectedValue.equals(Toggle.ON.getCode())) {
            binding.darkModeGroup.check(R.id.dark_mode_on);
        } else if (selectedValue.equals(Toggle.OFF.getCode())) {
            binding.darkModeGroup.check(R.id.dark_mode_off);
        }
    }

    public Toggle getEDarkMode() {
        switch (binding.darkModeGroup.getCheckedRadioButtonId()) {
            case R.id.dark_mode_system:
                return Toggle.SYSTEM;
            case R.id.dark_mode_on:
                return Toggle.ON;
            case R.id.dark_mode_off:
                return Toggle.OFF;
            default:
                // Reached when no button is checked, as after an unknown selectedValue, so callers
                // must handle null.
                return null;
        }
    }
}
