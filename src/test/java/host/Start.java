/*
 * A command-line entry runs a JUnit class under Robolectric, which reloads the code in its
 * sandbox, so the arguments cross over as a system property; the test inside installs the listed
 * packages and prints what one channel call answers. The same install and call helpers also serve
 * the other tests directly.
 */
package host;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.sellevia.play.MainActivity;

import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The start: launches MainActivity under Robolectric and plays the Dart side for one call.
 * Arguments: a channel, a method, then the packages installed on the device, each as
 * package[=label]; each installed package answers upi://pay.
 */
public final class Start {
    public static void main(String[] args) {
        // Robolectric loads this class again in its sandbox: the arguments go there as a property.
        System.setProperty("start.arguments", String.join("\n", args));
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        List<Failure> failures = JUnitCore.runClasses(Launch.class).getFailures();
        for (Failure failure : failures) {
            System.err.println(failure.getTrace());
        }
        // Robolectric leaves threads running: the start ends here.
        System.exit(failures.isEmpty() ? 0 : 1);
    }

    /** Installs pkg with its label, answering upi://pay or not. */
    public static void install(String pkg, String label, boolean answersUpi) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = pkg;
        // A non-localized label gives the package a name without needing resources.
        app.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // Every installed package reports version 1.0, the value the UPI listing returns.
        info.versionName = "1.0";
        info.applicationInfo = app;
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Shadows.shadowOf(pm).installPackage(info);
        if (answersUpi) {
            ResolveInfo resolve = new ResolveInfo();
            resolve.activityInfo = new android.content.pm.ActivityInfo();
            resolve.activityInfo.packageName = pkg;
            resolve.activityInfo.name = pkg + ".Pay";
            resolve.activityInfo.applicationInfo = app;
            resolve.nonLocalizedLabel = label;
            // Only a package registered for this view intent counts as a UPI resolver.
            Shadows.shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), resolve);
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class Launch {
        @Test
        public void call() {
            // The arguments come back joined by newlines, so an argument that itself holds a
            // newline is split in two.
            List<String> arguments = Arrays.asList(System.getProperty("start.arguments").split("\n"));
            for (String pkg : arguments.subList(2, arguments.size())) {
                // The limit of 2 keeps any further = inside the label; a package given without one
                // gets a null label.
                String[] parts = pkg.split("=", 2);
                install(parts[0], parts.length > 1 ? parts[1] : null, true);
            }
            System.out.println(Start.call(arguments.get(0), arguments.get(1)));
        }
    }

    /** Launches MainActivity and answers what Dart gets for the method on the channel. */
    public static Object call(String channel, String method) {
        // setup() drives the activity to resumed, so its Flutter engine exists before the message
        // is delivered.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Object> answer = new ArrayList<>();
        activity.getFlutterEngine().getDartExecutor().getBinaryMessenger().deliver(channel, new MethodCall(method, null), new Answer(answer));
        // Only the first answer is returned; if none arrived during deliver, get(0) throws
        // IndexOutOfBoundsException.
        return answer.get(0);
    }
}
