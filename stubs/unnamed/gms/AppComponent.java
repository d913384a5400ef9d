// Stand-in for Google Analytics for Firebase's measurement component (play-services-measurement internals): what
// the measurement tasks in unnamed/ reach through it, its logger; warnings go to the log, tag "FA".
package unnamed.gms;

import android.util.Log;

public interface AppComponent {
    Logger getLogger();

    final class Logger {
        public final Warnings warning = new Warnings();
    }

    final class Warnings {
        public void log(String message) {
            Log.w("FA", message);
        }
    }
}
