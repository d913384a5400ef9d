/*
 * Its get result depends on kind: 0 gets a Source from the provider and wraps it in a Result,
 * while any other kind treats the provider as a Holder and wraps its value.
 */
package unnamed;

import javax.inject.Provider;

import unnamed.playcore.Result;

public final class MappingSupplier
    implements Provider
{

    public MappingSupplier(Provider provider, int i)
    {
        kind = i;
        source = provider;
    }

    @Override
    public final Object get()
    {
        switch(kind)
        {
        default:
            Holder holder = (Holder)source;
            return Wrapper.wrap(holder.getValue());

        case 0: // '\0'
            Source source1 = (Source)source.get();
            return new Result(source1);
        }
    }

    public final int kind;
    public final Provider source;
}
