/*
 * Builds a lookup table whose contents depend on an integer variant passed to the constructor.
 * Every key and string value is produced at construction time by passing a literal through the
 * private decode helper and interning the result, and integer arguments pass through decodeInt in
 * the same way. Variant 1 stores four string-to-string entries, and variant 2 stores a long run of
 * string-to-string entries, some sharing values. Variant 3 passes the table to
 * NotificationHelper.PathBuilder.putValues along with decoded ints and strings, then adds two
 * Integer entries. Any other variant stores byte-array values. decode and decodeInt keep no state;
 * the only shared state is the map itself, which the constructor fills.
 */
package com.galnemex.core;

import com.galnemex.R;

import java.util.HashMap;

/**
 * Uses a raw HashMap with no type arguments, so one table can hold String, Integer or byte[]
 * values depending on the variant; callers must know which variant built the table and cast what
 * get returns. The class is final, so no subclass can change how it is filled.
 */
public final class StringTable extends HashMap {

    /**
     * Variants 1, 2 and 3 have explicit cases; every other int, including 0 and negative numbers,
     * falls through to the default branch, which stores byte arrays.
     */
    public StringTable(int variant) {
        // Starts from an empty map with HashMap's default capacity; the map resizes itself as the
        // many variant-2 entries are added, so no size needs to be given here.
        super();
        // The four shared keys are decoded before the switch so that case 1 and the default branch
        // can both use them; they are computed for every variant, even 2 and 3, which never read
        // them. intern returns the pooled String instance, so equal decoded strings share one
        // object across all tables.
        final String key0 = decode("").intern();
        final String key1 = decode("").intern();
        final String key2 = decode("").intern();
        final String key3 = decode("").intern();

        // Exactly one branch runs per construction; each branch ends in break, so entries from
        // different variants are never mixed in one table.
        switch (variant) {
            case 1:
                // Case 1 inserts under the shared keys in reverse order, key3 first. HashMap.put
                // replaces the value of an equal key, so if any two of these keys decode to equal
                // strings, the last put decides the stored value.
                put(key3, decode("").intern());
                put(key2, decode("").intern());
                put(key1, decode("").intern());
                put(key0, decode("").intern());
                break;
            case 2:
                // Case 2 decodes most pairs inline. Each put overwrites any earlier entry with an
                // equal key, so when a key repeats further down the list, only its last value
                // survives, and the map ends up with as many entries as there are distinct keys.
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                final String k1 = decode("").intern();
                final String v1 = decode("").intern();
                put(k1, v1);
                final String k2 = decode("").intern();
                final String v2 = decode("").intern();
                put(k2, v2);
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                final String k3 = decode("").intern();
                final String v3 = decode("").intern();
                put(k3, v3);
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                final String k4 = decode("").intern();
                final String v4 = decode("").intern();
                put(k4, v4);
                put(decode("").intern(), v1);
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                final String k5 = decode("").intern();
                final String v5 = decode("").intern();
                put(k5, v5);
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), v2);
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), v3);
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                final String k6 = decode("").intern();
                final String v6 = decode("").intern();
                put(k6, v6);
                put(decode("").intern(), decode("").intern());
                final String k7 = decode("").intern();
                final String v7 = decode("").intern();
                put(k7, v7);
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                final String k8 = decode("").intern();
                final String v8 = decode("").intern();
                put(k8, v8);
                put(decode("").intern(), v6);
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), v5);
                final String k9 = decode("").intern();
                final String v9 = decode("").intern();
                put(k9, v9);
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                final String k10 = decode("").intern();
                final String v10 = decode("").intern();
                put(k10, v10);
                put(decode("").intern(), v10);
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), v7);
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), v9);
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                final String k11 = decode("").intern();
                final String v11 = decode("").intern();
                put(k11, v11);
                put(decode("").intern(), decode("").intern());
                final String k12 = decode("").intern();
                final String v12 = decode("").intern();
                put(k12, v12);
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                final String k13 = decode("").intern();
                final String v13 = decode("").intern();
                put(k13, v13);
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), v4);
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), v11);
                put(decode("").intern(), decode("").intern());
                final String k14 = decode("").intern();
                final String v14 = decode("").intern();
                put(k14, v14);
                put(decode("").intern(), decode("").intern());
                final String k15 = decode("").intern();
                final String v15 = decode("").intern();
                put(k15, v15);
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), v13);
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), v15);
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), v14);
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), v8);
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), v13);
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), v10);
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), v12);
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                put(decode("").intern(), decode("").intern());
                // Without this break, execution would fall into case 3 and also run all the
                // putValues calls.
                break;
            // Case 3 fills the table through an external helper, not with direct puts, except for
            // the two entries at the end of the branch.
            case 3:
                // Each call passes a decoded int, then this table, then four interned strings,
                // each followed by a decoded int except the last. Every int argument is run
                // through decodeInt at call time, so the stored literals are never used as they
                // stand.
                NotificationHelper.PathBuilder.putValues(decodeInt(1712790243), this, decode("").intern(), decodeInt(1712790242), decode("").intern(),
                        decodeInt(1712790565), decode("").intern(), decodeInt(1712790623), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712787502), this, decode("").intern(), decodeInt(1712787489), decode("").intern(),
                        decodeInt(1712787488), decode("").intern(), decodeInt(1712457088), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712461987), this, decode("").intern(), decodeInt(1712397108), decode("").intern(),
                        decodeInt(1712397111), decode("").intern(), decodeInt(1712460579), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712392533), this, decode("").intern(), decodeInt(1712791102), decode("").intern(),
                        decodeInt(1712787525), decode("").intern(), decodeInt(1712460029), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712460031), this, decode("").intern(), decodeInt(1712460028), decode("").intern(),
                        decodeInt(1712456717), decode("").intern(), decodeInt(1712790122), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712787735), this, decode("").intern(), decodeInt(1712787570), decode("").intern(),
                        decodeInt(1712460024), decode("").intern(), decodeInt(1712787576), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712790173), this, decode("").intern(), decodeInt(1712791337), decode("").intern(),
                        decodeInt(1712787573), decode("").intern(), decodeInt(1712461930), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712456061), this, decode("").intern(), decodeInt(1712457098), decode("").intern(),
                        decodeInt(1712456609), decode("").intern(), decodeInt(1712457096), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712457099), this, decode("").intern(), decodeInt(1712456080), decode("").intern(),
                        decodeInt(1712457070), decode("").intern(), decodeInt(1712455689), decode("").intern());

                // This call passes the Android-generated resource id R.id.modPassword directly in
                // the slot the other calls fill with a decodeInt result.
                NotificationHelper.PathBuilder.putValues(decodeInt(1712455973), this, decode("").intern(), R.id.modPassword, decode("").intern(),
                        decodeInt(1712456698), decode("").intern(), decodeInt(1712455863), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712455976), this, decode("").intern(), decodeInt(1712457101), decode("").intern(),
                        decodeInt(1712462006), decode("").intern(), decodeInt(1712462256), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712787520), this, decode("").intern(), decodeInt(1712787581), decode("").intern(),
                        decodeInt(1712457158), decode("").intern(), decodeInt(1712457208), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712791413), this, decode("").intern(), decodeInt(1712459769), decode("").intern(),
                        decodeInt(1712457167), decode("").intern(), decodeInt(1712457152), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712457153), this, decode("").intern(), decodeInt(1712457166), decode("").intern(),
                        decodeInt(1712791294), decode("").intern(), decodeInt(1712393145), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712789622), this, decode("").intern(), decodeInt(1712790171), decode("").intern(),
                        decodeInt(1712460010), decode("").intern(), decodeInt(1712461177), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712460011), this, decode("").intern(), decodeInt(1712392625), decode("").intern(),
                        decodeInt(1712787560), decode("").intern(), decodeInt(1712787582), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712787524), this, decode("").intern(), decodeInt(1712787568), decode("").intern(),
                        decodeInt(1712787579), decode("").intern(), decodeInt(1712787574), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712459140), this, decode("").intern(), decodeInt(1712459138), decode("").intern(),
                        decodeInt(1712459145), decode("").intern(), decodeInt(1712790169), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712790112), this, decode("").intern(), decodeInt(1712461278), decode("").intern(),
                        decodeInt(1712455939), decode("").intern(), decodeInt(1712463813), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712461514), this, decode("").intern(), decodeInt(1712458033), decode("").intern(),
                        decodeInt(1712458300), decode("").intern(), decodeInt(1712461530), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712790063), this, decode("").intern(), decodeInt(1712458013), decode("").intern(),
                        decodeInt(1712000773), decode("").intern(), decodeInt(1712463799), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1711999255), this, decode("").intern(), decodeInt(1712003768), decode("").intern(),
                        decodeInt(1711998148), decode("").intern(), decodeInt(1712456765), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712396293), this, decode("").intern(), decodeInt(1712396988), decode("").intern(),
                        decodeInt(1712396987), decode("").intern(), decodeInt(1712396986), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712396989), this, decode("").intern(), decodeInt(1712397596), decode("").intern(),
                        decodeInt(1712396975), decode("").intern(), decodeInt(1712397584), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712398121), this, decode("").intern(), decodeInt(1712396840), decode("").intern(),
                        decodeInt(1712394462), decode("").intern(), decodeInt(1712463438), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712458061), this, decode("").intern(), decodeInt(1712461973), decode("").intern(),
                        decodeInt(1712463841), decode("").intern(), decodeInt(1712066622), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712787494), this, decode("").intern(), decodeInt(1712787545), decode("").intern(),
                        decodeInt(1712456746), decode("").intern(), decodeInt(1712461447), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712461442), this, decode("").intern(), decodeInt(1712463709), decode("").intern(),
                        decodeInt(1712463711), decode("").intern(), decodeInt(1712463683), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712462274), this, decode("").intern(), decodeInt(1712461161), decode("").intern(),
                        decodeInt(1713312180), decode("").intern(), decodeInt(1713314963), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1713315701), this, decode("").intern(), decodeInt(1712459801), decode("").intern(),
                        decodeInt(1712459320), decode("").intern(), decodeInt(1712456441), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712459133), this, decode("").intern(), decodeInt(1712463226), decode("").intern(),
                        decodeInt(1712456739), decode("").intern(), decodeInt(1712456750), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712456738), this, decode("").intern(), decodeInt(1712456751), decode("").intern(),
                        decodeInt(1712456737), decode("").intern(), decodeInt(1712460706), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712463851), this, decode("").intern(), decodeInt(1712463853), decode("").intern(),
                        decodeInt(1712463240), decode("").intern(), decodeInt(1712463717), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712461222), this, decode("").intern(), decodeInt(1712462790), decode("").intern(),
                        decodeInt(1712461167), decode("").intern(), decodeInt(1712458240), decode("").intern());

                NotificationHelper.PathBuilder.putValues(decodeInt(1712457164), this, decode("").intern(), decodeInt(1712458247), decode("").intern(),
                        decodeInt(1712463795), decode("").intern(), decodeInt(1712463794), decode("").intern());

                // The last two entries are added directly; the int from decodeInt is autoboxed
                // into an Integer, so these values are Integer objects, not Strings, and callers
                // must cast accordingly.
                Integer valueOne = decodeInt(1712463798);
                put(decode("").intern(), valueOne);
                Integer valueTwo = decodeInt(1712790168);
                put(decode("").intern(), valueTwo);
                break;
            // The default branch shares key0 to key3 with case 1, but stores byte arrays under
            // them instead of Strings.
            default:
                // first, second and third are kept in locals so that the same text can be stored
                // under several keys below without decoding it again.
                final String first = decode("").intern();
                // getBytes() with no argument encodes with the platform default charset, so for
                // non-ASCII text the stored bytes depend on the runtime's charset setting.
                put(key3, first.getBytes());
                final String second = decode("").intern();
                put(key2, second.getBytes());
                final String third = decode("").intern();
                put(key1, third.getBytes());
                // key0's value is decoded inline because, unlike the other three, it is not reused
                // under any other key.
                put(key0, decode("").intern().getBytes());
                // Each getBytes() call returns a new array, so these keys map to distinct arrays
                // with equal content. Arrays use identity equality, so containsValue or a map
                // comparison treats them as different values.
                put(decode("").intern(), first.getBytes());
                put(decode("").intern(), first.getBytes());
                put(decode("").intern(), first.getBytes());
                put(decode("").intern(), second.getBytes());
                put(decode("").intern(), third.getBytes());
                put(decode("").intern(), third.getBytes());
                put(decode("").intern(), third.getBytes());
                // The branch is the last in the switch, so this break only marks the end; removing
                // it would not change behaviour.
                break;
        }
    }

    // Restores an obfuscated string by XOR-ing each char with a key chosen by its position.
    private static String decode(String input) {
        // Produces one output char per input char, so the result always has the same length as the
        // input.
        StringBuilder builder = new StringBuilder();
        // toCharArray returns a fresh array, so the loop only reads the input and never changes
        // it.
        char[] chars = input.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            // The transform cycles through four rules by position: index 0, 4, 8 use the first,
            // index 1, 5, 9 the second, and so on.
            switch (i % 4) {
                case 0:
                    // The XOR is done on int values, and the cast to char keeps only the low 16
                    // bits, so the effective mask is 0x38C8; for example 'A' (0x41) at index 0
                    // becomes 0x3889.
                    builder.append((char) (chars[i] ^ 0x338c8));
                    break;
                case 1:
                    // After the cast to char, only the low 16 bits of the constant matter, giving
                    // an effective mask of 0xD35F.
                    builder.append((char) (chars[i] ^ 0x581bd35f));
                    break;
                case 2:
                    // The effective 16-bit mask here is 0xDED8, for the same reason as the other
                    // XOR cases.
                    builder.append((char) (chars[i] ^ 0x1bd1ded8));
                    break;
                default:
                    // Bitwise NOT followed by the cast to char equals XOR with 0xFFFF, so the
                    // character 0x0041 becomes 0xFFBE.
                    builder.append((char) (~chars[i]));
            }
        }
        // Each rule is its own inverse, so running decode twice on any string returns the original
        // characters.
        return builder.toString();
    }

    // Restores an obfuscated int by XOR-ing each of its bytes with a fixed key.
    private static int decodeInt(int input) {
        // Splits the int into four bytes, with index 0 holding the lowest byte and index 3 the
        // highest.
        int[] bytes = new int[4];

        // The right shift carries the sign bit for negative inputs, and the & 0xFF mask discards
        // those copies, so every slot holds a value from 0 to 255.
        bytes[3] = (input >> 24) & 0xFF;
        bytes[2] = (input >> 16) & 0xFF;
        bytes[1] = (input >> 8) & 0xFF;
        bytes[0] = input & 0xFF;

        // Each byte is transformed separately, so no carry or overflow passes from one byte to the
        // next.
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x99f3f219;
        }

        // Reassembles the bytes in the order they were split. For example, 0x01020304 becomes
        // 0x181B1A1D, since each byte is XORed with 0x19. Applying decodeInt twice returns the
        // original int.
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }
}
