// Stand-in for a Play Core internal (com.google.android.play:core, not served): the result a provider in
// unnamed/MappingSupplier makes of the source it reads.
package unnamed.playcore;

public final class Result {
    public final Object source;

    public Result(Object source) {
        this.source = source;
    }
}
