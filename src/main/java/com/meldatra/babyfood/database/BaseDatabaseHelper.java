package com.meldatra.babyfood.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a read-only database shipped in the app's assets under the same name. On first use the
 * asset is copied into dirPath, and the copy is opened from there.
 */
public class BaseDatabaseHelper {
    private static final Object COPY_LOCK = new Object();

    private final Context context;
    private final String name;
    private final String dirPath;
    private SQLiteDatabase database;

    public BaseDatabaseHelper(Context context, String name, String dirPath) {
        this.context = context;
        this.name = name;
        this.dirPath = dirPath;
    }

    public synchronized SQLiteDatabase getReadableDatabase() {
        // A database that was closed, here or elsewhere, is opened again from the copy.
        if (database == null || !database.isOpen()) {
            File file = new File(dirPath, name);
            // COPY_LOCK is static, so helpers for the same file never copy it at once; the
            // synchronized method only guards this one instance.
            synchronized (COPY_LOCK) {
                if (!file.exists()) {
                    copyAsset(file);
                }
            }
            database = SQLiteDatabase.openDatabase(file.getPath(), null,
                    SQLiteDatabase.OPEN_READONLY);
        }
        return database;
    }

    public synchronized void close() {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    /**
     * Copies through a temp file, so a copy that breaks off never leaves a partial database.
     */
    private void copyAsset(File file) {
        File temp = new File(dirPath, name + ".tmp");
        try {
            // Creates dirPath when it is missing; an existing directory is left as it is.
            file.getParentFile().mkdirs();
            InputStream in = context.getAssets().open(name);
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int count;
                // read returns -1 at the end of the asset, which ends the loop.
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
            } finally {
                in.close();
                out.close();
            }
            temp.renameTo(file);
        } catch (IOException e) {
            // The temp file is dropped, and the target still does not exist, so the next open
            // tries the copy again.
            temp.delete();
        }
    }
}
