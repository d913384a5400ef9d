// Stand-ins for internals of libraries that the code in unnamed/ doesn't name: the parts of ConnectionSettings
// and the listener of RecordList. Only their types are used.
package unnamed;

interface ConnectionConfig {
}

interface Transport {
}

interface ChatListener {
}
