package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

/** The composition locals map of the current group, as handed to a node's locals setter. */
public final class vp1 implements LocalMap {
    public final CompositionLocalMap map;

    public vp1(CompositionLocalMap map) {
        this.map = map;
    }
}
