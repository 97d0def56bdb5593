// Stand-in for Firebase Dynamic Links: resolves a dynamic link from its own link parameter, with no server.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseDynamicLinks {
    public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLink) {
        TaskCompletionSource<PendingDynamicLinkData> source = new TaskCompletionSource<>();
        String link = dynamicLink.getQueryParameter("link");
        if (link == null) {
            source.setException(new IllegalArgumentException("Not a dynamic link: " + dynamicLink));
        } else {
            source.setResult(new PendingDynamicLinkData(Uri.parse(link)));
        }
        return source.getTask();
    }
}
