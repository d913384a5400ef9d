/*
 * Bridges Kotlin type-system markers and JVM type descriptors in one class that implements four
 * interfaces. Most marker queries forward to TypeSystemUtils.Defaults or
 * TypeCheckerContext.Defaults, and the class declares no instance fields. Its own logic builds and
 * parses descriptor strings and boxes primitive descriptors. The companion gathers static helpers
 * exposed to Java: character and argument checks, primitive and wrapper class mapping,
 * flexible-type bounds, capacity growth, accessor-name derivation, package-relative names, an
 * accessibility label and LiveData creation.
 */
package unnamed

import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.lifecycle.LiveData
import java.lang.annotation.Annotation
import java.util.ArrayDeque
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.model.DefinitelyNotNullTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.DynamicTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker

class TypeSystemMapper() : KotlinTypeContext, TypeMappingContext, TypeSystemUtils, TypeSystemMarker {

    /**
     * The stream argument is not stored, so both constructors yield equivalent objects.
     */
    constructor(stream: StreamSource) : this()

    companion object {
        // Mutable static slot that starts null; this class never reads or writes it.
        @JvmField
        var typeMapper: ChatPipelineFactory? = null

        // instance, factory and context are distinct objects. With no instance fields, they behave
        // identically.
        @JvmField
        val instance = TypeSystemMapper()

        @JvmField
        val factory = TypeSystemMapper()

        @JvmField
        val context = TypeSystemMapper()

        // Exact matches return early. With ignoreCase, both characters are upper-cased, and those
        // upper forms are also compared after lower-casing. Example: 'a' and 'A' match only when
        // ignoreCase is true.
        @JvmStatic
        fun charsEqual(c1: Char, c2: Char, ignoreCase: Boolean): Boolean {
            if (c1 == c2) {
                return true
            }
            if (!ignoreCase) {
                return false
            }

            val upper1 = Character.toUpperCase(c1)
            val upper2 = Character.toUpperCase(c2)
            return upper1 == upper2 || Character.toLowerCase(upper1) == Character.toLowerCase(upper2)
        }

        // Zero passes; returning the value lets the check sit inside an expression.
        @JvmStatic
        fun requireNonNegative(value: Int, name: String): Int {
            if (value < 0)
                throw IllegalArgumentException("$name cannot be negative but was: $value")
            return value
        }

        // isSpaceChar adds Unicode space separators such as the no-break space U+00A0, which
        // isWhitespace rejects.
        @JvmStatic
        fun isWhitespaceChar(c: Char): Boolean {
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        // Accepts 2 through 36 inclusive; 37 throws IllegalArgumentException.
        @JvmStatic
        fun checkRadix(radix: Int): Int{
            if (!IntRange(2, 36).contains(radix)) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
            }
            return radix
        }

        // Throws IllegalStateException whenever removeCalled is false.
        @JvmStatic
        fun checkRemoveCalled(removeCalled: Boolean) {
            check(removeCalled) {
                "no calls to next() since the last call to remove()"
            }
        }

        // Matches primitives by name, so Int::class, whose java class is primitive int, gives
        // java.lang.Integer; other classes return unchanged.
        @JvmStatic
        fun javaObjectType(kclass: KClass<*>): Class<*> {
            val javaClass = kclass.java
            if (!javaClass.isPrimitive) {
                return javaClass
            }
            return when (javaClass.name) {
                "double" -> java.lang.Double::class.java
                "int" -> java.lang.Integer::class.java
                "byte" -> java.lang.Byte::class.java
                "char" -> java.lang.Character::class.java
                "long" -> java.lang.Long::class.java
                "void" -> java.lang.Void::class.java
                "boolean" -> java.lang.Boolean::class.java
                "float" -> java.lang.Float::class.java
                "short" -> java.lang.Short::class.java
                else -> javaClass
            }
        }

        // Inverse of javaObjectType: wrappers are matched by qualified name to their TYPE
        // constant, and any other non-primitive class, such as String, gives null.
        @JvmStatic
        fun javaPrimitiveType(kclass: KClass<*>): Class<*>? {
            val javaClass = kclass.java
            if (javaClass.isPrimitive) {
                return javaClass
            }
            return when (javaClass.name) {
                "java.lang.Integer" -> java.lang.Integer.TYPE
                "java.lang.Float" -> java.lang.Float.TYPE
                "java.lang.Short" -> java.lang.Short.TYPE
                "java.lang.Character" -> java.lang.Character.TYPE
                "java.lang.Boolean" -> java.lang.Boolean.TYPE
                "java.lang.Byte" -> java.lang.Byte.TYPE
                "java.lang.Long" -> java.lang.Long.TYPE
                "java.lang.Void" -> java.lang.Void.TYPE
                "java.lang.Double" -> java.lang.Double.TYPE
                else -> null
            }
        }

        @JvmStatic
        fun javaClassOf(kclass: KClass<*>): Class<*> =
             kclass.java

        @JvmStatic
        fun annotationClass(annotation: Annotation): KClass<*> =
             kotlinClassOf(annotation.annotationType())

        @JvmStatic
        fun kotlinClassOf(javaClass: Class<*>): KClass<*> =
            javaClass.kotlin

        // A type that does not unwrap to FlexibleType makes the cast throw ClassCastException;
        // isFlexible can check first.
        @JvmStatic
        fun asFlexibleType(type: KotlinTypeBase): FlexibleType =
            type.unwrap() as FlexibleType

        // Flexible types give their lower bound and simple types give themselves; anything else
        // throws. upperBound mirrors this with the upper bound.
        @JvmStatic
        fun lowerBound(type: KotlinTypeBase): SimpleType {
            val unwrap = type.unwrap()

            return when (unwrap) {
                is FlexibleType -> unwrap.lowerBound

                is SimpleType -> unwrap
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun upperBound(type: KotlinTypeBase): SimpleType {
            val unwrap = type.unwrap()

            return when (unwrap) {
                is FlexibleType -> unwrap.upperBound
                is SimpleType -> unwrap
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun isFlexible(type: KotlinTypeBase): Boolean =
             type.unwrap() is FlexibleType

        // Compares against each primitive TYPE constant by equality rather than by name; wrappers
        // and other classes return unchanged.
        @JvmStatic
        fun wrapperClassOf(kclass: Class<*>): Class<*> {
            return when (kclass) {
                java.lang.Integer.TYPE -> java.lang.Integer::class.java
                java.lang.Short.TYPE -> java.lang.Short::class.java
                java.lang.Byte.TYPE -> java.lang.Byte::class.java
                java.lang.Double.TYPE -> java.lang.Double::class.java
                java.lang.Character.TYPE -> java.lang.Character::class.java
                java.lang.Float.TYPE -> java.lang.Float::class.java
                java.lang.Boolean.TYPE -> java.lang.Boolean::class.java
                java.lang.Long.TYPE -> java.lang.Long::class.java
                java.lang.Void.TYPE -> java.lang.Void::class.java
                else -> kclass
            }
        }

        // Defaults are an empty coroutine context and a 5000 ms timeout, all passed to
        // BlockLiveData.
        @JvmStatic
        fun createLiveData(
            context: CoroutineContext = EmptyCoroutineContext,
            timeoutInMs: Long = 5000L,
            block: SuspendBlock
        ): LiveData<*> {
            return BlockLiveData<Any?>(context, timeoutInMs, block)
        }

        // Uses four bands: negatives stay unchanged, 0 to 2 grow by one, values below 2^30 become
        // value / 0.75 + 1 truncated, and larger ones become Int.MAX_VALUE. Example: 12 gives 16 +
        // 1 = 17, and 3 gives 4 + 1 = 5.
        @JvmStatic
        fun growCapacity(oldCapacity: Int): Int{
            var newCapacity = oldCapacity
            when {
                newCapacity < 0 -> {
                    // negative values are returned unchanged
                }
                newCapacity < 3 -> {
                    newCapacity++
                }
                newCapacity < 1073741824 -> {
                    newCapacity = (newCapacity / 0.75f + 1.0f).toInt()
                }
                else -> {
                    newCapacity = Int.MAX_VALUE
                }
            }
            return newCapacity
        }


        /**
         * Wraps the given [Pair] in a [Map] with a single entry.
         *
         * @param pair the [Pair] to wrap
         * @return a [Map] containing the given [Pair]
         */
        @JvmStatic
        fun <K, V> pairToMap(pair: Pair<K, V>): Map<K, V> = Collections.singletonMap(pair.first, pair.second)

        // For a boolean, "is" replaces "set", so setEnabled becomes isEnabled; otherwise
        // toAccessorName lower-cases the remainder.
        @JvmStatic
        fun getSetterName(methodName: ScriptName, isBoolean: Boolean): ScriptName? {
            var prefixes: String? = null
            if (isBoolean) {
                prefixes = "is"
            }
            return toAccessorName(methodName, "set", true, prefixes)
        }

        // Returns null for special names, for names not starting with prefix or equal to it, and
        // when an ASCII lower-case letter follows the prefix, e.g. "settle" with "set". A non-null
        // convert replaces the prefix directly; capitalize false returns the name untouched.
        @JvmStatic
        fun toAccessorName(name: ScriptName, prefix: String, capitalize: Boolean = true, convert: String? = null): ScriptName? {
            if (name.isSpecial) return null
            val identifier = name.identifier

            if (!identifier.startsWith(prefix) || identifier.length == prefix.length) {
                return null
            }
            val c = identifier[prefix.length]
            if ('a' <= c && 'z' >= c) {
                return null
            }
            if (convert != null) {
                return ScriptName.create(convert + identifier.removePrefix(prefix))
            }

            if (!capitalize) {
                return name
            }
            // Leading capitals are lower-cased as CaseUtils judges case, and the result must pass
            // isValidIdentifier or null is returned.
            var prefixRemoved = identifier.removePrefix(prefix)
            if (prefixRemoved.isNotEmpty() && CaseUtils.isUpperCaseAt(prefixRemoved, 0, true)) {
                // Two leading capitals count as an acronym: everything before the character
                // preceding the first non-capital is lower-cased. So "URLValue" (first non-capital
                // at 4, end 3) becomes "urlValue", and "URL" becomes "url". Indexes 0 and 1 are
                // capitals, so end is at least 1.
                if (prefixRemoved.length != 1 && CaseUtils.isUpperCaseAt(prefixRemoved, 1, true)) {
                    val firstLowerIndex = IntRange(0, prefixRemoved.length - 1)
                        .firstOrNull { !CaseUtils.isUpperCaseAt(prefixRemoved, it, true) }
                    prefixRemoved = if (firstLowerIndex == null) {
                        CaseUtils.toLowerCase(prefixRemoved, true)
                    } else {
                        val end = firstLowerIndex - 1
                        CaseUtils.toLowerCase(prefixRemoved.substring(0, end), true) + prefixRemoved.substring(end)
                    }
                } else if (prefixRemoved.isNotEmpty()) {
                    val first = prefixRemoved[0]
                    if ('A' <= first && 'Z' >= first) {
                        prefixRemoved = Character.toLowerCase(first).toString() + prefixRemoved.substring(1)
                    }
                }
            }

            return if (ScriptName.isValidIdentifier(prefixRemoved)) ScriptName.create(prefixRemoved) else null
        }

        // Replaces the click action exposed to accessibility services with one labelled text that
        // wraps onAction in ComputationCommand; the visible text is untouched.
        @JvmStatic
        fun setButtonText(button: Button, text: CharSequence, onAction: () -> Unit) {
            ViewCompat.replaceAccessibilityAction(
                button, AccessibilityActionCompat.ACTION_CLICK, text, ComputationCommand(onAction)
            )
        }

        // Copies the first iterated entry into an immutable single-entry map; an empty map makes
        // next() throw NoSuchElementException.
        @JvmStatic
        fun firstEntryMap(map: Map<*, *>): Map<*, *> {
            val entry = map.entries.iterator().next()
            return Collections.singletonMap(entry.key, entry.value)
        }

        // Strips the package and its dot: "a.b.c" under "a.b" gives "c", and an equal name gives
        // ROOT. A root package or an unrelated name returns fqName unchanged.
        @JvmStatic
        fun relativeFqName(fqName: FqName, packageName: FqName): FqName {
            val isSubpackage = if (fqName != packageName && !packageName.isRoot()) {
                val name = fqName.asString()
                val packageString = packageName.asString()
                // The dot check keeps "a.bc" outside "a.b". The name is longer than the package
                // here, so the index stays in bounds.
                name.startsWith(packageString) && name[packageString.length] == '.'
            } else {
                true
            }
            if (!isSubpackage || packageName.isRoot()) {
                return fqName
            }
            return if (fqName == packageName) {
                FqName.ROOT
            } else {
                FqName(fqName.asString().substring(packageName.asString().length + 1))
            }
        }
    }

    /**
     * Works recursively: a null primitive is void "V", objects become L<internalName>;, and each
     * array level adds '[', so an array of java/lang/String gives "[Ljava/lang/String;".
     */
    fun typeDescriptor(type: DescriptorType): String {
        when (type) {
            is DescriptorType.PrimitiveType -> {
                return type.primitive?.descriptor() ?: "V"
            }
            is DescriptorType.ObjectType -> {
                return "L" + type.internalName + ";"
            }
            is DescriptorType.ArrayType -> {
                return "[" + typeDescriptor(type.elementType)
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * The result comes from the shared ValueSource, not from this instance.
     */
    override fun get(): Any {
        // reading the holder makes sure its class is initialised
        val config: SourceConfig = SourceHolder.DEFAULT
        return ValueSource.instance.get().value()
    }

    /**
     * Most overrides forward unchanged to TypeSystemUtils.Defaults; lowerIfFlexible,
     * upperIfFlexible and typeConstructor(KotlinTypeMarker) call TypeCheckerContext.Defaults with
     * this.
     */
    override fun asSimpleType(type: KotlinTypeMarker): SimpleTypeMarker =
        TypeSystemUtils.Defaults.asSimpleType(type)

    override fun argumentsCount(type: KotlinTypeMarker): Int =
        TypeSystemUtils.Defaults.argumentsCount(type)

    override fun lowerIfFlexible(type: KotlinTypeMarker): SimpleTypeMarker =
        TypeCheckerContext.Defaults.lowerIfFlexible(this, type)

    /**
     * Chosen at compile time for a SimpleTypeMarker; the KotlinTypeMarker overload further down
     * goes through TypeCheckerContext instead.
     */
    override fun typeConstructor(type: SimpleTypeMarker): TypeConstructorMarker =
        TypeSystemUtils.Defaults.typeConstructor(type)

    override fun asDynamicType(type: FlexibleTypeMarker): DynamicTypeMarker =
        TypeSystemUtils.Defaults.asDynamicType(type)

    /**
     * Dispatches on the first character: a PrimitiveKind whose descriptor starts with it wins,
     * then 'V' is void, '[' recurses on the rest, and anything else is an object type.
     * "[Ljava/lang/String;" becomes ArrayType(ObjectType("java/lang/String")), and an empty string
     * throws on representation[0].
     */
    override fun parseDescriptor(representation: String): DescriptorType {
        val ch = representation[0]
        val primitive = PrimitiveKind.values().firstOrNull { it.descriptor()[0] == ch }
        if (primitive != null) {
            return DescriptorType.PrimitiveType(primitive)
        }

        return when (ch) {
            'V' -> DescriptorType.PrimitiveType(null)
            '[' -> DescriptorType.ArrayType(parseDescriptor(representation.substring(1)))
            else -> {
                if (ch == 'L' && representation.isNotEmpty()) {
                    // result is discarded
                    charsEqual(representation[representation.lastIndex], ';', false)
                }
                // Drops exactly the first and last characters, so "Ljava/lang/Object;" yields
                // "java/lang/Object"; a one-character input throws in substring.
                DescriptorType.ObjectType(representation.substring(1, representation.length - 1))
            }
        }
    }

    override fun objectType(internalName: String): DescriptorType.ObjectType =
        DescriptorType.ObjectType(internalName)

    override fun isStarProjection(argument: TypeArgumentMarker): Boolean =
         TypeSystemUtils.Defaults.isStarProjection(argument)

    override fun getType(argument: TypeArgumentMarker): KotlinTypeMarker =
        TypeSystemUtils.Defaults.getType(argument)

    override fun flexibleLowerBound(type: FlexibleTypeMarker): SimpleTypeMarker =
         TypeSystemUtils.Defaults.flexibleLowerBound(type)

    override fun isSameSimpleType(a: SimpleTypeMarker, b: SimpleTypeMarker): Boolean =
         TypeSystemUtils.Defaults.isSameSimpleType(a, b)

    override fun isMarkedNullable(type: SimpleTypeMarker): Boolean =
         TypeSystemUtils.Defaults.isMarkedNullable(type)

    override fun asFlexibleType(type: KotlinTypeMarker): FlexibleTypeMarker =
        TypeSystemUtils.Defaults.asFlexibleType(type)

    override fun isEqualTypeConstructors(c1: TypeConstructorMarker, c2: TypeConstructorMarker): Boolean =
        TypeSystemUtils.Defaults.isEqualTypeConstructors(c1, c2)

    override fun upperIfFlexible(type: KotlinTypeMarker): SimpleTypeMarker =
        TypeCheckerContext.Defaults.upperIfFlexible(this, type)

    /**
     * Any argument that is not a DescriptorType throws ClassCastException.
     */
    override fun descriptorOf(type: Any): String =
        typeDescriptor(type as DescriptorType)

    override fun typeConstructor(type: KotlinTypeMarker): TypeConstructorMarker =
        TypeCheckerContext.Defaults.typeConstructor(this, type)

    /**
     * Primitives with a kind become their wrapper's object type, converted from qualified to
     * internal name; void, objects and arrays return as given.
     */
    override fun boxedType(possiblyPrimitiveType: Any): Any {
        val type = possiblyPrimitiveType as DescriptorType
        if (type is DescriptorType.PrimitiveType) {
            val primitive = type.primitive
            if (primitive != null) {
                return objectType(InternalClassName.fromQualifiedName(primitive.wrapperName()).internalName())
            }
        }
        return type
    }

    /**
     * typeDescriptor renders this as "Ljava/lang/Class;".
     */
    override fun classType(): Any =
        objectType("java/lang/Class")

    override fun isNothingConstructor(constructorMarker: TypeConstructorMarker): Boolean =
         TypeSystemUtils.Defaults.isNothingConstructor(constructorMarker)

    override fun getArgument(type: KotlinTypeMarker, index: Int): TypeArgumentMarker =
         TypeSystemUtils.Defaults.getArgument(type, index)

    override fun getVariance(argument: TypeArgumentMarker): Int =
       TypeSystemUtils.Defaults.getVariance(argument)

    override fun isNullableType(type: KotlinTypeMarker): Boolean =
        TypeSystemUtils.Defaults.isNullableType(type)

    override fun flexibleUpperBound(type: FlexibleTypeMarker): SimpleTypeMarker =
         TypeSystemUtils.Defaults.flexibleUpperBound(type)

    override fun asDefinitelyNotNullType(type: SimpleTypeMarker): DefinitelyNotNullTypeMarker =
       TypeSystemUtils.Defaults.asDefinitelyNotNullType(type)

    /**
     * Returns a new empty java.util.ArrayDeque on each call; that class rejects null elements with
     * NullPointerException.
     */
    override fun construct(): Any =
            ArrayDeque<Any?>()
}
