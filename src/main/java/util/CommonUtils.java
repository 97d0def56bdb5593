package util;

import android.location.Location;

import java.util.HashMap;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** A location as the map that the Dart side reads. */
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
