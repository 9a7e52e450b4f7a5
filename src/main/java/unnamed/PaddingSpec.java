package unnamed;

/** The scaffold's content padding as the content lambdas get it. */
public interface PaddingSpec extends pn1 {
}
