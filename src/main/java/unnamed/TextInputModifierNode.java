/*
 * Modifier node that links itself to a StateSource while attached and exposes the latest Density
 * through observable state. onAttach requires the adapter's textInputModifierNode slot to be empty
 * before storing this node there. onDetach passes the node to the adapter's release.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;

public final class TextInputModifierNode extends ModifierNodeBase
        implements TextInputListener, DensityAware {
    public StateSource serviceAdapter;
    public Session textFieldSelectionManager;
    public State legacyTextFieldState;
    public final MutableState densityState;

    public TextInputModifierNode(StateSource serviceAdapter, State legacyTextFieldState, Session textFieldSelectionManager) {
        this.serviceAdapter = serviceAdapter;
        this.legacyTextFieldState = legacyTextFieldState;
        this.textFieldSelectionManager = textFieldSelectionManager;
        this.densityState = ValueFactory.create(null);
    }

    @Override
    public final void onAttach() {
        // An occupied slot is reported through CoroutineErrors.fail.
        if (serviceAdapter.textInputModifierNode != null) {
            CoroutineErrors.fail("Expected textInputModifierNode to be null");
        }

        serviceAdapter.textInputModifierNode = this;
    }

    @Override
    public final void onDetach() {
        this.serviceAdapter.release(this);
    }

    @Override
    public final void setDensity(Density density) {
        // densityState holds null until the first density arrives.
        this.densityState.setValue(density);
    }
}
