package com.bm.weight.pay;

/**
 * Base64 编解码
 */
public final class Base642 {

    private static final int ASCII_SIZE = 128;

    private static final int BITS_PER_GROUP = 24;

    private static final int BITS_PER_BYTE = 8;

    private static final int BITS_PER_TWO_BYTES = 16;

    private static final int CHARS_PER_GROUP = 4;

    /**
     * 字节最高位（符号位）掩码
     */
    private static final int SIGN_MASK = -128;

    /**
     * 6 位值 (0 - 63) 到 Base64 字符的查找表
     */
    private static char[] encodeTable = new char[64];
    private static char PAD_CHAR = '=';

    /**
     * Base64 字符到 6 位值 (0 - 63) 的查找表，共 128 项，非 Base64 字符为 -1
     */
    private static byte[] decodeTable = new byte[ASCII_SIZE];

    // fill translation tables
    static {
        int i;
        int j;
        for (i = 0; i < ASCII_SIZE; i++) {
            decodeTable[i] = -1;
        }

        for (i = 'Z'; i >= 'A'; i--) {
            decodeTable[i] = (byte) (i - 'A');
        }

        for (i = 'z'; i >= 'a'; i--) {
            decodeTable[i] = (byte) (i - 'a' + 26);
        }

        for (i = '9'; i >= '0'; i--) {
            decodeTable[i] = (byte) (i - '0' + 52);
        }

        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        for (i = 0; i <= 25; i++) {
            encodeTable[i] = (char) ('A' + i);
        }

        for (i = 26, j = 0; i <= 51; i++, j++) {
            encodeTable[i] = (char) ('a' + j);
        }

        for (i = 52, j = 0; i <= 61; i++, j++) {
            encodeTable[i] = (char) ('0' + j);
        }

        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    /**
     * 判断空白字符
     *
     * @param c
     * @return
     */
    private static boolean isWhitespace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    /**
     * 是否为填充字符
     *
     * @param ch
     * @return
     */
    private static boolean isPad(char ch) {
        return ch == PAD_CHAR;
    }

    /**
     * 是否为 Base64 字符
     *
     * @param octect
     * @return
     */
    private static boolean isBase64Char(char octect) {
        return (octect < ASCII_SIZE && decodeTable[octect] != -1);
    }

    /**
     * Encodes a byte array into Base64 format. No blanks or line breaks are inserted in the output.
     *
     * @param in An array containing the binary data to encode.
     * @return The Base64 encoded string.
     */
    public static String encode(byte[] in) {
        if (in == null) {
            return null;
        }

        int totalBits = in.length * BITS_PER_BYTE;
        if (totalBits == 0) {
            return "";
        }
        int remainderBits = totalBits % BITS_PER_GROUP;
        int units = totalBits / BITS_PER_GROUP;
        char[] out = new char[(remainderBits != 0 ? units + 1 : units) * CHARS_PER_GROUP];

        int inIndex = 0;
        int outIndex = 0;

        // Translate all full units
        for (int i = 0; i < units; i++) {
            byte inByte0 = in[inIndex++];
            byte inByte1 = in[inIndex++];
            byte inByte2 = in[inIndex++];

            byte low1 = (byte) (inByte1 & 0x0f);
            byte low0 = (byte) (inByte0 & 0x03);

            // 右移时去掉符号位扩展出的高位
            byte val0 = (inByte0 & SIGN_MASK) == 0 ? (byte) (inByte0 >> 2) : (byte) ((inByte0 >> 2) ^ 0xc0);
            byte val1 = (inByte1 & SIGN_MASK) == 0 ? (byte) (inByte1 >> 4) : (byte) ((inByte1 >> 4) ^ 0xf0);
            byte val2 = (inByte2 & SIGN_MASK) == 0 ? (byte) (inByte2 >> 6) : (byte) ((inByte2 >> 6) ^ 0xfc);

            out[outIndex++] = encodeTable[val0];
            out[outIndex++] = encodeTable[val1 | (low0 << 4)];
            out[outIndex++] = encodeTable[val2 | (low1 << 2)];
            out[outIndex++] = encodeTable[inByte2 & 0x3f];
        }

        // Translate partial unit
        if (remainderBits == BITS_PER_BYTE) {
            byte inByte0 = in[inIndex];
            byte low0 = (byte) (inByte0 & 0x03);
            byte val0 = (inByte0 & SIGN_MASK) == 0 ? (byte) (inByte0 >> 2) : (byte) ((inByte0 >> 2) ^ 0xc0);
            out[outIndex++] = encodeTable[val0];
            out[outIndex++] = encodeTable[low0 << 4];
            out[outIndex++] = PAD_CHAR;
            out[outIndex] = PAD_CHAR;
        } else if (remainderBits == BITS_PER_TWO_BYTES) {
            byte inByte0 = in[inIndex];
            byte inByte1 = in[inIndex + 1];
            byte low1 = (byte) (inByte1 & 0x0f);
            byte low0 = (byte) (inByte0 & 0x03);
            byte val0 = (inByte0 & SIGN_MASK) == 0 ? (byte) (inByte0 >> 2) : (byte) ((inByte0 >> 2) ^ 0xc0);
            byte val1 = (inByte1 & SIGN_MASK) == 0 ? (byte) (inByte1 >> 4) : (byte) ((inByte1 >> 4) ^ 0xf0);
            out[outIndex++] = encodeTable[val0];
            out[outIndex++] = encodeTable[val1 | (low0 << 4)];
            out[outIndex++] = encodeTable[low1 << 2];
            out[outIndex] = PAD_CHAR;
        }

        return new String(out);
    }

    /**
     * Decodes a Base64 string back to a byte array, ignoring whitespace.
     *
     * @param str A string containing Base64 character data.
     * @return a byte array containing binary data, or null if the input is not valid Base64.
     */
    public static byte[] decode(String str) {
        if (str == null) {
            return null;
        }

        char[] in = str.toCharArray();

        // Remove whitespace, keep the remaining length
        int length = stripWhitespace(in);

        if ((length % CHARS_PER_GROUP) != 0) {
            return null;
        }
        int outIndex = 0;
        int inIndex = 0;
        int base64ByteUnits = length / CHARS_PER_GROUP;
        if (base64ByteUnits == 0) {
            return new byte[0];
        }

        byte[] bout = new byte[base64ByteUnits * 3];

        int i;
        for (i = 0; i < base64ByteUnits - 1; i++) {
            char ch0 = in[inIndex++];
            if (!isBase64Char(ch0)) {
                return null;
            }
            char ch1 = in[inIndex++];
            if (!isBase64Char(ch1)) {
                return null;
            }
            char ch2 = in[inIndex++];
            if (!isBase64Char(ch2)) {
                return null;
            }
            char ch3 = in[inIndex++];
            if (!isBase64Char(ch3)) {
                return null;
            }
            byte octect0 = decodeTable[ch0];
            byte octect1 = decodeTable[ch1];
            byte octect2 = decodeTable[ch2];
            byte octect3 = decodeTable[ch3];
            // write three 8-bit unit from four 6-bit units
            bout[outIndex++] = (byte) ((octect0 << 2) | (octect1 >> 4));
            bout[outIndex++] = (byte) (((octect1 & 0xF) << 4) | ((octect2 >> 2) & 0xF));
            bout[outIndex++] = (byte) ((octect2 << 6) | octect3);
        }

        // Handle the four remaining characters. One may or may not be '='.
        char ch0 = in[inIndex++];
        if (isBase64Char(ch0)) {
            char ch1 = in[inIndex++];
            if (isBase64Char(ch1)) {
                byte octect0 = decodeTable[ch0];
                byte octect1 = decodeTable[ch1];
                char ch2 = in[inIndex++];
                char ch3 = in[inIndex++];

                if (isBase64Char(ch2) && isBase64Char(ch3)) {
                    byte octect2 = decodeTable[ch2];
                    byte octect3 = decodeTable[ch3];

                    // write three 8-bit unit from four 6-bit units
                    bout[outIndex++] = (byte) ((octect0 << 2) | (octect1 >> 4));
                    bout[outIndex++] = (byte) (((octect1 & 0xF) << 4) | ((octect2 >> 2) & 0xF));
                    bout[outIndex] = (byte) ((octect2 << 6) | octect3);
                    return bout;
                }
                if (isPad(ch2) && isPad(ch3)) {
                    // Two pad chars: only one output byte from the two chars we have.
                    if ((octect1 & 0xF) != 0) {
                        return null;
                    }

                    byte[] tmpout = new byte[(i * 3) + 1];
                    System.arraycopy(bout, 0, tmpout, 0, (i * 3));
                    tmpout[outIndex] = (byte) ((octect0 << 2) | (octect1 >> 4));
                    return tmpout;
                }
                if (!isPad(ch2) && isPad(ch3)) {
                    // One pad char: two output bytes from the three chars we have.
                    byte octect2 = decodeTable[ch2];
                    if ((octect2 & 0x3) == 0) {
                        byte[] tmpout = new byte[(i * 3) + 2];
                        System.arraycopy(bout, 0, tmpout, 0, (i * 3));
                        tmpout[outIndex] = (byte) ((octect0 << 2) | (octect1 >> 4));
                        tmpout[outIndex + 1] = (byte) (((octect1 & 0xF) << 4) | ((octect2 >> 2) & 0xF));
                        return tmpout;
                    }
                }
                return null;
            }
        }

        return null;
    }

    /**
     * 原地去掉空白字符
     *
     * @param data
     * @return 去掉空白后的有效长度
     */
    private static int stripWhitespace(char[] data) {
        int newSize = 0;
        if (data != null) {
            for (char aData : data) {
                if (!isWhitespace(aData)) {
                    data[newSize++] = aData;
                }
            }
        }
        return newSize;
    }
}
