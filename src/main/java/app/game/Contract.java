/*
 * Lists bid contracts, each with a code string, a point value and a label resource, and decides
 * for each constant whether a points total and two flags meet it. The numeric constants, 80 to 430
 * in steps of 10, are met when the points reach their value. The capot and general constants are
 * met from the capot and jallalor flags instead. The static block indexes every constant by code
 * in declaration order, and Companion.fromCode turns a stored code back into its constant.
 */
package app.game;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

import net.weltanex.belotescore.R;

/**
 * Each constant overrides isFulfilled in its own body, so adding a contract means supplying a
 * code, points, a label and that test.
 */
public enum Contract {

	/**
	 * Lowest contract: isFulfilled needs points >= 80, so 80 passes and 79 fails, and the capot
	 * and jallalor flags play no part.
	 */
	CONTRACT_80("80", 80, R.string.contract_80) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_90("90", 90, R.string.contract_90) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_100("100", 100, R.string.contract_100) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_110("110", 110, R.string.contract_110) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_120("120", 120, R.string.contract_120) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_130("130", 130, R.string.contract_130) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_140("140", 140, R.string.contract_140) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_150("150", 150, R.string.contract_150) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_160("160", 160, R.string.contract_160) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_170("170", 170, R.string.contract_170) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_180("180", 180, R.string.contract_180) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_190("190", 190, R.string.contract_190) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_200("200", 200, R.string.contract_200) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_210("210", 210, R.string.contract_210) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_220("220", 220, R.string.contract_220) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_230("230", 230, R.string.contract_230) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_240("240", 240, R.string.contract_240) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	/**
	 * Has the same 250 points as CONTRACT_CAPOT, but is met by reaching 250 points rather than by
	 * the capot flag, so 250 points without capot meets this and not CONTRACT_CAPOT.
	 */
	CONTRACT_250("250", 250, R.string.contract_250) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_260("260", 260, R.string.contract_260) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_270("270", 270, R.string.contract_270) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_280("280", 280, R.string.contract_280) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_290("290", 290, R.string.contract_290) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_300("300", 300, R.string.contract_300) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_310("310", 310, R.string.contract_310) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_320("320", 320, R.string.contract_320) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_330("330", 330, R.string.contract_330) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_340("340", 340, R.string.contract_340) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_350("350", 350, R.string.contract_350) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_360("360", 360, R.string.contract_360) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_370("370", 370, R.string.contract_370) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_380("380", 380, R.string.contract_380) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_390("390", 390, R.string.contract_390) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_400("400", 400, R.string.contract_400) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_410("410", 410, R.string.contract_410) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	CONTRACT_420("420", 420, R.string.contract_420) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	/**
	 * Highest numeric contract; every numeric constant uses the same points >= getPoints() test,
	 * so their thresholds differ only by the constructor argument.
	 */
	CONTRACT_430("430", 430, R.string.contract_430) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return points >= getPoints();
		}
	},
	/**
	 * Met by hasCapot alone: a capot with 0 points still fulfils it, and 500 points without capot
	 * does not.
	 */
	CONTRACT_CAPOT("capot", 250, R.string.contract_capot) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return hasCapot;
		}
	},
	/**
	 * Needs both capot and jallalor, and is worth 270. It shares the capot label, so only the code
	 * tells it apart from CONTRACT_CAPOT.
	 */
	CONTRACT_CAPOT_JALLALOR("capot_jallalor", 270, R.string.contract_capot) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			// Requires both flags, so a capot without jallalor fails here even though it would
			// meet CONTRACT_CAPOT.
			return hasCapot && hasJallalor;
		}
	},
	/**
	 * Has the same test as CONTRACT_CAPOT, so hasJallalor and points are ignored. Only the code and
	 * the 500 points differ.
	 */
	CONTRACT_GENERALE("general", 500, R.string.contract_general) {
		@Override
		public boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor) {
			return hasCapot;
		}
	};

	/**
	 * Holds fromCode; the marker argument is ignored and only delegates to the private
	 * constructor.
	 */
	public static final ContractCompanion Companion = new ContractCompanion(null);
	/**
	 * Code-to-constant index, assigned only in the static block at the end, after all constants
	 * and Companion exist.
	 */
	private static final Map<String, Contract> byCode;
	/**
	 * Lookup key for fromCode, compared by String.equals, so "capot" and "CAPOT" are different
	 * codes.
	 */
	private final String code;
	/**
	 * Threshold read by the numeric isFulfilled tests; CONTRACT_CAPOT, CONTRACT_CAPOT_JALLALOR and
	 * CONTRACT_GENERALE carry 250, 270 and 500, which their own tests never read.
	 */
	private final int points;
	/**
	 * Android string resource id for the display label.
	 */
	private final int labelRes;

	Contract(String code, int points, int labelRes) {
		this.code = code;
		this.points = points;
		this.labelRes = labelRes;
	}

	public final String getCode() {
		return this.code;
	}

	public final int getPoints() {
		return this.points;
	}

	public final int getLabelRes() {
		return this.labelRes;
	}

	/**
	 * points is compared only by the numeric constants; hasCapot is read only by the capot and
	 * general constants, and hasJallalor only by CONTRACT_CAPOT_JALLALOR.
	 */
	public abstract boolean isFulfilled(int points, boolean hasCapot, boolean hasJallalor);

	public static final class ContractCompanion {
		private ContractCompanion() {
		}

		public ContractCompanion(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * Plain map lookup: an unknown code, or null, returns null with no fallback, unlike
		 * fromCode in Toggle, Variant and EndCondition, so callers must handle null.
		 */
		public final Contract fromCode(String code) {
			return (Contract) Contract.getByCode().get(code);
		}
	}

	/**
	 * Returns the live LinkedHashMap as a raw Map rather than a copy, so writes through it change
	 * what fromCode finds.
	 */
	public static final Map getByCode() {
		return byCode;
	}

	static {
		Contract[] contracts = values();
		// Sized from the constant count with a floor of 16; a LinkedHashMap keeps insertion order,
		// so iteration follows declaration order.
		LinkedHashMap linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(contracts.length), 16));
		for (Contract contract : contracts) {
			// put overwrites a repeated key, so codes must stay unique, or only the later constant
			// with that code stays reachable.
			linkedHashMap.put(contract.getCode(), contract);
		}
		// Assigned last, so byCode is still null while the constants are being constructed;
		// constructors and constant initialisers must not use fromCode.
		byCode = linkedHashMap;
	}
}
