/*
 * A transport backend whose decorate returns each event unchanged.
 */
package cct;

import backend.TransportBackend;

import transport.TransportEvent;

public final class CctBackend implements TransportBackend {
    public TransportEvent decorate(TransportEvent event) {
        return event;
    }
}
