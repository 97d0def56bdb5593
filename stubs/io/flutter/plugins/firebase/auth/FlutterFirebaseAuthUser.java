// Stand-in for the Flutter Firebase Auth plugin's user calls; nobody is signed in.
package io.flutter.plugins.firebase.auth;

public class FlutterFirebaseAuthUser {
    public static void getIdToken(GeneratedAndroidFirebaseAuth.AuthPigeonFirebaseApp app, GeneratedAndroidFirebaseAuth.Result result, Boolean forceRefresh) {
        result.error(new IllegalStateException("No user currently signed in"));
    }
}
