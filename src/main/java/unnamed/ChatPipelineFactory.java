/*
 * Assembles a single pipeline provider from one DataModule. A module-switching provider feeds a
 * delegate provider, which is paired with an instance provider, and that pair feeds the
 * delegate-switching provider exposed as pipeline. Each layer is wrapped in DoubleCheckProvider
 * unless it already is one.
 */
package unnamed;

import javax.inject.Provider;

public final class ChatPipelineFactory {
    public final Provider pipeline;

    public ChatPipelineFactory(ApplicationComponent applicationComponent) {
        DataModule dataModule = new DataModule(applicationComponent);
        Provider moduleProvider = new ModuleSwitchingProvider(dataModule, 2);
        Object uninitialized = DoubleCheckProvider.UNINITIALIZED;
        // The instanceof test stops an already wrapped provider from being wrapped a second time,
        // and the same test repeats for every layer below.
        Provider cachedModuleProvider = !(moduleProvider instanceof DoubleCheckProvider) ? new DoubleCheckProvider(moduleProvider) : moduleProvider;
        Provider delegateProvider = new ModuleDelegateProvider(dataModule, cachedModuleProvider);
        Provider cachedDelegateProvider = !(delegateProvider instanceof DoubleCheckProvider) ? new DoubleCheckProvider(delegateProvider) : delegateProvider;
        Provider instanceProvider = new ModuleInstanceProvider(dataModule);
        Provider cachedInstanceProvider = !(instanceProvider instanceof DoubleCheckProvider) ? new DoubleCheckProvider(instanceProvider) : instanceProvider;
        Provider pairedProvider = new PairedDelegateProvider(cachedDelegateProvider, cachedInstanceProvider, dataModule);
        Provider cachedPairedProvider = !(pairedProvider instanceof DoubleCheckProvider) ? new DoubleCheckProvider(pairedProvider) : pairedProvider;
        Provider pipelineProvider = new DelegateSwitchingProvider(cachedPairedProvider, 0);
        this.pipeline = pipelineProvider instanceof DoubleCheckProvider ? pipelineProvider : new DoubleCheckProvider(pipelineProvider);
    }
}
