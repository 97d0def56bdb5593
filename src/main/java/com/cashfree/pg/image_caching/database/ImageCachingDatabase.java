/*
 * Caches downloaded image bytes by URL in cf_image_cache.db at schema version 1. get posts a
 * DispatchRunnable of kind 6 to the executor. findImage and prune are static row operations that
 * take the database as an argument. put, unlike get, writes directly on the calling thread.
 */
package com.cashfree.pg.image_caching.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.plugin.callbacks.DispatchRunnable;

import com.cashfree.pg.base.IAction;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/** The SQLite cache of image bytes by URL; its work runs on its executor. */
public final class ImageCachingDatabase extends SQLiteOpenHelper {
    private final Executor executor;

    public ImageCachingDatabase(Context context, Executor executor) {
        super(context, "cf_image_cache.db", null, 1);
        this.executor = executor;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // url is the primary key, so the table keeps one image per URL.
        db.execSQL("CREATE TABLE images (url TEXT PRIMARY KEY, image BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void put(String url, byte[] image) {
        ContentValues row = new ContentValues();
        row.put("url", url);
        row.put("image", image);
        // CONFLICT_REPLACE makes put an upsert: storing a URL again overwrites its bytes instead
        // of failing.
        getWritableDatabase().insertWithOnConflict("images", null, row, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void get(String url, IAction<byte[]> action) {
        executor.execute(new DispatchRunnable(this, url, action, 6));
    }

    /** Answers the cached bytes of the URL, or null. */
    public static void findImage(ImageCachingDatabase database, String url, IAction action) {
        byte[] image = null;
        try (Cursor c = database.getReadableDatabase().rawQuery("SELECT image FROM images WHERE url = ?", new String[]{url})) {
            if (c.moveToFirst()) {
                // The URL is the key, so there is at most one row; when moveToFirst is false the
                // lookup missed and the action gets null.
                image = c.getBlob(0);
            }
        }
        action.onAction(image);
    }

    /** Drops every cached image whose URL is not in the list; answers how many went. */
    public static void prune(ImageCachingDatabase database, List urls, IAction action) {
        // One ? per URL keeps the values as bound arguments; for example, three URLs give "?,?,?".
        String places = String.join(",", Collections.nCopies(urls.size(), "?"));
        // An empty list makes the clause url NOT IN (), which SQLite treats as true for every row,
        // so every image is deleted.
        action.onAction(database.getWritableDatabase().delete("images", "url NOT IN (" + places + ")",
                ((List<String>) urls).toArray(new String[0])));
    }
}
