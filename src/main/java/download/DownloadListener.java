/*
 * Receives a download's chunks and writes them to the file at filePath, which is opened on first
 * use, then reports progress to a shared static progress dialog. The callbacks arrive on the
 * download thread, so dialog updates are posted to the activity's UI thread. Completion and
 * failure both dismiss the dialog, and a null dialog makes every update do nothing.
 */
package download;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.measurement.DownloadProgress;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a download to filePath and moves the shared progress dialog, in percent, on the main
 * thread; the dialog is dismissed at the end or on failure.
 */
public class DownloadListener {
    private final Activity activity;
    private final String filePath;
    /**
     * Opened by output on first use; stays null if an error comes before any data.
     */
    private OutputStream out;

    public DownloadListener(Activity activity, Context context, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    private OutputStream output() throws IOException {
        if (out == null) {
            // FileOutputStream creates the file, or truncates an existing one.
            out = new FileOutputStream(filePath);
        }
        return out;
    }

    public void onData(byte[] buffer, int length, long done, long total) throws IOException {
        output().write(buffer, 0, length);
        if (total > 0) {
            // Whole percents: 4096 done of 16384 gives 4096 * 100 / 16384 = 25. A total of zero or
            // less, as with an unknown length, skips the update and avoids dividing by zero.
            showProgress((int) (done * 100 / total), false);
        }
    }

    public void onComplete() throws IOException {
        // Goes through output, so an empty body still creates an empty file before closing.
        output().close();
        showProgress(100, true);
    }

    public void onError(IOException e) {
        Log.w("DownloadListener", "Download to " + filePath + " failed", e);
        try {
            if (out != null) {
                out.close();
            }
        } catch (IOException ignored) {
        }
        // -1 skips setProgress and only dismisses the dialog.
        showProgress(-1, true);
    }

    private void showProgress(int percent, boolean dismiss) {
        activity.runOnUiThread(() -> {
            // Checked when the posted task runs on the UI thread, because the dialog may have been
            // cleared after posting.
            if (DownloadProgress.dialog == null) {
                return;
            }
            if (percent >= 0) {
                DownloadProgress.dialog.setProgress(percent);
            }
            if (dismiss) {
                DownloadProgress.dialog.dismiss();
            }
        });
    }
}
