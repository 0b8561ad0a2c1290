package com.google.android.gms.b;

/**
 * One step that a caller runs with an input and an output byte array.
 */
interface h
{
    void ˊʾ(final byte[] input, final byte[] output);
}
