package unnamed;

/** Compose's CompositionImpl as ApplyFunction drops observations from it. */
public abstract class ObservingComposition {
    public MultiValueMap observations;
    public MultiValueMap derivedStates;
}
