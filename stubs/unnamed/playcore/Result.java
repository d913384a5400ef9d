// Stand-in for a Play Core internal (com.google.android.play:core, not served): the result a provider in
// unnamed/MappingSupplier makes of the source it reads; nothing here reads it back.
package unnamed.playcore;

public final class Result {
    public Result(Object source) {
    }
}
