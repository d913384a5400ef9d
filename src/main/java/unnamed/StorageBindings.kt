/*
 * Empty marker interfaces and implementations, with no members or behaviour of their own.
 */
package unnamed

/* The stores StorageBindingModule binds; nothing in the graph asks for them. */
interface KeyPairStore

interface StringStore

interface BooleanStore

class SimpleKeyPairStore : KeyPairStore

class AndroidStringStore : StringStore

class AndroidBooleanStore : BooleanStore
