/*
 * Builds the map from each MaterialIcon enum name to its glyph character, in declaration order,
 * and serves as the lazy initializer for MaterialDesignFont's characters.
 */
package app.icons;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;

final class CharacterMap extends Lambda<Map<String, ? extends Character>> implements Function0<Map<String, ? extends Character>> {

    public static final CharacterMap instance = new CharacterMap();

    CharacterMap() {
        super(0);
    }

    @Override
    public final Map<String, Character> invoke() {

        MaterialDesignFont.MaterialIcon[] values = MaterialDesignFont.MaterialIcon.values();
        // The capacity is sized from the entry count but is never below 16; with five icons the
        // computed size is smaller, so the floor applies.
        int mapCapacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(values.length), 16);
        Map linkedHashMap = new LinkedHashMap(mapCapacity);
        for (MaterialDesignFont.MaterialIcon icon : values) {
            Pair pair = TuplesKt.to(icon.name(), Character.valueOf(icon.getCharacter()));
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        return linkedHashMap;
    }
}
