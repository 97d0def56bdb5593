/*
 * A static lookup from an integer error code to its name and description.
 */
package errors;

/** The location error codes that ErrorCallback reports: each code's name and description. */
public final class ErrorCodes {
    /**
     * The code is the row index, from 0 for ACTIVITY_MISSING to 5 for
     * PERMISSION_REQUEST_IN_PROGRESS, so reordering the rows changes what every code means.
     */
    private static final String[][] ERRORS = {
            {"ACTIVITY_MISSING", "No activity to ask the user from."},
            {"ERROR_WHILE_ACQUIRING_POSITION", "The position could not be acquired."},
            {"LOCATION_SERVICES_DISABLED", "Location services are disabled."},
            {"PERMISSION_DEFINITIONS_NOT_FOUND", "The manifest defines no location permission."},
            {"PERMISSION_DENIED", "The user denied access to the location."},
            {"PERMISSION_REQUEST_IN_PROGRESS", "A permission request is already running."},
    };

    private ErrorCodes() {
    }

    public static String nameOf(int code) {
        // Codes outside 0 to 5 throw ArrayIndexOutOfBoundsException, and there is no fallback
        // name.
        return ERRORS[code][0];
    }

    public static String descriptionOf(int code) {
        return ERRORS[code][1];
    }
}
