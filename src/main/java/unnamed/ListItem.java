package unnamed;

/** What an {@link ItemsBuilder} renders into (library copy in AdminScreenLambda case 2). */
public interface ListItem {
}
