package com.galnemex.logviewer;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.widget.ArrayAdapter;

import com.galnemex.core.freqids;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

final class LogLoadTask extends AsyncTask {

    final LogViewerActivity activity;
    private String currentLine;

    LogLoadTask(final LogViewerActivity parent) {
        activity = parent;
    }

    // Rewrites a raw log line for display; null means the line is skipped.
    private String normalizeLogLine(final String rawLine) {
        String result = null;
        String[] parts;
        String line;
        Exception error;
        try {
            line = rawLine.replace(rawLine.substring(rawLine.indexOf(unmaskString("").intern()) - 12,
                    rawLine.indexOf(unmaskString("").intern()) + 1), "");
            parts = line.split(unmaskString("").intern());
            SimpleDateFormat dayFormat = new SimpleDateFormat(unmaskString("").intern());
            Calendar today = Calendar.getInstance();
            if (parts[0].equals(dayFormat.format(today.getTime()))) {
                line = line.substring(11, line.length());
                parts = line.split(unmaskString("").intern());
            }

            if (parts[2].contains(unmaskString("").intern()) || parts[2].contains(unmaskString("").intern()) || parts[2].contains(unmaskString("").intern()) || parts[2].contains(unmaskString("").intern())) {
                return null;
            }

            if (parts[1].contains(unmaskString("").intern())) {
                parts[2] = resolveContactName(parts[2].replace(unmaskString("").intern(), ""))
                        + unmaskString("").intern() + activity.getString(freqids.contactOnlineString());
                line = parts[0] + unmaskString("").intern() + parts[2];
            }

            if (parts[1].contains(unmaskString("").intern())) {
                if (activity.hideOnline) {
                    return null;
                }
                if (parts[2].contains(unmaskString("").intern())) {
                    return null;
                }
                parts[2] = resolveContactName(parts[2].replace(unmaskString("").intern(), ""))
                        + unmaskString("").intern() + activity.getString(freqids.contactOnlineString());
                line = parts[0] + unmaskString("").intern() + parts[2];
            }

            if (parts[1].contains(unmaskString("").intern())) {
                if (activity.hideLastSeen) {
                    return null;
                }
                if (parts[4].equals(unmaskString("").intern())) {
                    if (activity.hideLastSeen) {
                        return null;
                    }

                    parts[4] = activity.getString(freqids.contactLasSeenString())
                            + unmaskString("").intern()
                            + activity.getString(freqids.contactOfflineString());
                } else {
                    String strLastSeen = resolveRelativeTime(parts[4], parts[0]);
                    if (strLastSeen == null) {
                        return null;
                    }
                    parts[4] = activity.getString(freqids.contactLasSeenString())
                            + unmaskString("").intern()
                            + strLastSeen;
                }
                parts[2] = resolveContactName(parts[2].replace(unmaskString("").intern(), ""));
                line = parts[0] + unmaskString("").intern() + parts[2] + unmaskString("").intern() + parts[4];
            }


            if (parts[1]
                    .contains(unmaskString("").intern())) {
                if (activity.hideLastSeen) {
                    return null;
                }
                if (parts[4]
                        .equals(unmaskString("").intern())) {
                    return null;
                }
                parts[4] = parts[4].replace(
                        unmaskString("")
                                .intern(), "");
                String strLastSeen = resolveRelativeTime(
                        parts[4], parts[0]);
                if (strLastSeen == null) {
                    return null;
                }
                parts[4] = activity.getString(freqids
                        .contactLasSeenString())
                        + unmaskString("").intern()
                        + strLastSeen;
                parts[2] = resolveContactName(parts[2]
                        .replace(unmaskString("")
                                .intern(), ""));
                line = parts[0]
                        + unmaskString("")
                                .intern() + parts[2]
                        + unmaskString("")
                        .intern() + parts[4];
            }

            if (rawLine.contains(unmaskString("").intern())
                    && parts[3]
                            .contains(unmaskString("")
                                    .intern())) {
                parts[4] = resolveContactName(parts[4]
                        .replace(unmaskString("").intern(),
                                "")
                        .replace(unmaskString("")
                                .intern(), ""));
                parts[5] = formatLogTime(parts[5]
                        .replace(unmaskString("").intern(),
                                ""));
                if (parts[5] == null) {
                    return null;
                }
                parts[6] = line.substring(
                        line.indexOf(unmaskString("").intern()) + 8,
                        line.indexOf(unmaskString("")
                                .intern()));
                line = parts[0]
                        + unmaskString("")
                                .intern() + parts[4]
                        + unmaskString("")
                                .intern()
                        + activity
                                .getString(freqids
                                        .contactStatusString())
                        + unmaskString("")
                                .intern() + parts[6]
                        + unmaskString("")
                                .intern() + parts[5];
            }

            if (rawLine.contains(unmaskString("").intern())
                    && parts[4]
                            .contains(unmaskString("")
                                    .intern())) {
                parts[5] = resolveContactName(parts[5]
                        .replace(unmaskString("").intern(),
                                "")
                        .replace(unmaskString("")
                                .intern(), ""));
                parts[6] = formatLogTime(parts[6]
                        .replace(unmaskString("").intern(),
                                ""));
                if (parts[6] == null) {
                    return null;
                }
                parts[7] = line.substring(
                        line.indexOf(unmaskString("").intern()) + 8,
                        line.indexOf(unmaskString("")
                                .intern()));
                line = parts[0]
                        + unmaskString("")
                                .intern() + parts[1]
                        + unmaskString("")
                                .intern() + parts[5]
                        + unmaskString("")
                                .intern()
                        + activity
                                .getString(freqids
                                        .contactStatusString())
                        + unmaskString("")
                                .intern() + parts[7]
                        + unmaskString("")
                                .intern() + parts[6];
            }

            if (rawLine.contains(unmaskString("").intern())
                    && parts[2]
                            .contains(unmaskString("")
                                    .intern())) {
                if (parts[9]
                        .equals(unmaskString("")
                                .intern())
                        || parts[9].equals(unmaskString(
                                "").intern())) {
                    return null;
                }

                parts[6] = resolveContactName(parts[6]
                        .replace(unmaskString("").intern(),
                                "")
                        .replace(unmaskString("")
                                .intern(), ""));
                parts[9] = formatLogTime(parts[9]
                        .replace(unmaskString("")
                                .intern(), "")
                        + unmaskString("")
                                .intern());
                if (parts[9] == null) {
                    return null;
                }
                line = parts[0]
                        + unmaskString("")
                                .intern() + parts[6]
                        + unmaskString("")
                                .intern()
                        + activity
                                .getString(freqids
                                        .ppUpdatedString())
                        + unmaskString("")
                                .intern() + parts[9];
                if (activity.allEntries.size() > 0
                        && line.substring(10, line.length())
                                .equals(activity.allEntries
                                        .get(activity.allEntries.size() - 1)
                                        .substring(
                                                10,
                                                activity.allEntries
                                                        .get(activity.allEntries
                                                                .size() - 1)
                                                        .length()))) {
                    return null;
                }
            }

            if (rawLine.contains(unmaskString("").intern())
                    && parts[3]
                            .contains(unmaskString("")
                                    .intern())) {
                if (parts[10]
                        .equals(unmaskString("")
                                .intern())
                        || parts[10].equals(unmaskString(
                                "").intern())) {
                    return null;
                }

                parts[7] = resolveContactName(parts[7]
                        .replace(unmaskString("").intern(),
                                "")
                        .replace(unmaskString("")
                                .intern(), ""));
                parts[10] = formatLogTime(parts[10]
                        .replace(unmaskString("")
                                .intern(), "")
                        + unmaskString("")
                                .intern());
                if (parts[10] == null) {
                    return null;
                }
                line = parts[0]
                        + unmaskString("")
                                .intern() + parts[1]
                        + unmaskString("")
                                .intern() + parts[7]
                        + unmaskString("")
                                .intern()
                        + activity
                                .getString(freqids
                                        .ppUpdatedString())
                        + unmaskString("")
                                .intern() + parts[10];
                if (activity.allEntries.size() > 0
                        && line.substring(10, line.length())
                                .equals(activity.allEntries
                                        .get(activity.allEntries.size() - 1)
                                        .substring(
                                                10,
                                                activity.allEntries
                                                        .get(activity.allEntries
                                                                .size() - 1)
                                                        .length()))) {
                    return null;
                }
            }

            if (rawLine.contains(unmaskString("").intern())
                    && parts[3]
                            .contains(unmaskString("")
                                    .intern())) {
                parts[6] = resolveContactName(parts[6]
                        .replace(unmaskString("").intern(),
                                "")
                        .replace(unmaskString("")
                                .intern(), ""));
                parts[7] = line.substring(
                        line.indexOf(unmaskString("").intern()) + 8,
                        line.indexOf(unmaskString("")
                                .intern()));
                line = parts[0]
                        + unmaskString("")
                                .intern() + parts[6]
                        + unmaskString("")
                                .intern()
                        + activity
                                .getString(freqids
                                        .profileNameString())
                        + unmaskString("")
                                .intern() + parts[7];
            }

            if (rawLine.contains(unmaskString("").intern())
                    && parts[4]
                            .contains(unmaskString("")
                                    .intern())) {
                parts[7] = resolveContactName(parts[7]
                        .replace(unmaskString("").intern(),
                                "")
                        .replace(unmaskString("")
                                .intern(), ""));
                parts[8] = line.substring(
                        line.indexOf(unmaskString("").intern()) + 8,
                        line.indexOf(unmaskString("")
                                .intern()));
                line = parts[0]
                        + unmaskString("")
                                .intern() + parts[1]
                        + unmaskString("")
                                .intern() + parts[7]
                        + unmaskString("")
                                .intern()
                        + activity
                                .getString(freqids
                                        .profileNameString())
                        + unmaskString("")
                                .intern() + parts[8];
            }
        } catch (Exception ex) {
            error = ex;
            error.printStackTrace();
            return result;
        }

        if (activity.allEntries.size() <= 0) {
            return line;
        }

        boolean isDuplicate = line
                .equals(activity.allEntries
                        .get(activity.allEntries.size() - 1));

        try {
            if (!isDuplicate) {
                result = line;
            }

            return result;
        } catch (Exception e) {
            error = e;
        }

        error.printStackTrace();
        return null;
    }

    private static String resolveRelativeTime(final String in, final String logTimestamp) {
        String result = null;

        Calendar dateCalendar;
        dateCalendar = Calendar.getInstance();
        SimpleDateFormat dateFormat;
        dateFormat = new SimpleDateFormat(unmaskString("")
                .intern());
        try {
            dateCalendar.setTimeInMillis(Long.parseLong(in));
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            return result;
        }

        String[] parts = dateFormat.format(dateCalendar.getTime()).split(unmaskString("").intern());
        SimpleDateFormat dayFormat = new SimpleDateFormat(unmaskString("").intern());
        Calendar today = Calendar.getInstance();
        if (parts[1].equals(dayFormat.format(today.getTime()))) {
            if (logTimestamp.equals(parts[0])) {
                result = parts[0];
            } else {
                dateFormat = new SimpleDateFormat(unmaskString("").intern());
                dateCalendar.add(Calendar.SECOND, -1);
                if (logTimestamp
                        .equals(dateFormat.format(dateCalendar.getTime()))) {
                    result = parts[0];
                } else {
                    dateCalendar.add(Calendar.SECOND, -1);
                    if (logTimestamp.equals(dateFormat.format(dateCalendar
                            .getTime()))) {
                        result = parts[0];
                    }
                }
            }
        }

        return result;
    }

    private StringBuilder readLogFile(final File... files) {
        try (BufferedReader bufferedReader = new BufferedReader(
                new FileReader(files[0]))) {
            Date now = new Date();
            SimpleDateFormat timeFormatter = new SimpleDateFormat(unmaskString("").intern());

            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                if (line.contains(unmaskString("").intern())
                        && !line.contains(unmaskString("").intern())
                        && !line.contains(unmaskString("").intern())
                        && !line.contains(unmaskString("")
                        .intern())
                        && !line.contains(unmaskString("").intern())
                        && line.length() >= 19) {
                    try {
                        Date entryDate = timeFormatter.parse(line.substring(0, 19));
                        if (activity.lastTwoHoursOnly
                                && now.getTime() - 7200000L > entryDate.getTime()) {
                            continue;
                        }
                    } catch (ParseException in) {
                        in.printStackTrace();
                    }
                } else {
                    continue;
                }

                if (!line.contains(unmaskString("").intern())
                        || line.contains(unmaskString("").intern())) {
                    continue;
                }
                if (!(activity.showAllEvents
                        || line.contains(unmaskString("").intern())
                        && !line.contains(unmaskString("").intern())
                        || line.contains(unmaskString("").intern())
                        && !activity.hideOnline
                        || line.contains(unmaskString("").intern())
                        && !activity.hideLastSeen)) {
                    continue;
                }
                this.currentLine = line;
                String normalizedLine = normalizeLogLine(line);
                publishProgress(new String[]{normalizedLine});
                if (normalizedLine != null) {
                    activity.allEntries.add(normalizedLine);
                    activity.visibleEntries
                            .add(this.currentLine);
                }

            }
        } catch (OutOfMemoryError ex) {
            activity.finish();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return activity.logText;
    }

    private static String formatLogTime(String value) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat fullFormat = new SimpleDateFormat(unmaskString("").intern());

        try {
            calendar.setTimeInMillis(Long.parseLong(value));
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            return null;
        }

        value = fullFormat.format(calendar.getTime());
        String[] parts = value.split(unmaskString("").intern());
        SimpleDateFormat dayFormat = new SimpleDateFormat(unmaskString("").intern());
        Calendar today = Calendar.getInstance();
        if (parts[1].equals(dayFormat.format(today.getTime()))) {
            value = parts[0];
        }

        return value;
    }


    private String resolveContactName(final String number) {
        if (!activity.showContactNames) {
            return number;
        }

        String name = null;
        String columns[] = {unmaskString("").intern(),
                unmaskString("").intern()};
        Uri lookupUri = Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(number));

        String displayNameColumn = unmaskString("").intern();
        String found;
        Cursor lookupCursor = activity.getContentResolver().query(lookupUri, columns, null, null, null);
        if (lookupCursor != null) {
            if (lookupCursor.moveToFirst()) {
                found = lookupCursor.getString(lookupCursor.getColumnIndex(displayNameColumn));
            } else {
                found = null;
            }

            lookupCursor.close();
            if (found != null) {
                if (found.length() < 24) {
                    return found;
                } else {
                    return found.substring(0, 24) + unmaskString("").intern();
                }
            }
            name = found;
        }

        String legacyColumns[] = {unmaskString("").intern(), unmaskString("").intern()};
        Uri myPersonLegacy = Uri.withAppendedPath(Contacts.Phones.CONTENT_FILTER_URL,
                Uri.encode(number));

        Cursor cursor = activity.getContentResolver().query(myPersonLegacy, legacyColumns, null, null, null);

        if (cursor.moveToFirst())
            name = cursor.getString(cursor.getColumnIndex(unmaskString("").intern()));
        cursor.close();

        if (name != null)
            return name;

        return number;
    }


    @Override
    protected final Object doInBackground(final Object... filepath) {
        return readLogFile((File[]) filepath);
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
        activity.progressDialog.setProgress(0);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    protected final void onPostExecute(final Object result) {
        try {
            if (activity.progressDialog != null) {
                if (activity.progressDialog
                            .isShowing()) {
                    activity.progressDialog
                            .dismiss();
                }
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }

        Collections.reverse(activity.allEntries);
        Collections.reverse(activity.visibleEntries);
        activity.adapter = new ArrayAdapter<String>(activity,
                freqids.readlogrow(),
                activity.allEntries);
        activity.logList
                .setAdapter(activity.adapter);
        activity.logList
                .setOnItemClickListener(new LogItemClickListener(this));
        activity.logList
                .setOnItemLongClickListener(new LogItemLongClickListener(this));

    }

    @SuppressWarnings("deprecation")
	@Override
    protected final void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage(unmaskString("").intern());
        activity.progressDialog.setIndeterminate(false);
        activity.progressDialog.setCancelable(true);
        if (!activity.isFinishing()) {
            activity.progressDialog.show();
        }
    }

    @Override
    protected final void onProgressUpdate
            (final Object... values) {
        final String messages[] = (String[]) values;
        activity.progressDialog.setMessage(messages[0]);
    }

    // XORs each byte of the value with the low byte of the key.
    private static int unmaskInt(int key) {
        final int fullKey = 0xa7580196;
        final int numBytes = 4;
        final int byteTemplate = 255;
        final int numBitsInByte = 8;

        int[] byteArray = new int[numBytes];

        byteArray[3] = (key >> numBitsInByte * 3) & byteTemplate;
        byteArray[2] = (key >> numBitsInByte * 2) & byteTemplate;
        byteArray[1] = (key >> numBitsInByte * 1) & byteTemplate;
        byteArray[0] = (key >> numBitsInByte * 0) & byteTemplate;

        for (int i = 0; i < byteArray.length; i++) {
            byteArray[i] ^= fullKey;
        }

        return (byteArray[0] & byteTemplate) << numBitsInByte * 0 |
                (byteArray[1] & byteTemplate) << numBitsInByte * 1 |
                (byteArray[2] & byteTemplate) << numBitsInByte * 2 |
                (byteArray[3] & byteTemplate) << numBitsInByte * 3;
    }

    // Decodes an obfuscated string with a repeating four-step character mask.
    private static String unmaskString(String key) {
        final int intGroup0 = 0x391f6;
        final int intGroup1 = 0x58390984;
        final int intGroup2 = 0xdae5dce1;
        final int intGroupSize = 4;

        StringBuilder sb = new StringBuilder();
        char[] encrypted = key.toCharArray();
        char nextChar;
        for (int i = 0; i < encrypted.length; i++) {
            switch (i % intGroupSize) {
                case 0:
                    nextChar = (char) (encrypted[i] ^ intGroup0);
                    break;
                case 1:
                    nextChar = (char) (encrypted[i] ^ intGroup1);
                    break;
                case 2:
                    nextChar = (char) (encrypted[i] ^ intGroup2);
                    break;
                default:
                    nextChar = (char) (~encrypted[i]);
                    break;
            }

            sb.append(nextChar);
        }
        return sb.toString();
    }

}
