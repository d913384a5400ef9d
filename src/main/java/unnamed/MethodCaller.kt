package unnamed

import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type

internal sealed class MethodCaller(val method: Method, parameterTypes: List<Type>) : Caller<Member?> {
    final override val returnType: Type = method.returnType

    override val parameterTypes: List<Type> = parameterTypes

    override val member: Member? get() = null

    /**
     * The receiver is fixed here, so args carry only the method's own arguments.
     */
    class BoundMethodCaller(method: Method, private val receiver: Any?) : MethodCaller(method, emptyList()), BoundCaller<Member?> {
        override fun call(args: Array<Any?>): Any? {
            checkArgs(args)
            return this.method.invoke(this.receiver, *args)
        }
    }

    /**
     * The only declared parameter type is the declaring class, so args[0] is the receiver.
     */
    class InstanceMethodCaller(method: Method) : MethodCaller(method, listOf(method.declaringClass)) {
        override fun call(args: Array<Any?>): Any? {
            checkArgs(args)
            val receiver = args[0]
            // For args [obj, 1, 2], the method is invoked on obj with (1, 2).
            val remainingArgs = if (args.size <= 1) emptyArray() else args.copyOfRange(1, args.size)
            return this.method.invoke(receiver, *remainingArgs)
        }
    }
}
