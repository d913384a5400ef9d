package unnamed

/** The screens' fragment base, injected like [hw]. */
abstract class BaseFragment : hw()
