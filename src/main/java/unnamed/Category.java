package unnamed;

/** The admin list's status filter: all, on the course, finished, gave up. */
public enum Category {
    VSE, NA_TRASE, DOKONCILI, DNF
}
