/*
 * Shows the full text of a log entry when its row is long-pressed. It reads the entry at the
 * pressed position from the owning task's activity and displays it in a long toast.
 */
package com.galnemex.logviewer;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

final class LogItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final LogLoadTask owner;

	LogItemLongClickListener(final LogLoadTask logLoadTask) {
		this.owner = logLoadTask;
	}

	private static int decodeInt(final int n) {
		final int[] array = new int[4];
		array[3] = (n >> 24 & 0xFF);
		array[2] = (n >> 16 & 0xFF);
		array[1] = (n >> 8 & 0xFF);
		array[0] = (n & 0xFF);
		for (int i = 0; i < array.length; ++i) {
			array[i] ^= 0x9BEB06EF;
		}
		return (array[0] & 0xFF) | (array[1] & 0xFF) << 8 | (array[2] & 0xFF) << 16
				| (array[3] & 0xFF) << 24;
	}

	/**
	 * Uses the same per-position scheme as the click listener's helper, with its own three XOR
	 * keys and inversion at every fourth index.
	 */
	private static String decodeString(final String s) {
		final StringBuilder sb = new StringBuilder();
		final char[] charArray = s.toCharArray();
		for (int i = 0; i < charArray.length; ++i) {
			switch (i % 4) {
				case 0: {
					sb.append((char) (charArray[i] ^ 0x348dd));
					break;
				}
				case 1: {
					sb.append((char) (charArray[i] ^ 0x581da8d7));
					break;
				}
				case 2: {
					sb.append((char) (charArray[i] ^ 0x1da2edc1));
					break;
				}
				default: {
					sb.append((char) (~charArray[i]));
					break;
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Returning true consumes the long press, so the list does not also deliver a normal item
	 * click for it.
	 */
	@Override
	public final boolean onItemLongClick(final AdapterView adapterView, final View view, final int position,
										 final long id) {
		Toast.makeText(owner.activity, owner.activity.visibleEntries.get(position), Toast.LENGTH_LONG).show();
		return true;
	}
}
