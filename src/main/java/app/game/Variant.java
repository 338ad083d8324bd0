/*
 * Two variants with int codes 0 and 1 and label resources. The static block indexes them by code
 * so that fromCode can turn a stored int back into a constant.
 */
package app.game;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

import net.weltanex.belotescore.R;

public enum Variant {

	CLASSIC(0, R.string.jallalor), COINCHE(1, R.string.coinche);

	public static final VariantCompanion Companion = new VariantCompanion(null);
	private static final Map<Integer, Variant> byCode;
	private final int code;
	private final int labelRes;

	Variant(int code, int labelRes) {
		this.code = code;
		this.labelRes = labelRes;
	}

	public final int getCode() {
		return this.code;
	}

	public final int getLabelRes() {
		return this.labelRes;
	}

	public static final class VariantCompanion {
		private VariantCompanion() {
		}

		public VariantCompanion(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * Codes other than 0 and 1, such as -1 or 2, fall back to CLASSIC rather than to null.
		 */
		public final Variant fromCode(int code) {
			Map<Integer, Variant> map = Variant.getByCode();
			Variant obj = map.get(code);
			return obj == null ? Variant.CLASSIC : obj;
		}
	}

	public static final Map getByCode() {
		return byCode;
	}

	static {
		Variant[] variants = values();
		// Sized from the constant count with a floor of 16, and kept in insertion order.
		LinkedHashMap linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(variants.length), 16));
		for (Variant variant : variants) {
			linkedHashMap.put(Integer.valueOf(variant.getCode()), variant);
		}
		byCode = linkedHashMap;
	}
}
