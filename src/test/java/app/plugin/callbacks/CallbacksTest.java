/*
 * Robolectric tests that build DeferredCall, DispatchRunnable, TaskCompletionRunnable and
 * ResultCallback objects around real or fake collaborators, run them, and check the effect where
 * it lands: the answers list, the fake BinaryMessenger's sentToDart log, task sources, view state
 * or scheduler maps. Several framework calls post to the main looper, so those tests idle it
 * before asserting. JUnit makes a fresh instance per test, so answers starts empty each time.
 */
package app.plugin.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.SharedElementCallback;
import android.location.Location;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Effect;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.Operation;
import androidx.fragment.app.TransitionEffect;
import androidx.work.impl.WorkDatabase;

import cct.CctBackend;

import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.QuickCheckout;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import eventchannel.EventChannelPlugin;
import eventchannel.EventSinkHolder;

import futures.SettableFuture;

import host.Answer;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore.PigeonFirebaseOptions;
import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import scheduling.EventScheduler;

import streams.EventStreamController;

import transport.TransportContext;
import transport.TransportEvent;

import webkit.ResourceErrorCompat;

import work.WorkConfiguration;

import workimpl.Processor;
import workimpl.Scheduler;
import workimpl.WorkerWrapper;

@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {
    /**
     * Every Answer built here and AskedFragment append to this list, so the asserts read entries
     * in the order the callbacks fired.
     */
    private final List<Object> answers = new ArrayList<>();

    @Test
    public void reschedulingCancelsThenSchedulesTheUpdatedSpec() {
        // The scheduler starts out holding generation 0 of the spec, while the database holds
        // generation 1 under the same id, not yet flagged scheduled.
        Scheduler scheduler = new Scheduler();
        WorkSpec old = new WorkSpec("sync", 0);
        scheduler.schedule(Collections.singletonList(old));
        WorkDatabase database = new WorkDatabase();
        WorkSpec updated = new WorkSpec("sync", 1);
        database.workSpecs.add(updated);

        // The asserts expect the held entry swapped for the database's spec and that spec flagged
        // scheduled, the flag Schedulers.schedule sets when it hands specs on.
        new DeferredCall(Collections.singletonList(scheduler), new WorkGenerationalId("sync", 0), new WorkConfiguration(20), database, 1).run();

        assertEquals(updated, scheduler.toRun.get("sync"));
        assertTrue(updated.scheduled);

        Processor processor = new Processor();
        // With the scheduler registered as an outer listener, the asserts below can see a finished
        // run clear toRun.
        processor.outerListeners.add(scheduler);
        SettableFuture<Boolean> failed = new SettableFuture<>();
        SettableFuture<Boolean> done = new SettableFuture<>();
        WorkerWrapper replaced = new WorkerWrapper(updated);
        WorkerWrapper current = new WorkerWrapper(updated);
        processor.startWork(replaced, failed);
        processor.startWork(current, done);
        // A failure of the superseded wrapper must leave the later wrapper registered for the id
        // and the scheduler's entry in place.
        failed.completeExceptionally(new IllegalStateException("worker died"));
        assertEquals(current, processor.getWorkerWrapper("sync"));
        assertEquals(updated, scheduler.toRun.get("sync"));
        // Completing with false empties toRun, which Scheduler.onExecuted does only when
        // needsReschedule is false.
        done.complete(false);
        assertNull(processor.getWorkerWrapper("sync"));
        assertTrue(scheduler.toRun.isEmpty());
    }

    @Test
    public void checkoutShowsTheOrderAndItsOptions() {
        // setup() takes the activity through create, start and resume, so its content view exists
        // before the deferred call fills it.
        CashfreeNativeCheckoutActivity activity = Robolectric.buildActivity(CashfreeNativeCheckoutActivity.class).setup().get();
        OrderDetails order = new OrderDetails("o1", 499.0, "INR");
        new DeferredCall(activity, new ConfigResponse(order), Arrays.asList("PhonePe"), new ArrayList<>(Arrays.asList("UPI", "Card")), 3).run();
        new DispatchRunnable(activity, new QuickCheckout("PhonePe"), order, 7).run();
        // Every child of this view is cast to TextView below, so any other view type there fails
        // the test with a ClassCastException.
        LinearLayout screen = (LinearLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < screen.getChildCount(); i++) {
            lines.add(((TextView) screen.getChildAt(i)).getText().toString());
        }
        // The expected order is the order header, the option list as given, the UPI app line, then
        // the quick-checkout line from the second runnable.
        assertEquals(Arrays.asList("Pay INR 499.0 for order o1", "UPI", "Card", "UPI: PhonePe", "Quick checkout with PhonePe: INR 499.0 for order o1"), lines);

        CoordinatorLayout parent = new CoordinatorLayout(activity);
        FrameLayout sheet = new FrameLayout(activity);
        parent.addView(sheet);
        // Laying the screen out from 0 to 240 gives it a height of 240, and the asserts expect the
        // runnable to copy that 240 into the sheet's layout params.
        screen.layout(0, 0, 480, 240);
        new DispatchRunnable(parent, screen, sheet, 8).run();
        assertEquals(240, sheet.getLayoutParams().height);
    }

    @Test
    public void appIsInitializedOnceByNameUntilDeleted() {
        PigeonFirebaseOptions options = new PigeonFirebaseOptions("key", "1:app");
        FlutterFirebaseCorePlugin plugin = new FlutterFirebaseCorePlugin();
        // An app with this name already exists before the first call, so that call's task is
        // expected not to succeed.
        FirebaseApp app = FirebaseApp.initializeApp(options.toMap(), "secondary");
        TaskCompletionSource<Object> taken = new TaskCompletionSource<>();
        TaskCompletionSource<Object> deleted = new TaskCompletionSource<>();
        TaskCompletionSource<Object> again = new TaskCompletionSource<>();
        new DeferredCall(plugin, options, "secondary", taken).run();
        // Deleting the app frees the name; the second call with the same options then answers a
        // map whose name entry is secondary.
        new DispatchRunnable(plugin, app, deleted, 12).run();
        new DeferredCall(plugin, options, "secondary", again).run();
        assertFalse(taken.getTask().isSuccessful());
        assertEquals("secondary", ((Map<?, ?>) again.getTask().getResult()).get("name"));
    }

    @Test
    public void eachWebViewEventReachesDartWithItsDetails() {
        BinaryMessenger messenger = new BinaryMessenger();
        WebViewClientProxyApi api = new WebViewClientProxyApi(messenger);
        Object impl = new WebViewClientProxyApi.WebViewClientImpl(api);
        Object compat = new WebViewClientProxyApi.WebViewClientCompatImpl(api);
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        // getUrl answers a parsed URI and every other method answers true, which is the true
        // carried by the requestLoading event.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (proxy, method, arguments) -> method.getName().equals("getUrl") ? Uri.parse("https://sellevia.net/pay") : true);
        // SSL_UNTRUSTED is 3 in the platform's SslError, the 3 in the expected ssl event.
        SslError ssl = new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, "https://sellevia.net");
        WebResourceResponse notFound = new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null);
        // Rows of four go to DeferredCall and rows of three to DispatchRunnable, the trailing
        // integer being the last constructor argument; each client kind gets the same six calls in
        // the same order, so the expected events repeat every six.
        Object[][] calls = {
                {compat, null, null, 5}, {compat, null, ssl, 6}, {compat, request, new ResourceErrorCompat(-2, "host lookup"), 7},
                {compat, request, notFound, 8}, {compat, request, 16}, {compat, null, 15}, {impl, null, null, 9}, {impl, null, ssl, 10},
                {impl, request, new WebResourceError() {
                    // This plain error carries the same code and description as the compat error
                    // above, so both clients must report identical request errors.
                    public int getErrorCode() { return -2; }
                    public CharSequence getDescription() { return "host lookup"; } }, 11}, {impl, request, notFound, 12}, {impl, request, 17}, {impl, null, 18}};
        for (Object[] call : calls) {
            (call.length == 4 ? new DeferredCall(call[0], view, call[1], call[2], (Integer) call[3]) : new DispatchRunnable(call[0], view, call[1], (Integer) call[2])).run();
        }
        String[] events = {"onFormResubmission [null]", "onReceivedSslError [https://sellevia.net, 3]",
                "onReceivedRequestError [https://sellevia.net/pay, -2, host lookup]", "onReceivedHttpError [https://sellevia.net/pay, 404]",
                "requestLoading [https://sellevia.net/pay, true]", "onReceivedClientCertRequest [null]"};
        for (int i = 0; i < calls.length; i++) {
            // Entry 1 of each sent message is the method name and entry 2 its arguments; call 8,
            // the plain client's request error, maps to events[8 % 6] = events[2].
            assertEquals(events[i % 6], messenger.sentToDart.get(i)[1] + " " + messenger.sentToDart.get(i)[2]);
        }
    }

    @Test
    public void errorThroughResultWrapperArrivesOnTheMainThread() {
        // The empty list right after error() shows the answer is posted to the main looper; idling
        // it delivers [code, message, details].
        new ResultWrapper(new Answer(answers)).error("PAYMENT_FAILED", "declined", "card");
        assertTrue(answers.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("PAYMENT_FAILED", "declined", "card"), answers.get(0));
    }

    @Test
    public void streamErrorsReachAnAttachedSinkUntilTheStreamIsCancelled() {
        BinaryMessenger messenger = new BinaryMessenger();
        EventChannelPlugin plugin = new EventChannelPlugin(messenger);
        EventSinkHolder holder = new EventSinkHolder(new EventChannel(messenger, "events"));
        EventStreamController controller = new EventStreamController(holder);
        plugin.activeStreams.put("gps", controller);
        // Errors sent before anything listens are expected to be dropped, since the asserted list
        // starts with the later pair.
        new DispatchRunnable(plugin, "OFFLINE", "no network", -1).run();
        new DeferredCall(controller, "GPS_OFF", "gps off", null, 14).run();
        // Listening on both channel names gives the plugin's errors and the controller's stream a
        // sink that records into answers.
        messenger.listen("app.plugin/events", null, new Answer(answers));
        messenger.listen("events", null, new Answer(answers));
        new DispatchRunnable(plugin, "OFFLINE", "no network", -1).run();
        new DeferredCall(controller, "GPS_OFF", "gps off", "settings", 14).run();
        // Cancelling the same stream twice yields a single end-of-stream marker and leaves
        // activeStreams empty, so a repeated cancel adds nothing.
        new DispatchRunnable(controller, plugin, "gps", 19).run();
        new DispatchRunnable(controller, plugin, "gps", 19).run();
        assertEquals(Arrays.asList(Arrays.asList("OFFLINE", "no network", null), Arrays.asList("GPS_OFF", "gps off", "settings"), Answer.END_OF_STREAM), answers);
        assertTrue(plugin.activeStreams.isEmpty());
    }

    @Test
    public void resolvedAndFailedLinksReachDart() {
        BinaryMessenger messenger = new BinaryMessenger();
        FlutterFirebaseDynamicLinksPlugin plugin = new FlutterFirebaseDynamicLinksPlugin(messenger);
        TaskCompletionSource<Object> built = new TaskCompletionSource<>();
        // The built short link comes back as the task's result string and is fed straight back to
        // onLink.
        new DispatchRunnable(plugin, Map.of("uriPrefix", "https://sellevia.page.link", "link", "https://sellevia.net/p/1"), built, 0).run();
        plugin.onLink(new FirebaseDynamicLinks(), Uri.parse((String) built.getTask().getResult()));
        plugin.onLink(new FirebaseDynamicLinks(), Uri.parse("https://sellevia.page.link/abc"));
        // Link results reach sentToDart only once the main looper runs; entries 0 and 1 then match
        // the two onLink calls in order, the second being the link the build step never produced.
        ShadowLooper.idleMainLooper();

        assertEquals("FirebaseDynamicLink#onLinkSuccess", messenger.sentToDart.get(0)[1]);
        assertEquals("https://sellevia.net/p/1", ((Map<?, ?>) messenger.sentToDart.get(0)[2]).get("link"));
        assertEquals("FirebaseDynamicLink#onLinkError", messenger.sentToDart.get(1)[1]);
    }

    @Test
    public void eachTaskCompletionRunnableCompletesItsTask() {
        // Kinds 0 to 2 each wrap a fresh source, and each runnable must leave its source
        // successful.
        for (int kind = 0; kind < 3; kind++) {
            TaskCompletionSource<Object> source = new TaskCompletionSource<>();
            new TaskCompletionRunnable(kind, source).run();
            assertTrue(source.getTask().isSuccessful());
        }
        FlutterFirebaseMessagingPlugin messaging = new FlutterFirebaseMessagingPlugin();
        TaskCompletionSource<Object> subscribed = new TaskCompletionSource<>();
        // Subscribing must both complete the task successfully and record the topic in the
        // plugin's topics.
        new DispatchRunnable(messaging, Map.of("topic", "offers"), subscribed, 14).run();
        assertTrue(subscribed.getTask().isSuccessful() && messaging.topics.contains("offers"));
    }

    @Test
    public void resultCallbackAnswersTasksLocationsAndErrorCodes() {
        Location location = new Location("gps");
        location.setLatitude(12.5);

        // Listeners added without an executor run on the main thread, so the first two answers
        // exist only after idling the looper.
        Tasks.forResult("https://sellevia.net").addOnCompleteListener(new ResultCallback(0, new Answer(answers)));
        Tasks.forException(new IllegalStateException("fetch failed")).addOnCompleteListener(new ResultCallback(1, new Answer(answers)));
        ShadowLooper.idleMainLooper();
        new ResultCallback(2, new Answer(answers)).onLocation(location);
        new ResultCallback(3, new Answer(answers)).onErrorCode(4);

        assertEquals("https://sellevia.net", answers.get(0));
        // A failed task answers an error list of a fixed code, the exception's message and null
        // details.
        assertEquals(Arrays.asList("firebase_remote_config", "fetch failed", null), answers.get(1));
        assertEquals(12.5, ((Map<?, ?>) answers.get(2)).get("latitude"));
        assertEquals(Arrays.asList("PERMISSION_DENIED", "The user denied access to the location.", null), answers.get(3));
    }

    @Test
    public void fragmentEffectEndsAndAPopAsksTheOutgoingFragment() {
        Operation in = new Operation();
        Operation out = new Operation();
        Effect effect = new Effect();
        effect.info = new TransitionEffect();
        effect.info.operation = in;
        in.effects.add(effect);
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(container.getContext());
        container.addView(view);
        // While a transition is started on it, ViewGroup.removeView leaves the view's parent set,
        // so a null parent after the runnable shows the transition was ended and the effect
        // dropped.
        container.startViewTransition(view);
        container.removeView(view);
        new DispatchRunnable(container, view, effect, 2).run();
        assertTrue(in.effects.isEmpty() && view.getParent() == null);

        in.fragment = new AskedFragment();
        out.fragment = new AskedFragment();
        // With isPop set, only the outgoing fragment is asked for its enter transition callback;
        // the incoming one records nothing.
        effect.info.isPop = true;
        new DispatchRunnable(in, out, effect.info, 3).run();
        assertEquals(Arrays.asList(out.fragment), answers);
    }

    @Test
    public void eventIsStoredOnlyForARegisteredBackend() {
        EventScheduler scheduler = new EventScheduler();
        scheduler.backendRegistry.put("cct", new CctBackend());
        TransportEvent event = new TransportEvent();
        // A context whose backend name is registered gets the event queued under that name; an
        // unregistered one queues nothing, so pending holds exactly one entry.
        new DispatchRunnable(scheduler, new TransportContext("cct"), null, event).run();
        new DispatchRunnable(scheduler, new TransportContext("missing"), null, event).run();
        assertEquals(Map.of("cct", List.of(event)), scheduler.guard.pending);
    }

    /**
     * Records itself in answers each time it is asked for its enter transition callback and
     * answers null; as an inner class it writes to this test's list.
     */
    private class AskedFragment extends Fragment {
        @Override
        public SharedElementCallback getEnterTransitionCallback() {
            answers.add(this);
            return null;
        }
    }
}
