package unnamed;

/**
 * Named value that holds an enum constant.
 */
public final class EnumConstantValue extends NamedBase implements EnumValueArgument {
    public final Enum<?> enumValue;

    public EnumConstantValue(final ScriptName name, final Enum<?> enumValue) {
        super(name);
        this.enumValue = enumValue;
    }

    @Override
    public ScriptName getName2() {
        // Built from the constant's declared name, independent of the name passed to the
        // constructor.
        return ScriptName.identifier(enumValue.name());
    }

    @Override
    public ClassIdentifier getEnumClass() {
        Class enumClass = enumValue.getClass();
        // a constant with its own body is a subclass of the enum
        if (!enumClass.isEnum()) enumClass = enumClass.getEnclosingClass();
        Objects2.checkValueNotNull(enumClass, "enumClass");
        return ClassIdentifiers.of(enumClass);
    }
}
