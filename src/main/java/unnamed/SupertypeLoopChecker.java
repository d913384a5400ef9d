package unnamed;

import java.util.Collection;

public interface SupertypeLoopChecker {

    /**
     * No-op checker that returns the given supertypes unchanged and never calls neighbors or
     * reportLoop.
     */
    public static final class Empty implements SupertypeLoopChecker {
        public static final Empty INSTANCE = new Empty();

        @Override // unnamed.SupertypeLoopChecker
        public Collection<KotlinTypeBase> findLoopFreeSupertypes(KotlinTypeConstructor currentTypeConstructor, Collection<? extends KotlinTypeBase> superTypes, Invocable<? super KotlinTypeConstructor, ? extends Iterable<? extends KotlinTypeBase>> neighbors, Invocable<? super KotlinTypeBase, Unit> reportLoop) {
            Equality.checkParameterIsNotNull(currentTypeConstructor, "currentTypeConstructor");
            Equality.checkParameterIsNotNull(superTypes, "superTypes");
            // Returns the same collection instance, not a copy.
            return (Collection<KotlinTypeBase>) superTypes;
        }
    }

    Collection<KotlinTypeBase> findLoopFreeSupertypes(KotlinTypeConstructor currentTypeConstructor, Collection<? extends KotlinTypeBase> superTypes, Invocable<? super KotlinTypeConstructor, ? extends Iterable<? extends KotlinTypeBase>> neighbors, Invocable<? super KotlinTypeBase, Unit> reportLoop);
}
