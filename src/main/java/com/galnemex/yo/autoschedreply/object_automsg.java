/*
 * Immutable record of one auto-reply rule: trigger and reply texts, recipients, delay, matching
 * mode, time window and two extra string lists. It is built once and only read through getters.
 */
package com.galnemex.yo.autoschedreply;

public class object_automsg {
    private final int _id;
    private final String received_message;
    private final String reply_message;
    private final String recipients;
    private final String reply_delay;
    private final String pattern_matching;
    /**
     * DisableSwitchListener writes 0 for an enabled rule and 1 for a disabled one.
     */
    private final int disabled;
    /**
     * Start and end of the window are held as strings and not parsed here.
     */
    private final String start_time;
    private final String end_time;
    private final String specific;
    private final String ignored;

    public object_automsg(int _id, String received_message, String reply_message, String recipients,
                          String reply_delay, String pattern_matching, int disabled, String start_time,
                          String end_time, String specific, String ignored) {
        this._id = _id;
        this.received_message = received_message;
        this.reply_message = reply_message;
        this.recipients = recipients;
        this.reply_delay = reply_delay;
        this.pattern_matching = pattern_matching;
        this.disabled = disabled;
        this.start_time = start_time;
        this.end_time = end_time;
        this.specific = specific;
        this.ignored = ignored;
    }

    public int get_id() {
        return _id;
    }

    public String getReceived_message() {
        return received_message;
    }

    public String getReply_message() {
        return reply_message;
    }

    public String getRecipients() {
        return recipients;
    }

    public String getReply_delay() {
        return reply_delay;
    }

    public String getPattern_matching() {
        return pattern_matching;
    }

    public int getDisabled() {
        return disabled;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getSpecific() {
        return specific;
    }

    public String getIgnored() {
        return ignored;
    }
}
