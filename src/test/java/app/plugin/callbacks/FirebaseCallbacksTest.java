package app.plugin.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import host.Answer;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FirebaseCallbacksTest {

    @Test
    public void resolvedAndFailedLinksReachDart() {
        BinaryMessenger messenger = new BinaryMessenger();
        FlutterFirebaseDynamicLinksPlugin plugin = new FlutterFirebaseDynamicLinksPlugin(messenger);
        TaskCompletionSource<Object> built = new TaskCompletionSource<>();
        new DispatchRunnable(plugin, Map.of("uriPrefix", "https://sellevia.page.link", "link", "https://sellevia.net/p/1"), built, 0).run();
        plugin.onLink(new FirebaseDynamicLinks(), Uri.parse((String) built.getTask().getResult()));
        plugin.onLink(new FirebaseDynamicLinks(), Uri.parse("https://sellevia.page.link/abc"));
        ShadowLooper.idleMainLooper();

        assertEquals("FirebaseDynamicLink#onLinkSuccess", messenger.sentToDart.get(0)[1]);
        assertEquals("https://sellevia.net/p/1", ((Map<?, ?>) messenger.sentToDart.get(0)[2]).get("link"));
        assertEquals("FirebaseDynamicLink#onLinkError", messenger.sentToDart.get(1)[1]);
    }

    @Test
    public void eachTaskCompletionRunnableCompletesItsTask() {
        for (int kind = 0; kind < 3; kind++) {
            TaskCompletionSource<Object> source = new TaskCompletionSource<>();
            new TaskCompletionRunnable(kind, source).run();
            assertTrue(source.getTask().isSuccessful());
        }
        FlutterFirebaseMessagingPlugin messaging = new FlutterFirebaseMessagingPlugin();
        TaskCompletionSource<Object> subscribed = new TaskCompletionSource<>();
        new DispatchRunnable(messaging, Map.of("topic", "offers"), subscribed, 14).run();
        assertTrue(subscribed.getTask().isSuccessful() && messaging.topics.contains("offers"));
    }

    @Test
    public void resultCallbackAnswersTasksLocationsAndErrorCodes() {
        List<Object> answers = new ArrayList<>();
        Location location = new Location("gps");
        location.setLatitude(12.5);

        Tasks.forResult("https://sellevia.net").addOnCompleteListener(new ResultCallback(0, new Answer(answers)));
        Tasks.forException(new IllegalStateException("fetch failed")).addOnCompleteListener(new ResultCallback(1, new Answer(answers)));
        ShadowLooper.idleMainLooper();
        new ResultCallback(2, new Answer(answers)).onLocation(location);
        new ResultCallback(3, new Answer(answers)).onErrorCode(4);

        assertEquals("https://sellevia.net", answers.get(0));
        assertEquals(Arrays.asList("firebase_remote_config", "fetch failed", null), answers.get(1));
        assertEquals(12.5, ((Map<?, ?>) answers.get(2)).get("latitude"));
        assertEquals(Arrays.asList("PERMISSION_DENIED", "The user denied access to the location.", null), answers.get(3));
    }
}
