// Stand-ins for kotlinx.coroutines internals (kotlinx.coroutines.flow) that unnamed/RangeOperator extends or reads:
// a collector's slot of a shared flow and the flow's state it is allocated from.
package unnamed;

/** A collector's slot: taken with accept, given back with process, which returns the collectors to resume. */
abstract class Operator {
    abstract boolean accept(Object flow);

    abstract Subscriber[] process(Object flow);
}

/** A suspended collector. */
interface Subscriber<T> extends kotlin.coroutines.Continuation<T> {
}

/** What a suspended collector is resumed with. */
interface Signal {
}

/** The shared flow's buffer state the slots read: where it starts (offset) and the lowest collector index (limit). */
abstract class Chunk {
    long offset;
    long limit;

    /** Moves the lowest collector index on from the given one; returns the collectors to resume. */
    abstract Subscriber[] subscribersFrom(long oldIndex);
}
