// Stand-in for the messenger app's address of a chat, contact or group (its raw "user@server" string).
package com.whatsapp.jid;

public abstract class Jid {

    private final String rawString;

    protected Jid(String rawString) {
        this.rawString = rawString;
    }

    public String getRawString() {
        return rawString;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Jid && rawString.equals(((Jid) other).rawString);
    }

    @Override
    public int hashCode() {
        return rawString.hashCode();
    }

    @Override
    public String toString() {
        return rawString;
    }
}
