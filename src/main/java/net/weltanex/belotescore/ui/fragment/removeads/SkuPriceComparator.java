package net.weltanex.belotescore.ui.fragment.removeads;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

import net.weltanex.monetization.business.ProductItem;

public final class SkuPriceComparator<T> implements Comparator<ProductItem> {
    @Override
    public final int compare(ProductItem first, ProductItem second) {
        // Ascending by the amount in the price text. Kotlin's compareValues puts a null (no amount)
        // before any non-null one.
        return ComparisonsKt.compareValues(amount(first.getPrice()), amount(second.getPrice()));
    }

    private static Double amount(String price) {
        return price == null ? null : StringsKt.toDoubleOrNull(price.replaceAll("[^0-9.,]", "").replace(',', '.'));
    }
}
