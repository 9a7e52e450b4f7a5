package unnamed;

/** A retry task under its obfuscated name, posted by ApiHelper.postRetryDelayed. */
public interface ju extends Runnable {
}
