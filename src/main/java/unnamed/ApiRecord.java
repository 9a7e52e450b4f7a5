package unnamed;

/** The value ApiRecordEncoder encodes: one field. */
public abstract class ApiRecord {
    public Object api;
}
