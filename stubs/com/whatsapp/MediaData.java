// Stand-in for the messenger app's media details of a message.
package com.whatsapp;

import java.io.File;

public class MediaData {

    public File file;

    public MediaData(File file) {
        this.file = file;
    }
}
