package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.List;

/**
 * Kind 0 lists the transport contexts that have events; any other kind advances a cursor.
 */
public final class EventTransportLoader implements SqlEventStore.Operation, VersionComponent.Extractor,
        JsonDecoders.Reader {
    /**
     * Kind 2 only matters to apply, where it advances a cursor; extract and read ignore kind.
     */
    public static final EventTransportLoader MIN_SDK_RESOLVER = new EventTransportLoader(2);
    public final int kind;

    public EventTransportLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                SQLiteDatabase db = (SQLiteDatabase) obj;
                StoreSetting setting = SqlEventStore.DEFAULT_SETTING;
                String[] args = new String[0];
                // Lists each transport context that has at least one event once; distinct removes
                // duplicates produced by the join.
                return (List) SqlEventStore.withCursor(!(db instanceof SQLiteDatabase)
                        ? db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        args)
                        : SQLiteInstrumentation.rawQuery(db,
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        args), ContextRowMapper.INSTANCE);
            default:
                // Returns whether the cursor moved to another row.
                return ((Cursor) obj).moveToNext();
        }
    }

    @Override
    public final String extract(Object obj) {
        Context context = (Context) obj;
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Yields an empty string instead of a version when no application info is available.
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        return JsonDecoders.decode(jsonReader);
    }
}
