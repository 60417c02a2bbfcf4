/*
 * Turns a tapped log entry into an open chat. onItemClick takes the entry at the tapped position
 * from the owning task's activity, cuts a contact id out of it with decoded delimiters, adds one
 * of two decoded suffixes and passes it to openChat. openChat looks the id up in the contacts
 * provider and, when a row matches, starts an activity: one built from the row's first column, or
 * the app's Conversation screen for ids that carry a decoded marker. A missing row or missing
 * target activity is printed and otherwise ignored.
 */
package com.galnemex.logviewer;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;

import com.galnemex.Conversation;

final class LogItemClickListener implements AdapterView.OnItemClickListener {

	/**
	 * Task whose activity holds the visible entries; it is read again on every click.
	 */
	final LogLoadTask owner;

	LogItemClickListener(final LogLoadTask logLoadTask) {
		this.owner = logLoadTask;
	}

	private static int decodeInt(final int n) {
		final int[] array = new int[4];
		array[3] = (n >> 24 & 0xFF);
		array[2] = (n >> 16 & 0xFF);
		array[1] = (n >> 8 & 0xFF);
		array[0] = (n & 0xFF);
		for (int i = 0; i < array.length; ++i) {
			array[i] ^= 0x106ED787;
		}
		return (array[0] & 0xFF) | (array[1] & 0xFF) << 8 | (array[2] & 0xFF) << 16
				| (array[3] & 0xFF) << 24;
	}

	/**
	 * Each char is XORed with one of three keys in turn, and every fourth char (index 3, 7, ...)
	 * is bitwise inverted instead. The cast keeps the low 16 bits, so a char 0x0041 at index 3
	 * becomes 0xFFBE.
	 */
	private static String decodeString(final String s) {
		final StringBuilder sb = new StringBuilder();
		final char[] charArray = s.toCharArray();
		for (int i = 0; i < charArray.length; ++i) {
			switch (i % 4) {
				case 0: {
					sb.append((char) (charArray[i] ^ 0x2fc9b));
					break;
				}
				case 1: {
					sb.append((char) (charArray[i] ^ 0x56d99eb0));
					break;
				}
				case 2: {
					sb.append((char) (charArray[i] ^ 0x15639e88));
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

	public static void openChat(final Context context, final String jid) {
		try (final Cursor query = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
					new String[]{decodeString("").intern()}, decodeString("").intern(), new String[]{jid}, (String) null)) {
			// Runs only when the selection matched at least one row; that row's first column
			// completes the URI.
			if (query.moveToFirst() && query.getCount() > 0) {
				query.moveToFirst();
				Intent intent = new Intent(decodeString("").intern(),
						Uri.parse(decodeString("").intern() + query.getString(0)));
				// Ids containing the marker go to an explicit Conversation intent instead, and the
				// URI-based intent is dropped.
				if (jid.contains(decodeString("").intern())) {
					intent = new Intent(context, Conversation.class);
				}
				try {
					intent.putExtra(decodeString("").intern(), jid);
					// 335544320 is 0x14000000, FLAG_ACTIVITY_NEW_TASK plus
					// FLAG_ACTIVITY_CLEAR_TOP, so the start works from any context and clears
					// activities above an existing instance of the target.
					intent.addFlags(335544320);
					intent.setPackage(decodeString("").intern());
					context.startActivity(intent);
				} catch (ActivityNotFoundException ex) {
					ex.printStackTrace();
				}
			}
		} catch (CursorIndexOutOfBoundsException ex2) {
			ex2.printStackTrace();
		}
	}

	@Override
	public final void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
		final String entry = owner.activity.visibleEntries.get(position);
		// Keeps the text before the first delimiter, then splits that again; the last piece holds
		// the id.
		final String[] parts = entry.split(decodeString("").intern())[0].split(decodeString("").intern());
		String jid = parts[parts.length - 1].replace(decodeString("").intern(), "");
		// The suffix depends on whether the id already contains a marker.
		if (jid.contains(decodeString("").intern())) {
			jid = jid + decodeString("").intern();
		} else {
			jid = jid + decodeString("").intern();
		}
		// Any other exception from openChat is printed, so a malformed entry does not crash the
		// list.
		try {
			openChat(owner.activity, jid);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
