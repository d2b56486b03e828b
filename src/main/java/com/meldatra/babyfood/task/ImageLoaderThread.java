package com.meldatra.babyfood.task;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

/**
 * Takes keys from its callback until none is left, loads each picture from the app's assets by
 * its key and hands it back; a picture that cannot be read is skipped.
 */
public final class ImageLoaderThread extends Thread {

    public interface Callback {
        String takeNextRequest(ImageLoaderThread requester);

        void onImageLoaded(String key, Drawable drawable);

        void onDownloaderFinished(ImageLoaderThread downloader);
    }

    private final Context context;
    private final Callback callback;

    public ImageLoaderThread(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String key;
        // The thread ends when the callback hands out null.
        while ((key = callback.takeNextRequest(this)) != null) {
            // A key that cannot be opened or read is skipped and the next one is taken.
            try {
                InputStream in = context.getAssets().open(key);
                try {
                    Drawable drawable = Drawable.createFromResourceStream(
                            context.getResources(), null, in, key);
                    // createFromResourceStream gives null for data it cannot decode; no callback
                    // is made for that key.
                    if (drawable != null) {
                        callback.onImageLoaded(key, drawable);
                    }
                } finally {
                    in.close();
                }
            } catch (Exception e) {
            }
        }
        // Called exactly once, after the last key, so the callback knows this thread has stopped
        // taking requests.
        callback.onDownloaderFinished(this);
    }
}
