/*
 * Captures a chunk's offset on the first accept and later returns that chunk's subscribers from
 * the captured offset. process resets the state, so the next accept can capture again.
 */
package unnamed;

public final class RangeOperator extends Operator
{

    public RangeOperator()
    {
        // -1 means no start index is captured.
        startIndex = -1L;
    }

    @Override
    public final Subscriber[] process(Object obj)
    {
        Chunk chunk = (Chunk)obj;
        long l = startIndex;
        startIndex = -1L;
        subscriber = null;
        Subscriber[] subscriber1 = chunk.subscribersFrom(l);
        return subscriber1;
    }

    @Override
    public final boolean accept(Object obj)
    {
        boolean flag;
        Chunk chunk = (Chunk)obj;
        if(startIndex >= 0L)
        {
            flag = false;
        } else
        {
            long l = chunk.offset;
            // The limit is lowered to the offset and never raised; for example, offset 5 and limit
            // 8 give a limit of 5.
            if(l < chunk.limit)
            {
                chunk.limit = l;
            }
            startIndex = l;
            flag = true;
        }
        return flag;
    }

    public long startIndex;
    public Subscriber<? super Signal> subscriber;
}
