package com.cashfree.pg.image_caching;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.net.ConnectivityManager;

import com.cashfree.pg.image_caching.database.ImageCachingDatabase;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.sun.net.httpserver.HttpServer;

import host.LocalServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ImageCachingTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ImageCachingDatabase database = new ImageCachingDatabase(context, Runnable::run);
    private final List<Object> answers = new ArrayList<>();
    private final ImageResponse response = new ImageResponse() {
        @Override
        public void onImage(byte[] image) {
            answers.add(image);
        }

        @Override
        public void onFailure(String reason) {
            answers.add(reason);
        }
    };

    @Test
    public void cachedBytesAnswerWithoutTheNetwork() {
        Shadows.shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        database.put("http://127.0.0.1:9/logo.png", new byte[]{7});
        new ImageRequestHandler(context, database).fetch("http://127.0.0.1:9/logo.png", response);
        new ImageRequestHandler(context, database).fetch("http://127.0.0.1:9/other.png", response);
        assertArrayEquals(new byte[]{7}, (byte[]) answers.get(0));
        assertEquals("no network", answers.get(1));
    }

    @Test
    public void downloadIsStoredInTheCache() throws Exception {
        HttpServer server = LocalServer.start(new byte[]{1, 2}, new ArrayList<>());
        String url = LocalServer.url(server, "/logo.png");
        try {
            new ImageRequestHandler(context, database).fetch(url, response);
        } finally {
            server.stop(0);
        }
        assertArrayEquals(new byte[]{1, 2}, (byte[]) answers.get(0));
        database.get(url, answers::add);
        assertArrayEquals(new byte[]{1, 2}, (byte[]) answers.get(1));
    }

    @Test
    public void configFetchFailsOnAFailedTokenTaskElseAnswersTheServedValues() throws Exception {
        ConfigFetchHandler handler = new ConfigFetchHandler(Collections.singletonMap("theme", "dark"));
        TaskCompletionSource<String> id = new TaskCompletionSource<>();
        id.setResult("installation-1");
        TaskCompletionSource<String> failedToken = new TaskCompletionSource<>();
        failedToken.setException(new IllegalStateException("no token"));
        TaskCompletionSource<String> token = new TaskCompletionSource<>();
        token.setResult("token-1");
        Date now = new Date();

        Task<?> failed = (Task<?>) new ImageFetchCallback(handler, id.getTask(), failedToken.getTask(), now, null).then(null);
        Task<ConfigContainer> fetched = (Task<ConfigContainer>) new ImageFetchCallback(handler, id.getTask(), token.getTask(), now, null).then(null);

        assertFalse(failed.isSuccessful());
        assertEquals("dark", fetched.getResult().getConfigs().get("theme"));
        assertEquals(now, fetched.getResult().getFetchTime());
    }
}
