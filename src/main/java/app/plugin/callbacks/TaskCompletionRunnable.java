/*
 * Runs one of three Firebase plugin operations, chosen by kind, each of which reports its outcome
 * through the stored TaskCompletionSource.
 */
package app.plugin.callbacks;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin;

public final class TaskCompletionRunnable implements Runnable {
   public final int kind;
   public final TaskCompletionSource taskCompletionSource;

   public TaskCompletionRunnable(int i, TaskCompletionSource taskCompletionSource) {
      this.kind = i;
      this.taskCompletionSource = taskCompletionSource;
   }

   @Override
   public final void run() {
      int i = this.kind;
      // Kind 0 fetches the dynamic-links constants, and kind 1 reinitializes that plugin. Any
      // other kind reinitializes every plugin in the registry.
      switch(i) {
         case 0:
            FlutterFirebaseDynamicLinksPlugin.pluginConstants(this.taskCompletionSource);
            return;
         case 1:
            FlutterFirebaseDynamicLinksPlugin.reinitialize(this.taskCompletionSource);
            return;
         default:
            FlutterFirebasePluginRegistry.reinitializePlugins(this.taskCompletionSource);
      }
   }
}
