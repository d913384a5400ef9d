/*
 * Makes threads through the default executor thread factory and renames each one ScionFrontendApi,
 * so every thread it creates shares that name.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ScionThreadFactory
    implements ThreadFactory
{

    public ScionThreadFactory()
    {
        defaultFactory = Executors.defaultThreadFactory();
    }

    @Override
    public final Thread newThread(Runnable runnable)
    {
        Thread thread = defaultFactory.newThread(runnable);
        thread.setName("ScionFrontendApi");
        return thread;
    }

    public final ThreadFactory defaultFactory;
}
