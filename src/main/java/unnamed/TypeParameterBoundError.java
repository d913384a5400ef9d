package unnamed;

public final class TypeParameterBoundError extends LambdaBase implements Computation {
    public final TypeParameter typeParameter;

    @Override
    public Object invoke() {
        return ErrorTypeFactory.createErrorType(StringBuilderFactory.create("Can't compute erased upper bound of type parameter `").append(this.typeParameter).append('`').toString());
    }

    public TypeParameterBoundError(TypeParameter typeParameter) {
        super(0);
        this.typeParameter = typeParameter;
    }
}
