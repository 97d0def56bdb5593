// Stand-in for Firebase Remote Config's ConfigGetParameterHandler: reports a parameter's value.
package com.google.firebase.remoteconfig.internal;

import listeners.ParameterListener;

public class ConfigGetParameterHandler {
    public static void reportParameter(ParameterListener listener, String key, ConfigContainer container) {
        listener.onParameter(key, container.getConfigs().get(key));
    }
}
