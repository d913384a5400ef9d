package unnamed

class BuiltinMemberLookup(private val m: ScriptName) :
    LambdaBase(1), Invocable {
    override operator fun invoke(p1: Any): Any {
        // Throws ClassCastException unless p1 is a DescriptorScope.
        val i = p1 as DescriptorScope
        return i.findFunctions(m, LookupOrigin.FROM_BUILTINS)
    }
}
