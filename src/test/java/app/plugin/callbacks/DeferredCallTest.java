package app.plugin.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;

import com.cashfree.pg.base.IConversion;
import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.network.NetworkRequest;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.sun.net.httpserver.HttpServer;

import eventchannel.EventSinkHolder;

import host.Answer;
import host.LocalServer;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore.PigeonFirebaseOptions;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import methodchannel.ResultWrapper;
import model.WorkGenerationalId;
import model.WorkSpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import streams.EventStreamController;

import webkit.ResourceErrorCompat;

import work.WorkConfiguration;

import workimpl.Scheduler;

@RunWith(RobolectricTestRunner.class)
public class DeferredCallTest {
    private final List<Object> answers = new ArrayList<>();

    static WebResourceRequest request(String url) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (proxy, method, arguments) -> method.getName().equals("getUrl") ? Uri.parse(url) : true);
    }

    @Test
    public void reschedulingCancelsThenSchedulesTheUpdatedSpec() {
        Scheduler scheduler = new Scheduler();
        WorkSpec old = new WorkSpec("sync", 0);
        scheduler.schedule(Collections.singletonList(old));
        WorkDatabase database = new WorkDatabase();
        WorkSpec updated = new WorkSpec("sync", 1);
        database.workSpecs.add(updated);

        new DeferredCall(Collections.singletonList(scheduler), new WorkGenerationalId("sync", 0), new WorkConfiguration(20), database, 1).run();

        assertEquals(updated, scheduler.toRun.get("sync"));
        assertTrue(updated.scheduled);
    }

    @Test
    public void requestIsSentAndItsAnswerReceived() throws Exception {
        List<String> received = new ArrayList<>();
        HttpServer server = LocalServer.start("{\"status\":\"OK\"}".getBytes(), received);
        try {
            new DeferredCall(new NetworkRequest(answers::add), LocalServer.url(server, "/orders"),
                    Collections.singletonMap("x-api-version", "2023-08-01"), (IConversion) () -> new JSONObject(Collections.singletonMap("order_id", "o1")), 2).run();
        } finally {
            server.stop(0);
        }
        assertEquals("{\"order_id\":\"o1\"}", received.get(0));
        assertEquals("{\"status\":\"OK\"}", answers.get(0));
    }

    @Test
    public void checkoutShowsTheOrderAndItsOptions() {
        CashfreeNativeCheckoutActivity activity = Robolectric.buildActivity(CashfreeNativeCheckoutActivity.class).setup().get();
        new DeferredCall(activity, new ConfigResponse(new OrderDetails("o1", 499.0, "INR")), Arrays.asList("PhonePe"),
                new ArrayList<>(Arrays.asList("UPI", "Card")), 3).run();
        LinearLayout screen = (LinearLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < screen.getChildCount(); i++) {
            lines.add(((TextView) screen.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("Pay INR 499.0 for order o1", "UPI", "Card", "UPI: PhonePe"), lines);
    }

    @Test
    public void appIsInitializedOnceByName() {
        PigeonFirebaseOptions options = new PigeonFirebaseOptions("key", "1:app", "sellevia");
        TaskCompletionSource<Object> first = new TaskCompletionSource<>();
        TaskCompletionSource<Object> second = new TaskCompletionSource<>();
        new DeferredCall(new FlutterFirebaseCorePlugin(), options, "secondary", first).run();
        new DeferredCall(new FlutterFirebaseCorePlugin(), options, "secondary", second).run();
        assertEquals("secondary", ((Map<?, ?>) first.getTask().getResult()).get("name"));
        assertFalse(second.getTask().isSuccessful());
    }

    @Test
    public void eachWebViewEventReachesDartWithItsDetails() {
        BinaryMessenger messenger = new BinaryMessenger();
        WebViewClientProxyApi api = new WebViewClientProxyApi(messenger);
        Object impl = new WebViewClientProxyApi.WebViewClientImpl(api);
        Object compat = new WebViewClientProxyApi.WebViewClientCompatImpl(api);
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        WebResourceRequest request = request("https://sellevia.net/pay");
        SslError ssl = new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, "https://sellevia.net");
        WebResourceResponse notFound = new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null);
        Object[][] calls = {
                {compat, Message.obtain(), Message.obtain(), 5}, {compat, null, ssl, 6}, {compat, request, new ResourceErrorCompat(-2, "host lookup"), 7},
                {compat, request, notFound, 8}, {impl, Message.obtain(), Message.obtain(), 9}, {impl, null, ssl, 10},
                {impl, request, new WebResourceError() {
                    public int getErrorCode() { return -2; }
                    public CharSequence getDescription() { return "host lookup"; } }, 11}, {impl, request, notFound, 12}};
        for (Object[] call : calls) {
            new DeferredCall(call[0], view, call[1], call[2], (Integer) call[3]).run();
        }
        String[] events = {"onFormResubmission [null]", "onReceivedSslError [https://sellevia.net, 3]",
                "onReceivedRequestError [https://sellevia.net/pay, -2, host lookup]", "onReceivedHttpError [https://sellevia.net/pay, 404]"};
        for (int i = 0; i < calls.length; i++) {
            assertEquals(events[i % 4], messenger.sentToDart.get(i)[1] + " " + messenger.sentToDart.get(i)[2]);
        }
    }

    @Test
    public void errorThroughResultWrapperArrivesOnTheMainThread() {
        new ResultWrapper(new Answer(answers)).error("PAYMENT_FAILED", "declined", "card");
        assertTrue(answers.isEmpty());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("PAYMENT_FAILED", "declined", "card"), answers.get(0));
    }

    @Test
    public void streamErrorGoesToTheSinkOnlyWhileOneIsAttached() {
        BinaryMessenger messenger = new BinaryMessenger();
        EventSinkHolder holder = new EventSinkHolder(new EventChannel(messenger, "events"));
        new DeferredCall(new EventStreamController(holder), "GPS_OFF", "gps off", null, 14).run();
        messenger.listen("events", null, new Answer(answers));
        new DeferredCall(new EventStreamController(holder), "GPS_OFF", "gps off", "settings", 14).run();
        assertEquals(Collections.singletonList(Arrays.asList("GPS_OFF", "gps off", "settings")), answers);
    }
}
