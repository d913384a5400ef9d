package unnamed;

public final class IntType extends IntegralConstant {
    public IntType(int i) {
        super(i);
    }

    /**
     * Always the module's built-in Int type, whatever value is stored.
     */
    @Override
    public KotlinTypeBase getType(ModuleContext module) {
        Objects2.checkParameterIsNotNull(module, "module");
        SimpleKotlinType intType = module.getBuiltIns().getIntType();
        Objects2.checkExpressionValueIsNotNull(intType, "module.builtIns.intType");
        return intType;
    }
}
