package com.google.android.gms.b;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

/**
 * Reads a starting state from standard input, one name=value a line with the value in binary
 * (fields not named stay 0), runs one round on it and prints every field of f afterwards in the
 * same form, in f's declaration order.
 */
public final class Example
{
    public static void main(final String[] args) throws Exception {
        final f state = new f();
        final BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            final int equals = line.indexOf('=');
            final int value = Integer.parseUnsignedInt(line.substring(equals + 1), 2);
            f.class.getDeclaredField(line.substring(0, equals)).setInt(state, value);
        }
        final h round = new s(state);
        round.ˊʾ(null, null);
        final PrintStream out = new PrintStream(System.out, false, StandardCharsets.UTF_8);
        for (final Field field : f.class.getDeclaredFields()) {
            out.println(field.getName() + "=" + Integer.toBinaryString(field.getInt(state)));
        }
        out.flush();
    }
}
