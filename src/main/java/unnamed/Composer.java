/*
 * Bridges the real Compose composer and the project code. Every method forwards to the wrapped
 * real composer, and the calls that move the composer's position also re-read its inserting flag
 * and composite key hash into public fields. Static of finds or creates the bridge for a real
 * composer through a weak map, and static real unwraps in the other direction, so either kind can
 * be handed around. Project code reads the public fields directly instead of calling back into
 * Compose.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CancellationHandle;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The one composer bridge: wraps the real Compose composer, implements it by delegation so it can be
 * handed to real composables, and adds the forms the project code calls. One real composer has one
 * bridge, see {@link #of}. The public fields mirror the real composer's state after each group call.
 */
public final class Composer implements androidx.compose.runtime.Composer {
    /**
     * Weak keys let a real composer be collected once Compose drops it. The value is also a
     * WeakReference because the bridge holds its real composer strongly and would otherwise keep
     * its own key alive. All access synchronizes on the map.
     */
    private static final Map<androidx.compose.runtime.Composer, WeakReference<Composer>> BRIDGES = new WeakHashMap<>();

    /**
     * The target of every delegated call; real(Object) returns it when unwrapping a bridge.
     */
    public final androidx.compose.runtime.Composer real;
    /**
     * Copy of real.getInserting(), refreshed only by calls that run sync.
     */
    public boolean inserting;
    /**
     * Copy of real.getCompositeKeyHashCode(), refreshed at the same points as inserting.
     */
    public long compoundKeyHash;
    /** The real composer's slot table, as SwitchTask 6 (a library copy) reads it; internal to Compose, so not set. */
    public GroupTable slotTable;

    private Composer(androidx.compose.runtime.Composer real) {
        this.real = real;
    }

    /** The bridge for a real composer (the composer itself when it already is one), state fields synced. */
    public static Composer of(Object composer) {
        Composer bridge;
        if (composer instanceof Composer) {
            bridge = (Composer) composer;
        } else {
            synchronized (BRIDGES) {
                // A cleared reference (entry present but get() returns null) is treated like a
                // missing entry, and a fresh bridge replaces it.
                WeakReference<Composer> known = BRIDGES.get(composer);
                bridge = known == null ? null : known.get();
                if (bridge == null) {
                    bridge = new Composer((androidx.compose.runtime.Composer) composer);
                    // Keyed by bridge.real, which is the same object as composer after the cast,
                    // so the next lookup for this composer finds this bridge.
                    BRIDGES.put(bridge.real, new WeakReference<>(bridge));
                }
            }
        }
        // Syncs on every call, including for a bridge that already existed, so callers of of
        // always see current fields.
        bridge.sync();
        return bridge;
    }

    /** The real composer behind a bridge or real composer. */
    public static androidx.compose.runtime.Composer real(Object composer) {
        // Any other non-null object fails the cast with ClassCastException; null passes through as
        // null.
        return composer instanceof Composer ? ((Composer) composer).real : (androidx.compose.runtime.Composer) composer;
    }

    /** Copies inserting and the composite key hash from the real composer. */
    private void sync() {
        // Both values come through the delegating getters below, so they are read live from the
        // real composer.
        inserting = getInserting();
        compoundKeyHash = getCompositeKeyHashCode();
    }

    /** The composer's current group stack (SwitchTask 6); internal to Compose. */
    public List currentStack() {
        throw new UnsupportedOperationException("library copy: the real library does this");
    }

    // Project forms of real calls.

    public boolean shouldExecute(int changed, boolean parametersChanged) {
        // Swaps the argument order: project code passes the changed flags first, while the real
        // API takes parametersChanged first. The interface overload further down keeps the real
        // order.
        return real.shouldExecute(parametersChanged, changed);
    }

    /** Ends the current node (isNode) or group. */
    public void end(boolean isNode) {
        // isNode true ends a node through endNode. False ends a replace group, so it pairs with
        // startReplaceGroup, not with startReplaceableGroup or the other group kinds.
        if (isNode) {
            endNode();
        } else {
            endReplaceGroup();
        }
    }

    public Object consume(ValueHolder local) {
        // Lets the ValueHolder read its current value with this bridge, unlike
        // consume(CompositionLocal), which goes straight to the real composer.
        return local.current(this);
    }

    @Override
    public ScopeUpdate endRestartGroup() {
        // A null scope from the real composer is returned as null; otherwise it is wrapped in a
        // ScopeUpdate.
        ScopeUpdateScope scope = real.endRestartGroup();
        // Synced before wrapping, so the fields describe the position after the group closed.
        sync();
        return scope == null ? null : new ScopeUpdate(scope);
    }

    // Group calls, each followed by a sync of the state fields.

    @Override
    public androidx.compose.runtime.Composer startRestartGroup(int key) {
        // Returns the real composer's result, not this bridge, so a caller chaining on the return
        // value continues with the real composer.
        androidx.compose.runtime.Composer composer = real.startRestartGroup(key);
        sync();
        return composer;
    }

    @Override
    public void startReplaceableGroup(int key) {
        // As in every group call here, the real call runs first and sync runs second, so the
        // fields describe the position after the move.
        real.startReplaceableGroup(key);
        sync();
    }

    @Override
    public void endReplaceableGroup() {
        real.endReplaceableGroup();
        sync();
    }

    @Override
    public void startReplaceGroup(int key) {
        real.startReplaceGroup(key);
        sync();
    }

    @Override
    public void endReplaceGroup() {
        real.endReplaceGroup();
        sync();
    }

    @Override
    public void startMovableGroup(int key, Object dataKey) {
        real.startMovableGroup(key, dataKey);
        sync();
    }

    @Override
    public void endMovableGroup() {
        real.endMovableGroup();
        sync();
    }

    @Override
    public void startDefaults() {
        real.startDefaults();
        sync();
    }

    @Override
    public void endDefaults() {
        real.endDefaults();
        sync();
    }

    @Override
    public void skipToGroupEnd() {
        // Skipping jumps past the group's contents, which moves the position, so it syncs as well.
        real.skipToGroupEnd();
        sync();
    }

    @Override
    public void skipCurrentGroup() {
        real.skipCurrentGroup();
        sync();
    }

    @Override
    public void startNode() {
        real.startNode();
        sync();
    }

    @Override
    public void startReusableNode() {
        real.startReusableNode();
        sync();
    }

    @Override
    public <T> void createNode(Function0<? extends T> factory) {
        // The factory is forwarded unchanged, and the fields are synced after the real call.
        real.createNode(factory);
        sync();
    }

    @Override
    public void useNode() {
        real.useNode();
        sync();
    }

    @Override
    public void endNode() {
        real.endNode();
        sync();
    }

    @Override
    public void startReusableGroup(int key, Object dataKey) {
        real.startReusableGroup(key, dataKey);
        sync();
    }

    @Override
    public void endReusableGroup() {
        real.endReusableGroup();
        sync();
    }

    @Override
    public void endToMarker(int marker) {
        // Ends groups back to a marker taken earlier from getCurrentMarker, then syncs.
        real.endToMarker(marker);
        sync();
    }

    // Plain delegation.

    @Override
    public Applier<?> getApplier() {
        // None of the methods from here down run sync, so inserting and compoundKeyHash keep the
        // values from the last group call.
        return real.getApplier();
    }

    @Override
    public boolean getInserting() {
        // sync reads inserting through this getter, so it always reflects the real composer at
        // that moment.
        return real.getInserting();
    }

    @Override
    public boolean getSkipping() {
        return real.getSkipping();
    }

    @Override
    public boolean getDefaultsInvalid() {
        return real.getDefaultsInvalid();
    }

    @Override
    public RecomposeScope getRecomposeScope() {
        return real.getRecomposeScope();
    }

    @Override
    public Object getRecomposeScopeIdentity() {
        return real.getRecomposeScopeIdentity();
    }

    @Override
    public int getCompoundKeyHash() {
        return real.getCompoundKeyHash();
    }

    @Override
    public long getCompositeKeyHashCode() {
        return real.getCompositeKeyHashCode();
    }

    @Override
    public void insertMovableContent(MovableContent<?> value, Object parameter) {
        real.insertMovableContent(value, parameter);
    }

    @Override
    public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) {
        real.insertMovableContentReferences(references);
    }

    @Override
    public void sourceInformation(String sourceInformation) {
        real.sourceInformation(sourceInformation);
    }

    @Override
    public void sourceInformationMarkerStart(int key, String sourceInformation) {
        real.sourceInformationMarkerStart(key, sourceInformation);
    }

    @Override
    public void sourceInformationMarkerEnd() {
        real.sourceInformationMarkerEnd();
    }

    @Override
    public void deactivateToEndGroup(boolean changed) {
        real.deactivateToEndGroup(changed);
    }

    @Override
    public void disableReusing() {
        real.disableReusing();
    }

    @Override
    public void enableReusing() {
        real.enableReusing();
    }

    @Override
    public int getCurrentMarker() {
        return real.getCurrentMarker();
    }

    @Override
    public <V, T> void apply(V value, Function2<? super T, ? super V, kotlin.Unit> block) {
        real.apply(value, block);
    }

    @Override
    public Object joinKey(Object left, Object right) {
        return real.joinKey(left, right);
    }

    @Override
    public Object rememberedValue() {
        // ComposableLambdas reads the slot here and writes a new lambda through
        // updateRememberedValue only when this returns Markers.EMPTY.
        return real.rememberedValue();
    }

    @Override
    public void updateRememberedValue(Object value) {
        real.updateRememberedValue(value);
    }

    /**
     * Each primitive overload forwards to the matching real overload, so a primitive argument is
     * never boxed on the way through.
     */
    @Override
    public boolean changed(Object value) {
        return real.changed(value);
    }

    @Override
    public boolean changed(boolean value) {
        return real.changed(value);
    }

    @Override
    public boolean changed(char value) {
        return real.changed(value);
    }

    @Override
    public boolean changed(byte value) {
        return real.changed(value);
    }

    @Override
    public boolean changed(short value) {
        return real.changed(value);
    }

    @Override
    public boolean changed(int value) {
        return real.changed(value);
    }

    @Override
    public boolean changed(float value) {
        return real.changed(value);
    }

    @Override
    public boolean changed(long value) {
        return real.changed(value);
    }

    @Override
    public boolean changed(double value) {
        return real.changed(value);
    }

    @Override
    public boolean changedInstance(Object value) {
        return real.changedInstance(value);
    }

    @Override
    public void recordUsed(RecomposeScope scope) {
        real.recordUsed(scope);
    }

    @Override
    public boolean shouldExecute(boolean parametersChanged, int flags) {
        return real.shouldExecute(parametersChanged, flags);
    }

    @Override
    public void recordSideEffect(Function0<kotlin.Unit> effect) {
        real.recordSideEffect(effect);
    }

    @Override
    public CompositionLocalMap getCurrentCompositionLocalMap() {
        return real.getCurrentCompositionLocalMap();
    }

    @Override
    public <T> T consume(CompositionLocal<T> key) {
        // Reads a CompositionLocal straight from the real composer, without a sync.
        return real.consume(key);
    }

    @Override
    public void startProviders(ProvidedValue<?>[] values) {
        // Provider calls change the real composer's groups, but unlike the group calls above they
        // leave the public fields as they were.
        real.startProviders(values);
    }

    @Override
    public void endProviders() {
        real.endProviders();
    }

    @Override
    public void startProvider(ProvidedValue<?> value) {
        real.startProvider(value);
    }

    @Override
    public void endProvider() {
        real.endProvider();
    }

    @Override
    public CompositionData getCompositionData() {
        return real.getCompositionData();
    }

    @Override
    public void collectParameterInformation() {
        real.collectParameterInformation();
    }

    @Override
    public CancellationHandle scheduleFrameEndCallback(Function0<kotlin.Unit> action) {
        return real.scheduleFrameEndCallback(action);
    }

    @Override
    public CompositionContext buildContext() {
        return real.buildContext();
    }

    @Override
    public CoroutineContext getApplyCoroutineContext() {
        return real.getApplyCoroutineContext();
    }

    @Override
    public ControlledComposition getComposition() {
        return real.getComposition();
    }

    @Override
    public void disableSourceInformation() {
        real.disableSourceInformation();
    }
}
