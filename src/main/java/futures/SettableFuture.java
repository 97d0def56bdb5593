/*
 * CompletableFuture with no added members; callers complete it through the inherited methods.
 */
package futures;

import java.util.concurrent.CompletableFuture;

public final class SettableFuture<V> extends CompletableFuture<V> {
}
