package unnamed;

/** A named marker object of the coroutine copies (kotlinx's internal Symbol). */
public final class Symbol {
    public final String symbol;

    public Symbol(String symbol) {
        this.symbol = symbol;
    }

    /** kind: the merged class's case. */
    public Symbol(String symbol, byte kind) {
        this(symbol);
    }
}
