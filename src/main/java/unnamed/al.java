package unnamed;

/** The event uploader of the datatransport copy gp2 (a type only). */
public interface al {
}
