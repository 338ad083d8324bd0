/*
 * Three settings, each with a string code and an int value, indexed by code so that stored strings
 * map back to constants, with SYSTEM as the default.
 */
package app.game;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

public enum Toggle {

	SYSTEM("SYSTEM", -1), ON("ON", 2), OFF("OFF", 1);

	public static final ToggleCompanion Companion = new ToggleCompanion(null);
	private static final Map<String, Toggle> byCode;
	private final String code;
	private final int value;

	Toggle(String code, int value) {
		this.code = code;
		this.value = value;
	}

	public final String getCode() {
		return this.code;
	}

	public final int getValue() {
		return this.value;
	}

	public static final class ToggleCompanion {
		private ToggleCompanion() {
		}

		public ToggleCompanion(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * Lookup is case-sensitive and has a fallback: "ON" gives ON, but "on", an unknown string
		 * or null gives SYSTEM.
		 */
		public final Toggle fromCode(String code) {
			Toggle obj = (Toggle) Toggle.getByCode().get(code);
			return obj == null ? Toggle.SYSTEM : obj;
		}
	}

	public static final Map getByCode() {
		return byCode;
	}

	static {
		Toggle[] toggles = values();
		LinkedHashMap linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(toggles.length), 16));
		for (Toggle toggle : toggles) {
			// The code string is the key and equals each constant's name, so every constant is
			// reachable.
			linkedHashMap.put(toggle.getCode(), toggle);
		}
		byCode = linkedHashMap;
	}
}
