/*
 * Gives Kotlin type objects structural equality. Two types are equal when both are KotlinTypeBase,
 * agree on nullability and the type checker finds their unwrapped forms the same. Subclasses
 * supply the constructor, arguments, member scope, unwrapped form and nullability that equals and
 * hashCode read.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker

abstract class KotlinTypeBase : KotlinType, KotlinTypeMarker
{
    @Suppress("EqualsOrHashCode")
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true

        return other is KotlinTypeBase 
            && isMarkedNullable() == other.isMarkedNullable()
            && TypeChecker.isSameType(TypeCheckerContext.DEFAULT, this.getUnwrappedType(), other.getUnwrappedType())
    }

    // Recursive types use the inherited hash so the hash never walks into its own arguments.
    // Otherwise the constructor and arguments are mixed with factor 31, and a trailing 1 or 0 for
    // nullability keeps T and T? apart.
    override fun hashCode(): Int = if (TypeRecursion.isRecursive(this))
    {
        super.hashCode()
    }
    else
    {
        (getConstructor().hashCode() * 31 +
        getArguments().hashCode()) * 31 +
        (if (isMarkedNullable()) 1 else 0)
    }

    abstract override fun getArguments(): List<TypeProjection>

    abstract override fun getConstructor(): TypeConstructor

    abstract fun getMemberScope(): MemberScope

    abstract fun getUnwrappedType(): UnwrappedType

    abstract override fun isMarkedNullable(): Boolean

}
