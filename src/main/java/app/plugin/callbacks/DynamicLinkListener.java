/*
 * Listens to a Firebase task's outcome and forwards it to one dynamic-links plugin. A failure
 * passes the exception on. A success casts the result to PendingDynamicLinkData and passes that
 * on.
 */
package app.plugin.callbacks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin;

public final class DynamicLinkListener implements OnSuccessListener, OnFailureListener {
   public final FlutterFirebaseDynamicLinksPlugin plugin;

   public DynamicLinkListener(FlutterFirebaseDynamicLinksPlugin flutterFirebaseDynamicLinksPlugin) {
      this.plugin = flutterFirebaseDynamicLinksPlugin;
   }

   @Override
   public void onFailure(Exception exception) {
      FlutterFirebaseDynamicLinksPlugin.sendLinkError(this.plugin, exception);
   }

   @Override
   public void onSuccess(Object object) {
      // A result of any other type throws ClassCastException here; a null result passes the cast
      // and is forwarded as null.
      FlutterFirebaseDynamicLinksPlugin.sendLinkSuccess(
         this.plugin, (PendingDynamicLinkData)object
      );
   }
}
