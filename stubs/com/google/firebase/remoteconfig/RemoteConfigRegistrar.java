// Stand-in for Firebase Remote Config's component registrar (com.google.firebase:firebase-config, not served),
// with the factory that a minified build names a: the component it makes is the remote config.
package com.google.firebase.remoteconfig;

public final class RemoteConfigRegistrar {
    private RemoteConfigRegistrar() {
    }

    /**
     * The container is ignored here, while Firebase's registrar builds its component from
     * dependencies it takes from the container.
     */
    public static Object a(Object container) {
        return FirebaseRemoteConfig.getInstance();
    }
}
