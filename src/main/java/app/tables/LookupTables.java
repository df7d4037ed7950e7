/*
 * Sixteen public constants are each set once in the static initializer from an array of integer
 * pairs passed to B_2.C. Each result is cast to Map and handed to invertMap, which builds a new
 * LinkedHashMap from value to key. invertMap is public, so callers can invert these tables, or any
 * map whose keys and values are Numbers, at any time. All this work runs at class load, so a
 * failing cast or call there surfaces as ExceptionInInitializerError and leaves the class
 * unusable.
 */
package app.tables;

import j8.k_2;

import java.util.LinkedHashMap;
import java.util.Map;

import k8.A_2;
import k8.B_2;

/**
 * Fixed integer-to-integer lookup tables.
 */
public final class LookupTables {

    /**
     * The tables are typed as Object, so readers must cast them to Map before a lookup, as the
     * static block does; being final, each must be assigned exactly once in that block.
     */
    public static final Object tableA;
    public static final Object tableB;
    public static final Object tableC;
    public static final Object tableD;
    public static final Object tableE;
    public static final Object tableF;
    public static final Object tableG;
    public static final Object tableH;
    public static final Object tableI;
    public static final Object tableJ;
    public static final Object tableK;
    public static final Object tableL;
    public static final Object tableM;
    public static final Object tableN;
    public static final Object tableO;
    public static final Object tableP;

    // Each table's inverse is built right after the table; the result is not kept.
    static {
        // Each pair here repeats one number twice, so the inverse holds the same associations; the
        // list starts with 5 and then runs 1 to 4 and 6.
        tableA = B_2.C(new k_2[]{
            new k_2(5, 5),
            new k_2(1, 1),
            new k_2(2, 2),
            new k_2(3, 3),
            new k_2(4, 4),
            new k_2(6, 6)
        });
        // The raw Map cast is unchecked at compile time; if B_2.C returns something that is not a
        // Map, this throws ClassCastException during class initialization.
        invertMap((Map) tableA);

        tableB = B_2.C(new k_2[]{
            new k_2(1, 1),
            new k_2(2, 2),
            new k_2(3, 3),
            new k_2(4, 4)
        });
        invertMap((Map) tableB);

        // Unlike the mostly self-paired tables, this one pairs different numbers: keys from 2 to
        // 83, with gaps, take values counting up from 1 to 57 in key order, while keys 0, 25, 54
        // and 69 take 58, 60, 61 and 59.
        tableC = B_2.C(new k_2[]{
            new k_2(0, 58),
            new k_2(2, 1),
            new k_2(4, 2),
            new k_2(5, 3),

            new k_2(8, 4),
            new k_2(9, 5),
            new k_2(10, 6),
            new k_2(11, 7),

            new k_2(13, 8),
            new k_2(14, 9),
            new k_2(16, 10),
            new k_2(25, 60),

            new k_2(26, 11),
            new k_2(27, 12),
            new k_2(28, 13),
            new k_2(29, 14),

            new k_2(31, 15),
            new k_2(32, 16),
            new k_2(33, 17),
            new k_2(34, 18),

            new k_2(35, 19),
            new k_2(36, 20),
            new k_2(37, 21),
            new k_2(38, 22),

            new k_2(39, 23),
            new k_2(44, 24),
            new k_2(46, 25),
            new k_2(47, 26),

            new k_2(48, 27),
            new k_2(50, 28),
            new k_2(51, 29),
            new k_2(52, 30),

            new k_2(53, 31),
            new k_2(54, 61),
            new k_2(55, 32),
            new k_2(56, 33),

            new k_2(57, 34),
            new k_2(58, 35),
            new k_2(59, 36),
            new k_2(60, 37),

            new k_2(61, 38),
            new k_2(62, 39),
            new k_2(63, 40),
            new k_2(64, 41),

            new k_2(65, 42),
            new k_2(66, 43),
            new k_2(68, 44),
            new k_2(69, 59),

            new k_2(70, 45),
            new k_2(71, 46),
            new k_2(72, 47),
            new k_2(73, 48),

            new k_2(74, 49),
            new k_2(75, 50),
            new k_2(76, 51),
            new k_2(78, 52),

            new k_2(79, 53),
            new k_2(80, 54),
            new k_2(81, 55),
            new k_2(82, 56),

            new k_2(83, 57)
        });
        // With the first number of each pair as key, the inverse maps 58 to 0 and 1 to 2, taken
        // from the pairs (0, 58) and (2, 1).
        invertMap((Map) tableC);

        tableD = B_2.C(new k_2[]{
            new k_2(1, 1),
            new k_2(2, 2),
            new k_2(3, 3),
            new k_2(4, 4)
        });
        invertMap((Map) tableD);

        tableE = B_2.C(new k_2[]{
            new k_2(1, 1),
            new k_2(2, 2),
            new k_2(3, 3),
            new k_2(4, 4),
            new k_2(5, 5)
        });
        invertMap((Map) tableE);

        tableF = B_2.C(new k_2[]{
            new k_2(1, 1),
            new k_2(2, 2),
            new k_2(3, 3)
        });
        invertMap((Map) tableF);

        tableG = B_2.C(new k_2[]{
            new k_2(1, 1),
            new k_2(2, 2),
            new k_2(3, 3),
            new k_2(4, 4),
            new k_2(5, 5),

            new k_2(6, 6),
            new k_2(7, 7),
            new k_2(8, 8),
            new k_2(9, 9),
            new k_2(10, 10)
        });
        invertMap((Map) tableG);

        tableH = B_2.C(new k_2[]{
            new k_2(1, 1),
            new k_2(2, 2),
            new k_2(3, 3),
            new k_2(4, 4)
        });
        invertMap((Map) tableH);

        // The (0, 0) pair is listed last, so 0 appears here as it does in tableC.
        tableI = B_2.C(new k_2[]{
            new k_2(1, 1),
            new k_2(2, 2),
            new k_2(3, 3),
            new k_2(0, 0)
        });
        invertMap((Map) tableI);

        tableJ = B_2.C(new k_2[]{
            new k_2(1, 1),
            new k_2(2, 2),
            new k_2(3, 3)
        });
        invertMap((Map) tableJ);

        tableK = B_2.C(new k_2[]{
            new k_2(1, 1),
            new k_2(2, 2)
        });
        invertMap((Map) tableK);

        tableL = B_2.C(new k_2[]{
            new k_2(1, 1),
            new k_2(2, 2),
            new k_2(3, 3),
            new k_2(4, 4),
            new k_2(5, 5),

            new k_2(6, 6)
        });
        invertMap((Map) tableL);

        tableM = B_2.C(new k_2[]{
            new k_2(1, 1),
            new k_2(2, 2),
            new k_2(3, 3),
            new k_2(4, 4)
        });
        invertMap((Map) tableM);

        tableN = B_2.C(new k_2[]{
            new k_2(1, 1),
            new k_2(2, 2),
            new k_2(3, 3),
            new k_2(4, 4),
            new k_2(5, 5),

            new k_2(6, 6),
            new k_2(7, 7)
        });
        invertMap((Map) tableN);

        // Here keys run 1 to 67 in order, while the values lie between 1 and 67 in a different
        // order, for example 4 with 1 and 24 with 62.
        tableO = B_2.C(new k_2[]{
            new k_2(1, 26),
            new k_2(2, 27),
            new k_2(3, 28),
            new k_2(4, 1),

            new k_2(5, 29),
            new k_2(6, 2),
            new k_2(7, 3),
            new k_2(8, 4),
            new k_2(9, 30),

            new k_2(10, 31),
            new k_2(11, 32),
            new k_2(12, 33),
            new k_2(13, 5),
            new k_2(14, 6),

            new k_2(15, 7),
            new k_2(16, 8),
            new k_2(17, 34),
            new k_2(18, 9),
            new k_2(19, 10),

            new k_2(20, 11),
            new k_2(21, 12),
            new k_2(22, 13),
            new k_2(23, 35),
            new k_2(24, 62),

            new k_2(25, 36),
            new k_2(26, 37),
            new k_2(27, 38),
            new k_2(28, 39),

            new k_2(29, 40),
            new k_2(30, 41),
            new k_2(31, 42),
            new k_2(32, 43),
            new k_2(33, 44),

            new k_2(34, 45),
            new k_2(35, 46),
            new k_2(36, 47),
            new k_2(37, 48),
            new k_2(38, 64),

            new k_2(39, 67),
            new k_2(40, 14),
            new k_2(41, 49),
            new k_2(42, 50),
            new k_2(43, 51),

            new k_2(44, 66),
            new k_2(45, 15),
            new k_2(46, 16),
            new k_2(47, 17),
            new k_2(48, 52),

            new k_2(49, 53),
            new k_2(50, 54),
            new k_2(51, 55),
            new k_2(52, 18),
            new k_2(53, 19),

            new k_2(54, 20),
            new k_2(55, 57),
            new k_2(56, 58),
            new k_2(57, 59),
            new k_2(58, 56),

            new k_2(59, 60),
            new k_2(60, 21),
            new k_2(61, 61),
            new k_2(62, 22),
            new k_2(63, 23),

            new k_2(64, 24),
            new k_2(65, 63),
            new k_2(66, 25),
            new k_2(67, 65)
        });
        // If two keys here shared a value, the inverse would keep only one of them, because
        // invertMap overwrites on a repeated value.
        invertMap((Map) tableO);

        tableP = B_2.C(new k_2[]{
            new k_2(1, 1),
            new k_2(2, 2),
            new k_2(3, 3)
        });
        invertMap((Map) tableP);
    }

    /**
     * Swaps keys and values in a map of numbers.
     */
    public static final LinkedHashMap invertMap(Map map) {
        // The entry set is walked twice, once to size the result and once to fill it, so the map
        // should not change between the two passes.
        Iterable iterable = (Iterable) map.entrySet();
        int capacity = A_2.z(k8.k_2.d(iterable, 10));
        // The capacity is floored at 16, so 8 becomes 16 while 40 stays 40; a negative result,
        // which LinkedHashMap would reject, is lifted to 16 as well.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        // LinkedHashMap keeps insertion order, so the inverse lists entries in the order the
        // source's entry set yields them, not sorted by the new keys.
        LinkedHashMap inverted = new LinkedHashMap<>(initialCapacity);
        for (Map.Entry entry : (Iterable<Map.Entry>) iterable) {
            // Keys and values must be Numbers; a null or non-Number entry throws, and intValue
            // narrows wider types such as Long by dropping high bits.
            int key = ((Number) entry.getKey()).intValue();
            // When several keys share a value, put replaces the earlier one, so the key met last
            // wins: {1=7, 2=7}, iterated in that order, gives {7=2}.
            inverted.put(((Number) entry.getValue()).intValue(), key);
        }
        // The result is a new map with boxed Integer keys and values, and the input is not
        // modified.
        return inverted;
    }

}
