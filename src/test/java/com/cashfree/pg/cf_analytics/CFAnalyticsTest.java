package com.cashfree.pg.cf_analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;

import com.cashfree.pg.cf_analytics.crash.CFLoggedException;
import com.sun.net.httpserver.HttpServer;

import host.LocalServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CFAnalyticsTest {
    private final CFAnalyticsDatabase database = new CFAnalyticsDatabase(RuntimeEnvironment.getApplication(), Runnable::run);
    private final CFAnalyticsService service = new CFAnalyticsService(database, Runnable::run);

    @Test
    public void byIdOperationsOnAnAbsentEventAnswerThatNoRowChanged() {
        List<Object> answers = new ArrayList<>();
        database.markSent("absent", answers::add);
        database.deleteEvent("absent", answers::add);
        assertEquals(List.of(false, false), answers);
    }

    @Test
    public void loggedExceptionIsRecordedBeforeTheRunnableRuns() {
        long[] recorded = {-1};
        database.logException(new CFLoggedException("boom"),
                () -> recorded[0] = DatabaseUtils.queryNumEntries(database.getReadableDatabase(), "exceptions"));
        assertEquals(1, recorded[0]);
    }

    @Test
    public void flushSendsTheEventsThenRemovesThem() throws Exception {
        List<String> received = new ArrayList<>();
        HttpServer server = LocalServer.start("ok".getBytes(), received);
        try {
            service.track("pay", Collections.singletonMap("amount", "10"));
            database.unsentEvents(events -> assertEquals("{\"amount\":\"10\"}", events.get(0).params));
            service.flush(LocalServer.url(server, "/events"));
        } finally {
            server.stop(0);
        }
        assertTrue(received.get(0).contains("\"name\":\"pay\",\"params\":{\"amount\":\"10\"}"));
        assertEquals(0, DatabaseUtils.queryNumEntries(database.getReadableDatabase(), "events"));
    }
}
