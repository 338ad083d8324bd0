/*
 * Formats each pie slice value through NumberFormatter, ignoring the slice entry. The
 * package-private constructor limits creation to this package, where setupPieChart uses it.
 */
package net.weltanex.belotescore.ui.fragment.playerstatistics;

import com.github.mikephil.charting.data.PieEntry;

import extensions.NumberFormatter;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class PieValueFormatter extends ValueFormatter {

    PieValueFormatter() {
    }

    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        return NumberFormatter.format$default(value, 0, null, 2, null);
    }

}
