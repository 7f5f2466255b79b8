/*
 * Stateless static conversions between mu-law bytes and 16-bit samples. Callers must size the
 * arrays for len elements, and for offset plus len on the input when encoding.
 */
package com.lanvitia.airimos.util;

/**
 * G.711 mu-law 编解码：一个字节对应一个 16 位线性采样
 */
public class G711Codec {

    private static final int BIAS = 0x84;
    private static final int CLIP = 32635;

    /**
     * 解码 len 个 mu-law 字节到 out
     */
    public static void ulaw2linear(byte[] in, short[] out, int len) {
        for (int i = 0; i < len; i++) {
            int u = ~in[i] & 0xff;
            int t = (((u & 0x0f) << 3) + BIAS) << ((u & 0x70) >> 4);
            // Bit 7 set after inversion means a negative sample. For example, byte 0xFF gives u 0
            // and t 132, so the output is 0.
            out[i] = (short) ((u & 0x80) != 0 ? (BIAS - t) : (t - BIAS));
        }
    }

    /**
     * 编码 in 中自 offset 起的 len 个采样到 out
     */
    public static void linear2ulaw(short[] in, int offset, byte[] out, int len) {
        for (int i = 0; i < len; i++) {
            int pcm = in[offset + i];
            int sign = 0;
            if (pcm < 0) {
                // pcm is an int, so -32768 becomes 32768 without overflow and is then clipped.
                pcm = -pcm;
                sign = 0x80;
            }
            if (pcm > CLIP) {
                pcm = CLIP;
            }
            pcm += BIAS;
            int exponent = 7;
            // Finds the top set bit from bit 14 down to bit 7. Because 32635 plus 132 is 32767,
            // the value fits in 15 bits.
            for (int mask = 0x4000; (pcm & mask) == 0 && exponent > 0; mask >>= 1) {
                exponent--;
            }
            int mantissa = (pcm >> (exponent + 3)) & 0x0f;
            out[i] = (byte) ~(sign | (exponent << 4) | mantissa);
        }
    }
}
