package com.galnemex.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.widget.Toast;

import com.galnemex.R;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class StatusVideoSplitter extends Thread {
    private static final long PIECE_US = 30000000L;

    private final Activity activity;
    private final ArrayList<Uri> pieces = new ArrayList<>();
    private ProgressDialog progress;
    private int count;

    public StatusVideoSplitter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Uri video = UriHolder.getInstance().getUri();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(activity, video);
            long durationUs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000;
            count = (int) ((durationUs + PIECE_US - 1) / PIECE_US);
            if (count == 0) {
                activity.runOnUiThread(new DispatchRunnable(this, -1, 1));
                return;
            }
            activity.runOnUiThread(new DispatchRunnable(this, count, 0));
            for (int i = 0; i < count; i++) {
                File piece = new File(activity.getCacheDir(), "status_part_" + (i + 1) + ".mp4");
                cut(video, i * PIECE_US, Math.min((i + 1) * PIECE_US, durationUs), piece);
                pieces.add(Uri.fromFile(piece));
                activity.runOnUiThread(new DispatchRunnable(this, i + 1, 1));
            }
        } catch (IOException | RuntimeException e) {
            activity.runOnUiThread(new DispatchRunnable(this, -1, 1));
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    private void cut(Uri video, long startUs, long endUs, File out) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(activity, video, null);
        MediaMuxer muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        int[] tracks = new int[extractor.getTrackCount()];
        int bufferSize = 1 << 20;
        for (int t = 0; t < tracks.length; t++) {
            MediaFormat format = extractor.getTrackFormat(t);
            extractor.selectTrack(t);
            tracks[t] = muxer.addTrack(format);
            if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE))
                bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
        }
        ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        long base = -1;
        muxer.start();
        while ((info.size = extractor.readSampleData(buffer, 0)) >= 0) {
            long time = extractor.getSampleTime();
            if (time >= endUs)
                break;
            if (base < 0)
                base = time;
            info.offset = 0;
            info.presentationTimeUs = time - base;
            info.flags = extractor.getSampleFlags();
            muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
            extractor.advance();
        }
        muxer.stop();
        muxer.release();
        extractor.release();
    }

    public static void applyItem(StatusVideoSplitter splitter, int total) {
        splitter.progress = new ProgressDialog(splitter.activity);
        splitter.progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        splitter.progress.setMax(total);
        splitter.progress.setCancelable(false);
        splitter.progress.show();
    }

    public static void updateItem(StatusVideoSplitter splitter, int done) {
        if (done >= 0 && done < splitter.count) {
            splitter.progress.setProgress(done);
            return;
        }
        if (splitter.progress != null)
            splitter.progress.dismiss();
        if (done < 0) {
            Toast.makeText(splitter.activity, R.string.status_split_failed, Toast.LENGTH_LONG).show();
            return;
        }
        new CustomAlertDialogBuilder(splitter.activity)
                .setMessage(splitter.activity.getString(R.string.status_split_done, splitter.count))
                .setPositiveButton(R.string.status_split_send, new DialogClickListener(splitter, 1))
                .setNegativeButton(android.R.string.cancel, new DialogActionListener(0))
                .show();
    }

    public static void onDialogClick(StatusVideoSplitter splitter) {
        Intent send = new Intent(Intent.ACTION_SEND_MULTIPLE)
                .setType("video/mp4")
                .setPackage(splitter.activity.getPackageName())
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, splitter.pieces);
        splitter.activity.startActivity(send);
    }
}
