/*
 * Holds the settings for one connection, an immutable set of config, headers, transport and
 * session id. The nested Builder carries mutable defaults: no config or transport, an empty header
 * list and an empty session id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.lib.Header;

public final class ConnectionSettings {
    public static final int DEFAULT_VERSION = 0;

    static {
        // Builds an empty unmodifiable list and discards it; nothing keeps the reference.
        Collections.unmodifiableList(new ArrayList<>());
    }

    /**
     * Stores each argument as given, so the header list is shared with the caller rather than
     * copied.
     */
    public ConnectionSettings(ConnectionConfig connectionConfiguration, List<Header> headers, Transport transport,
                       String sessionId) {
        this.connectionConfig = connectionConfiguration;
        this.headers = headers;
        this.transport = transport;
        this.sessionId = sessionId;
    }

    public final ConnectionConfig connectionConfig;
    public final List<Header> headers;
    public final Transport transport;
    public final String sessionId;

    public static final class Builder {
        public ConnectionConfig connectionConfig = null;
        public List<Header> headers = new ArrayList<>();
        public Transport transport = null;
        /**
         * Defaults to an empty string rather than null, unlike the config and transport fields.
         */
        public String sessionId = "";
    }
}
