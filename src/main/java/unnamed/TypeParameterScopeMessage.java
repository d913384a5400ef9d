package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TypeParameterScopeMessage implements Computation {
  public final TypeParameterBinding binding;

  public TypeParameterScopeMessage(TypeParameterBinding type) {
    this.binding = type;
  }

  /**
   * Builds a type parameter's member scope from the member scopes of all its upper bounds,
   * labelled with the parameter name.
   */
  @Override
  public Object invoke() {
    String debugText =
        StringBuilderFactory.builder("Scope for type parameter ")
            .append(binding.typeParameter.getName())
            .toString();
    List<KotlinTypeBase> upperBounds = binding.owner.getUpperBounds();
    Objects2.checkNotNullArgument(debugText, "message");
    Objects2.checkNotNullArgument(upperBounds, "types");
    ArrayList superScopes = new ArrayList<>(CollectionUtils.sizeOrDefault(upperBounds, 10));
    Iterator<KotlinTypeBase> iterator = upperBounds.iterator();
    while (iterator.hasNext()) {
      superScopes.add(iterator.next().getMemberScope());
    }
    CompositeScope scope =
        new CompositeScope(
            debugText,
            superScopes);
    // With more than one upper bound, the combined scope is wrapped as an intersection.
    return upperBounds.size() > 1 ? new IntersectionScope(scope, null) : scope;
  }
}
