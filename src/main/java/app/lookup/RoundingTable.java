/*
 * Provides a fixed lookup from whole scores to rounded scores through the singleton INSTANCE and
 * its getBuckets map. The static initializer builds all 163 entries once when the class loads, one
 * pair per score in ascending order, and nothing here writes to the map afterwards. For every key
 * the table agrees with (n + 5) / 10 * 10 in integer arithmetic, so 4 gives 0, 5 gives 10 and 162
 * gives 160. That formula can be used to check any edit. A key outside 0 to 162 has no entry.
 */
package app.lookup;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

// Maps every score from 0 to 162 to its value rounded to the nearest ten, halves rounding up.
public final class RoundingTable {
    /**
     * The only instance, since the constructor is private. getBuckets is an instance method, so
     * callers go through INSTANCE even though the map itself is static.
     */
    public static final RoundingTable INSTANCE = new RoundingTable();
    /**
     * Assigned once in the static block, and every call to getBuckets returns this same map.
     */
    private static Map<Integer, Integer> buckets;

    private RoundingTable() {
    }

    /**
     * Map.get on this table returns null for any key without an entry, such as -1 or 163. Callers
     * must handle null or keep scores within 0 to 162.
     */
    public final Map<Integer, Integer> getBuckets() {
        return buckets;
    }

    static {
        // Scores 0 to 4 lie closer to 0 than to 10, so they form the bottom bucket with value 0.
        Pair pair0 = TuplesKt.to(0, 0);
        Pair pair1 = TuplesKt.to(1, 0);
        Pair pair2 = TuplesKt.to(2, 0);
        Pair pair3 = TuplesKt.to(3, 0);
        Pair pair4 = TuplesKt.to(4, 0);
        // The boxed locals let one Integer object serve as both a key and a value across several
        // pairs. Keys are matched with equals, so this reuse changes nothing about lookups.
        Integer boxed5 = 5;
        Integer boxed10 = 10;
        // Each bucket starts at a key ending in 5 and ends at the next key ending in 4, for
        // example 5 to 14 all map to 10. Only the first and last buckets are shorter.
        Pair pair5 = TuplesKt.to(boxed5, boxed10);
        Pair pair6 = TuplesKt.to(6, boxed10);
        Pair pair7 = TuplesKt.to(7, boxed10);
        Pair pair8 = TuplesKt.to(8, boxed10);
        Pair pair9 = TuplesKt.to(9, boxed10);
        // 10 maps to itself, and so does every other multiple of ten in the table.
        Pair pair10 = TuplesKt.to(boxed10, boxed10);
        Pair pair11 = TuplesKt.to(11, boxed10);
        Pair pair12 = TuplesKt.to(12, boxed10);
        Pair pair13 = TuplesKt.to(13, boxed10);
        Pair pair14 = TuplesKt.to(14, boxed10);
        // The bucket for 20 covers 15 through 24: (15 + 5) / 10 * 10 = 20 and (24 + 5) / 10 * 10 =
        // 20.
        Integer boxed15 = 15;
        Integer boxed20 = 20;
        Pair pair15 = TuplesKt.to(boxed15, boxed20);
        Pair pair16 = TuplesKt.to(16, boxed20);
        Pair pair17 = TuplesKt.to(17, boxed20);
        Pair pair18 = TuplesKt.to(18, boxed20);
        Pair pair19 = TuplesKt.to(19, boxed20);
        Pair pair20 = TuplesKt.to(boxed20, boxed20);
        Pair pair21 = TuplesKt.to(21, boxed20);
        Pair pair22 = TuplesKt.to(22, boxed20);
        Pair pair23 = TuplesKt.to(23, boxed20);
        Pair pair24 = TuplesKt.to(24, boxed20);
        Integer boxed25 = 25;
        // Here the value 30 is written as a literal instead of a shared local. Boxing still yields
        // an equal Integer, so lookups behave the same as in the other buckets.
        Pair pair25 = TuplesKt.to(boxed25, 30);
        Pair pair26 = TuplesKt.to(26, 30);
        Pair pair27 = TuplesKt.to(27, 30);
        Pair pair28 = TuplesKt.to(28, 30);
        Pair pair29 = TuplesKt.to(29, 30);
        Pair pair30 = TuplesKt.to(30, 30);
        Pair pair31 = TuplesKt.to(31, 30);
        Pair pair32 = TuplesKt.to(32, 30);
        Pair pair33 = TuplesKt.to(33, 30);
        Pair pair34 = TuplesKt.to(34, 30);
        Integer boxed35 = 35;
        Integer boxed40 = 40;
        Pair pair35 = TuplesKt.to(boxed35, boxed40);
        Pair pair36 = TuplesKt.to(36, boxed40);
        Pair pair37 = TuplesKt.to(37, boxed40);
        Pair pair38 = TuplesKt.to(38, boxed40);
        Pair pair39 = TuplesKt.to(39, boxed40);
        Pair pair40 = TuplesKt.to(boxed40, boxed40);
        Pair pair41 = TuplesKt.to(41, boxed40);
        Pair pair42 = TuplesKt.to(42, boxed40);
        Pair pair43 = TuplesKt.to(43, boxed40);
        Pair pair44 = TuplesKt.to(44, boxed40);
        // Boundary check: 44 maps to 40 and 45 maps to 50, since (44 + 5) / 10 = 4 and (45 + 5) /
        // 10 = 5.
        Integer boxed45 = 45;
        Integer boxed50 = 50;
        Pair pair45 = TuplesKt.to(boxed45, boxed50);
        Pair pair46 = TuplesKt.to(46, boxed50);
        Pair pair47 = TuplesKt.to(47, boxed50);
        Pair pair48 = TuplesKt.to(48, boxed50);
        Pair pair49 = TuplesKt.to(49, boxed50);
        Pair pair50 = TuplesKt.to(boxed50, boxed50);
        Pair pair51 = TuplesKt.to(51, boxed50);
        Pair pair52 = TuplesKt.to(52, boxed50);
        Pair pair53 = TuplesKt.to(53, boxed50);
        Pair pair54 = TuplesKt.to(54, boxed50);
        Integer boxed55 = 55;
        Integer boxed60 = 60;
        Pair pair55 = TuplesKt.to(boxed55, boxed60);
        Pair pair56 = TuplesKt.to(56, boxed60);
        Pair pair57 = TuplesKt.to(57, boxed60);
        Pair pair58 = TuplesKt.to(58, boxed60);
        Pair pair59 = TuplesKt.to(59, boxed60);
        Pair pair60 = TuplesKt.to(boxed60, boxed60);
        Pair pair61 = TuplesKt.to(61, boxed60);
        Pair pair62 = TuplesKt.to(62, boxed60);
        Pair pair63 = TuplesKt.to(63, boxed60);
        Pair pair64 = TuplesKt.to(64, boxed60);
        Integer boxed65 = 65;
        Integer boxed70 = 70;
        Pair pair65 = TuplesKt.to(boxed65, boxed70);
        Pair pair66 = TuplesKt.to(66, boxed70);
        Pair pair67 = TuplesKt.to(67, boxed70);
        Pair pair68 = TuplesKt.to(68, boxed70);
        Pair pair69 = TuplesKt.to(69, boxed70);
        Pair pair70 = TuplesKt.to(boxed70, boxed70);
        Pair pair71 = TuplesKt.to(71, boxed70);
        Pair pair72 = TuplesKt.to(72, boxed70);
        Pair pair73 = TuplesKt.to(73, boxed70);
        Pair pair74 = TuplesKt.to(74, boxed70);
        Integer boxed75 = 75;
        Integer boxed80 = 80;
        Pair pair75 = TuplesKt.to(boxed75, boxed80);
        Pair pair76 = TuplesKt.to(76, boxed80);
        Pair pair77 = TuplesKt.to(77, boxed80);
        Pair pair78 = TuplesKt.to(78, boxed80);
        Pair pair79 = TuplesKt.to(79, boxed80);
        Pair pair80 = TuplesKt.to(boxed80, boxed80);
        Pair pair81 = TuplesKt.to(81, boxed80);
        Pair pair82 = TuplesKt.to(82, boxed80);
        Pair pair83 = TuplesKt.to(83, boxed80);
        Pair pair84 = TuplesKt.to(84, boxed80);
        Integer boxed85 = 85;
        Integer boxed90 = 90;
        Pair pair85 = TuplesKt.to(boxed85, boxed90);
        Pair pair86 = TuplesKt.to(86, boxed90);
        Pair pair87 = TuplesKt.to(87, boxed90);
        Pair pair88 = TuplesKt.to(88, boxed90);
        Pair pair89 = TuplesKt.to(89, boxed90);
        Pair pair90 = TuplesKt.to(boxed90, boxed90);
        Pair pair91 = TuplesKt.to(91, boxed90);
        Pair pair92 = TuplesKt.to(92, boxed90);
        Pair pair93 = TuplesKt.to(93, boxed90);
        Pair pair94 = TuplesKt.to(94, boxed90);
        // All keys from 95 to 104 map to 100, so a score of 104 loses 4 points and a score of 95
        // gains 5.
        Integer boxed95 = 95;
        Integer boxed100 = 100;
        Pair pair95 = TuplesKt.to(boxed95, boxed100);
        Pair pair96 = TuplesKt.to(96, boxed100);
        Pair pair97 = TuplesKt.to(97, boxed100);
        Pair pair98 = TuplesKt.to(98, boxed100);
        Pair pair99 = TuplesKt.to(99, boxed100);
        Pair pair100 = TuplesKt.to(boxed100, boxed100);
        Pair pair101 = TuplesKt.to(101, boxed100);
        Pair pair102 = TuplesKt.to(102, boxed100);
        Pair pair103 = TuplesKt.to(103, boxed100);
        Pair pair104 = TuplesKt.to(104, boxed100);
        Integer boxed105 = 105;
        Integer boxed110 = 110;
        Pair pair105 = TuplesKt.to(boxed105, boxed110);
        Pair pair106 = TuplesKt.to(106, boxed110);
        Pair pair107 = TuplesKt.to(107, boxed110);
        Pair pair108 = TuplesKt.to(108, boxed110);
        Pair pair109 = TuplesKt.to(109, boxed110);
        Pair pair110 = TuplesKt.to(boxed110, boxed110);
        Pair pair111 = TuplesKt.to(111, boxed110);
        Pair pair112 = TuplesKt.to(112, boxed110);
        Pair pair113 = TuplesKt.to(113, boxed110);
        Pair pair114 = TuplesKt.to(114, boxed110);
        Integer boxed115 = 115;
        Integer boxed120 = 120;
        Pair pair115 = TuplesKt.to(boxed115, boxed120);
        Pair pair116 = TuplesKt.to(116, boxed120);
        Pair pair117 = TuplesKt.to(117, boxed120);
        Pair pair118 = TuplesKt.to(118, boxed120);
        Pair pair119 = TuplesKt.to(119, boxed120);
        Pair pair120 = TuplesKt.to(boxed120, boxed120);
        Pair pair121 = TuplesKt.to(121, boxed120);
        Pair pair122 = TuplesKt.to(122, boxed120);
        Pair pair123 = TuplesKt.to(123, boxed120);
        Pair pair124 = TuplesKt.to(124, boxed120);
        Integer boxed125 = 125;
        Integer boxed130 = 130;
        Pair pair125 = TuplesKt.to(boxed125, boxed130);
        Pair pair126 = TuplesKt.to(126, boxed130);
        Pair pair127 = TuplesKt.to(127, boxed130);
        // 128 is the first key above the range that Integer.valueOf must cache, so boxed keys from
        // here on may be distinct objects. Lookups use equals, so results are unaffected.
        Pair pair128 = TuplesKt.to(128, boxed130);
        Pair pair129 = TuplesKt.to(129, boxed130);
        Pair pair130 = TuplesKt.to(boxed130, boxed130);
        Pair pair131 = TuplesKt.to(131, boxed130);
        Pair pair132 = TuplesKt.to(132, boxed130);
        Pair pair133 = TuplesKt.to(133, boxed130);
        Pair pair134 = TuplesKt.to(134, boxed130);
        Integer boxed135 = 135;
        Integer boxed140 = 140;
        Pair pair135 = TuplesKt.to(boxed135, boxed140);
        Pair pair136 = TuplesKt.to(136, boxed140);
        Pair pair137 = TuplesKt.to(137, boxed140);
        Pair pair138 = TuplesKt.to(138, boxed140);
        Pair pair139 = TuplesKt.to(139, boxed140);
        Pair pair140 = TuplesKt.to(boxed140, boxed140);
        Pair pair141 = TuplesKt.to(141, boxed140);
        Pair pair142 = TuplesKt.to(142, boxed140);
        Pair pair143 = TuplesKt.to(143, boxed140);
        Pair pair144 = TuplesKt.to(144, boxed140);
        Integer boxed145 = 145;
        Integer boxed150 = 150;
        Pair pair145 = TuplesKt.to(boxed145, boxed150);
        Pair pair146 = TuplesKt.to(146, boxed150);
        Pair pair147 = TuplesKt.to(147, boxed150);
        Pair pair148 = TuplesKt.to(148, boxed150);
        Pair pair149 = TuplesKt.to(149, boxed150);
        Pair pair150 = TuplesKt.to(boxed150, boxed150);
        Pair pair151 = TuplesKt.to(151, boxed150);
        Pair pair152 = TuplesKt.to(152, boxed150);
        Pair pair153 = TuplesKt.to(153, boxed150);
        Pair pair154 = TuplesKt.to(154, boxed150);
        Integer boxed155 = 155;
        // The last full bucket: 155 to 159 round up to 160.
        Pair pair155 = TuplesKt.to(boxed155, 160);
        Pair pair156 = TuplesKt.to(156, 160);
        Pair pair157 = TuplesKt.to(157, 160);
        Pair pair158 = TuplesKt.to(158, 160);
        Pair pair159 = TuplesKt.to(159, 160);
        // 160 is the highest multiple of ten the table reaches. 161 and 162 are nearer to 160 than
        // to 170, so the bucket for 160 covers only 155 to 162, eight keys instead of ten.
        Integer boxed160 = 160;
        Pair pair160 = TuplesKt.to(boxed160, 160);
        Pair pair161 = TuplesKt.to(161, boxed160);
        // 162 is the largest key, so no entry ever maps to 170.
        Pair pair162 = TuplesKt.to(162, boxed160);
        // Lists the pairs in ascending key order, which mapOf keeps as the map's iteration order.
        // Any new pair must also be added here, or it never reaches the map.
        Pair[] pairs = new Pair[]{pair0, pair1, pair2, pair3, pair4, pair5, pair6, pair7, pair8, pair9, pair10, pair11, pair12, pair13, pair14, pair15, pair16, pair17, pair18, pair19, pair20, pair21, pair22, pair23, pair24, pair25, pair26, pair27, pair28, pair29, pair30, pair31, pair32, pair33, pair34, pair35, pair36, pair37, pair38, pair39, pair40, pair41, pair42, pair43, pair44, pair45, pair46, pair47, pair48, pair49, pair50, pair51, pair52, pair53, pair54, pair55, pair56, pair57, pair58, pair59, pair60, pair61, pair62, pair63, pair64, pair65, pair66, pair67, pair68, pair69, pair70, pair71, pair72, pair73, pair74, pair75, pair76, pair77, pair78, pair79, pair80, pair81, pair82, pair83, pair84, pair85, pair86, pair87, pair88, pair89, pair90, pair91, pair92, pair93, pair94, pair95, pair96, pair97, pair98, pair99, pair100, pair101, pair102, pair103, pair104, pair105, pair106, pair107, pair108, pair109, pair110, pair111, pair112, pair113, pair114, pair115, pair116, pair117, pair118, pair119, pair120, pair121, pair122, pair123, pair124, pair125, pair126, pair127, pair128, pair129, pair130, pair131, pair132, pair133, pair134, pair135, pair136, pair137, pair138, pair139, pair140, pair141, pair142, pair143, pair144, pair145, pair146, pair147, pair148, pair149, pair150, pair151, pair152, pair153, pair154, pair155, pair156, pair157, pair158, pair159, pair160, pair161, pair162};
        // mapOf builds the map from the array. With duplicate keys the later pair would win, but
        // this table has none, giving exactly 163 entries.
        buckets = MapsKt.mapOf(pairs);
    }
}
