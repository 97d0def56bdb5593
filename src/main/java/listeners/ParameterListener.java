/*
 * Callback receiving one named parameter as a key and its string value.
 */
package listeners;

public interface ParameterListener {
    void onParameter(String key, String value);
}
