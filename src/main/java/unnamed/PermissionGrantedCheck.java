package unnamed;

public final class PermissionGrantedCheck extends LambdaBase implements Invocable {
    public final androidx.appcompat.app.c activity;

    public PermissionGrantedCheck(androidx.appcompat.app.c activity) {
        super(1);
        this.activity = activity;
    }

    @Override // unnamed.Invocable
    public Object invoke(Object obj) {
        String str = (String) obj;
        Equality.checkNotNullParameter(str, "permission");
        // A result of zero is PackageManager.PERMISSION_GRANTED; any other result yields false.
        // The check uses the application context.
        return Boolean.valueOf(ContextPermissions.checkSelfPermission(this.activity.getApplicationContext(), str) == 0);
    }
}
