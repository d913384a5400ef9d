/*
 * Entry point to the dependency graph: the builder collects the network module and the
 * application, and build attaches the application to the module before creating NrsAppComponent
 * from both.
 */
package unnamed;

import au.gov.dravilix.nrs.NrsApplication;
import dagger.android.AndroidInjector;

/** Builds the app's dependency graph, NrsAppComponent, from its network module and the application. */
public final class DaggerNrsAppComponent {
    private DaggerNrsAppComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private NetworkModule networkModule;
        private NrsApplication application;

        public Builder nrsAppModule(NetworkModule networkModule) {
            this.networkModule = networkModule;
            return this;
        }

        public Builder application(NrsApplication application) {
            this.application = application;
            return this;
        }

        @SuppressWarnings("unchecked")
        public AndroidInjector<NrsApplication> build() {
            // build needs nrsAppModule to have been called first, since attach runs on
            // networkModule; an application never set reaches attach as null.
            networkModule.attach(application);
            return new NrsAppComponent(networkModule, application, null);
        }
    }
}
