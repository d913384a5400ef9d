package unnamed

class ConstructorEquivalenceCheck(private val m: Substitutor) :
    LambdaBase(2), BiInvocable {
    fun isEffectivelySame(
        thisIsEffectivelyTheSameAs: ConstructorDescriptor,
        javaConstructor: ConstructorDescriptor
    ): Boolean {
        // True only when compare returns exactly 1, after substituting m into the second
        // constructor.
        return 1 == OverrideChecker.compare(
            thisIsEffectivelyTheSameAs,
            javaConstructor.substitute(m)
        )
    }

    override fun invoke(p1: Any, p2: Any): Any {
        return isEffectivelySame(p1 as ConstructorDescriptor, p2 as ConstructorDescriptor)
    }
}
