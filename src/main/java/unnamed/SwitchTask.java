/*
 * invoke dispatches on the tag to one of 25 branches, casting the two stored objects to the types
 * that branch expects. The branches range from single state writes to longer jobs: searching a
 * composer's slot table for a value, visiting every occupied slot of a scatter set, stopping a
 * recording, writing recorded segments as GPX and sharing the file through a content URI, firing a
 * text classification intent, and placing a text magnifier. Most branches return Unit, while tags
 * 6, 7, 10 and 21 return a computed object and tag 19 can return null. Any throwable from a branch
 * leaves invoke unchanged and undeclared through sneakyThrow. The fields are final and set once by
 * a constructor.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.textclassifier.TextClassification;

import androidx.collection.ScatterSet;
import androidx.compose.runtime.MutableState;

import cz.dalnotor.trasch.R;
import cz.dalnotor.trasch.RecordActivity;
import cz.dalnotor.trasch.tracking.RecordingService;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

// Runs one of several small actions, selected by the tag.
public final class SwitchTask implements Function0 {

    /**
     * Values above 23 all fall to the default branch, which passes a PendingValue's value to a
     * ValueTarget.
     */
    public final byte tag;

    /**
     * Cast to a different type in each branch, so pairing a tag with objects of other types fails
     * with ClassCastException only when invoke runs.
     */
    public final Object capturedObject;

    /**
     * Which of the two objects receives the action differs by branch: in tags 0 and 13 this is the
     * state being written, in tags 2 and 8 it is the argument handed over.
     */
    public final Object target;

    @Override
    public final Object invoke() {
        // Checked and unchecked exceptions alike are caught at the end and rethrown unchanged.
        try {
            switch (tag) {
                case 0:
                    ((MutableState) target).setValue(this.capturedObject);
                    break;
                case 1:
                    ((StateRef) this.capturedObject).value = ((Function0) target).invoke();
                    break;
                case 2:
                    ((Sink) this.capturedObject).accept(target);
                    break;
                case 3: {
                    MutableState logoutDialog = (MutableState) target;
                    LinkSessionViewModel viewModel = (LinkSessionViewModel) this.capturedObject;
                    // Hides the dialog first, then invalidates the app state and clears every
                    // cached preference before resetting the UI state.
                    logoutDialog.setValue(false);
                    AppStateHolder.invalidate(viewModel.getApplication());
                    viewModel.cacheSource.prefs.edit().clear().apply();
                    StateFlow uiState = viewModel.uiState;
                    Object state;
                    // Rereads and retries until compareAndSet succeeds, so an update made by
                    // another thread between the read and the write cannot cancel the reset; the
                    // previous state itself is discarded.
                    do {
                        state = uiState.getValue();
                    } while (!uiState.compareAndSet(state, new UiState(null, 0xff)));
                    break;
                }
                case 4: {
                    NodeDrawScope drawScope = (NodeDrawScope) target;
                    OutlineNode outlineNode = (OutlineNode) this.capturedObject;
                    // Recomputes the outline from the node's shape for the current canvas size and
                    // layout direction and stores it on the node.
                    outlineNode.outline = outlineNode.shape.createOutline(drawScope.canvasScope.getSize(), drawScope.getLayoutDirection(), drawScope);
                    break;
                }
                case 5: {
                    EditValue value = (EditValue) this.capturedObject;
                    MutableState valueFlow = (MutableState) target;
                    // Writes the new value only when its selection or composition differs from the
                    // current one; a value differing in other fields alone is not written.
                    if (value.selection != ((EditValue) valueFlow.getValue()).selection ||
                            !UiHelpersKt.areEqual(value.composition, ((EditValue) valueFlow.getValue()).composition)) {
                        valueFlow.setValue(value);
                    }
                    break;
                }
                case 6: {
                    ComposerOwner owner = (ComposerOwner) this.capturedObject;
                    Composer composer = owner.composer;
                    GroupTable table = composer.slotTable;
                    // Scans groups in index order and stops at the first match. A group whose
                    // object key is the target, or a KeyedValue wrapping it, yields a position
                    // without a slot; otherwise each slot of the group is checked and a match
                    // yields the group and slot index.
                    GroupReader reader = table.openReader();
                    SlotPosition position = null;
                    try {
                        // Find the group key or slot that holds the target value.
                        search:
                        for (int i = 0; i < table.groupsSize; ) {
                            if (reader.hasObjectKey(i)) {
                                Object group = reader.objectKey(i);
                                if (group == target || (group instanceof KeyedValue ? ((KeyedValue) group).value : null) == target) {
                                    position = new SlotPosition(i, null);
                                    break;
                                }
                            }
                            int[] groups = reader.groups;
                            // A group's slots run from its own anchor to the anchor stored at
                            // field 4 of the next group's five-int record, or to the end of all
                            // slots for the last group; for example, anchors 10 and 13 give slots
                            // 0, 1 and 2.
                            int groupStart = GroupLayout.slotAnchor(i, groups);
                            int next = i + 1;
                            int slotsEnd = next < reader.groupsSize ? groups[next * 5 + 4] : reader.slotsSize;
                            int slotCount = slotsEnd - groupStart;
                            for (int slotIndex = 0; slotIndex < slotCount; slotIndex++) {
                                Object slot = reader.slot(i, slotIndex);
                                if (slot == target || (slot instanceof KeyedValue ? ((KeyedValue) slot).value : null) == target) {
                                    position = new SlotPosition(i, Integer.valueOf(slotIndex));
                                    break search;
                                }
                            }
                            i = next;
                        }
                    } finally {
                        // Closed even when a lookup throws; the path walk below opens a second
                        // reader of its own.
                        reader.close();
                    }
                    List scopes;
                    if (position != null) {
                        int groupIndex = position.group;
                        Integer slot = position.slot;
                        GroupReader pathReader = table.openReader();
                        ArrayList path;
                        try {
                            // Walks the table from the matched group, and slot if one matched, to
                            // collect the path leading to it.
                            path = GroupPaths.collect(pathReader, groupIndex, slot);
                        } finally {
                            pathReader.close();
                        }
                        // The slot path is followed by the composer's current stack. When nothing
                        // matched, the result is the empty list.
                        scopes = CollectionsKt.plus(path, composer.currentStack());
                    } else {
                        scopes = CollectionsKt.emptyList();
                    }
                    // Wraps the list, so the caller gets a PathResult even when nothing matched.
                    return new PathResult(scopes);
                }
                case 7:
                    // Measures with the layout info the supplier returns now and hands back the
                    // measurement packed into one value.
                    return new PackedValue(PackingUtils.pack(((LayoutMeasurer) this.capturedObject).measure((LayoutInfo) ((Function0) target).invoke())));
                case 8:
                    ((EventRelay) this.capturedObject).handler.handle((EventData) target);
                    break;
                case 9:
                    ((StateRef) this.capturedObject).value = Converters.convert((ConversionInput) target, DefaultConverter.INSTANCE);
                    break;
                case 10:
                    // Builds a result from the two configs with an empty mapping between them;
                    // nothing else runs.
                    return new ConfiguredResult((SourceConfig) this.capturedObject, EmptyMapping.INSTANCE, (TargetConfig) target);
                case 11: {
                    // Runs the action only when the holder's counter reads zero at this moment;
                    // any other count skips it.
                    if (((AtomicCounter) ((CounterHolder) this.capturedObject).counter).get() == 0) {
                        ((Action) target).run();
                    }
                    break;
                }
                case 12:
                    ((Callback) this.capturedObject).invoke(((ValueEvent) target).value);
                    break;
                case 13:
                    ((MutableState) target).setValue((PendingValue) this.capturedObject);
                    break;
                case 14: {
                    MutableState clearedFlow = (MutableState) target;
                    MutableState raisedFlow = (MutableState) this.capturedObject;
                    clearedFlow.setValue(null);
                    raisedFlow.setValue(true);
                    break;
                }
                case 15: {
                    StringConsumer consumer = (StringConsumer) this.capturedObject;
                    consumer.accept((String) target);
                    break;
                }
                case 16: {
                    AlertItem alert = (AlertItem) this.capturedObject;
                    ValueTarget valueTarget = (ValueTarget) target;
                    valueTarget.update(alert.text);
                    break;
                }
                case 17: {
                    ScatterSet set = (ScatterSet) this.capturedObject;
                    ElementVisitor visitor = (ElementVisitor) target;
                    // Each metadata long holds one byte per slot for eight slots, so slot j of
                    // word i is elements[i * 8 + j].
                    long[] metadata = set.metadata;
                    Object[] elements = set.elements;
                    // Only words 0 through length - 2 are read, so a metadata array of length 1
                    // visits nothing.
                    int lastIndex = metadata.length - 2;
                    // Walk the metadata words eight slots at a time and visit every occupied slot.
                    if (lastIndex >= 0) {
                        int i = 0;
                        for (;;) {
                            long word = metadata[i];
                            // A word that fails this test is skipped whole, without looking at its
                            // slots.
                            if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                                // Gives 8 for every word before the last and 7 for the last. For i
                                // == lastIndex, ~0 >>> 31 is 1.
                                int slotCount = 8 - (~(i - lastIndex) >>> 31);
                                for (int j = 0; j < slotCount; j++) {
                                    // Visits only slots whose low byte is below 128, then shifts
                                    // the word right by 8 to bring the next slot's byte down.
                                    if ((255 & word) < 128) {
                                        visitor.visit(elements[(i << 3) + j]);
                                    }
                                    word >>= 8;
                                }
                                // Only the last word has a count below 8, so this ends the walk
                                // right after the last word.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                        break;
                    }
                    break;
                }
                case 18: {
                    RecordActivity recordActivity = (RecordActivity) this.capturedObject;
                    MutableState dialogVisible = (MutableState) target;
                    // Hides the dialog, stops the recording service, deletes the recorded CSV in
                    // the files directory, marks the status idle and resets the shared metrics, in
                    // that order.
                    dialogVisible.setValue(false);
                    recordActivity.stopService(new Intent(recordActivity, RecordingService.class));
                    // The delete result is ignored, so a missing file does not stop the steps that
                    // follow.
                    new File(recordActivity.getFilesDir(), "zaznam_trasy.csv").delete();
                    RecordHelpers.setStatus(recordActivity, RecordingStatus.IDLE);
                    StateFlow metrics = RecordHelpers.metrics;
                    TrackingMetrics emptyMetrics = new TrackingMetrics();
                    // Replacing the metrics with a fresh TrackingMetrics lets observers see an
                    // empty track.
                    metrics.updateState(null, emptyMetrics);
                    break;
                }
                case 19: {
                    RecordActivity recordActivity = (RecordActivity) this.capturedObject;
                    String trackName = ((Login) target).session.race.name;
                    String recordingLabel = recordActivity.getString(R.string.recording);
                    // The GPX track name joins the race name and the localized recording label
                    // with an en dash between them.
                    String trackTitle = TextJoin.concat(trackName, " – ", recordingLabel);
                    Iterable allSegments = RecordHelpers.metrics.getValue().segments;
                    ArrayList longSegments = new ArrayList();
                    // Segments with fewer than two points are dropped; if none remain, no file is
                    // written, nothing is shared and invoke returns Unit.
                    for (Object item : allSegments) {
                        if (((List) item).size() >= 2) {
                            longSegments.add(item);
                        }
                    }
                    File file = null;
                    if (!longSegments.isEmpty()) {
                        List segments = longSegments;
                        // Point times are written in UTC ISO-8601 form, while the file name stamp
                        // below uses the default time zone.
                        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
                        List firstSegment = (List) CollectionsKt.first(longSegments);
                        TrackPoint firstPoint = (TrackPoint) CollectionsKt.first(firstSegment);
                        // The stamp comes from the first point of the first kept segment; a first
                        // point at 14:05 local time gives a name of the form
                        // trasa_yyyy-MM-dd_1405.gpx.
                        String ts = new SimpleDateFormat("yyyy-MM-dd_HHmm", Locale.US).format(new Date(firstPoint.time));
                        File gpxDir = new File(recordActivity.getCacheDir(), "gpx");
                        gpxDir.mkdirs();
                        // Deletes earlier exports in the gpx cache directory, so only the new file
                        // remains; listFiles gives null when the directory cannot be listed, and
                        // then nothing is deleted.
                        File[] existing = gpxDir.listFiles();
                        if (existing != null) {
                            for (File old : existing) {
                                old.delete();
                            }
                        }
                        File outFile = new File(gpxDir, TextJoin.concat("trasa_", ts, ".gpx"));
                        // Escapes &, < and > in that order; & goes first so the entities added for
                        // < and > are not escaped again.
                        String safeName = StringsKt.replace(StringsKt.replace(StringsKt.replace(trackTitle, "&", "&amp;", false), "<", "&lt;", false), ">", "&gt;", false);
                        FileOutputStream fileStream = new FileOutputStream(outFile);
                        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileStream, Charsets.UTF_8);
                        BufferedWriter out = new BufferedWriter(outputStreamWriter, 8192);
                        try {
                            out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
                            out.write("<gpx version=\"1.1\" creator=\"TraSCH\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n");
                            out.write("  <trk>\n    <name>" + safeName + "</name>\n");
                            Iterator iterator = segments.iterator();
                            while (iterator.hasNext()) {
                                List segment = (List) iterator.next();
                                out.write("    <trkseg>\n");
                                Iterator pointIterator = segment.iterator();
                                while (pointIterator.hasNext()) {
                                    TrackPoint point = (TrackPoint) pointIterator.next();
                                    // Coordinates use six decimals with the US locale so the
                                    // decimal separator is a dot, e.g. 49.1 becomes 49.100000.
                                    out.write("      <trkpt lat=\"" + String.format(Locale.US, "%.6f", point.latitude) + "\" lon=\"" + String.format(Locale.US, "%.6f", point.longitude) + "\">");
                                    Number altitude = point.altitude;
                                    // Elevation is written with one decimal only when the point
                                    // has an altitude; otherwise the element is left out.
                                    if (altitude != null) {
                                        double elevation = altitude.doubleValue();
                                        out.write("<ele>" + String.format(Locale.US, "%.1f", elevation) + "</ele>");
                                    }
                                    out.write("<time>" + iso.format(new Date(point.time)) + "</time></trkpt>\n");
                                }
                                out.write("    </trkseg>\n");
                            }
                            out.write("  </trk>\n</gpx>\n");
                        } catch (Throwable e) {
                            // On failure, closeFinally closes the writer and attaches any close
                            // error to the original as suppressed, then the original is rethrown;
                            // on success the writer is closed normally below.
                            CloseableKt.closeFinally(out, e);
                            throw e;
                        }
                        out.close();
                        file = outFile;
                    }
                    if (file != null) {
                        // Looks up the file provider's path strategy for the authority formed from
                        // the package name plus .files, which maps the file to a content URI.
                        RootPathStrategy provider = FileProvider.getPathStrategy(0, recordActivity, recordActivity.getPackageName() + ".files");
                        String canonicalFilePath;
                        try {
                            // The canonical path lets the root check below compare resolved paths;
                            // if it cannot be resolved, the failure is reported and invoke returns
                            // null without sharing.
                            canonicalFilePath = file.getCanonicalPath();
                        } catch (IOException e) {
                            ActionHandler.reportFailure(file, "Failed to resolve canonical path for ");
                            return null;
                        }
                        // Pick the configured root with the longest path that contains the file.
                        Object bestRoot = null;
                        for (Object entry : provider.roots.entrySet()) {
                            String rootPath = ((File) ((Map.Entry) entry).getValue()).getPath();
                            // A root matches only when the file path starts with the root plus a
                            // slash, so root /a does not match /ab/t.gpx; among matches, the
                            // longest root wins.
                            if (FileProvider.removeTrailingSlash(canonicalFilePath).startsWith(FileProvider.removeTrailingSlash(rootPath).concat("/"))
                                    && (bestRoot == null || rootPath.length() > ((File) ((Map.Entry) bestRoot).getValue()).getPath().length())) {
                                bestRoot = entry;
                            }
                        }
                        if (bestRoot == null) {
                            ActionHandler.reportFailure(canonicalFilePath, "Failed to find configured root that contains ");
                            return null;
                        } else {
                            String rootPath = ((File) ((Map.Entry) bestRoot).getValue()).getPath();
                            // Strips the root and its separator, e.g. root /data/cache with file
                            // /data/cache/gpx/t.gpx gives gpx/t.gpx.
                            String relativePath = rootPath.endsWith("/") ? canonicalFilePath.substring(rootPath.length()) : canonicalFilePath.substring(rootPath.length() + 1);
                            // The root's name is encoded whole while the relative path keeps its
                            // slashes, so the example above becomes a URI path of the root name
                            // followed by /gpx/t.gpx.
                            String path = Uri.encode((String) ((Map.Entry) bestRoot).getKey()) + '/' + Uri.encode(relativePath, "/");
                            Uri uri = new Uri.Builder().scheme("content").authority(provider.authority).encodedPath(path).build();
                            // Sends the file as a GPX attachment with its file name as the
                            // subject, through a chooser titled with the send_gpx string.
                            Intent shareIntent = new Intent("android.intent.action.SEND").setType("application/gpx+xml").putExtra("android.intent.extra.STREAM", uri).putExtra("android.intent.extra.SUBJECT", file.getName()).addFlags(1);
                            recordActivity.startActivity(Intent.createChooser(shareIntent, recordActivity.getString(R.string.send_gpx)));
                            return Unit.INSTANCE;
                        }
                    }
                    break;
                }
                case 20: {
                    Context context = (Context) this.capturedObject;
                    TextClassification classification = (TextClassification) target;
                    String text = classification.getText();
                    // Uses the text's hash as the request code, or 0 for null text, so texts with
                    // different hashes get separate pending intents.
                    int requestCode = text == null ? 0 : text.hashCode();
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, classification.getIntent(), 201326592);
                    // Below API 34 a cancellation propagates out of invoke; from 34 on the intent
                    // is sent with adjusted basic activity options and a cancellation is only
                    // logged.
                    if (Build.VERSION.SDK_INT < 34) {
                        pendingIntent.send();
                    } else {
                        try {
                            pendingIntent.send(ActivityOptionsHelper.adjust(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e);
                        }
                    }
                    break;
                }
                case 21: {
                    SelectionController controller = (SelectionController) this.capturedObject;
                    MutableState magnifierSize = (MutableState) target;
                    // The packed size holds its width in the high 32 bits, which is used below as
                    // (int) (size >> 32).
                    long size = ((PackedSize) magnifierSize.getValue()).packedValue;
                    // The center keeps the no-position value unless there is a drag position,
                    // non-empty text, a dragged handle and a laid-out text.
                    Offset dragOffset = controller.getDragPosition();
                    // Both coordinates NaN: no position.
                    long center = 9205357640488583168L;
                    if (dragOffset != null) {
                        long dragPosition = dragOffset.packedValue;
                        AnnotatedText transformedText = controller.getTransformedText();
                        if (transformedText != null && transformedText.text.length() != 0) {
                            SelectionHandle handle = (SelectionHandle) controller.draggingHandle.getValue();
                            int type;
                            if (handle == null) {
                                type = -1;
                            } else {
                                // Handles mapping to 1 or 2 take the offset from the selection's
                                // high 32 bits, 3 from its low 32 bits, and a missing handle skips
                                // the calculation.
                                type = SelectionHandleMapping.$SwitchMap$unnamed$SelectionHandle[handle.ordinal()];
                            }
                            if (type != -1) {
                                int offset;
                                if (type == 1 || type == 2) {
                                    long selection = controller.getCurrentValue().selection;
                                    offset = (int) (selection >> 32);
                                } else {
                                    if (type == 3) {
                                        long selection = controller.getCurrentValue().selection;
                                        offset = (int) (selection & 0xFFFFFFFFL);
                                    } else {
                                        // Any other mapped value goes to unreachable(), and if
                                        // that returns, invoke returns null.
                                        CoroutineErrors.unreachable();
                                        return null;
                                    }
                                }
                                LayoutHolder layoutHolder = controller.layoutHolder;
                                if (layoutHolder != null) {
                                    LayoutResult layoutResult = layoutHolder.getLayoutResult();
                                    if (layoutResult != null) {
                                        LayoutHolder currentHolder = controller.layoutHolder;
                                        if (currentHolder != null) {
                                            AnnotatedText layoutText = currentHolder.input.text;
                                            if (layoutText != null) {
                                                // Maps the offset into the transformed text and
                                                // clamps it to 0..length, e.g. 12 in a 10-character
                                                // text becomes 10.
                                                int transformedOffset = RangesKt.coerceIn(controller.offsetMapping.originalToTransformed(offset), 0, layoutText.text.length());
                                                float dragX = Float.intBitsToFloat((int) (layoutResult.toLocalPosition(dragPosition) >> 32));
                                                ParagraphLayout layout = layoutResult.layout;
                                                LineLayout lines = layout.lines;
                                                int line = lines.getLineForOffset(transformedOffset);
                                                float lineLeft = layout.getLineLeft(line);
                                                float lineRight = layout.getLineRight(line);
                                                // Clamps the drag x to the line's horizontal extent;
                                                // min and max cover lines whose left edge lies right
                                                // of the right edge.
                                                float clampedX = RangesKt.coerceIn(dragX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                                                // Hides the magnifier when the drag lies more than
                                                // half the magnifier width outside the line, e.g.
                                                // width 100 and a drag 60 past the line end; a zero
                                                // size never hides it.
                                                if (PackedSize.isEqual(size, 0L) || !(Math.abs(dragX - clampedX) > ((int) (size >> 32)) / 2)) {
                                                    float lineTop = lines.getLineTop(line);
                                                    float lineBottom = lines.getLineBottom(line);
                                                    // The vertical center is the midpoint of the line,
                                                    // e.g. top 20 and bottom 40 give 30.
                                                    float centerY = lineTop + (lineBottom - lineTop) / 2;
                                                    // Packs clamped x into the high 32 bits and center y
                                                    // into the low 32 bits, as the Offset returned below
                                                    // expects.
                                                    center = ((long) Float.floatToRawIntBits(clampedX) << 32) | (Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return new Offset(center);
                }
                case 22:
                    // Starts, in the captured scope, a coroutine that receives the callback.
                    CoroutineBuilders.launch((CoroutineScope) this.capturedObject, null, new PositionSyncCoroutine((Callback) target, null, (byte) 9), 1);
                    break;
                case 23:
                    ((Callback) this.capturedObject).invoke((AlertItem) target);
                    break;
                default: {
                    PendingValue pending = (PendingValue) this.capturedObject;
                    ValueTarget valueTarget = (ValueTarget) target;
                    valueTarget.update(pending.value);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable e) {
            // sneakyThrow itself throws, so this throw is never reached; it only lets the catch
            // end without a return value.
            throw sneakyThrow(e);
        }
    }

    /**
     * The tag comes last here; callers must pair it with captured and target objects of the types
     * its branch casts to.
     */
    public SwitchTask(Object captured, Object target, byte tag) {
        this.tag = tag;
        this.capturedObject = captured;
        this.target = target;
    }

    /**
     * Fixed to tag 14. Its raisedFlow argument receives true and the clearedFlow is cleared.
     */
    public SwitchTask(MutableState clearedFlow, MutableState raisedFlow) {
        this.tag = (byte) 14;
        this.target = clearedFlow;
        this.capturedObject = raisedFlow;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is,
        // keeping its type and stack trace.
        throw (T) thrown;
    }
}
