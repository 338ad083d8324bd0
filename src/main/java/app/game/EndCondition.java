/*
 * Two end conditions with int codes 0 and 1 and label resources. The static block indexes them by
 * code so that fromCode can turn a stored int back into a constant.
 */
package app.game;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

import net.weltanex.belotescore.R;

public enum EndCondition {

	POINTS(0, R.string.end_game_score_to_reach), ROUND(1, R.string.end_game_round_count);

	public static final EndConditionCompanion Companion = new EndConditionCompanion(null);
	private static final Map<Integer, EndCondition> byCode;
	private final int code;
	private final int labelRes;

	EndCondition(int code, int labelRes) {
		this.code = code;
		this.labelRes = labelRes;
	}

	public final int getCode() {
		return this.code;
	}

	public final int getLabelRes() {
		return this.labelRes;
	}

	public static final class EndConditionCompanion {
		private EndConditionCompanion() {
		}

		public EndConditionCompanion(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * An int code with no entry, such as 5, falls back to POINTS, so a bad stored value never
		 * yields null.
		 */
		public final EndCondition fromCode(int code) {
			Map<Integer, EndCondition> map = EndCondition.getByCode();
			EndCondition obj = map.get(code);
			return obj == null ? EndCondition.POINTS : obj;
		}
	}

	public static final Map getByCode() {
		return byCode;
	}

	static {
		EndCondition[] conditions = values();
		// Keys are boxed with Integer.valueOf, matching the autoboxed int that fromCode passes to
		// get.
		LinkedHashMap linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(conditions.length), 16));
		for (EndCondition condition : conditions) {
			linkedHashMap.put(Integer.valueOf(condition.getCode()), condition);
		}
		byCode = linkedHashMap;
	}
}
