/*
 * An event passed through transport; it has no fields.
 */
package transport;

public final class TransportEvent {
}
