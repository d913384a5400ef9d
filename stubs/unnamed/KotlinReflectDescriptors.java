// Stand-ins for kotlin-reflect's descriptors (kotlin.reflect.jvm.internal.impl.descriptors) as AppUtils reads them
// when it writes JVM signatures: here their types are KotlinTypeBase, not the served KotlinType.
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;

/** A function: its name, value parameters and return type. */
interface ComponentDescriptor {
    Name getName();

    List<ValueParameterDescriptor> getValueParameters();

    KotlinTypeBase getReturnType();
}

interface ConstructorDescriptor extends ComponentDescriptor {
}

/** A function whose Unit return is not written as void. */
interface SpecialFunction extends ComponentDescriptor {
}

interface ParameterDescriptor {
    KotlinTypeBase getType();
}

interface ValueParameterDescriptor extends ParameterDescriptor {
}

/** A callable member: where it is declared, and the member it is a copy of (its original). */
interface CallableMember {
    DeclarationDescriptor getContainingDeclaration();

    CallableMember getContainingOwner();
}

/** A function member of a class. */
interface ClassOwner extends CallableMember, ComponentDescriptor {
}
