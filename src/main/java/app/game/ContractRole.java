/*
 * Lists three roles, TAKER, TAKER_PARTNER and DEFENSE, each carrying a fixed int code (0, 1 and 2)
 * that is read through getValue.
 */
package app.game;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

import kotlin.ranges.RangesKt;

public enum ContractRole {
    TAKER(0),
    TAKER_PARTNER(1),
    DEFENSE(2);

    static {
        new ContractRoleCompanion();
        Map<Integer, ContractRole> map =
            new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(values().length), 16));
        for (ContractRole it : values()) {
            map.put(it.getValue(), it);
        }
    }
    private final int value;

    ContractRole(int value) {
        this.value = value;
    }

    public static final class ContractRoleCompanion {

        private ContractRoleCompanion() {
        }
    }

    public final int getValue() {
        return value;
    }
}
