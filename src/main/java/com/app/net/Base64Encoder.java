/*
 * Encodes bytes as Base64 text by giving BaseEncoder a 3-byte atom, a 57-byte line and the
 * per-atom encoding. encode returns encodeToString's result. The empty endLine keeps the output
 * free of line breaks.
 */
package com.app.net;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64 (RFC 4648 alphabet, "=" padding) on one line, as signed request headers carry it.
 */
public class Base64Encoder extends BaseEncoder {
	/**
	 * The 64 characters are indexed by 6-bit groups, so index 62 is '+' and 63 is '/'.
	 */
	private static final char[] ALPHABET =
			"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	public String encode(byte[] data) {
		return encodeToString(data);
	}

	@Override
	protected int getBytesPerAtom() {
		return 3;
	}

	@Override
	protected int getBytesPerLine() {
		return 57;
	}

	/**
	 * No line breaks: the whole text stays on one line.
	 */
	@Override
	protected void endLine(OutputStream outStream) throws IOException {
	}

	@Override
	protected void encodeAtom(OutputStream outStream, byte[] data, int offset, int bytesInAtom) throws IOException {
		// Masking with 0xff turns negative Java bytes into 0 to 255 before shifting. Bytes missing
		// from a short final atom count as zero.
		int b0 = data[offset] & 0xff;
		int b1 = bytesInAtom > 1 ? data[offset + 1] & 0xff : 0;
		int b2 = bytesInAtom > 2 ? data[offset + 2] & 0xff : 0;
		outStream.write(ALPHABET[b0 >>> 2]);
		outStream.write(ALPHABET[((b0 << 4) | (b1 >>> 4)) & 0x3f]);
		// With one input byte only two characters carry data and two '=' follow; byte 0x4D gives
		// 'T', 'Q', '=', '='.
		outStream.write(bytesInAtom > 1 ? ALPHABET[((b1 << 2) | (b2 >>> 6)) & 0x3f] : '=');
		outStream.write(bytesInAtom > 2 ? ALPHABET[b2 & 0x3f] : '=');
	}
}
