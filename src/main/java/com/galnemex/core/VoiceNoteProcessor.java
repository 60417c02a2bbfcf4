package com.galnemex.core;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.File;
import java.io.IOException;

public final class VoiceNoteProcessor implements MediaPlayer.OnCompletionListener {
    public final com.galnemex.Conversation conversation;
    public final File file;

    public VoiceNoteProcessor(com.galnemex.Conversation conversation, File file) {
        this.conversation = conversation;
        this.file = file;
    }

    public final void process() throws IOException {
        conversation.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        MediaPlayer player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setDataSource(file.getPath());
        player.setOnCompletionListener(this);
        player.prepare();
        player.start();
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        player.release();
    }
}
