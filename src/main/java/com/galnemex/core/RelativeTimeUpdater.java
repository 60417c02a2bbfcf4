/*
 * Keeps a TextView showing how long ago a moment was: run rewrites the text with
 * DateUtils.getRelativeTimeSpanString and reposts itself on the view every minute. Nothing in this
 * class stops the cycle, which lasts until the callback is removed from the view.
 */
package com.galnemex.core;

import android.text.format.DateUtils;
import android.widget.TextView;

final class RelativeTimeUpdater implements Runnable {

	final  long time;
	final TextView v;
	
	RelativeTimeUpdater(long time, TextView v) {
			this.time = time;
			this.v = v;
	}

	@Override
	public final void run() {
		// time is in milliseconds since the epoch and is compared with the current clock on each
		// run, so the text moves on as time passes.
		final CharSequence relativeTime = android.text.format.DateUtils.getRelativeTimeSpanString(this.time);
		v.setText(String.valueOf(relativeTime));

		// Because the repost comes last, the text first changes when run is first called and then
		// once a minute after that.
		v.postDelayed(this, DateUtils.MINUTE_IN_MILLIS);
	}

	// Reverses the per-character XOR applied to this class's string constants.
	private static String deobfuscate(String s) {
		// The index modulo 4 picks one of three XOR masks or bitwise NOT. The char cast keeps only
		// the low 16 bits of each mask.
		StringBuilder builder = new StringBuilder();
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			switch (i % 4) {
				case 0:
					builder.append((char) (chars[i] ^ 0x2eb0a));
					break;
				case 1:
					builder.append((char) (chars[i] ^ 0x56d7ba87));
					break;
				case 2:
					builder.append((char) (chars[i] ^ 0xee8987a0));
					break;
				default:
					builder.append((char) ~chars[i]);
					break;
			}
		}
		return builder.toString();
	}

	// XORs each byte of the value with a fixed key.
	private static int scrambleInt(int value) {
		// Only the key's low byte takes effect, because of the 0xff masks used on reassembly.
		int[] bytes = new int[4];
		bytes[3] = value >> 24 & 0xff;
		bytes[2] = value >> 16 & 0xff;
		bytes[1] = value >> 8 & 0xff;
		bytes[0] = value & 0xff;
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] ^= 0xca71bdd;
		}
		return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
	}
}
