package com.galnemex.core;

import com.galnemex.R;

public abstract class freqids extends ids {

    public static int readlog() {
        return R.layout.readlog;
    }

    public static int loglist() {
        return R.id.loglist;
    }

    public static int readlogrow() {
        return R.layout.readlogrow;
    }

    public static int contactOnlineString() {
        return R.string.contactOnline;
    }

    public static int contactOfflineString() {
        return R.string.contactOffline;
    }

    public static int contactLasSeenString() {
        return R.string.contactLasSeen;
    }

    public static int contactStatusString() {
        return R.string.contactStatus;
    }

    public static int ppUpdatedString() {
        return R.string.ppUpdated;
    }

    public static int profileNameString() {
        return R.string.profileName;
    }
}
