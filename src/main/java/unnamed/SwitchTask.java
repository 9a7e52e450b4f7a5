package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.textclassifier.TextClassification;

import androidx.collection.ScatterSet;

import cz.dalnotor.trasch.R;
import cz.dalnotor.trasch.RecordActivity;
import cz.dalnotor.trasch.tracking.RecordingService;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

// Runs one of several small actions, selected by the tag.
public final class SwitchTask implements Supplier {

    public final byte tag;

    public final Object capturedObject;

    public final Object target;

    /**
     * The tag selects the branch and fixes which casts apply to capturedObject and target. A
     * mismatched pair fails with ClassCastException.
     */
    @Override
    public final Object run() {
        try {
            byte b = this.tag;
            Object o = this.target;
            switch (b) {
                case 0:
                    ((MutableStateFlow) o).setValue(this.capturedObject);
                    break;
                case 1:
                    ((StateRef) this.capturedObject).value = ((Supplier) o).run();
                    break;
                case 2:
                    ((Sink) this.capturedObject).accept(o);
                    break;
                case 3: {
                    MutableStateFlow cache = (MutableStateFlow) o;
                    LinkSessionViewModel viewModel = (LinkSessionViewModel) this.capturedObject;
                    // The flag is cleared first, then the repository, then stored preferences, and
                    // only after that is the UI state replaced.
                    cache.setValue(false);
                    AppStateHolder.invalidate(viewModel.getApplication());
                    ((SharedPreferences) viewModel.cacheSource.prefs).edit().clear().apply();
                    StateFlow cache2 = viewModel.uiState;
                    Object state;
                    // Compare-and-set retry loop. If another writer changes the state between the
                    // read and the swap, the loop reads again and retries until the replacement
                    // lands.
                    do {
                        state = cache2.getValue();
                    } while (!cache2.compareAndSet(state, new UiState(null, 0xff)));
                    break;
                }
                case 4: {
                    NodeDrawScope stateFlow = (NodeDrawScope) o;
                    OutlineNode composeHost = (OutlineNode) this.capturedObject;
                    composeHost.outline = composeHost.shape.createOutline(stateFlow.canvasScope.getSize(), stateFlow.getLayoutDirection(), stateFlow);
                    break;
                }
                case 5: {
                    TextValue value = (TextValue) this.capturedObject;
                    MutableStateFlow config = (MutableStateFlow) o;
                    // Only selection and composition are compared. A value that differs only in
                    // its text is not pushed to the flow.
                    if (value.selection != ((TextValue) config.getValue()).selection ||
                            !UiHelpersKt.areEqual(value.composition, ((TextValue) config.getValue()).composition)) {
                        config.setValue(value);
                    }
                    break;
                }
                case 6: {
                    ComposerOwner a20Type = (ComposerOwner) this.capturedObject;
                    Composer composer = a20Type.composer;
                    GroupTable table = composer.slotTable;
                    GroupReader reader = table.openReader();
                    SlotPosition node = null;
                    try {
                        // Find the group key or slot that holds the target value.
                        search:
                        for (int i = 0; i < table.groupsSize; ) {
                            // A match is by identity, either on the object itself or on the value
                            // inside a KeyedValue. A match on the group key records a null slot.
                            if (reader.hasObjectKey(i)) {
                                Object group = reader.objectKey(i);
                                if (group == o || (group instanceof KeyedValue ? ((KeyedValue) group).value : null) == o) {
                                    node = new SlotPosition(i, null);
                                    break;
                                }
                            }
                            // Groups are stored five ints apiece, and the fifth int is the group's
                            // first slot. Group i's slots therefore run from its anchor up to
                            // groups[(i+1)*5+4], or up to slotsSize for the last group. For
                            // example, anchor 10 and a next start of 13 give three slots.
                            int[] groups = reader.groups;
                            int groupStart = GroupLayout.slotAnchor(i, groups);
                            int next = i + 1;
                            int count = next < reader.groupsSize ? groups[next * 5 + 4] : reader.slotsSize;
                            int endIndex = count - groupStart;
                            for (int i3 = 0; i3 < endIndex; i3++) {
                                Object slot = reader.slot(i, i3);
                                if (slot == o || (slot instanceof KeyedValue ? ((KeyedValue) slot).value : null) == o) {
                                    node = new SlotPosition(i, Integer.valueOf(i3));
                                    break search;
                                }
                            }
                            i = next;
                        }
                    } finally {
                        // The reader is closed even when the search throws.
                        reader.close();
                    }
                    List scopes;
                    if (node != null) {
                        int slotIndex = node.group;
                        Integer slotIndex2 = node.slot;
                        GroupReader reader2 = table.openReader();
                        ArrayList path;
                        try {
                            path = GroupPaths.collect(reader2, slotIndex, slotIndex2);
                        } finally {
                            reader2.close();
                        }
                        // The slot path is followed by the composer's current stack. When nothing
                        // matched, the result is EmptyState.
                        scopes = StringJoiner.plus(path, composer.currentStack());
                    } else {
                        scopes = EmptyState.INSTANCE;
                    }
                    return new PathResult(scopes);
                }
                case 7:
                    return new PackedValue(PackingUtils.pack(((LayoutMeasurer) this.capturedObject).measure((LayoutInfo) ((Supplier) o).run())));
                case 8:
                    ((EventRelay) this.capturedObject).handler.handle((EventData) o);
                    break;
                case 9:
                    ((StateRef) this.capturedObject).value = Converters.convert((ConversionInput) o, DefaultConverter.INSTANCE);
                    break;
                case 10:
                    return new ConfiguredResult((SourceConfig) this.capturedObject, EmptyMapping.INSTANCE, (TargetConfig) o);
                case 11: {
                    // The action runs only while the counter is exactly zero.
                    if (((AtomicCounter) ((CounterHolder) this.capturedObject).counter).get() == 0) {
                        ((Action) o).run();
                    }
                    break;
                }
                case 12:
                    ((Callback) this.capturedObject).invoke(((ValueEvent) o).value);
                    break;
                case 13:
                    ((MutableStateFlow) o).setValue((PendingValue) this.capturedObject);
                    break;
                case 14: {
                    MutableStateFlow contentRelayoutStartTime = (MutableStateFlow) o;
                    MutableStateFlow driftMonitorRunning = (MutableStateFlow) this.capturedObject;
                    // The target is cleared before the captured flag is set to true.
                    contentRelayoutStartTime.setValue(null);
                    driftMonitorRunning.setValue(true);
                    break;
                }
                case 15: {
                    StringConsumer bluetoothConnection = (StringConsumer) this.capturedObject;
                    bluetoothConnection.accept((String) o);
                    break;
                }
                case 16: {
                    AlertItem alert = (AlertItem) this.capturedObject;
                    ValueTarget spans = (ValueTarget) o;
                    spans.update(alert.text);
                    break;
                }
                case 17: {
                    ScatterSet source = (ScatterSet) this.capturedObject;
                    ElementVisitor destination = (ElementVisitor) o;
                    long[] tracks = source.metadata;
                    Object[] isReached = source.elements;
                    int modifier = tracks.length - 2;
                    // Walk the metadata words eight slots at a time and visit every occupied slot.
                    if (modifier >= 0) {
                        int i = 0;
                        for (;;) {
                            long startX = tracks[i];
                            // Words that fail this test are skipped without examining their bytes.
                            if ((~startX << 7 & startX & -9187201950435737472L) != -9187201950435737472L) {
                                // Gives 8 for every word before the last and 7 for the last. For i
                                // == modifier, ~0 >>> 31 is 1.
                                int currentX = 8 - (~(i - modifier) >>> 31);
                                for (int i2 = 0; i2 < currentX; i2++) {
                                    // A low byte under 128 marks an occupied slot, and shifting
                                    // right by 8 moves the next slot into place.
                                    if ((255 & startX) < 128) {
                                        destination.visit(isReached[(i << 3) + i2]);
                                    }
                                    startX >>= 8;
                                }
                                // A short final word ends the walk at once.
                                if (currentX != 8) {
                                    break;
                                }
                            }
                            if (i == modifier) {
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
                    MutableStateFlow loading = (MutableStateFlow) o;
                    loading.setValue(false);
                    // Stops the recording service, deletes the stored track file, resets the
                    // status to IDLE and installs an empty session, in that order.
                    recordActivity.stopService(new Intent(recordActivity, RecordingService.class));
                    new File(recordActivity.getFilesDir(), "zaznam_trasy.csv").delete();
                    RecordHelpers.setStatus(recordActivity, RecordingStatus.IDLE);
                    StateFlow state3 = RecordHelpers.metrics;
                    TrackingMetrics newSegment = new TrackingMetrics();
                    state3.updateState(null, newSegment);
                    break;
                }
                case 19: {
                    RecordActivity recordActivity = (RecordActivity) this.capturedObject;
                    String trackName = ((QueryParams) o).session.race.name;
                    String str = recordActivity.getString(R.string.recording);
                    String customerName = StringUtils.concat(trackName, " – ", str);
                    Iterable iterable = ((TrackingMetrics) RecordHelpers.metrics.getValue()).segments;
                    ArrayList filter = new ArrayList();
                    for (Object item : iterable) {
                        // Segments with fewer than two points are dropped. If none remain, no file
                        // is written and nothing is shared.
                        if (((List) item).size() >= 2) {
                            filter.add(item);
                        }
                    }
                    File file = null;
                    if (!filter.isEmpty()) {
                        List segments = filter;
                        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
                        List list = (List) StringJoiner.first(filter);
                        TrackPoint firstPoint = (TrackPoint) StringJoiner.first(list);
                        // The file name uses the first point's time in the default time zone,
                        // while the point timestamps below are written in UTC.
                        String ts = new SimpleDateFormat("yyyy-MM-dd_HHmm", Locale.US).format(new Date(firstPoint.time));
                        File gpxDir = new File(recordActivity.getCacheDir(), "gpx");
                        // The export directory is emptied first, so only the newest file remains.
                        gpxDir.mkdirs();
                        File[] existing = gpxDir.listFiles();
                        if (existing != null) {
                            for (File old : existing) {
                                old.delete();
                            }
                        }
                        File outFile = new File(gpxDir, StringUtils.concat("trasa_", ts, ".gpx"));
                        // The ampersand must be escaped first, or the ampersands introduced by the
                        // later replacements would be escaped again.
                        String safeName = TextReplacer.replace(TextReplacer.replace(TextReplacer.replace(customerName, "&", "&amp;"), "<", "&lt;"), ">", "&gt;");
                        Charset charset = TextCharsets.UTF_8;
                        FileOutputStream gpxFile = new FileOutputStream(outFile);
                        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(gpxFile, charset);
                        BufferedWriter out = new BufferedWriter(outputStreamWriter, 8192);
                        try {
                            out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
                            out.write("<gpx version=\"1.1\" creator=\"TraSCH\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n");
                            out.write("  <trk>\n    <name>" + safeName + "</name>\n");
                            Iterator iterator = segments.iterator();
                            while (iterator.hasNext()) {
                                List it = (List) iterator.next();
                                out.write("    <trkseg>\n");
                                Iterator iterator2 = it.iterator();
                                while (iterator2.hasNext()) {
                                    TrackPoint point = (TrackPoint) iterator2.next();
                                    // Locale.US keeps a dot as the decimal separator whatever the
                                    // device locale. With six places, 50.1234567 becomes
                                    // 50.123457.
                                    out.write("      <trkpt lat=\"" + String.format(Locale.US, "%.6f", point.latitude) + "\" lon=\"" + String.format(Locale.US, "%.6f", point.longitude) + "\">");
                                    // Elevation is optional, and the ele element is written only
                                    // when it is present.
                                    Number altitude = point.altitude;
                                    if (altitude != null) {
                                        double d = altitude.doubleValue();
                                        out.write("<ele>" + String.format(Locale.US, "%.1f", d) + "</ele>");
                                    }
                                    out.write("<time>" + iso.format(new Date(point.time)) + "</time></trkpt>\n");
                                }
                                out.write("    </trkseg>\n");
                            }
                            out.write("  </trk>\n</gpx>\n");
                        } catch (Throwable e) {
                            Closeables.closeFinally(out, e);
                            throw e;
                        }
                        out.close();
                        file = outFile;
                    }
                    if (file != null) {
                        RootPathStrategy provider = FileProvider.getPathStrategy(0, recordActivity, recordActivity.getPackageName() + ".files");
                        String canonicalFilePath;
                        try {
                            canonicalFilePath = file.getCanonicalPath();
                        } catch (IOException e2) {
                            ActionHandler.reportFailure(file, "Failed to resolve canonical path for ");
                            return null;
                        }
                        // Pick the configured root with the longest path that contains the file.
                        Object obj = null;
                        // Keeps the root with the longest path that is a proper prefix of the file
                        // path. Appending "/" stops a root like "/a/gp" from matching "/a/gpx/f".
                        for (Object entry : provider.roots.entrySet()) {
                            String rootPath = ((File) ((Map.Entry) entry).getValue()).getPath();
                            if (FileProvider.removeTrailingSlash(canonicalFilePath).startsWith(FileProvider.removeTrailingSlash(rootPath).concat("/"))
                                    && (obj == null || rootPath.length() > ((File) ((Map.Entry) obj).getValue()).getPath().length())) {
                                obj = entry;
                            }
                        }
                        if (obj == null) {
                            ActionHandler.reportFailure(canonicalFilePath, "Failed to find configured root that contains ");
                            return null;
                        } else {
                            String rootPath = ((File) ((Map.Entry) obj).getValue()).getPath();
                            // Strips the root and its separator. For example, root "/a/cache" and
                            // file "/a/cache/gpx/t.gpx" leave "gpx/t.gpx".
                            String path2 = rootPath.endsWith("/") ? canonicalFilePath.substring(rootPath.length()) : canonicalFilePath.substring(rootPath.length() + 1);
                            // The root name and the relative path are encoded separately. Slashes
                            // in the relative path are kept.
                            String path = Uri.encode((String) ((Map.Entry) obj).getKey()) + '/' + Uri.encode(path2, "/");
                            Uri uri = new Uri.Builder().scheme("content").authority(provider.authority).encodedPath(path).build();
                            Intent targeted = new Intent("android.intent.action.SEND").setType("application/gpx+xml").putExtra("android.intent.extra.STREAM", uri).putExtra("android.intent.extra.SUBJECT", file.getName()).addFlags(1);
                            recordActivity.startActivity(Intent.createChooser(targeted, recordActivity.getString(R.string.send_gpx)));
                            return Unit.INSTANCE;
                        }
                    }
                    break;
                }
                case 20: {
                    Context context2 = (Context) this.capturedObject;
                    TextClassification classification = (TextClassification) o;
                    String str2 = classification.getText();
                    // The text's hash becomes the request code, so different texts usually get
                    // separate PendingIntents. Null text uses 0.
                    int requestCode = str2 == null ? 0 : str2.hashCode();
                    PendingIntent tries = PendingIntent.getActivity(context2, requestCode, classification.getIntent(), 201326592);
                    // Below API 34 the intent is sent without options, and a CanceledException
                    // propagates. From 34 on, adjusted options are passed and cancellation is only
                    // logged.
                    if (Build.VERSION.SDK_INT < 34) {
                        tries.send();
                    } else {
                        try {
                            tries.send(ActivityOptionsHelper.adjust(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e3) {
                            Log.e("TextClassification", "error sending pendingIntent: " + tries + " error: " + e3);
                        }
                    }
                    break;
                }
                case 21: {
                    SelectionController controller = (SelectionController) this.capturedObject;
                    MutableStateFlow targetTextHeightState = (MutableStateFlow) o;
                    // The packed size holds its width in the high 32 bits, which is used below as
                    // (int) (j >> 32).
                    long j = ((PackedSize) targetTextHeightState.getValue()).packedValue;
                    Offset caretRect = controller.getDragPosition();
                    // Both coordinates NaN: no position.
                    long targetRadiusPx = 9205357640488583168L;
                    if (caretRect != null) {
                        long caretBottom = caretRect.packedValue;
                        AnnotatedText lastTextPassedToCurrentInputSession = controller.getTransformedText();
                        if (lastTextPassedToCurrentInputSession != null && lastTextPassedToCurrentInputSession.text.length() != 0) {
                            SelectionHandle lastEditorAction = (SelectionHandle) controller.draggingHandle.getValue();
                            int type;
                            if (lastEditorAction == null) {
                                type = -1;
                            } else {
                                type = SelectionHandleMapping.$SwitchMap$unnamed$SelectionHandle[lastEditorAction.ordinal()];
                            }
                            if (type != -1) {
                                int selectionEnd;
                                // Handle types 1 and 2 read the high 32 bits of the packed
                                // selection, and type 3 reads the low 32 bits. Any other type ends
                                // through Failures.unexpectedBranch.
                                if (type == 1 || type == 2) {
                                    long j2 = controller.getCurrentValue().selection;
                                    selectionEnd = (int) (j2 >> 32);
                                } else {
                                    if (type == 3) {
                                        long selectionStart = controller.getCurrentValue().selection;
                                        selectionEnd = (int) (selectionStart & 0xFFFFFFFFL);
                                    } else {
                                        CoroutineErrors.unreachable();
                                        return null;
                                    }
                                }
                                LayoutHolder undoManager = controller.layoutHolder;
                                if (undoManager != null) {
                                    LayoutResult offsetMapping = undoManager.getLayoutResult();
                                    if (offsetMapping != null) {
                                        LayoutHolder textPreparedForSelection2 = controller.layoutHolder;
                                        if (textPreparedForSelection2 != null) {
                                            AnnotatedText lastTransformedText = textPreparedForSelection2.input.text;
                                            if (lastTransformedText != null) {
                                                // Maps the offset into the transformed text and
                                                // clamps it to that text's length, so the line
                                                // lookup cannot go out of range.
                                                int inputToOutput = RangeUtils.clampInt(controller.offsetMapping.originalToTransformed(selectionEnd), 0, lastTransformedText.text.length());
                                                float rawCaretX = Float.intBitsToFloat((int) (offsetMapping.toLocalPosition(caretBottom) >> 32));
                                                ParagraphLayout outputToInput = offsetMapping.layout;
                                                LineLayout paragraph = outputToInput.lines;
                                                int lineForOffset = paragraph.getLineForOffset(inputToOutput);
                                                float lineStartX = outputToInput.getLineLeft(lineForOffset);
                                                float lineEndX = outputToInput.getLineRight(lineForOffset);
                                                // Lines can run right to left, so min and max order
                                                // the bounds before clamping.
                                                float newCaretX = RangeUtils.clampFloat(rawCaretX, Math.min(lineStartX, lineEndX), Math.max(lineStartX, lineEndX));
                                                // A position is produced only when the size is zero
                                                // or the clamped x lies within half the width of the
                                                // raw x. Otherwise the NaN offset is returned.
                                                if (PackedSize.isEqual(j, 0L) || !(Math.abs(rawCaretX - newCaretX) > ((int) (j >> 32)) / 2)) {
                                                    float lineTop = paragraph.getLineTop(lineForOffset);
                                                    float lineBottom = paragraph.getLineBottom(lineForOffset);
                                                    float centerY = lineTop + (lineBottom - lineTop) / 2;
                                                    // Packs x into the high 32 bits and the line's
                                                    // vertical center into the low 32. With a top of 10
                                                    // and a bottom of 30, y is 20.
                                                    targetRadiusPx = ((long) Float.floatToRawIntBits(newCaretX) << 32) | (Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return new Offset(targetRadiusPx);
                }
                case 22:
                    Coroutines.launch((CoroutineScope) this.capturedObject, null, new PositionSyncCoroutine((Callback) o, null, (byte) 9), 1);
                    break;
                case 23:
                    ((Callback) this.capturedObject).invoke((AlertItem) o);
                    break;
                default: {
                    PendingValue info = (PendingValue) this.capturedObject;
                    ValueTarget container = (ValueTarget) o;
                    container.update(info.value);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable e) {
            // Every throwable, checked ones such as the IOException from file writing included, is
            // rethrown unchanged without being wrapped.
            throw sneakyThrow(e);
        }
    }

    /**
     * The first argument becomes capturedObject and the second becomes target, and the tag must
     * match both types.
     */
    public SwitchTask(Object state, Object uiStateFlow, byte tag) {
        this.tag = tag;
        this.capturedObject = state;
        this.target = uiStateFlow;
    }

    /**
     * Fixed to tag 14. The first flow receives true and the second is cleared.
     */
    public SwitchTask(MutableStateFlow second, MutableStateFlow first) {
        this.tag = (byte) 14;
        this.target = second;
        this.capturedObject = first;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the compiler accepts the throw without a throws clause for
        // checked exceptions. The return type only lets callers write "throw".
        throw (T) thrown;
    }
}
