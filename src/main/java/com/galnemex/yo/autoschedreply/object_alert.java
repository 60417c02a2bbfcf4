/*
 * Immutable record of one scheduled message: its row id, recipients, repeat code and label, date,
 * time and text. The fields follow the order that AddMessage passes to SQLiteAdapter.
 * AlertPostRunnable hands an instance to Receiver.handleAlert.
 */
package com.galnemex.yo.autoschedreply;

public class object_alert {
    private final int _id;
    private final String recipients;
    private final String repeatCode;
    private final String repeatLabel;
    private final String date;
    private final String time;
    private final String text;

    public object_alert(int _id, String recipients, String repeatCode, String repeatLabel, String date, String time, String text) {
        this._id = _id;
        this.recipients = recipients;
        this.repeatCode = repeatCode;
        this.repeatLabel = repeatLabel;
        // Date text as AddMessage builds it, with a one-based month.
        this.date = date;
        this.time = time;
        this.text = text;
    }

    public int get_id() {
        return _id;
    }

    public String getTime() {
        return time;
    }

    public String getRepeatCode() {
        return repeatCode;
    }

    public String getRepeatLabel() {
        return repeatLabel;
    }

    public String getDate() {
        return date;
    }

    public String getRecipients() {
        return recipients;
    }

    public String getText() {
        return text;
    }
}
