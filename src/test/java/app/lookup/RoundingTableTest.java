/*
 * Checks the RoundingTable buckets: 4 maps to 0, 24 to 20 and 25 up to 30, so halves go up; 162
 * maps to 160, and 163 has no entry, so the keys end at 162.
 */
package app.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Map;

import org.junit.Test;

public class RoundingTableTest {
    @Test
    public void roundsEachScoreToTheNearestTenWithHalvesUp() {
        Map<Integer, Integer> buckets = RoundingTable.INSTANCE.getBuckets();
        assertEquals(Integer.valueOf(0), buckets.get(4));
        assertEquals(Integer.valueOf(20), buckets.get(24));
        assertEquals(Integer.valueOf(30), buckets.get(25));
        assertEquals(Integer.valueOf(160), buckets.get(162));
        assertNull(buckets.get(163));
    }
}
