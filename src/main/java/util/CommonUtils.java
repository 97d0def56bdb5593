/*
 * Static helpers that build a WorkGenerationalId from a WorkSpec and turn a Location into a map.
 */
package util;

import android.location.Location;

import java.util.HashMap;

public final class CommonUtils {
    public static model.WorkGenerationalId generationalIdOf(model.WorkSpec workSpec) {
        return new model.WorkGenerationalId(workSpec.id, workSpec.generation);
    }

    private CommonUtils() {
    }

    /**
     * Float readings are widened to double, so every value is a Double except timestamp, which
     * stays a Long of milliseconds.
     */
    public static HashMap<String, Object> locationToMap(Location location) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("latitude", location.getLatitude());
        map.put("longitude", location.getLongitude());
        map.put("timestamp", location.getTime());
        map.put("altitude", location.getAltitude());
        map.put("accuracy", (double) location.getAccuracy());
        map.put("heading", (double) location.getBearing());
        map.put("speed", (double) location.getSpeed());
        return map;
    }
}
