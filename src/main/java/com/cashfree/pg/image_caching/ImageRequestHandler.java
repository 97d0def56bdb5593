/*
 * Serves image bytes for a URL, cache first. fetch asks the database for the URL and passes an
 * ImageFetchCallback holding this handler, the response and the URL; onCacheLookup then acts on
 * the cached bytes. A hit answers at once. A miss answers a message when there is no network, and
 * otherwise downloads the image, stores it and answers it.
 */
package com.cashfree.pg.image_caching;

import android.content.Context;

import com.cashfree.pg.image_caching.database.ImageCachingDatabase;
import com.cashfree.pg.network.INetworkChecks;
import com.cashfree.pg.network.NetworkRequest;

import java.io.IOException;

/** Gets images: from the cache where they are, else downloaded and cached. */
public final class ImageRequestHandler implements INetworkChecks {
    private final Context context;
    private final ImageCachingDatabase database;

    public ImageRequestHandler(Context context, ImageCachingDatabase database) {
        this.context = context;
        this.database = database;
    }

    public void fetch(String url, ImageResponse response) {
        database.get(url, new ImageFetchCallback(this, response, database, url, this));
    }

    public static void onCacheLookup(ImageRequestHandler handler, ImageResponse response, ImageCachingDatabase database, String url,
            INetworkChecks checks, byte[] cached) {
        if (cached != null) {
            response.onAction(cached);
        } else if (!checks.isNetworkConnected(handler.context)) {
            // Failures reach the response as a String instead of bytes, so receivers must check
            // the type of what they get.
            response.onAction("no network");
        } else {
            try {
                // A plain GET with no headers; a status outside 2xx arrives as an IOException,
                // whose message goes to the response.
                byte[] image = NetworkRequest.send(url, null, null);
                // put writes on the thread running this callback and replaces any row for the URL.
                database.put(url, image);
                response.onAction(image);
            } catch (IOException e) {
                response.onAction(e.getMessage());
            }
        }
    }
}
