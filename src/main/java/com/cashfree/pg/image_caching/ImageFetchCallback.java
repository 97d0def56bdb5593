/*
 * Holds five untyped slots and acts as either an IAction callback or a Task Continuation,
 * forwarding the slots plus the incoming value to a single static method. The two entry points
 * read the same slots as different types, so an instance built for one use throws
 * ClassCastException if the other is called.
 */
package com.cashfree.pg.image_caching;

import com.cashfree.pg.base.IAction;
import com.cashfree.pg.image_caching.database.ImageCachingDatabase;
import com.cashfree.pg.network.INetworkChecks;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Date;
import java.util.Map;

public final class ImageFetchCallback implements IAction, Continuation {

    public final Object slot0;
    public final Object slot1;
    public final Object slot2;
    public final Object slot3;
    public final Object slot4;


    public ImageFetchCallback(Object obj, Object obj1, Object obj2, Object obj3, Object obj4) {
        super();
        this.slot0 = obj;
        this.slot1 = obj1;
        this.slot2 = obj2;
        this.slot3 = obj3;
        this.slot4 = obj4;
    }

    @Override
    public void onAction(Object obj) {
        ImageRequestHandler.onCacheLookup(((ImageRequestHandler) slot0), ((ImageResponse) slot1), ((ImageCachingDatabase) slot2)
                , ((String) slot3), ((INetworkChecks) slot4), (byte[]) obj);
    }

    @Override
    public Object then(Task obj) {
        // The completed Task handed in by the framework is appended after the five slots, and
        // whatever fetchFromBackend returns becomes the continuation's result.
        return ConfigFetchHandler.fetchFromBackend(((ConfigFetchHandler) slot0), ((Task) slot1), ((Task)
                slot2), ((Date)slot3), ((Map)slot4), obj);
    }
}
