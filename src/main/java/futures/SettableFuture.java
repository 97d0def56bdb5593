package futures;

import java.util.concurrent.CompletableFuture;

/** A value or a failure set once; get() waits for it. */
public final class SettableFuture<V> extends CompletableFuture<V> {
}
