// Stand-in for Firebase's FirebaseApp: named apps and their options.
package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    private static final Map<String, FirebaseApp> APPS = new HashMap<>();
    private final String name;
    private final Map<String, String> options;

    private FirebaseApp(String name, Map<String, String> options) {
        this.name = name;
        this.options = options;
    }

    public static synchronized FirebaseApp initializeApp(Map<String, String> options, String name) {
        // Uses the name exactly as given, while Firebase trims it first, so " a" and "a" are
        // different apps here.
        if (APPS.containsKey(name)) {
            throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
        }
        FirebaseApp app = new FirebaseApp(name, options);
        APPS.put(name, app);
        return app;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getOptions() {
        return options;
    }

    public void delete() {
        synchronized (FirebaseApp.class) {
            APPS.remove(name);
        }
    }
}
