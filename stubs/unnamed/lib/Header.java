// Stand-in for a header of an unidentified library's connection settings (unnamed/ConnectionSettings), kept out
// of package unnamed so that it doesn't take Retrofit's Header name there.
package unnamed.lib;

public interface Header {
}
