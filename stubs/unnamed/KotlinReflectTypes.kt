// Stand-ins for kotlin-reflect internals (kotlin.reflect.jvm.internal.impl) under the names that the type code in
// unnamed/ (KotlinTypeBase, TypeSystemMapper, the Named* classes, AppUtils) uses. Type operations go to the served
// classic type system (SimpleClassicTypeSystemContext) and type checker; names, JVM descriptors and primitive kinds
// are small classes of their own, since the served ones are named and shaped differently.
package unnamed

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.KotlinType as ServedKotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.checker.StrictEqualityTypeChecker
import kotlin.reflect.jvm.internal.impl.types.model.DefinitelyNotNullTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.DynamicTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.util.capitalizeDecapitalize.CapitalizeDecapitalizeKt

/** A Kotlin type: its constructor, its arguments and whether it is marked nullable. */
interface KotlinType {
    fun getArguments(): List<TypeProjection>

    fun getConstructor(): TypeConstructor

    fun isMarkedNullable(): Boolean
}

/** The served type that a KotlinTypeBase stands for. */
fun KotlinTypeBase.unwrap(): UnwrappedType = getUnwrappedType()

object TypeChecker {
    fun isSameType(context: SimpleClassicTypeSystemContext, a: UnwrappedType, b: UnwrappedType): Boolean =
        StrictEqualityTypeChecker.INSTANCE.strictEqualTypes(a, b)
}

object TypeRecursion {
    /** Error types hash by identity, as their arguments can lead back to themselves. */
    fun isRecursive(type: KotlinTypeBase): Boolean = KotlinTypeKt.isError(type.getUnwrappedType())
}

object TypeCheckerContext {
    val DEFAULT: SimpleClassicTypeSystemContext = SimpleClassicTypeSystemContext.INSTANCE

    object Defaults {
        fun lowerIfFlexible(context: TypeSystemUtils, type: KotlinTypeMarker): SimpleTypeMarker =
            SimpleClassicTypeSystemContext.INSTANCE.lowerBoundIfFlexible(type) as SimpleTypeMarker

        fun upperIfFlexible(context: TypeSystemUtils, type: KotlinTypeMarker): SimpleTypeMarker =
            SimpleClassicTypeSystemContext.INSTANCE.upperBoundIfFlexible(type) as SimpleTypeMarker

        fun typeConstructor(context: TypeSystemUtils, type: KotlinTypeMarker): TypeConstructorMarker =
            SimpleClassicTypeSystemContext.INSTANCE.typeConstructor(type)
    }
}

/** The classic type system's operations on types, their arguments and constructors. */
interface KotlinTypeContext {
    fun asSimpleType(type: KotlinTypeMarker): SimpleTypeMarker
    fun argumentsCount(type: KotlinTypeMarker): Int
    fun lowerIfFlexible(type: KotlinTypeMarker): SimpleTypeMarker
    fun upperIfFlexible(type: KotlinTypeMarker): SimpleTypeMarker
    fun typeConstructor(type: SimpleTypeMarker): TypeConstructorMarker
    fun typeConstructor(type: KotlinTypeMarker): TypeConstructorMarker
    fun asDynamicType(type: FlexibleTypeMarker): DynamicTypeMarker
    fun asFlexibleType(type: KotlinTypeMarker): FlexibleTypeMarker
    fun asDefinitelyNotNullType(type: SimpleTypeMarker): DefinitelyNotNullTypeMarker
    fun flexibleLowerBound(type: FlexibleTypeMarker): SimpleTypeMarker
    fun flexibleUpperBound(type: FlexibleTypeMarker): SimpleTypeMarker
    fun isStarProjection(argument: TypeArgumentMarker): Boolean
    fun getType(argument: TypeArgumentMarker): KotlinTypeMarker
    fun getVariance(argument: TypeArgumentMarker): Int
    fun getArgument(type: KotlinTypeMarker, index: Int): TypeArgumentMarker
    fun isSameSimpleType(a: SimpleTypeMarker, b: SimpleTypeMarker): Boolean
    fun isMarkedNullable(type: SimpleTypeMarker): Boolean
    fun isNullableType(type: KotlinTypeMarker): Boolean
    fun isEqualTypeConstructors(c1: TypeConstructorMarker, c2: TypeConstructorMarker): Boolean
    fun isNothingConstructor(constructorMarker: TypeConstructorMarker): Boolean
}

/** Makes JVM types from descriptors and names. */
interface TypeMappingContext {
    fun parseDescriptor(representation: String): DescriptorType
    fun objectType(internalName: String): DescriptorType.ObjectType
    fun descriptorOf(type: Any): String
    fun boxedType(possiblyPrimitiveType: Any): Any
    fun classType(): Any
}

/** Makes new instances; Defaults holds the classic type system's operations that KotlinTypeContext forwards to. */
interface TypeSystemUtils {
    fun construct(): Any

    object Defaults {
        private val types = SimpleClassicTypeSystemContext.INSTANCE

        fun asSimpleType(type: KotlinTypeMarker): SimpleTypeMarker = types.asRigidType(type) as SimpleTypeMarker
        fun argumentsCount(type: KotlinTypeMarker): Int = types.argumentsCount(type)
        fun typeConstructor(type: SimpleTypeMarker): TypeConstructorMarker = types.typeConstructor(type)
        /**
         * Where the classic type system's as* queries give null (a type that isn't dynamic,
         * flexible or definitely not null), these throw NullPointerException through the non-null
         * assertion instead.
         */
        fun asDynamicType(type: FlexibleTypeMarker): DynamicTypeMarker = types.asDynamicType(type)!!
        fun asFlexibleType(type: KotlinTypeMarker): FlexibleTypeMarker = types.asFlexibleType(type)!!
        fun asDefinitelyNotNullType(type: SimpleTypeMarker): DefinitelyNotNullTypeMarker =
            types.asDefinitelyNotNullType(type)!!
        fun flexibleLowerBound(type: FlexibleTypeMarker): SimpleTypeMarker = types.lowerBound(type)
        fun flexibleUpperBound(type: FlexibleTypeMarker): SimpleTypeMarker = types.upperBound(type)
        fun isStarProjection(argument: TypeArgumentMarker): Boolean = types.isStarProjection(argument)
        fun getType(argument: TypeArgumentMarker): KotlinTypeMarker = types.getType(argument)!!
        /** The variance as its ordinal plus one: 1 invariant, 2 in, 3 out. */
        fun getVariance(argument: TypeArgumentMarker): Int = types.getVariance(argument).ordinal + 1
        fun getArgument(type: KotlinTypeMarker, index: Int): TypeArgumentMarker = types.getArgument(type, index)
        fun isSameSimpleType(a: SimpleTypeMarker, b: SimpleTypeMarker): Boolean =
            StrictEqualityTypeChecker.INSTANCE.strictEqualTypes(a as SimpleType, b as SimpleType)
        fun isMarkedNullable(type: SimpleTypeMarker): Boolean = types.isMarkedNullable(type)
        fun isNullableType(type: KotlinTypeMarker): Boolean = types.isNullableType(type)
        fun isEqualTypeConstructors(c1: TypeConstructorMarker, c2: TypeConstructorMarker): Boolean =
            types.areEqualTypeConstructors(c1, c2)
        fun isNothingConstructor(constructor: TypeConstructorMarker): Boolean =
            types.isNothingConstructor(constructor)
    }
}

/** Supplies a value. */
interface TypeSystemMarker {
    fun get(): Any
}

/** Where a TypeSystemMapper is read from. */
interface StreamSource

/** The measurement flags and the defaults they ship with. */
class SourceConfig(private val value: Any) {
    fun value(): Any = value
}

object SourceHolder {
    @JvmField
    val DEFAULT = SourceConfig(false)
}

class ValueSource private constructor() {
    fun get(): SourceConfig = SourceHolder.DEFAULT

    companion object {
        val instance = ValueSource()
    }
}

/** The block a live data builder runs. */
typealias SuspendBlock = suspend LiveDataScope<Any?>.() -> Unit

/** Live data that runs the block while it is observed (AndroidX's liveData builder). */
fun <T> BlockLiveData(context: CoroutineContext, timeoutInMs: Long, block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> =
    liveData(context, timeoutInMs, block)

/** Runs an action as a view's accessibility command; the action is then done. */
class ComputationCommand(private val action: () -> Unit) : AccessibilityViewCommand {
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        action()
        return true
    }
}

/** A declaration's name; special names, such as <init>, are in angle brackets. */
class ScriptName private constructor(val identifier: String, val isSpecial: Boolean) {
    companion object {
        @JvmStatic
        fun create(name: String): ScriptName = ScriptName(name, name.startsWith("<"))

        @JvmStatic
        fun isValidIdentifier(name: String): Boolean =
            name.isNotEmpty() && !name.startsWith("<") && name.none { it == '.' || it == '/' || it == '\\' }
    }
}

object CaseUtils {
    fun isUpperCaseAt(text: String, index: Int, asciiOnly: Boolean): Boolean {
        val c = text[index]
        return if (asciiOnly) c in 'A'..'Z' else Character.isUpperCase(c)
    }

    fun toLowerCase(text: String, asciiOnly: Boolean): String = if (asciiOnly) CapitalizeDecapitalizeKt.toLowerCaseAsciiOnly(text) else text.lowercase()
}

/** A JVM type: a primitive (null for void), an object by its internal name, or an array. */
sealed class DescriptorType {
    class PrimitiveType(val primitive: PrimitiveKind?) : DescriptorType()
    class ObjectType(val internalName: String) : DescriptorType()
    class ArrayType(val elementType: DescriptorType) : DescriptorType()
}

/** The JVM's primitive types: descriptor letter and wrapper class. */
enum class PrimitiveKind(private val descriptor: String, private val wrapperName: String) {
    BOOLEAN("Z", "java.lang.Boolean"),
    CHAR("C", "java.lang.Character"),
    BYTE("B", "java.lang.Byte"),
    SHORT("S", "java.lang.Short"),
    INT("I", "java.lang.Integer"),
    FLOAT("F", "java.lang.Float"),
    LONG("J", "java.lang.Long"),
    DOUBLE("D", "java.lang.Double");

    fun descriptor(): String = descriptor

    fun wrapperName(): String = wrapperName
}

/** A class's JVM internal name (a/b/C). */
class InternalClassName private constructor(private val internalName: String) {
    fun internalName(): String = internalName

    companion object {
        fun fromQualifiedName(name: String) = InternalClassName(name.replace('.', '/'))
    }
}

/** A type of the served kotlin-reflect, as a KotlinTypeBase. */
class ServedType(private val type: ServedKotlinType) : KotlinTypeBase() {
    override fun getArguments(): List<TypeProjection> = type.arguments

    override fun getConstructor(): TypeConstructor = type.constructor

    override fun getMemberScope(): MemberScope = type.memberScope

    override fun getUnwrappedType(): UnwrappedType = type.unwrap()

    override fun isMarkedNullable(): Boolean = type.isMarkedNullable
}

object SharedUtils {
    /** The upper bound that stands for a type parameter (its first class bound, else its first bound). */
    @JvmStatic
    fun getRepresentativeUpperBound(parameter: TypeParameterDescriptor): KotlinTypeBase =
        ServedType(TypeUtilsKt.getRepresentativeUpperBound(parameter))
}
