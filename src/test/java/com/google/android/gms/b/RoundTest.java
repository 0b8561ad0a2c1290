/*
 * Tests the round s, which updates the fields of an f it is given and is driven through h with
 * null arrays. It checks exact results on a fixed state, that the 32 bit lanes of every field stay
 * independent, that two s objects over one f act like one s run twice, and that a null state fails
 * only when the round runs.
 */
package com.google.android.gms.b;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;
import org.junit.Test;

public final class RoundTest
{
    /**
     * One cached array, so that every comparison reads the fields in the same order.
     */
    private static final Field[] FIELDS = f.class.getDeclaredFields();

    private static f known() {
        final f state = new f();
        state.ʻﾞ = 0b1100;
        state.ʾﹶ = 0b1010;
        state.ᐧˈ = 0b1001;
        return state;
    }

    private static int[] values(final f state) throws IllegalAccessException {
        final int[] values = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = FIELDS[i].getInt(state);
        }
        return values;
    }

    // From the first lines of s.java: f = ʻﾞ ^ (ᐧˈ & ʾﹶ), d = (ᐧˈ & ~(ʻﾞ ^ ʾﹶ)) ^ (ʻﾞ | ʾﹶ) and
    // k = ᐧˈ & ~(ʻﾞ ^ ʾﹶ), since ٴٴ stays 0 and so ʾﹶ keeps its value.
    @Test
    public void roundOnKnownInput() {
        final f state = known();
        final h round = new s(state);
        round.ˊʾ(null, null);
        assertEquals(0b0100, state.f);
        assertEquals(0b0111, state.d);
        assertEquals(0b1001, state.k);
    }

    // Each lane of a random state is run alone by copying its bit into all 32 lanes of a new f.
    @Test
    public void lanesNeverMix() throws IllegalAccessException {
        final Random random = new Random(7);
        final f state = new f();
        for (final Field field : FIELDS) {
            field.setInt(state, random.nextInt());
        }
        final f[] lanes = new f[32];
        for (int k = 0; k < 32; k++) {
            lanes[k] = new f();
            for (final Field field : FIELDS) {
                // Negating the single bit gives 0 or -1, and -1 has all 32 bits set, so every lane
                // of the copy holds lane k's bit.
                field.setInt(lanes[k], -((field.getInt(state) >>> k) & 1));
            }
            new s(lanes[k]).ˊʾ(null, null);
        }
        new s(state).ˊʾ(null, null);
        for (int k = 0; k < 32; k++) {
            for (final Field field : FIELDS) {
                // Lane k of the full run is expanded in the same way, so a match means that lane
                // alone produced the same bits.
                final int expected = -((field.getInt(state) >>> k) & 1);
                assertEquals(field.getName() + " lane " + k, expected, field.getInt(lanes[k]));
            }
        }
    }

    @Test
    public void twoRoundsOnOneStateShareItsFields() throws IllegalAccessException {
        final f shared = known();
        final h first = new s(shared);
        final h second = new s(shared);
        first.ˊʾ(null, null);
        // Saved so that the final assertion can show the second round changed the shared state.
        final int[] afterFirst = values(shared);
        second.ˊʾ(null, null);

        final f alone = known();
        final h round = new s(alone);
        round.ˊʾ(null, null);
        // Running one s twice on its own state gives the reference.
        round.ˊʾ(null, null);
        assertArrayEquals(values(alone), values(shared));
        assertFalse(Arrays.equals(afterFirst, values(shared)));
    }

    @Test
    public void nullStateFailsOnFirstRoundNotAtConstruction() {
        // The constructor accepts null; the NullPointerException is expected only from ˊʾ.
        final h round = new s(null);
        assertThrows(NullPointerException.class, () -> round.ˊʾ(null, null));
    }
}
