package unnamed;

/** The colours of the panel ComposableWrapper 1 restarts (only passed on). */
public interface PanelColors {
}
