// Stand-in for the messenger app's address of a single user.
package com.whatsapp.jid;

import X._1af;

public class UserJid extends _1af {

    public UserJid(String rawString) {
        super(rawString);
    }

    public static UserJid getNullable(String rawString) {
        return rawString == null || rawString.isEmpty() ? null : new UserJid(rawString);
    }
}
