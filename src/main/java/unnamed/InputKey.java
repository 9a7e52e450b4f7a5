package unnamed;

/** The key a pointer input handler restarts on (library copy in AdminScreenLambda case 5). */
public interface InputKey {
}
