package unnamed;

/** A launcher for the permission request (RequestMultiplePermissions): request launches it with the names. */
public interface PermissionRequester {
    void launch(Object input);

    default void request(String[] permissions) {
        launch(permissions);
    }
}
