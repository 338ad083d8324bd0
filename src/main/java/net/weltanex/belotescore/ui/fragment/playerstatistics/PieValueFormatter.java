package net.weltanex.belotescore.ui.fragment.playerstatistics;

import com.github.mikephil.charting.data.PieEntry;

import extensions.NumberFormatter;

import j2.e_2;

public final class PieValueFormatter extends e_2 {

    PieValueFormatter() {
    }

    /**
     * Mask 2 makes the second argument take its default, so the 0 passed here is ignored.
     */
    @Override
    public String g(float value, PieEntry pieEntry) {
        return NumberFormatter.format$default(value, 0, null, 2, null);
    }

}
