package unnamed;

import java.util.ArrayList;

/**
 * The holder RunnerComposablesKt.rememberEffect remembers per call site: its key and current block.
 * Real Compose gets it as a fresh composable lambda of the current block ({@link MainBridgesKt#slot}),
 * so a replaced block is shown when the caller recomposes; the scope fields stay empty.
 */
public final class EffectHolder {
    public final int key;
    public final boolean tracked;
    public Object block;
    public ScopeUpdate scope;
    public ArrayList scopes;

    public EffectHolder(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }
}
