/*
 * A marker interface for schedule callbacks that declares no methods.
 */
package transport;

public interface ScheduleCallback {
}
