package unnamed;

import java.util.Iterator;

/**
 * Each element of the wrapped iterator passes through mapper when it is read.
 */
public final class MappingIterator extends MappedIteratorBase<Object, Object> {
    public final MappingFunction mapper;

    public MappingIterator(Iterator iterator, MappingFunction function) {
        super(iterator);
        this.mapper = function;
    }

    @Override
    public Object transform(Object from) {
        return mapper.apply(from);
    }
}
