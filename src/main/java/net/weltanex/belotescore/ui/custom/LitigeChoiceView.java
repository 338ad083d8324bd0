/*
 * Lets the user pick among the litige options and turn off their explanation, with both kept in
 * SharedPreferences. The constructor inflates the layout, injects sharedPreferences and wires the
 * skip checkbox. It then finds the index of the stored litige value in the litige_choices_values
 * array, and callers read that index through getSelected.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.R;

import app.util2.DependencyInjector;

import ui.binding.SkipChoiceBinding;

public final class LitigeChoiceView extends FrameLayout {
    @Inject public SharedPreferences sharedPreferences;

    private final SkipChoiceBinding binding;
    /**
     * Defaults to index 2, which is also the preference default below, so a stored value that is
     * not in the array still leaves 2 selected.
     */
    private int selected = 2;

    public LitigeChoiceView(Context context) {
        this(context, null, 0);
    }

    public LitigeChoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LitigeChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = SkipChoiceBinding.inflate(LayoutInflater.from(context), this);

        int padding = getResources().getDimensionPixelSize(R.dimen.contextual_default_margin);
        setPadding(padding, padding, padding, padding);

        // Must come before the getSharedPreferences calls below, which throw
        // UninitializedPropertyAccessException while the field is still null.
        DependencyInjector.INSTANCE.inject(this);

        // A checked skip box stores false under the show-explanation key and an unchecked one
        // stores true; apply() writes asynchronously.
        binding.skip.setOnClickListener(v -> {
            getSharedPreferences().edit().putBoolean(getResources()
                    .getString(R.string.litige_show_explanation_key), !binding.skip.isChecked()).apply();
        });

        String[] stringArray = getResources().getStringArray(R.array.litige_choices_values);

        // Needs at least three entries in the array; if values repeat, the last match wins.
        String choice = getSharedPreferences().getString(getResources().getString(R.string.litige_key), stringArray[2]);
        int length = stringArray.length;

        for (int i = 0; i < length; ++i) {
            String option = stringArray[i];
            if (Intrinsics.areEqual(option, choice)) {
                selected = i;
            }
        }
    }

    public int getSelected() {
        return selected;
    }

    public SharedPreferences getSharedPreferences() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        }

        return sharedPreferences;
    }

    public void setSelected(int value) {
        this.selected = value;
    }

    public void setSharedPreferences(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<set-?>");
        this.sharedPreferences = sharedPreferences;
    }
}
