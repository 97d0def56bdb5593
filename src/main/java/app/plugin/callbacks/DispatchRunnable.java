/*
 * Bundles up to three arguments and an int selector, then performs one of twenty unrelated actions
 * when run. Most cases cast the slots and hand them to a static helper, such as a Firebase plugin,
 * the image cache, the checkout UI or a WebView client. A few cases do the work inline. They
 * schedule a transport event through its backend, finish a fragment view transition, handle the
 * end of a WorkManager worker, start emoji font loading and tear down an event stream. The slots
 * are final and untyped, so their contents must match the casts of the chosen case.
 */
package app.plugin.callbacks;

import transport.ScheduleCallback;
import transport.TransportContext;
import transport.TransportEvent;

import backend.TransportBackend;

import persistence.EventStore;

import work.WorkLogger;

import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.Effect;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.Operation;
import androidx.fragment.app.TransitionEffect;

import workimpl.Processor;
import workimpl.WorkerWrapper;

import com.cashfree.pg.base.IAction;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.image_caching.database.ImageCachingDatabase;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.dialog.UPIAppsBottomSheetDialog;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import fontrequest.FontLoadCallback;
import fontrequest.FontRequestConfig;
import fontrequest.FontRequestLoader;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin;
import io.flutter.plugins.firebase.firebaseremoteconfig.FirebaseRemoteConfigPlugin;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import eventchannel.EventChannelPlugin;
import eventchannel.EventSinkHolder;

import streams.EventStreamController;

public final class DispatchRunnable implements Runnable {
   // Selects which of the bundled calls run() performs.
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * Builds kind 1 from the scheduler, transport context and event, which are the three slots case
    * 1 reads.
    */
   public DispatchRunnable(scheduling.EventScheduler scheduler, TransportContext transportContext, ScheduleCallback callback, TransportEvent transportEvent) {
      this.kind = 1;
      this.first = scheduler;
      this.second = transportContext;
      this.third = transportEvent;
   }

   @Override
   public final void run() {
      int i = this.kind;
      switch(i) {
         case 0:
            FlutterFirebaseDynamicLinksPlugin.buildLink(
               (FlutterFirebaseDynamicLinksPlugin)this.first, (Map)this.second, (TaskCompletionSource)this.third
            );
            return;
         case 1:
            // Kind 1 looks up the backend by the context's backendName. If none is registered, it
            // logs a warning and schedules nothing. Otherwise it decorates the event and stores it
            // inside the store's critical section. Any exception, including a ClassCastException
            // when the backend is not a CctBackend, is caught and only logged, so the caller never
            // sees a failure.
            TransportContext context = (TransportContext)this.second;
            String s = context.backendName;
            TransportEvent event = (TransportEvent)this.third;
            scheduling.EventScheduler scheduler = (scheduling.EventScheduler)this.first;
            Logger logger = scheduling.EventScheduler.LOGGER;
            try {
               TransportBackend transportBackend = scheduler.backendRegistry.get(s);
               if (transportBackend == null) {
                  String format = "Transport backend '" + s + "' is not registered";
                  logger.warning(format);
                  new IllegalArgumentException(format);
               } else {
                  TransportEvent decorated = ((cct.CctBackend)transportBackend).decorate(event);
                  ((EventStore)scheduler.guard).runCriticalSection(new scheduling.SchedulerAction(scheduler, context, decorated, 0));
               }
            } catch (Exception e) {
               logger.warning("Error scheduling event " + e.getMessage());
            }
            return;
         case 2:
            android.view.ViewGroup viewGroup = (android.view.ViewGroup)this.first;
            Effect effect = (Effect)this.third;
            // The view transition is ended on the parent before the effect is marked complete on
            // its operation.
            viewGroup.endViewTransition((android.view.View)this.second);
            effect.info.operation.completeEffect(effect);
            return;
         case 3:
            TransitionEffect transitionEffect = (TransitionEffect)this.third;
            Fragment inFragment = ((Operation)this.first).fragment;
            Fragment outFragment = ((Operation)this.second).fragment;
            // isPop decides whose callback is read: the second operation's fragment when popping,
            // otherwise the first's.
            if (transitionEffect.isPop) {
               outFragment.getEnterTransitionCallback();
            } else {
               inFragment.getEnterTransitionCallback();
            }
            return;
         case 4:
            Processor processor = (Processor)this.first;
            futures.SettableFuture future = (futures.SettableFuture)this.second;
            WorkerWrapper wrapper = (WorkerWrapper)this.third;
            boolean booleanValue;
            try {
               // Blocks until the worker's future finishes. If the wait is interrupted or the
               // future failed, the outcome counts as reschedule = true.
               booleanValue = (Boolean)future.get();
            } catch (InterruptedException | ExecutionException e) {
               booleanValue = true;
            }
            // The lookup, cleanup and listener calls run under the processor lock, so they are not
            // interleaved with other code holding that lock.
            synchronized(processor.lock) {
               model.WorkGenerationalId id = util.CommonUtils.generationalIdOf(wrapper.workSpec);
               String str = id.workSpecId;
               // Cleanup happens only when the wrapper registered under this id is this same
               // instance, so a different wrapper registered for the id is left in place.
               if (processor.getWorkerWrapper(str) == wrapper) {
                  processor.cleanUpWorker(str);
               }
               WorkLogger.get().debug(Processor.TAG, Processor.class.getSimpleName() + " " + str + " executed; reschedule = " + booleanValue);
               // Every outer listener is told the id and the reschedule flag, even when cleanup
               // was skipped.
               for (workimpl.ExecutionListener listener : processor.outerListeners) {
                  listener.onExecuted(id, booleanValue);
               }
            }
            return;
         case 5:
            ImageCachingDatabase.prune(
               (ImageCachingDatabase)this.first, (List)this.second, (IAction)this.third
            );
            return;
         case 6:
            ImageCachingDatabase.findImage(
               (ImageCachingDatabase)this.first, (String)this.second, (IAction)this.third
            );
            return;
         case 7:
            CashfreeNativeCheckoutActivity.showQuickCheckout(
               (CashfreeNativeCheckoutActivity)this.first, (com.cashfree.pg.ui.hidden.checkout.QuickCheckout)this.second, (OrderDetails)this.third
            );
            return;
         case 8:
            android.view.View view = (android.view.View)this.second;
            android.widget.FrameLayout frameLayout = (android.widget.FrameLayout)this.third;
            UPIAppsBottomSheetDialog.fitSheetToContent((androidx.coordinatorlayout.widget.CoordinatorLayout)this.first, view, frameLayout);
            return;
         case 9:
            ConfigGetParameterHandler.reportParameter((listeners.ParameterListener)this.first, (String)this.second, (ConfigContainer)this.third);
            return;
         case 10:
            emoji.EmojiFontLoader fontLoader = (emoji.EmojiFontLoader)this.first;
            emojicompat.MetadataLoadCallback callback = (emojicompat.MetadataLoadCallback)this.second;
            ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor)this.third;
            try {
               // When no font config is available, the thrown exception is caught below, like any
               // other failure in this block.
               FontRequestConfig fontConfig = v4.EmojiConfigFactory.create(fontLoader.context);
               if (fontConfig == null) {
                  throw new RuntimeException("EmojiCompat font provider not available on this device.");
               }
               FontRequestLoader requestLoader = (FontRequestLoader)fontConfig.loader;
               // The given executor is set on the loader under its lock before load is called, so
               // loading uses that executor.
               synchronized(requestLoader.lock) {
                  requestLoader.executor = threadPoolExecutor;
               }
               fontConfig.loader.load(new FontLoadCallback(callback, threadPoolExecutor));
            } catch (Throwable e) {
               // Any Throwable, errors included, is reported to the callback, and the executor is
               // shut down because no load will use it.
               callback.onFailed(e);
               threadPoolExecutor.shutdown();
            }
            return;
         case 11:
            FlutterFirebaseAuthUser.getIdToken(
               (GeneratedAndroidFirebaseAuth.AuthPigeonFirebaseApp)this.first,
               (GeneratedAndroidFirebaseAuth.Result)this.second,
               (Boolean)this.third
            );
            return;
         case 12:
            FlutterFirebaseCorePlugin.deleteApp(
               (FlutterFirebaseCorePlugin)this.first, (FirebaseApp)this.second, (TaskCompletionSource)this.third
            );
            return;
         case 13:
            FirebaseRemoteConfigPlugin.pluginConstants(
               (FirebaseRemoteConfigPlugin)this.first, (FirebaseApp)this.second, (TaskCompletionSource)this.third
            );
            return;
         case 14:
            FlutterFirebaseMessagingPlugin.subscribeToTopic(
               (FlutterFirebaseMessagingPlugin)this.first, (Map)this.second, (TaskCompletionSource)this.third
            );
            return;
         case 15:
            WebViewClientProxyApi.WebViewClientCompatImpl.sendClientCertRequest(
               (WebViewClientProxyApi.WebViewClientCompatImpl)this.first, (WebView)this.second, (ClientCertRequest)this.third
            );
            return;
         case 16:
            WebViewClientProxyApi.WebViewClientCompatImpl.sendRequestLoading(
               (WebViewClientProxyApi.WebViewClientCompatImpl)this.first, (WebView)this.second, (WebResourceRequest)this.third
            );
            return;
         case 17:
            WebViewClientProxyApi.WebViewClientImpl.sendRequestLoading((WebViewClientProxyApi.WebViewClientImpl)this.first, (WebView)this.second, (WebResourceRequest)this.third);
            return;
         case 18:
            WebViewClientProxyApi.WebViewClientImpl.sendClientCertRequest((WebViewClientProxyApi.WebViewClientImpl)this.first, (WebView)this.second, (ClientCertRequest)this.third);
            return;
         case 19:
            EventStreamController controller = (EventStreamController)this.first;
            // Kind 19 stops the controller and, if a sink is attached, ends the stream before
            // clearing the sink. It then detaches the channel's handler and removes the stream
            // from the plugin's active streams under the key held in third.
            controller.stop();
            EventSinkHolder holder = controller.handler;
            EventChannel.EventSink sink = holder.sink;
            if (sink != null) {
               sink.endOfStream();
               holder.sink = null;
            }
            holder.channel.setStreamHandler(null);
            ((EventChannelPlugin)this.second).activeStreams.remove((String)this.third);
            return;
         default:
            // Default case: for any kind outside 0 to 19, the code and message go to the plugin's
            // global sink with null details. They are dropped when no sink is attached.
            EventSinkHolder globalEvents = ((EventChannelPlugin)this.first).globalEvents;
            String code = (String)this.second;
            String message = (String)this.third;
            EventChannel.EventSink globalSink = globalEvents.sink;
            if (globalSink != null) {
               globalSink.error(code, message, null);
            }
            return;
      }
   }

   /**
    * i becomes kind, and the objects must be passed in the slot order that the matching case casts
    * them.
    */
   public DispatchRunnable(Object object, Object object2, Object object3, int i) {
      this.kind = i;
      this.first = object;
      this.second = object2;
      this.third = object3;
   }
}
