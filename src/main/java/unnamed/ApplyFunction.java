/*
 * Implements a callback whose single operation is chosen by the kind byte, with source and owner
 * cast to the types that branch expects. Kind 0 scans a hash table of observations and drops every
 * entry whose stored value differs from index, unlinking it from an observing composition. Kind 1
 * places a measured item shifted against the scroll offset along one axis. Any other kind updates
 * a scroller from the cursor rectangle and places the item at the scroller's negated offset.
 * invoke and apply behave identically and always return Unit.
 */
package unnamed;

import androidx.compose.runtime.DerivedState;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ApplyFunction implements Callback {
    public final byte kind;
    public final Object source;
    /**
     * Read as the expected token in kind 0, as the largest allowed shift in kind 1, and passed on
     * to the scroller update in the default branch.
     */
    public final int index;
    public final Object owner;

    public ApplyFunction(TextScrollConfig source, MeasuredItem owner, int index) {
        this.kind = 2;
        this.source = source;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        return apply(value);
    }

    @Override
    public final Object apply(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                ScopeUpdate scope = (ScopeUpdate) source;
                Table table = (Table) owner;
                // Nothing is pruned unless the scope's token equals index and the table is the
                // scope's current instances, so a mismatch on either leaves the table untouched.
                if (scope.token == index && Intrinsics.areEqual(table, scope.instances) && value instanceof ObservingComposition) {
                    // scan the occupied slots of the table, eight control bytes per word
                    long[] ctrl = table.metadata;
                    // length is the index of the last control word; with fewer than two words
                    // nothing is scanned.
                    int length = ctrl.length - 2;
                    if (length >= 0) {
                        int i = 0;
                        while (true) {
                            long bitmap = ctrl[i];
                            // A word is skipped only when each of its eight control bytes has the
                            // top bit set and the lowest bit clear; otherwise every byte is tested
                            // below.
                            if ((((~bitmap << 7) & bitmap) & 0x8080808080808080L) != -9187201950435737472L) {
                                // Earlier words yield 8 slots to check but the last yields 7: for
                                // i == length, ~0 >>> 31 is 1, giving 8 - 1 = 7.
                                int itemCount = 8 - (~(i - length) >>> 31);
                                for (int j = 0; j < itemCount; ++j) {
                                    // A control byte below 128 marks an occupied slot; its slot
                                    // number is word index times 8 plus byte position, e.g. word
                                    // 2, byte 3 is slot 19.
                                    if ((bitmap & 0xFFL) < 128L) {
                                        int slot = (i << 3) + j;
                                        Object key = table.keys[slot];
                                        boolean stale = table.values[slot] != index;
                                        if (stale) {
                                            ObservingComposition node = (ObservingComposition) value;
                                            MultiValueMap nodeMap = node.observations;
                                            ScopeMaps.removeValue(nodeMap, key, scope);

                                            // derived values stop being tracked once nothing observes them
                                            if (key instanceof DerivedState) {
                                                DerivedState derived = (DerivedState) key;
                                                if (!nodeMap.containsKey(derived)) {
                                                    ScopeMaps.removeKey(node.derivedStates, derived);
                                                }

                                                MultiValueMap dependencies = scope.dependencies;
                                                if (dependencies != null) {
                                                    dependencies.remove(key);
                                                }
                                            }
                                        }
                                        if (stale) {
                                            // The scan keeps using the local bitmap copy, so
                                            // removing the slot here does not disturb the bytes
                                            // still to be tested in this word.
                                            table.removeValueAt(slot);
                                        }
                                    }
                                    bitmap >>= 8;
                                }
                                if (itemCount != 8) {
                                    break;
                                }
                            }
                            // Ends the scan after the last word when it had no occupied slot and
                            // so bypassed the break above.
                            if (i == length) {
                                break;
                            }
                            ++i;
                        }
                    }
                }
                return unit;
            }
            case 1: {
                ScrollLayoutNode state = (ScrollLayoutNode) source;
                MeasuredItem item = (MeasuredItem) owner;
                PlacementContext placementScope = (PlacementContext) value;
                int scrollOffset = state.scrollState.offset.currentValue();

                // Negative offsets count as 0 and the shift is capped at index, e.g. offset 150
                // with index 100 moves the item by -100, while offset 40 moves it by -40.
                if (scrollOffset < 0) {
                    scrollOffset = 0;
                }
                int shift = -(scrollOffset <= index ? scrollOffset : index);
                boolean vertical = state.isVertical;
                int dx = vertical ? 0 : shift;
                int dy = !vertical ? 0 : shift;
                placementScope.placingRelative = true;
                PlacementContext.placeRelative(placementScope, item, dx, dy);
                placementScope.placingRelative = false;
                return unit;
            }
            default: {
                TextScrollConfig config = (TextScrollConfig) source;
                MeasuredItem item = (MeasuredItem) owner;
                PlacementContext placementScope = (PlacementContext) value;

                int cursorOffset = config.cursorOffset;
                ScrollerPosition scroller = config.scroller;
                TextTransform transform = config.transform;
                LayoutResultHolder layoutResult = (LayoutResultHolder) config.layoutProvider.get();
                Bounds cursorRect = CursorGeometry.cursorRect(placementScope, cursorOffset, transform, layoutResult != null ? layoutResult.value : null, false, item.width);

                scroller.update(ScrollOrientation.Vertical, cursorRect, index, item.height);
                // The float offset is negated and rounded half up, e.g. 12.6 gives -13 and 12.5
                // gives -12.
                int offsetValue = Math.round(-scroller.offset.currentValue());

                PlacementContext.place(placementScope, item, 0, offsetValue);
                return unit;
            }
        }
    }

    /**
     * source and owner must be of the types the branch for kind casts them to, or apply throws
     * ClassCastException.
     */
    public ApplyFunction(byte kind, int index, Object source, Object owner) {
        this.kind = kind;
        this.source = source;
        this.index = index;
        this.owner = owner;
    }
}
