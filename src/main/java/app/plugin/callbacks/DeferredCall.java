/*
 * Defers one of fourteen unrelated helper calls until run(), keeping up to four arguments in
 * untyped slots with an int selector. run() switches on kind, casts each slot to the type that
 * case's helper expects and passes it on. The cases cover Firebase dynamic links and core setup,
 * rescheduling WorkManager work, a JSON POST, checkout payment modes, WebView client callbacks and
 * method-channel and event-sink errors. All state is final and set once in a constructor, so
 * whoever builds an instance must put objects of the right type in the right slots; a mismatch
 * only shows as a ClassCastException when run() executes.
 */
package app.plugin.callbacks;

import webkit.ResourceErrorCompat;

import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.work.impl.WorkDatabase;

import workimpl.Scheduler;
import workimpl.Schedulers;

import com.cashfree.pg.base.IConversion;
import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.network.NetworkRequest;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore;
import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import model.WorkGenerationalId;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import eventchannel.EventSinkHolder;

import methodchannel.ResultWrapper;

import streams.EventStreamController;

import work.WorkConfiguration;

public final class DeferredCall implements Runnable {
   // Selects which of the bundled calls run() performs.
   public final int kind;
   /**
    * For most kinds this holds the receiver the helper acts on (plugin, network request, activity,
    * WebView client, result wrapper or stream controller); for kind 1 it holds the list of
    * schedulers.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   /**
    * In kinds 0 and 4 this is the TaskCompletionSource through which the called helper reports its
    * outcome.
    */
   public final Object fourth;

   /**
    * Builds kind 4; name goes into second and options into third, the reverse of the parameter
    * order, because case 4 reads the options from third and the name from second.
    */
   public DeferredCall(FlutterFirebaseCorePlugin plugin, GeneratedAndroidFirebaseCore.PigeonFirebaseOptions options, String name,
         TaskCompletionSource taskCompletionSource) {
      this.kind = 4;
      this.first = plugin;
      this.third = options;
      this.second = name;
      this.fourth = taskCompletionSource;
   }

   /**
    * i becomes kind, and the four objects must be passed in the slot order the matching case casts
    * them. A kind outside 0 to 13, e.g. 14 or -1, is handled by the default event-sink branch.
    */
   public DeferredCall(Object object, Object object2, Object object3, Object object4, int i) {
      this.kind = i;
      this.first = object;
      this.second = object2;
      this.third = object3;
      this.fourth = object4;
   }

   @Override
   public final void run() {
      int i = this.kind;
      switch(i) {
         case 0:
            FlutterFirebaseDynamicLinksPlugin.resolveLink(
               (FlutterFirebaseDynamicLinksPlugin)this.first,
               (String)this.second,
               (FirebaseDynamicLinks)this.third,
               (TaskCompletionSource)this.fourth
            );
            return;
         case 1:
            // Kind 1 cancels the work spec id on every scheduler before Schedulers.schedule runs
            // with the configuration and database. With an empty list nothing is cancelled, but
            // schedule is still called.
            List<Scheduler> schedulers = (List)this.first;
            for (Scheduler scheduler : schedulers) {
               scheduler.cancel(((WorkGenerationalId)this.second).workSpecId);
            }

            WorkConfiguration configuration = (WorkConfiguration)this.third;
            WorkDatabase workDatabase = (WorkDatabase)this.fourth;
            Schedulers.schedule(configuration, workDatabase, schedulers);
            return;
         case 2:
            // Kind 2 leaves through break, not return; the effect is the same because nothing
            // follows the switch.
            NetworkRequest.postJson((NetworkRequest)this.first, (String)this.second, (Map)this.third, (IConversion)this.fourth);
            break;
         case 3:
            // The slots are not read in order: second is the config, first the activity, fourth
            // the ArrayList and third the List.
            CashfreeNativeCheckoutActivity.showPaymentModes(
               (ConfigResponse)this.second,
               (CashfreeNativeCheckoutActivity)this.first,
               (ArrayList)this.fourth,
               (List)this.third
            );
            return;
         case 4:
            // Reads the slots as the kind-4 constructor filled them: options from third, name from
            // second.
            FlutterFirebaseCorePlugin.initializeApp(
               (FlutterFirebaseCorePlugin)this.first,
               (GeneratedAndroidFirebaseCore.PigeonFirebaseOptions)this.third,
               (String)this.second,
               (TaskCompletionSource)this.fourth
            );
            return;
         case 5:
            // Cases 5 to 8 go to the compat client and cases 9 to 12 to the plain client; the
            // request-error cases differ only in the error type, ResourceErrorCompat here and
            // WebResourceError in case 11.
            WebViewClientProxyApi.WebViewClientCompatImpl.sendFormResubmission(
               (WebViewClientProxyApi.WebViewClientCompatImpl)this.first, (WebView)this.second, (Message)this.third, (Message)this.fourth
            );
            return;
         case 6:
            WebViewClientProxyApi.WebViewClientCompatImpl.sendSslError(
               (WebViewClientProxyApi.WebViewClientCompatImpl)this.first, (WebView)this.second, (SslErrorHandler)this.third, (SslError)this.fourth
            );
            return;
         case 7:
            WebViewClientProxyApi.WebViewClientCompatImpl.sendRequestError(
               (WebViewClientProxyApi.WebViewClientCompatImpl)this.first, (WebView)this.second, (WebResourceRequest)this.third, (ResourceErrorCompat)this.fourth
            );
            return;
         case 8:
            WebViewClientProxyApi.WebViewClientCompatImpl.sendHttpError(
               (WebViewClientProxyApi.WebViewClientCompatImpl)this.first,
               (WebView)this.second,
               (WebResourceRequest)this.third,
               (WebResourceResponse)this.fourth
            );
            return;
         case 9:
            WebViewClientProxyApi.WebViewClientImpl.sendFormResubmission((WebViewClientProxyApi.WebViewClientImpl)this.first, (WebView)this.second, (Message)this.third, (Message)this.fourth);
            return;
         case 10:
            WebViewClientProxyApi.WebViewClientImpl.sendSslError((WebViewClientProxyApi.WebViewClientImpl)this.first, (WebView)this.second, (SslErrorHandler)this.third, (SslError)this.fourth);
            return;
         case 11:
            WebViewClientProxyApi.WebViewClientImpl.sendRequestError(
               (WebViewClientProxyApi.WebViewClientImpl)this.first, (WebView)this.second, (WebResourceRequest)this.third, (WebResourceError)this.fourth
            );
            return;
         case 12:
            WebViewClientProxyApi.WebViewClientImpl.sendHttpError(
               (WebViewClientProxyApi.WebViewClientImpl)this.first,
               (WebView)this.second,
               (WebResourceRequest)this.third,
               (WebResourceResponse)this.fourth
            );
            return;
         case 13:
            ((ResultWrapper)this.first).result.error((String)this.second, (String)this.third, this.fourth);
            return;
         default:
            // Default case: the error goes to the controller's sink only while one is attached;
            // with a null sink it is dropped. fourth must be a String or null here.
            EventSinkHolder holder = ((EventStreamController)this.first).handler;
            String code = (String)this.second;
            String message = (String)this.third;
            EventChannel.EventSink sink = holder.sink;
            if (sink != null) {
               sink.error(code, message, (String)this.fourth);
            }
            return;
      }
   }
}
