// Stand-ins for Google Analytics for Firebase internals (play-services-measurement): the ad exposure counts, the
// network response callback and the values of its tag script runtime that the code in unnamed/ uses, and the
// settings, session and monitor that AppUtils reads.
package unnamed;

import android.os.Looper;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Counts of the ads on screen, kept on the measurement worker thread. */
class AdVisibilityTracker {
    Object component;
    Map visibleCounts;
    Map visibleSince;
    long firstVisibleTime;

    void checkOnWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Called on the main thread");
        }
    }
}

interface ResponseListener {
    void onResponse(String url, int statusCode, Throwable error, byte[] body, Map headers);
}

/** A value of the tag script runtime. */
interface ScriptValue {
    ScriptValue copy();

    Double toNumber();

    Boolean toBoolean();

    String asString();

    Iterator iterator();

    ScriptValue call(String name, ScriptContext context, List args);
}

/** The scope a script function runs in. */
interface ScriptContext {
}

/** A string value of the tag script runtime. */
final class StringValue implements ScriptValue {
    private final String value;

    StringValue(String value) {
        this.value = value == null ? "" : value;
    }

    @Override
    public ScriptValue copy() {
        return new StringValue(value);
    }

    @Override
    public Double toNumber() {
        // As in JavaScript: blank is 0, anything that isn't a number is NaN.
        if (value.trim().isEmpty()) {
            return 0.0;
        }
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public Boolean toBoolean() {
        return !value.isEmpty();
    }

    @Override
    public String asString() {
        return value;
    }

    @Override
    public Iterator iterator() {
        return new ValueIterator(value.chars().mapToObj(c -> String.valueOf((char) c)).iterator());
    }

    @Override
    public ScriptValue call(String name, ScriptContext context, List args) {
        if ("toString".equals(name)) {
            return this;
        }
        throw new IllegalArgumentException(String.format("%s.%s is not a function.", value, name));
    }
}

/** A mutable int, one per caller; the code that reads it is not here. */
final class IntCell {
    IntCell(int value) {
    }
}

/** Supplies the current value of a measurement setting. */
interface ValueSupplier {
    Object currentValue();
}

/** A measurement session. */
interface Session {
}

/** The measurement preferences. */
final class Preferences {
}

final class PreferenceKeys {
    static final Preferences instance = new Preferences();
}

/** The measurement settings, with the defaults they ship with. */
final class AppContainer {
    static final AppContainer instance = new AppContainer();
    private final Setting settings = new Setting(false);

    Setting getSettings() {
        return settings;
    }

    static final class Setting {
        private final Object value;

        Setting(Object value) {
            this.value = value;
        }

        Object getValue() {
            return value;
        }
    }
}

/** Monitors of measurement's work. */
final class Monitors {
    static final class Monitor {
    }
}
