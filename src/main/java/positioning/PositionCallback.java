/*
 * A callback that receives each Location through onLocation.
 */
package positioning;

import android.location.Location;

public interface PositionCallback {
    void onLocation(Location location);
}
