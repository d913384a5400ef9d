package unnamed

/**
 *  Matches overridden members that are declarations whose containing class is accepted by the owner's checker
 */
class DeclarationFilter(@JvmField val owner: FilterOwner) : ((Declaration) -> Boolean)
{

    override fun invoke(overridden: Declaration): Boolean
    {
        return when (overridden.kind)
        {
            // Only DECLARATION kinds reach the checker. The cast throws ClassCastException if the
            // container is not a ClassDeclaration.
            Declaration.Kind.DECLARATION -> owner.checker.matches(overridden.containingDeclaration as ClassDeclaration)
            else                         -> false
        }
    }
}
