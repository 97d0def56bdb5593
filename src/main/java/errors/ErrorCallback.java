package errors;

/** Told the code of a location error (see U_2 for its name and description). */
public interface ErrorCallback {
    void onErrorCode(int code);
}
