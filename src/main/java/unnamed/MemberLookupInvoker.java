package unnamed;

public final class MemberLookupInvoker extends LambdaBase implements Computation {
  public final LookupElement element;
  public final OuterScopeHolder outerScope;

  /**
   * Looks up element under the owner's key through the context's member lookup and returns the
   * results as a list.
   */
  @Override
  public Object invoke() {
    ScopeOwner scopeOwner = outerScope.parent.owner;
    return IterableUtils.toList(scopeOwner.context.components.memberLookup.lookup(scopeOwner.ownerKey, element));
  }

  public MemberLookupInvoker(LookupElement element, OuterScopeHolder holder, ScriptName name) {
    super(0);
    this.element = element;
    this.outerScope = holder;
  }
}
