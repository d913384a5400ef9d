package unnamed

sealed class ReturnTypeChecker(
    expectedReturnType: String,
    private val typeSelector: (BuiltInTypes) -> KotlinTypeBase
) : ComponentCheck {

    override val description: String = "must return $expectedReturnType"

    /**
     * The expected type is taken from md's own built-in types, so each checker only supplies a
     * selector.
     */
    override fun matches(md: Component): Boolean = md.returnType == typeSelector(ComponentUtils.builtInTypes(md))

    object UnitChecker : ReturnTypeChecker("Unit", { it.unitType })

    object BooleanChecker : ReturnTypeChecker("Boolean", { it.primitiveType(PrimitiveKind.BOOLEAN) })

    object IntChecker : ReturnTypeChecker("Int", { it.intType })

}
