/*
 * Renders a standings screen in Compose and supplies the helpers it relies on. standingsList turns
 * the participants into division and app options, narrows them by division, app, recent activity
 * and search, counts the survivors per category and then filters by the chosen category. It
 * launches two scroll effects and lays out a column holding a search field and a lazy list, whose
 * items appear to use participantCard. participantCard colours each card through isDnf,
 * isWithdrawn and statusSeverity. Other helpers measure a row or column, switch Canvas Z ordering
 * through cached reflected methods and create a singleton lazily.
 */
package unnamed;

import android.graphics.Canvas;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.material3.CardColors;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableMap;
import kotlin.text.StringsKt;
import androidx.compose.runtime.CompositionLocalMap;

public abstract class StandingsUtils {
    /**
     * Created by getInstance on its first call and returned unchanged by every later call.
     */
    public static TileCacheConfiguration instance;
    /**
     * Found by reflection in enableZ on platforms below 29. Stays null when the lookup fails, and
     * enableZ then does nothing.
     */
    public static Method reorderBarrier;
    public static Method inorderBarrier;
    /**
     * Set after the first lookup attempt, whether or not it succeeded, so the reflective lookup is
     * not repeated on later calls.
     */
    public static boolean barriersResolved;

    /**
     * Filters and lists participants. The pipeline runs division, app, recent, search and then
     * category, and each stage only reads the list from the stage before it. The filter choices
     * live in saveable states, so they survive recomposition. changed carries the caller's 3-bit
     * change slots, which are, in order, standings, padding, selected, call, showOnMap and
     * showTrack.
     */
    public static final void standingsList(Standings standings, PaddingValues padding, Integer selected, Callback call, Callback showOnMap,
            Callback showTrack, Composer composer, int changed) {
        composer.startRestartGroup(117712179);
        int changedFlags;
        // Each parameter has a 3-bit slot in changed. When the caller left a slot at zero, it is filled
        // here with 4/32/... for changed and 2/16/... for unchanged.
        if ((changed & 6) == 0) {
            changedFlags = (composer.changedInstance(standings) ? 4 : 2) | changed;
        } else {
            changedFlags = changed;
        }
        if ((changed & 48) == 0) {
            changedFlags |= composer.changed(padding) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            changedFlags |= composer.changed(selected) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            changedFlags |= composer.changedInstance(call) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            changedFlags |= composer.changedInstance(showOnMap) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            changedFlags |= composer.changedInstance(showTrack) ? 131072 : 65536;
        }
        // The mask 74899 keeps bit 0 plus the 'unchanged' bit of each of the six slots. With every
        // slot unchanged that is 2|16|128|1024|8192|65536 = 74898, and only then may the body be
        // skipped.
        if (composer.shouldExecute(changedFlags & 1, (74899 & changedFlags) != 74898)) {
            // On the first composition an AdminFilterDefaults factory is stored and reused
            // afterwards. The same pattern with selectors 0 to 5 seeds the category, division,
            // app, recent, query and scrolled states.
            Object categoryInit = composer.rememberedValue();
            Object empty = Markers.EMPTY;
            if (categoryInit == empty) {
                categoryInit = new AdminFilterDefaults((byte) 0);
                composer.updateRememberedValue(categoryInit);
            }
            // The empty key array gives the remembered state no inputs, so nothing here resets it.
            MutableState categoryFilter = (MutableState) SaveableState.remember(new Object[0], (Function0) categoryInit, composer, 48);
            Object divisionInit = composer.rememberedValue();
            if (divisionInit == empty) {
                divisionInit = new AdminFilterDefaults((byte) 1);
                composer.updateRememberedValue(divisionInit);
            }
            MutableState divisionFilter = (MutableState) SaveableState.remember(new Object[0], (Function0) divisionInit, composer, 48);
            // Division options are each participant's course with blank values dropped. Duplicates
            // are removed while keeping the order in which they first appear.
            List participants = standings.participants;
            ArrayList divisions = new ArrayList<>(CollectionHelper.collectionSizeOrDefault(participants));
            Iterator participantIterator = participants.iterator();
            while (participantIterator.hasNext()) {
                divisions.add(((ParticipantInfo) participantIterator.next()).course);
            }
            ArrayList nonBlankDivisions = new ArrayList<>();
            for (Object division : divisions) {
                if (!StringsKt.isBlank((String) division)) {
                    nonBlankDivisions.add(division);
                }
            }
            Collection distinctDivisions = CollectionsKt.toList(new LinkedHashSet<>(nonBlankDivisions));
            List divisionOptions;
            // Sorting is skipped for zero or one option. Otherwise the options are sorted in
            // natural String order, so courses "B", "A", "B" and "" give ["A", "B"].
            if (distinctDivisions.size() <= 1) {
                divisionOptions = CollectionsKt.toList(distinctDivisions);
            } else {
                Object[] divisionArray = distinctDivisions.toArray(new Comparable[0]);
                Comparable[] comparables = (Comparable[]) divisionArray;
                if (comparables.length > 1) {
                    Arrays.sort(comparables);
                }
                divisionOptions = Arrays.asList(divisionArray);
            }
            // A chosen division that is no longer among the options is reset to null, which means
            // no division filter. This happens, for example, once its last participant disappears.
            if ((String) divisionFilter.getValue() != null
                    && !CollectionsKt.contains(divisionOptions, (String) divisionFilter.getValue())) {
                divisionFilter.setValue(null);
            }
            Object appInit = composer.rememberedValue();
            if (appInit == empty) {
                appInit = new AdminFilterDefaults((byte) 2);
                composer.updateRememberedValue(appInit);
            }
            MutableState appFilter = (MutableState) SaveableState.remember(new Object[0], (Function0) appInit, composer, 48);
            Object recentInit = composer.rememberedValue();
            if (recentInit == empty) {
                recentInit = new AdminFilterDefaults((byte) 3);
                composer.updateRememberedValue(recentInit);
            }
            MutableState recentOnly = (MutableState) SaveableState.remember(new Object[0], (Function0) recentInit, composer, 48);
            // Read once per composition, so the recent filter and the list content passed on below
            // use the same clock value.
            long currentTimeMillis = System.currentTimeMillis();
            // Null labels (no version, or an empty label) are skipped. The remaining labels are
            // de-duplicated and then sorted naturally.
            ArrayList appVersions = new ArrayList<>();
            Iterator versionIterator = participants.iterator();
            while (versionIterator.hasNext()) {
                String version = appVersionLabel((ParticipantInfo) versionIterator.next());
                if (version != null) {
                    appVersions.add(version);
                }
            }
            List appOptions = CollectionsKt.sortedWith(CollectionsKt.toList(new LinkedHashSet<>(appVersions)), ComparisonsKt.naturalOrder());
            // "+" and "-" stand for "has an app" and "has no app"
            if ((String) appFilter.getValue() != null && (!Intrinsics.areEqual((String) appFilter.getValue(), "+")
                    && !Intrinsics.areEqual((String) appFilter.getValue(), "-")
                    && !CollectionsKt.contains(appOptions, (String) appFilter.getValue()))) {
                // An app value is kept only if it is "+", "-" or a current label; anything else is
                // cleared.
                appFilter.setValue(null);
            }
            ArrayList inDivision = new ArrayList<>();
            Iterator divisionIterator = participants.iterator();
            while (divisionIterator.hasNext()) {
                Object next = divisionIterator.next();
                ParticipantInfo participant = (ParticipantInfo) next;
                // A null division filter keeps everyone. Otherwise the course must equal the
                // chosen option exactly.
                if ((String) divisionFilter.getValue() == null
                        || participant.course.equals((String) divisionFilter.getValue())) {
                    inDivision.add(next);
                }
            }
            ArrayList inApp = new ArrayList<>();
            for (Object candidate : inDivision) {
                ParticipantInfo participant = (ParticipantInfo) candidate;
                String value = (String) appFilter.getValue();
                boolean accepted;
                if (value == null) {
                    accepted = true;
                } else if (value.equals("+")) {
                    // "+" and "-" test the raw version, while a named version is compared by label. A
                    // version of only " (x)" therefore counts as "+" but matches no label.
                    accepted = participant.appVersion != null;
                } else if (value.equals("-")) {
                    accepted = participant.appVersion == null;
                } else {
                    accepted = Intrinsics.areEqual(appVersionLabel(participant), (String) appFilter.getValue());
                }
                if (accepted) {
                    inApp.add(candidate);
                }
            }
            ArrayList recent = new ArrayList<>();
            for (Object candidate : inApp) {
                ParticipantInfo participant = (ParticipantInfo) candidate;
                if ((Boolean) recentOnly.getValue()) {
                    // only participants seen within the last ten minutes
                    Number lastSeen = participant.lastSeenAt;
                    // Example: a participant last seen 540000 ms ago (9 min) is kept, and one seen
                    // 660000 ms ago is dropped. A missing lastSeenAt is dropped whenever
                    // recent-only is on.
                    if (lastSeen == null || currentTimeMillis - lastSeen.longValue() > 600000L) {
                        continue;
                    }
                }
                recent.add(candidate);
            }
            Object queryInit = composer.rememberedValue();
            if (queryInit == empty) {
                queryInit = new AdminFilterDefaults((byte) 4);
                composer.updateRememberedValue(queryInit);
            }
            MutableState searchQuery = (MutableState) SaveableState.remember(new Object[0], (Function0) queryInit, composer, 48);
            // A query made only of whitespace counts as no search, and matched then is recent in
            // its original order.
            boolean queryBlank = StringsKt.isBlank((String) searchQuery.getValue());
            boolean searching = !queryBlank;
            List matched;
            if (queryBlank) {
                matched = recent;
            } else {
                ArrayList matches = new ArrayList<>();
                candidates:
                for (Object candidate : recent) {
                    ParticipantInfo participant = (ParticipantInfo) candidate;
                    String query = (String) searchQuery.getValue();
                    // Number and name are joined and normalized the same way as the query, so case
                    // and accents are ignored. For example, "Šárka" becomes "sarka".
                    String haystack = normalizeForSearch(participant.number + " " + participant.name);
                    String needle = normalizeForSearch(query);
                    // Splits the needle on runs of whitespace. Leading or trailing spaces yield
                    // empty pieces, which the loop below discards, so " jan  novak " gives the
                    // tokens "jan" and "novak".
                    Pattern whitespace = Pattern.compile("\\s+");
                    Matcher matcher = whitespace.matcher(needle);
                    Iterable parts;
                    // When there is no whitespace at all, the whole needle is one token.
                    if (!matcher.find()) {
                        parts = CollectionsKt.listOf(needle.toString());
                    } else {
                        ArrayList pieces = new ArrayList<>(10);
                        int start = 0;
                        do {
                            pieces.add(needle.subSequence(start, matcher.start()).toString());
                            start = matcher.end();
                        } while (matcher.find());
                        pieces.add(needle.subSequence(start, needle.length()).toString());
                        parts = pieces;
                    }
                    ArrayList tokens = new ArrayList<>();
                    for (Object part : parts) {
                        if (((String) part).length() > 0) {
                            tokens.add(part);
                        }
                    }
                    // every word of the query has to appear in the name
                    for (Object token : tokens) {
                        if (StringsKt.indexOf(haystack, (String) token, 0, false) < 0) {
                            continue candidates;
                        }
                    }
                    matches.add(candidate);
                }
                // Only search results are re-sorted, using SelectorComparator bound to the query
                // state. Without a query the list keeps the participants' order.
                matched = CollectionsKt.sortedWith(matches, new SelectorComparator(searchQuery, (byte) 0));
            }
            // Counts per category over matched, which is after the search but before the category
            // filter. The chips therefore show totals that ignore the selected category.
            LinkedHashMap counts = new LinkedHashMap<>();
            Iterator countIterator = matched.iterator();
            while (countIterator.hasNext()) {
                Category category = categoryOf((ParticipantInfo) countIterator.next());
                Object counter = counts.get(category);
                // A category seen for the first time gets a fresh counter. After that, the same
                // IntRef is incremented and put back.
                if (counter == null && !counts.containsKey(category)) {
                    counter = new IntRef();
                }
                IntRef count = (IntRef) counter;
                count.element++;
                counts.put(category, count);
            }
            // Replaces each IntRef with its plain int in place, so categoryCounts maps Category to
            // Integer. LinkedHashMap entries are not read-only Kotlin entries, so the cast check
            // passes and setValue writes through.
            for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                if (entry instanceof KMappedMarker && !(entry instanceof KMutableMap.Entry)) {
                    TypeIntrinsics.throwCce(entry, "kotlin.collections.MutableMap.MutableEntry");
                    throw null;
                }
                entry.setValue(((IntRef) entry.getValue()).element);
            }
            Map categoryCounts = TypeIntrinsics.asMutableMap(counts);
            List shown;
            // VSE shows the whole matched list. categoryOf also files "waiting" participants under
            // VSE, so the VSE count covers only those while the VSE view shows everyone.
            if ((Category) categoryFilter.getValue() == Category.VSE) {
                shown = matched;
            } else {
                ArrayList inCategory = new ArrayList<>();
                shown = inCategory;
                Iterator categoryIterator = matched.iterator();
                while (categoryIterator.hasNext()) {
                    Object next = categoryIterator.next();
                    if (categoryOf((ParticipantInfo) next) == (Category) categoryFilter.getValue()) {
                        inCategory.add(next);
                    }
                }
            }
            // Taken from recent, so disqualified ignores the search query and the category filter.
            ArrayList disqualified = new ArrayList<>();
            // A non-null disc marks a participant for this list.
            for (Object candidate : recent) {
                if (((ParticipantInfo) candidate).disc != null) {
                    disqualified.add(candidate);
                }
            }
            ListScrollState listState = LazyColumns.rememberLazyListState(composer);
            Object scrolledInit = composer.rememberedValue();
            if (scrolledInit == empty) {
                scrolledInit = new AdminFilterDefaults((byte) 5);
                composer.updateRememberedValue(scrolledInit);
            }
            MutableState scrolledState = (MutableState) SaveableState.remember(new Object[0], (Function0) scrolledInit, composer, 48);
            Boolean refreshing = standings.refreshing;
            // ScrollToItemEffect is rebuilt when any of its inputs changes. LaunchedEffect is
            // keyed only on refreshing, so a running effect restarts only when refreshing changes.
            boolean standingsChanged = composer.changedInstance(standings) | composer.changed(scrolledState);
            // The slot of selected. The value 256 means it changed, which forces the scroll effect
            // and the list content to be rebuilt.
            int scrollTargetFlags = changedFlags & 896;
            boolean scrollInvalid = standingsChanged | scrollTargetFlags == 256 | composer.changedInstance(shown)
                    | composer.changed(listState) | composer.changedInstance(divisionOptions) | composer.changedInstance(disqualified);
            Object scrollEffect = composer.rememberedValue();
            if (scrollInvalid || scrollEffect == empty) {
                ScrollToItemEffect scrollToItemEffect = new ScrollToItemEffect(standings, selected, shown, listState,
                        divisionOptions, disqualified, scrolledState, null);
                composer.updateRememberedValue(scrollToItemEffect);
                scrollEffect = scrollToItemEffect;
            }
            EffectsKt.LaunchedEffect(refreshing, (SuspendCallable) scrollEffect, composer, 0);
            // Remembered once with the query of the first composition and never reset here. It is
            // handed to SearchScrollEffect next to the live query state.
            Object lastQueryInit = composer.rememberedValue();
            if (lastQueryInit == empty) {
                lastQueryInit = ValueFactory.mutableOf((String) searchQuery.getValue());
                composer.updateRememberedValue(lastQueryInit);
            }
            MutableState lastQuery = (MutableState) lastQueryInit;
            String value = (String) searchQuery.getValue();
            boolean searchInvalid = composer.changed(searchQuery) | composer.changed(listState) | composer.changed(searching)
                    | composer.changedInstance(divisionOptions);
            Object searchEffect = composer.rememberedValue();
            if (searchInvalid || searchEffect == empty) {
                searchEffect = new SearchScrollEffect(listState, searching, divisionOptions, searchQuery, lastQuery, null);
                composer.updateRememberedValue(searchEffect);
            }
            // Keyed on the query text, so the search effect restarts each time the text changes.
            EffectsKt.LaunchedEffect(value, (SuspendCallable) searchEffect, composer, 0);
            // Fills the available size, applies the given padding, marks that padding as consumed
            // and then adds IME padding.
            Modifier modifier = Paddings.imePadding(Paddings.padding(Sizing.fillMaxSize(), padding).then(new InsetsConsumingModifier(padding)));
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            // The column node is created on first insertion and reused on recomposition. The
            // setters then install the measure policy, locals, key, attach callback and
            // materialized modifier.
            if (composer.inserting) {
                composer.createNode(NodeSetters.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(composer, NodeSetters.SET_MEASURE_POLICY, measurePolicy);
            Updater.set(composer, NodeSetters.SET_LOCALS, localMap);
            Updater.setKey(composer, compositeKeyHash, NodeSetters.SET_KEY);
            Updater.apply(composer, NodeSetters.ON_ATTACH);
            Updater.set(composer, NodeSetters.SET_MODIFIER, materialized);
            // The search field depends only on whether any participants exist, not on the filters,
            // so a filter that empties the list still leaves the field. Each branch opens a
            // replace group with its own key, and the shared end(false) below closes it.
            if (!participants.isEmpty()) {
                composer.startReplaceGroup(-1054178404);
                String text = (String) searchQuery.getValue();
                KeyboardOptionsSpec keyboardOptions = new KeyboardOptionsSpec(7, 117);
                Modifier fieldModifier = Paddings.padding(Sizing.FILL_MAX_WIDTH, 16.0F, 8.0F, 16.0F, 0.0F, 8);
                boolean queryChanged = composer.changed(searchQuery);
                Object valueChange = composer.rememberedValue();
                if (queryChanged || valueChange == empty) {
                    // Built around searchQuery and replaced when that state object changes.
                    valueChange = new QueryUpdater(searchQuery, (byte) 0);
                    composer.updateRememberedValue(valueChange);
                }
                Callback onValueChange = (Callback) valueChange;
                ComposableFunction trailingIcon = ComposableLambdas.rememberComposableLambda(1608723243, new SearchFieldIcon(searchQuery, (byte) 0), composer);
                OutlinedTextFields.OutlinedTextField(text, onValueChange, fieldModifier, false, null, SearchFieldSlots.label, SearchFieldSlots.leadingIcon, trailingIcon, null,
                        keyboardOptions, null, true, 0, 0, null, null, composer, 907542528, 12779520, 8223928);
            } else {
                composer.startReplaceGroup(-1067579611);
            }
            composer.end(false);
            DpPaddingValues contentPadding = new DpPaddingValues(16.0F, 16.0F, 16.0F, 16.0F);
            SpacedBy arrangement = new SpacedBy(8.0F, new SpacedAlignment((byte) 0));
            // Weight 1 with fill lets the list take the column height left below the search field.
            WeightSpec weight = new WeightSpec(1.0F, true);
            // The masks 7168, 57344 and 458752 select the slots of call, showOnMap and showTrack.
            // Values of 2048, 16384 and 131072 mean that a callback changed, which also rebuilds
            // the content.
            boolean contentInvalid = scrollTargetFlags == 256 | (composer.changedInstance(standings) | composer.changedInstance(matched)
                    | composer.changedInstance(categoryCounts) | composer.changed(categoryFilter) | composer.changedInstance(divisionOptions)
                    | composer.changed(divisionFilter) | composer.changed(recentOnly) | composer.changed(currentTimeMillis)
                    | composer.changed(appFilter) | composer.changedInstance(appOptions) | composer.changed(searching) | composer.changedInstance(disqualified)
                    | composer.changedInstance(shown)) | (changedFlags & 7168) == 2048 | (57344 & changedFlags) == 16384
                    | (changedFlags & 458752) == 131072;
            Object content = composer.rememberedValue();
            if (contentInvalid || content == empty) {
                StandingsListContent listContent = new StandingsListContent(standings, divisionOptions, searching,
                        disqualified, shown, matched, categoryCounts, categoryFilter, divisionFilter, recentOnly, appFilter,
                        appOptions, currentTimeMillis, selected, call, showOnMap, showTrack);
                composer.updateRememberedValue(listContent);
                content = listContent;
            }
            LazyColumns.LazyColumn(weight, listState, contentPadding, arrangement, null, null, false, null, (Callback) content, composer,
                    24960);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed on its own. The restarter re-invokes
        // the function with the caller's original changed value, not changedFlags.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StandingsListRestarter(standings, padding, selected, call, showOnMap, showTrack, changed);
        }
    }

    /**
     * Draws one participant card. Its container colour and border come from the DNF, withdrawn and
     * severity checks, and the callbacks and now are passed into ParticipantCardContent.
     */
    public static final void participantCard(ParticipantInfo participantInfo, long now, boolean selected, Callback call,
            Callback showOnMap, Callback showTrack, Composer composer, int changed) {
        composer.startRestartGroup(36406854);
        // Unlike standingsList, every slot is recomputed here regardless of what the caller passed
        // in changed.
        int changedFlags = changed | (composer.changedInstance(participantInfo) ? 4 : 2) | (composer.changed(now) ? 32 : 16)
                | (composer.changed(selected) ? 256 : 128) | (composer.changedInstance(call) ? 2048 : 1024)
                | (composer.changedInstance(showOnMap) ? 16384 : 8192) | (composer.changedInstance(showTrack) ? 131072 : 65536);
        // Same skip test as in standingsList: the body may be skipped only when all six slots are
        // unchanged and bit 0 is clear.
        if (composer.shouldExecute(changedFlags & 1, (74899 & changedFlags) != 74898)) {
            int severity = statusSeverity(participantInfo, now);
            boolean dnf = isDnf(participantInfo);
            long containerColor;
            // The colour checks run in order, so the first match wins. A withdrawn DNF gets error
            // at 12% alpha, any other DNF or severity 2 gets errorContainer, severity 1 gets
            // secondaryContainer and everything else gets surfaceVariant. Each branch uses its own
            // group key.
            if (dnf && isWithdrawn(participantInfo)) {
                composer.startReplaceGroup(627261945);
                containerColor = PackedColor.withAlpha(0.12F, Theme.palette(composer).error);
                composer.end(false);
            } else if (dnf) {
                composer.startReplaceGroup(627263892);
                containerColor = Theme.palette(composer).errorContainer;
                composer.end(false);
            } else if (severity == 2) {
                composer.startReplaceGroup(627265908);
                containerColor = Theme.palette(composer).errorContainer;
                composer.end(false);
            } else if (severity == 1) {
                composer.startReplaceGroup(627267928);
                containerColor = Theme.palette(composer).secondaryContainer;
                composer.end(false);
            } else {
                composer.startReplaceGroup(627269876);
                containerColor = Theme.palette(composer).surfaceVariant;
                composer.end(false);
            }
            CardColors colors = CardLayout.cardColors(containerColor, composer);
            BorderStroke border;
            // Selection wins with a 3.0 primary stroke. A DNF that is not withdrawn gets a 2.0
            // error stroke. Otherwise there is no border, with an empty group so the group
            // structure stays the same.
            if (selected) {
                composer.startReplaceGroup(627274715);
                border = StrokeFactory.create(3.0F, Theme.palette(composer).primary);
                composer.end(false);
            } else if (dnf && !isWithdrawn(participantInfo)) {
                composer.startReplaceGroup(627277465);
                border = StrokeFactory.create(2.0F, Theme.palette(composer).error);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2029165097);
                composer.end(false);
                border = null;
            }
            CardLayout.render(Sizing.FILL_MAX_WIDTH, null, colors, null, border,
                    ComposableLambdas.rememberComposableLambda(-127664200, new ParticipantCardContent(participantInfo, showTrack, showOnMap, dnf, now, call), composer),
                    composer, 196614);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ParticipantCardRestarter(participantInfo, now, selected, call, showOnMap, showTrack, changed);
        }
    }

    /** Returns 0 for normal, 1 for warning and 2 for alert state. */
    public static final int statusSeverity(ParticipantInfo participantInfo, long now) {
        boolean dnf = isDnf(participantInfo);
        String status = participantInfo.status;
        // A withdrawn DNF returns 0. Any other DNF skips the checks below and returns 2.
        if (dnf) {
            if (isWithdrawn(participantInfo)) {
                return 0;
            }
        } else if (!status.equals("spor") && participantInfo.routeChangeTo == null) {
            if (status.equals("active")) {
                Number lastUpdate = participantInfo.time;
                // now is the current time in ms. A missing update counts as infinitely old. The
                // division floors, so 9 min 59 s gives 9 and is not yet an alert, while 10 min 30
                // s gives 10.
                if ((lastUpdate != null ? (now - lastUpdate.longValue()) / 60000L : Long.MAX_VALUE) >= 10L) {
                    return 2;
                }
            }
            // A missing battery counts as 100. Example: battery 15 with charging null gives 1, but
            // the same battery with charging TRUE falls through.
            if (status.equals("active")) {
                Integer battery = participantInfo.battery;
                if ((battery != null ? battery.intValue() : 100) < 20 && !Intrinsics.areEqual(participantInfo.charging, Boolean.TRUE)) {
                    return 1;
                }
            }
            // Only "none" and "stopped" reach the warning here. Any other status, including an
            // "active" participant that passed both checks above, is normal.
            if (!status.equals("none") && !status.equals("stopped")) {
                return 0;
            }
            return 1;
        }
        return 2;
    }

    /**
     * NFD splits accented letters into a base letter plus combining marks, \p{M}+ deletes the
     * marks and ROOT lowercasing avoids locale-specific case rules. The pattern is compiled again
     * on each call.
     */
    public static final String normalizeForSearch(String text) {
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        decomposed.getClass();
        // Each getClass call only dereferences its value, so it throws if that value is null.
        Pattern marks = Pattern.compile("\\p{M}+");
        marks.getClass();
        String stripped = marks.matcher(decomposed).replaceAll("");
        stripped.getClass();
        String lowerCase = stripped.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        return lowerCase;
    }

    public static final boolean isWithdrawn(ParticipantInfo participantInfo) {
        // Every "vyrazen" participant is also isDnf, so isDnf and isWithdrawn together mark it as
        // a withdrawn DNF.
        return participantInfo.status.equals("vyrazen") || Intrinsics.areEqual(participantInfo.dnfResults, "zapsano");
    }

    /**
     * On API 29 and above, the public Canvas calls are used directly. Below that, enable inserts
     * the reorder barrier and disable inserts the inorder barrier, both through reflected methods.
     */
    public static void enableZ(Canvas canvas, boolean enable) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 29) {
            if (enable) {
                canvas.enableZ();
                return;
            } else {
                canvas.disableZ();
                return;
            }
        }
        if (!barriersResolved) {
            // older platforms only expose the reorder barriers as hidden methods
            try {
                // On 28 the lookup goes through Class.getDeclaredMethod invoked reflectively, not
                // called directly. Lower levels call getDeclaredMethod on Canvas itself.
                if (sdk == 28) {
                    Method declaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class,
                            new Class[0].getClass());
                    reorderBarrier = (Method) declaredMethod.invoke(Canvas.class, "insertReorderBarrier", new Class[0]);
                    inorderBarrier = (Method) declaredMethod.invoke(Canvas.class, "insertInorderBarrier", new Class[0]);
                } else {
                    reorderBarrier = Canvas.class.getDeclaredMethod("insertReorderBarrier", new Class[0]);
                    inorderBarrier = Canvas.class.getDeclaredMethod("insertInorderBarrier", new Class[0]);
                }
                Method reorder = reorderBarrier;
                if (reorder != null) {
                    reorder.setAccessible(true);
                }
                Method inorder = inorderBarrier;
                if (inorder != null) {
                    inorder.setAccessible(true);
                }
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException ignored) {
            } catch (NoSuchMethodException ignored) {
            }
            barriersResolved = true;
        }
        // Failures while invoking are swallowed, and the canvas is then left unchanged.
        try {
            if (enable) {
                Method reorder = reorderBarrier;
                if (reorder != null) {
                    reorder.invoke(canvas, new Object[0]);
                }
            }
            if (!enable) {
                Method inorder = inorderBarrier;
                if (inorder != null) {
                    inorder.invoke(canvas, new Object[0]);
                }
            }
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
    }

    /**
     * The checks are ordered, so DNF wins over every status. Example: "vyrazen" gives DNF,
     * "finished" gives DOKONCILI, "waiting" gives VSE, and "active" or any other status gives
     * NA_TRASE.
     */
    public static final Category categoryOf(ParticipantInfo participantInfo) {
        boolean dnf = isDnf(participantInfo);
        String status = participantInfo.status;
        if (dnf) {
            return Category.DNF;
        }
        if (status.equals("finished")) {
            return Category.DOKONCILI;
        }
        if (status.equals("waiting")) {
            return Category.VSE;
        }
        return Category.NA_TRASE;
    }

    /**
     * Synchronized, so concurrent first calls still create exactly one TileCacheConfiguration.
     */
    public static synchronized TileCacheConfiguration getInstance() {
        TileCacheConfiguration current = instance;
        if (current == null) {
            current = new TileCacheConfiguration((byte) 3);
            instance = current;
        }
        return current;
    }

    public static final boolean isDnf(ParticipantInfo participantInfo) {
        // True for the statuses "dnf" and "vyrazen".
        return participantInfo.status.equals("dnf") || participantInfo.status.equals("vyrazen");
    }

    /**
     * Measures children from startIndex up to endIndex in two passes. Unweighted children are
     * measured first, each against the main space still free. Weighted children then split what
     * remains in proportion to their weights. placeables is indexed absolutely, and slots already
     * filled are reused. mainAxisSizes and the positions are indexed from startIndex.
     */
    public static final MeasureResult measureRowColumn(RowColumnMeasurePolicy policy, int mainAxisMin, int crossAxisMin, int mainAxisMax,
            int crossAxisMax, int spacing, MeasureScope scope, List measurables, Placeable[] placeables, int startIndex, int endIndex,
            int[] crossAxisOffset, int currentLineIndex) {
        long spacingLong = spacing;
        int count = endIndex - startIndex;
        int[] mainAxisSizes = new int[count];
        int crossAxisSpace = 0;
        int weightChildrenCount = 0;
        int fixedSpace = 0;
        int lastSpacing = 0;
        float totalWeight = 0.0F;
        for (int index = startIndex; index < endIndex; index++) {
            Measurable child = (Measurable) measurables.get(index);
            float weight = RowColumnImplKt.getWeight(RowColumnImplKt.getRowColumnParentData(child));
            if (weight > 0.0F) {
                totalWeight += weight;
                weightChildrenCount++;
            } else {
                int remaining = mainAxisMax - fixedSpace;
                Placeable placeable = placeables[index];
                if (placeable == null) {
                    int maxMain;
                    // An unbounded main axis stays unbounded. Otherwise the child gets the space
                    // still free, clamped at 0.
                    if (mainAxisMax == Integer.MAX_VALUE) {
                        maxMain = Integer.MAX_VALUE;
                    } else {
                        maxMain = remaining < 0 ? 0 : remaining;
                    }
                    placeable = child.measure(policy.createConstraints(0, maxMain, crossAxisMax, false));
                }
                int mainSize = policy.mainAxisSize(placeable);
                int crossSize = policy.crossAxisSize(placeable);
                mainAxisSizes[index - startIndex] = mainSize;
                int left = remaining - mainSize;
                if (left < 0) {
                    left = 0;
                }
                // Spacing after a child shrinks to whatever room is left, so it collapses to 0
                // once the line is full.
                lastSpacing = Math.min(spacing, left);
                fixedSpace += mainSize + lastSpacing;
                crossAxisSpace = Math.max(crossAxisSpace, crossSize);
                placeables[index] = placeable;
            }
        }
        int weightedSpace;
        if (weightChildrenCount == 0) {
            // With no weighted children, the spacing after the last fixed child is removed.
            fixedSpace -= lastSpacing;
            weightedSpace = 0;
        } else {
            // Example: max 100 and spacing 10 with one fixed child of 30 gives fixedSpace 40. For
            // two weighted children totalSpacing is 10, remainingToTarget 50 and each weight-1
            // child gets 25.
            long totalSpacing = (weightChildrenCount - 1) * spacingLong;
            long remainingToTarget = (mainAxisMax != Integer.MAX_VALUE ? mainAxisMax : mainAxisMin) - fixedSpace
                    - totalSpacing;
            if (remainingToTarget < 0L) {
                remainingToTarget = 0L;
            }
            // totalWeight is positive here because at least one child had a weight above 0.
            float weightUnitSpace = remainingToTarget / totalWeight;
            // Subtracts every child's rounded share, with unweighted children contributing 0. What
            // is left is the rounding error, to hand out below.
            for (int index = startIndex; index < endIndex; index++) {
                remainingToTarget -= (long) Math.round(RowColumnImplKt.getWeight(RowColumnImplKt.getRowColumnParentData((Measurable) measurables.get(index))) * weightUnitSpace);
            }
            int weightedSpaceSum = 0;
            for (int index = startIndex; index < endIndex; index++) {
                if (placeables[index] == null) {
                    Measurable child = (Measurable) measurables.get(index);
                    RowColumnParentData parentData = RowColumnImplKt.getRowColumnParentData(child);
                    float weight = RowColumnImplKt.getWeight(parentData);
                    if (!(weight > 0.0F)) {
                        // Only weighted children can still lack a placeable after the first pass.
                        InlineClassHelperKt.throwIllegalStateException("All weights <= 0 should have placeables");
                    }
                    // spread the rounding remainder one pixel at a time
                    int remainderUnit = Long.signum(remainingToTarget);
                    int childSize = Math.round(weight * weightUnitSpace) + remainderUnit;
                    remainingToTarget -= (long) remainderUnit;
                    int childMainSize = Math.max(0, childSize);
                    // When parentData.fill is set, or there is no parent data, the minimum equals the
                    // size, which forces the child to fill its share. Otherwise the minimum is 0.
                    // A size of Integer.MAX_VALUE never becomes a minimum.
                    Placeable placeable = child.measure(policy.createConstraints((parentData != null ? parentData.fill : true)
                            && childMainSize != Integer.MAX_VALUE ? childMainSize : 0, childMainSize, crossAxisMax, true));
                    int mainSize = policy.mainAxisSize(placeable);
                    int crossSize = policy.crossAxisSize(placeable);
                    mainAxisSizes[index - startIndex] = mainSize;
                    weightedSpaceSum += mainSize;
                    crossAxisSpace = Math.max(crossAxisSpace, crossSize);
                    placeables[index] = placeable;
                }
            }
            // Adds the gaps between weighted children, then clamps the result to between 0 and the
            // space left after the fixed children.
            weightedSpace = (int) (weightedSpaceSum + totalSpacing);
            int available = mainAxisMax - fixedSpace;
            if (weightedSpace < 0) {
                weightedSpace = 0;
            }
            if (weightedSpace > available) {
                weightedSpace = available;
            }
        }
        int mainSpace = weightedSpace + fixedSpace;
        // The main size is never negative and never below mainAxisMin. The cross size is the
        // tallest child but at least crossAxisMin, and at least 0.
        int mainAxisLayoutSize = Math.max(mainSpace < 0 ? 0 : mainSpace, mainAxisMin);
        int crossAxisLayoutSize = Math.max(crossAxisSpace, Math.max(crossAxisMin, 0));
        int[] mainAxisPositions = new int[count];
        // The policy fills mainAxisPositions from the measured sizes, then placeHelper places the
        // children using those positions and the cross offsets.
        policy.populateMainAxisPositions(mainAxisLayoutSize, mainAxisSizes, mainAxisPositions, scope);
        return policy.placeHelper(placeables, scope, mainAxisPositions, mainAxisLayoutSize, crossAxisLayoutSize, crossAxisOffset,
                currentLineIndex, startIndex, endIndex);
    }

    /** App version text up to the first " (", trimmed; null when missing or empty. */
    public static final String appVersionLabel(ParticipantInfo participantInfo) {
        String version = participantInfo.appVersion;
        if (version != null) {
            // Searches from index 0 with case-sensitive matching.
            int index = StringsKt.indexOf(version, " (", 0, false);
            // Example: "1.4 (2)" gives "1.4". A version starting with " (" gives an empty
            // string and therefore null.
            String label = StringsKt.trim(index != -1 ? version.substring(0, index) : version).toString();
            if (label != null && label.length() != 0) {
                return label;
            }
        }
        return null;
    }
}
