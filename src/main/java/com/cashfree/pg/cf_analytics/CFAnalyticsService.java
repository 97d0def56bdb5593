/*
 * Queues analytics events and uploads them in batches. track hands the name and parameters to an
 * AnalyticsTask on the executor. storeEvent wraps them in a PaymentEvent with a random UUID and
 * the current time, then adds it to the database. flush reads the unsent events with an
 * EventCallback that carries the URL, and sendEvents posts them all in one request. Each later
 * stage gets its own EventCallback, told apart by the int 0 to 3, and onStored and onDeleted only
 * log.
 */
package com.cashfree.pg.cf_analytics;

import android.util.Log;

import app.plugin.callbacks.DeferredCall;

import com.cashfree.pg.base.IConversion;
import com.cashfree.pg.cf_analytics.database.PaymentEvent;
import com.cashfree.pg.network.NetworkRequest;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records payment events in the database and sends them: a delivered event is marked sent, then
 * removed; one that could not be sent stays for the next flush.
 */
public final class CFAnalyticsService {
    private static final String TAG = "CFAnalyticsService";
    private final CFAnalyticsDatabase database;
    private final Executor executor;

    public CFAnalyticsService(CFAnalyticsDatabase database, Executor executor) {
        this.database = database;
        this.executor = executor;
    }

    public void track(String name, Map<String, String> params) {
        executor.execute(new AnalyticsTask(this, name, params, 1));
    }

    /** Sends the events not sent yet to the URL. */
    public void flush(String url) {
        database.unsentEvents(new EventCallback(this, url, 3));
    }

    public static void storeEvent(CFAnalyticsService service, String name, Map params) {
        // The parameters are kept as JSON object text so that sendEvents can parse them back with
        // new JSONObject.
        PaymentEvent event = new PaymentEvent(UUID.randomUUID().toString(), name,
                new JSONObject(params).toString(), System.currentTimeMillis());
        service.database.addEvent(event, new EventCallback(service, event, 0));
    }

    public static void onStored(CFAnalyticsService service, PaymentEvent event, Boolean stored) {
        Log.d(TAG, "event " + event.name + (stored ? " stored" : " not stored"));
    }

    public static void onMarkedSent(CFAnalyticsService service, PaymentEvent event, Boolean marked) {
        // If marking fails, the event stays unsent and is deleted not here but on a later flush.
        if (marked) {
            service.database.deleteEvent(event.id, new EventCallback(service, event, 2));
        }
    }

    public static void onDeleted(CFAnalyticsService service, PaymentEvent event, Boolean deleted) {
        Log.d(TAG, "event " + event.name + (deleted ? " sent and removed" : " already removed"));
    }

    public static void sendEvents(CFAnalyticsService service, String url, List events) {
        // An empty list makes no request at all.
        if (events.isEmpty()) {
            return;
        }
        JSONArray body = new JSONArray();
        for (PaymentEvent event : (List<PaymentEvent>) events) {
            // An event whose params text does not parse is left out of the body, but the success
            // loop below walks the whole list, so it is marked sent too.
            try {
                body.put(new JSONObject().put("id", event.id).put("name", event.name)
                        .put("params", new JSONObject(event.params)).put("time", event.time));
            } catch (JSONException e) {
                Log.w(TAG, "event " + event.id + " left out: " + e.getMessage());
            }
        }
        // The NetworkRequest, the URL, null headers and a body of the form {"events": [...]} go to
        // a DeferredCall of kind 2 on the executor; the listener below receives the answer.
        service.executor.execute(new DeferredCall(new NetworkRequest(answer -> {
            // An Exception leaves every event unsent for the next flush; any other answer counts
            // as delivered, whatever the reply text says.
            if (answer instanceof Exception) {
                Log.w(TAG, "events not sent: " + answer);
                return;
            }
            for (PaymentEvent event : (List<PaymentEvent>) events) {
                // Each event is marked on its own, with its own EventCallback of kind 1.
                service.database.markSent(event.id, new EventCallback(service, event, 1));
            }
        }), url, null, (IConversion) () -> new JSONObject(Collections.singletonMap("events", body)), 2));
    }
}
