/*
 * Builds one list row for each scheduled message in ListMessages.messages, the list this adapter
 * is backed by. Each row is inflated afresh and gets two click listeners, action 0 for opening the
 * message and action 1 for deleting it. It is then filled with the recipient names, a contact
 * picture, the date with its repeat label, the time, the message text and a one-letter day
 * initial. Resource ids, colours and fixed strings are looked up through yo.getID, yo.getResColor
 * and decryptString each time a row is drawn.
 */
package com.galnemex.yo.autoschedreply;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnemex.core.dep;
import com.galnemex.core.yo;

import NotificationHelper.PathBuilder;

import java.util.ArrayList;
import java.util.Arrays;

final class MessageListAdapter extends ArrayAdapter<object_alert> {
	ListMessages activity;
	
	public MessageListAdapter(final ListMessages activity) {
		// A layout id of -1 is acceptable because getView inflates its own layout. The adapter
		// holds the activity's own messages list, so removals made there show after the list is
		// refreshed.
		super(activity, -1, activity.messages);
		this.activity = activity;
	}
	
	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		// convertView is never reused, so every call inflates a new row. With a null root, layout
		// parameters on the row's root element are ignored.
		View rowView = LayoutInflater.from(yo.getCtx()).inflate(yo.getID(decryptString("").intern(), decryptString("").intern()), null);
		// Both listeners capture position, so clicks act on whatever message sits at that index
		// when they fire.
		rowView.setOnClickListener(new MessageRowClickListener(this, position, 0));
		ImageView delete = rowView.findViewById(yo.getID(decryptString("").intern(), decryptString("").intern()));
		delete.setColorFilter(yo.getResColor(decryptString("").intern()), PorterDuff.Mode.SRC_ATOP);
		delete.setOnClickListener(new MessageRowClickListener(this, position, 1));
		TextView who = rowView.findViewById(yo.getID(decryptString("").intern(), decryptString("").intern()));
		TextView topic = rowView.findViewById(yo.getID(decryptString("").intern(), decryptString("").intern()));
		TextView time = rowView.findViewById(yo.getID(decryptString("").intern(), decryptString("").intern()));
		TextView snippet = rowView.findViewById(yo.getID(decryptString("").intern(), decryptString("").intern()));
		ImageView contactImage = rowView.findViewById(yo.getID(decryptString("").intern(), decryptString("").intern()));
		TextView initial = rowView.findViewById(yo.getID(decryptString("").intern(), decryptString("").intern()));
		
		// Hidden here, and nothing below makes it visible again; setText only changes its text.
		initial.setVisibility(View.GONE);
		
		String recipients = activity.messages.get(position).getRecipients();
		boolean hasRecipients = recipients != null;
		// More than 38 characters is taken to mean several recipients. A shorter string goes to
		// the single-recipient branch even if it contains the separator.
		boolean manyRecipients = recipients.length() > 38;
		String separator = decryptString("").intern();
		String jidSeparator = decryptString("").intern();
		String jidSuffix = decryptString("").intern();
		String whoFormatName = decryptString("").intern();
		if (hasRecipients == true && manyRecipients == true) {
			// names of all recipients are collected into one builder
			StringBuilder names = new StringBuilder();
			ArrayList<String> tmp = new ArrayList<String>(Arrays.asList(recipients.split(separator)));
			// who is set again on every pass, so only the text from the last iteration remains.
			for (int i = 0; i < tmp.size(); i++) {
				// An entry containing jidSuffix is cut before its last jidSeparator and then
				// looked up by name. For any other entry this gives null, and the next line
				// replaces it with a lookup on the stripped JID.
				String contactName = tmp.get(i).contains(jidSuffix) ? dep.getContactName(tmp.get(i).substring(0, tmp.get(i).lastIndexOf(jidSeparator))) : null;
				if (!tmp.get(i).contains(jidSuffix)) contactName = dep.getContactName(yo.stripJID(tmp.get(i)));
				String fn = PathBuilder.append(names, contactName, separator);
				// If fn has no separator, lastIndexOf returns -1 and substring throws. The
				// exception is swallowed and fn keeps its full value; a null fn is handled the
				// same way.
				try { fn = fn.substring(0, fn.lastIndexOf(separator)); } catch (Exception e) {}
				who.setText(yo.getString(whoFormatName, new String[] {fn}));
			}
		} else {
			String fn;
			if (recipients.contains(jidSuffix)) {
				fn = dep.getContactName(recipients.substring(0, recipients.lastIndexOf(jidSeparator))).toString();
				who.setText(yo.getString(whoFormatName, new String[] {fn.toString()}));
			} else {
				fn = dep.getContactName(yo.stripJID(recipients));
				// Same trimming as in the loop: fn is cut at its last separator and left whole if
				// none is found.
				try { fn = fn.substring(0, fn.lastIndexOf(separator)); } catch (Exception e) {}
				who.setText(yo.getString(whoFormatName, new String[] {fn.toString()}));
			}
		}
		
		try {
			ArrayList<String> tmp = new ArrayList<String>(Arrays.asList(recipients.split(separator)));
			// Exactly one entry loads that contact's picture, and any other count shows a fixed
			// image. Any exception here leaves the image view as it was inflated.
			if (tmp.size() == 1) dep.loadCImage(tmp.get(0), contactImage);
			else contactImage.setImageResource(yo.getID(decryptString("").intern(), decryptString("").intern()));
		} catch (Exception e) {}
		
		String title = activity.messages.get(position).getDate();
		String repeatLabel;
		// When the repeat code equals the fixed string, repeatLabel becomes separator, which the
		// next line reads as having no label. In that case only the prefixed date is shown;
		// otherwise the date and label are joined.
		if (!activity.messages.get(position).getRepeatCode().equals(decryptString("").intern())) repeatLabel = activity.messages.get(position).getRepeatLabel(); else repeatLabel = separator;
		String content = !repeatLabel.equals(separator) ? (title + decryptString("").intern() + repeatLabel) : new StringBuilder().append(decryptString("").intern()).append(title).toString();
		topic.setText(content);
		time.setText(decryptString("").intern() + activity.messages.get(position).getTime());
		snippet.setText(decryptString("").intern() + activity.messages.get(position).getText());
		
		String[] days = activity.getResources().getStringArray(yo.getID(decryptString("").intern(), decryptString("").intern()));
		String day = activity.messages.get(position).getRepeatCode();
		// the day code is matched by its hash first, then by its value
		int dayIndex = -1;
		// Each case label is a hash value, and equals confirms the code because different strings
		// can share a hash. A code matching none leaves dayIndex at -1.
		switch (day.hashCode()) {
			case 97:
				if (day.equals(decryptString("").intern())) dayIndex = 0;
				break;
			case 100:
				if (day.equals(decryptString("").intern())) dayIndex = 1;
				break;
			case 109:
				if (day.equals(decryptString("").intern())) dayIndex = 2;
				break;
			case 115:
				if (day.equals(decryptString("").intern())) dayIndex = 3;
				break;
			case 117:
				if (day.equals(decryptString("").intern())) dayIndex = 4;
				break;
			default:
				break;
		}
		// The index does not follow the array order: 0 reads days[4], 1 reads days[1], 2 reads
		// days[3], 3 reads days[2] and 4 reads days[0]. At -1 nothing is set, and substring(0, 1)
		// needs a non-empty entry.
		switch(dayIndex) {
			case 0: {
				initial.setText(days[4].substring(0, 1));
				break;
			} case 1: {
				initial.setText(days[1].substring(0, 1));
				break;
			} case 2: {
				initial.setText(days[3].substring(0, 1));
				break;
			} case 3: {
				initial.setText(days[2].substring(0, 1));
				break;
			} case 4: {
				initial.setText(days[0].substring(0, 1));
				break;
			}
		}
		
		return rowView;
	}
	
	/**
	 * Maps each character by its index mod 4. Positions 0, 1 and 2 are XORed with their own
	 * constant and cast back to char, which keeps only the low 16 bits; position 3 is bitwise
	 * complemented. For example, index 6 uses the third constant. The output always has the
	 * input's length.
	 */
	static String decryptString(String s) {
        StringBuilder sb = new StringBuilder();
        char[] charArray = s.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            switch (i % 4) {
            case 0:
                sb.append((char)(charArray[i] ^ 0x4d653));
                break;
            case 1:
                sb.append((char)(charArray[i] ^ 0x59d36217));
                break;
            case 2:
                sb.append((char)(charArray[i] ^ 0xa0aadd2a));
                break;
            default:
                sb.append((char) ~charArray[i]);
                break;
            }
        }
        return sb.toString();
    }
	
	
	private static int decryptInt(int i) {
        int[] b = new int[4];
        b[3] = (i >> 24) & 0xFF;
        b[2] = (i >> 16) & 0xFF;
        b[1] = (i >> 8) & 0xFF;
        b[0] = i & 0xFF;
        for (int j = 0; j < b.length; j++) {
            b[j] ^= 0x67587e5f;
        }
        return (b[0] & 0xFF) | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
    }
}
