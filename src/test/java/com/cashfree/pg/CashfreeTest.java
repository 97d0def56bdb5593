/*
 * Robolectric tests for the analytics store and service, the image cache and its request handler,
 * and a remote-config fetch path, each answering through callbacks into the answers list or to a
 * recording local HTTP server. Every executor handed in is Runnable::run, so work and callbacks
 * run on the calling thread and the asserts can read results as soon as each call returns.
 */
package com.cashfree.pg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;

import app.plugin.callbacks.DispatchRunnable;

import com.cashfree.pg.base.IAction;
import com.cashfree.pg.cf_analytics.CFAnalyticsDatabase;
import com.cashfree.pg.cf_analytics.CFAnalyticsService;
import com.cashfree.pg.cf_analytics.crash.CFLoggedException;
import com.cashfree.pg.image_caching.ImageFetchCallback;
import com.cashfree.pg.image_caching.ImageRequestHandler;
import com.cashfree.pg.image_caching.ImageResponse;
import com.cashfree.pg.image_caching.database.ImageCachingDatabase;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.sun.net.httpserver.HttpServer;

import host.LocalServer;

import io.flutter.plugins.firebase.firebaseremoteconfig.FirebaseRemoteConfigPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import listeners.ParameterListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CashfreeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ImageCachingDatabase imageCache = new ImageCachingDatabase(context, Runnable::run);
    private final CFAnalyticsDatabase analytics = new CFAnalyticsDatabase(context, Runnable::run);
    private final CFAnalyticsService service = new CFAnalyticsService(analytics, Runnable::run);
    private final List<Object> answers = new ArrayList<>();
    /**
     * Appends each image answer to answers, so cached bytes and error answers land in call order.
     */
    private final ImageResponse response = answers::add;

    @Test
    public void byIdOperationsOnAnAbsentEventAnswerThatNoRowChanged() {
        // Neither call finds a row for an unknown id, so each answers false.
        analytics.markSent("absent", answers::add);
        analytics.deleteEvent("absent", answers::add);
        assertEquals(List.of(false, false), answers);
    }

    @Test
    public void loggedExceptionIsRecordedBeforeTheRunnableRuns() {
        // Starting at -1 makes the test fail if the runnable never runs; a count of 1 means the
        // exception row was written before it ran.
        long[] recorded = {-1};
        analytics.logException(new CFLoggedException("boom"),
                () -> recorded[0] = DatabaseUtils.queryNumEntries(analytics.getReadableDatabase(), "exceptions"));
        assertEquals(1, recorded[0]);
    }

    @Test
    public void flushSendsTheEventsThenRemovesThem() throws Exception {
        List<String> received = new ArrayList<>();
        // The server keeps each request body it gets, which is how the sent event JSON is checked
        // after the server stops.
        HttpServer server = LocalServer.start("ok".getBytes(), received);
        try {
            service.track("pay", Collections.singletonMap("amount", "10"));
            // Params are stored as a JSON object string before anything is sent.
            analytics.unsentEvents(events -> assertEquals("{\"amount\":\"10\"}", events.get(0).params));
            service.flush(LocalServer.url(server, "/events"));
        } finally {
            server.stop(0);
        }
        assertTrue(received.get(0).contains("\"name\":\"pay\",\"params\":{\"amount\":\"10\"}"));
        // After a successful post the events table must hold no rows.
        assertEquals(0, DatabaseUtils.queryNumEntries(analytics.getReadableDatabase(), "events"));
    }

    @Test
    public void downloadIsCachedThenAnsweredWithoutTheNetwork() throws Exception {
        HttpServer server = LocalServer.start(new byte[]{1, 2}, new ArrayList<>());
        String url = LocalServer.url(server, "/logo.png");
        ImageRequestHandler handler = new ImageRequestHandler(context, imageCache);
        try {
            // The first fetch downloads from the server and stores the bytes.
            handler.fetch(url, response);
        } finally {
            server.stop(0);
        }
        // With no active network and the server stopped, later fetches can only be answered from
        // the cache.
        Shadows.shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        handler.fetch(url, response);
        // A URL that differs only by its query string misses the cache and answers the no-network
        // message.
        handler.fetch(url + "?size=2", response);
        new DispatchRunnable(imageCache, Collections.singletonList(url + "?size=2"), (IAction) answers::add, 5).run();
        imageCache.get(url, answers::add);
        assertArrayEquals(new byte[]{1, 2}, (byte[]) answers.get(0));
        assertArrayEquals(new byte[]{1, 2}, (byte[]) answers.get(1));
        // After the two byte answers come the miss's no-network message, the 1 from the dispatch
        // over the cache, and null when the base URL is read back.
        assertEquals(Arrays.asList("no network", 1, null), answers.subList(2, 5));
    }

    @Test
    public void configFetchFailsOnAFailedTokenTaskElseAnswersTheServedValues() throws Exception {
        ConfigFetchHandler handler = new ConfigFetchHandler(Collections.singletonMap("theme", "dark"));
        Task<String> id = Tasks.forResult("installation-1");

        // then(null) is handed a failed token task, so the returned task is not successful; with a
        // token it resolves to a container of the served values.
        Task<?> failed = (Task<?>) new ImageFetchCallback(handler, id, Tasks.forException(new IllegalStateException("no token")), new Date(), null).then(null);
        // getResult() is read right away, so the returned task must already be complete.
        ConfigContainer fetched = ((Task<ConfigContainer>) new ImageFetchCallback(handler, id, Tasks.forResult("token-1"), new Date(), null).then(null)).getResult();
        new DispatchRunnable((ParameterListener) (key, value) -> answers.add(key + "=" + value), "theme", fetched, 9).run();
        TaskCompletionSource<Object> constants = new TaskCompletionSource<>();
        // The plugin's constants for the named app are expected to report the fetched configs
        // under parameters.
        new DispatchRunnable(new FirebaseRemoteConfigPlugin(fetched.getConfigs()), FirebaseApp.initializeApp(Collections.emptyMap(), "config"), constants, 13).run();

        assertFalse(failed.isSuccessful());
        assertEquals("theme=dark", answers.get(0));
        assertEquals(fetched.getConfigs(), ((Map<?, ?>) constants.getTask().getResult()).get("parameters"));
    }
}
