package net.weltanex.belotescore.ui.fragment.removeads;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import net.weltanex.monetization.business.ProductItem;

public final class SkuPriceComparator<T> implements Comparator<ProductItem> {
    @Override
    public final int compare(ProductItem first, ProductItem second) {
        // Ascending by price. Kotlin's compareValues puts a null price before any non-null one.
        return ComparisonsKt.compareValues(first.getPrice(), second.getPrice());
    }
}
