/*
 * Adapts three callback interfaces onto one Flutter MethodChannel.Result: error codes, locations
 * and completed tasks each end as a single success or error reply. kind only matters for task
 * completion.
 */
package app.plugin.callbacks;

import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import errors.ErrorCallback;
import errors.ErrorCodes;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin;
import io.flutter.plugins.firebase.firebaseremoteconfig.FirebaseRemoteConfigPlugin;

import java.util.HashMap;

import positioning.PositionCallback;

public final class ResultCallback implements OnCompleteListener, ErrorCallback, PositionCallback {
   public final int kind;
   public final MethodChannel.Result result;

   public ResultCallback(int i, MethodChannel.Result result) {
      this.kind = i;
      this.result = result;
   }

   @Override
   public void onErrorCode(int i) {
      // Both branches do the same thing: the code's name and description become the error code and
      // message, with null details.
      int type = this.kind;
      switch(type) {
         case 3:
            this.result.error(ErrorCodes.nameOf(i), ErrorCodes.descriptionOf(i), null);
            return;
         default:
            this.result.error(ErrorCodes.nameOf(i), ErrorCodes.descriptionOf(i), null);
            return;
      }
   }

   @Override
   public void onLocation(Location location) {
      // The location is converted to a map and sent as the success value; kind is not consulted.
      HashMap hashMap = util.CommonUtils.locationToMap(location);
      this.result.success(hashMap);
   }

   @Override
   public void onComplete(Task task) {
      // Kind 0 lets the dynamic-links plugin answer from the task; any other kind lets the
      // remote-config plugin answer.
      int i = this.kind;
      switch(i) {
         case 0:
            FlutterFirebaseDynamicLinksPlugin.answerFromTask(this.result, task);
            return;
         default:
            FirebaseRemoteConfigPlugin.answerFromTask(this.result, task);
      }
   }
}
