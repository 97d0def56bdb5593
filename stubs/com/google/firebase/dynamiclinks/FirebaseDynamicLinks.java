// Stand-in for Firebase Dynamic Links: resolves a dynamic link from its own link parameter, with no server.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLink) {
        String link = dynamicLink.getQueryParameter("link");
        if (link == null) {
            return Tasks.forException(new IllegalArgumentException("Not a dynamic link: " + dynamicLink));
        }
        return Tasks.forResult(new PendingDynamicLinkData(Uri.parse(link)));
    }
}
