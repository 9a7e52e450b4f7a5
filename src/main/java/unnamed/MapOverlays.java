/*
 * Builds everything drawn on an osmdroid MapView for a race: bitmap icons for places, persons,
 * clusters, route heads and pins, the overlay layers that hold them, and the composable cards,
 * legend and buttons laid over the map. MapScreen is the entry point. It remembers one map view,
 * creates its layers once and inserts them into the overlay list, keeps selection, alert and
 * picker state in remembered MutableState holders, and launches effects that receive those layers
 * and states. The public update functions each clear one or more layers, refill them with
 * MapMarker or TrackLine objects wired to the same selection states, and invalidate the view.
 * Layer order matters: layers are appended in creation order, the route line layer and any tap
 * overlay are inserted first, and bringToFront later moves the notice and route marker layers to
 * the end.
 */
package unnamed;

import cz.dalnotor.trasch.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.lifecycle.Lifecycle;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.config.IConfigurationProvider;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.internal.Intrinsics;
import org.osmdroid.views.MapView;

/**
 * Holds only static members. Every function takes the map view, layers and states it works on as
 * arguments instead of keeping them, so the caller owns all state.
 */
public abstract class MapOverlays {

    /**
     * Five packed ARGB values kept as signed ints. The literals -16745021, -1899245 and -11645619
     * reappear below as fallback colors for stop icons, route and notice markers, and cluster
     * icons.
     */
    public static final int[] markerColors = {-16745021, -1899245, -11645619, -10767128, -6551022};
    /**
     * Template place with zero coordinates and empty lists. The legend passes it to
     * Checkpoint.withTypes with a one-element type list, so createLabeledIcon draws exactly one
     * square, and with a null label it draws no text.
     */
    public static final Checkpoint emptyPlace = new Checkpoint("", "kontrola", true, 0.0, 0.0, null, "", "", null, null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null);

    /**
     * Draws a pin into a bitmap and wraps it in a MapMarker centered on point with no popup. The
     * pin is a triangle outline when isNext and a circle outline otherwise, each stroked twice.
     * The shape is laid out on a 45-unit grid, scaled to a bitmap 39 dp times the clamped font
     * scale wide. Example: density 2 and font scale 1 give sizePx 78 and scale 78 / 45 ≈ 1.73, so
     * the circle radius is about 33.8 px.
     */
    public static final MapMarker createPinMarker(MapView mapView, LatLng point, int markerColor, boolean isNext) {
        float density = mapView.getContext().getResources().getDisplayMetrics().density;
        Context context = mapView.getContext();
        int sizePx = (int) (MapOverlays.getFontScale(context) * density * 39.0f);
        Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Converts the 45-unit design grid to pixels. All coordinates and stroke widths below are
        // grid units times this factor.
        float scale = sizePx / 45.0f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        Path path = new Path();
        if (isNext) {
            // The apex is at (22.5, 6.5) and the base runs along y 30.5 from x 8.64 to 36.36. That
            // gives base 27.72 and height 24, so the sides are equal. The centroid, 6.5 + 2/3 × 24
            // = 22.5, lands on the grid center, where the 0.5/0.5 anchor puts the map point.
            path.moveTo(22.5f * scale, scale * 6.5f);
            float baseY = 30.5f * scale;
            path.lineTo(36.36f * scale, baseY);
            path.lineTo(8.64f * scale, baseY);
            path.close();
        } else {
            float center = 22.5f * scale;
            // Centered on the same grid point as the triangle's centroid, so both shapes sit on
            // the anchor.
            path.addCircle(center, center, 19.5f * scale, Path.Direction.CW);
        }
        // White outline first, then the colored stroke on top
        paint.setColor(Color.WHITE);
        // The white stroke is 3 units wider than the colored one drawn next, which leaves a
        // 1.5-unit white rim on each side of the colored line.
        paint.setStrokeWidth(6.5f * scale);
        canvas.drawPath(path, paint);
        paint.setColor(markerColor);
        paint.setStrokeWidth(scale * 3.5f);
        canvas.drawPath(path, paint);
        MapMarker marker = new MapMarker(mapView);
        double lat = point.latitude;
        double lon = point.longitude;
        marker.position = new PointPair(lat, lon, 0.0d);
        // Re-opens a popup that is showing so it follows the new position. The same check follows
        // every position assignment in this file.
        if (marker.isInfoWindowShown()) {
            marker.closeInfoWindow();
            marker.showInfoWindow();
        }
        // A zero-size box at the point itself. Every marker in this file gets one like it.
        marker.bounds = new BoundingBox(lat, lon, lat, lon);
        marker.anchorU = 0.5f;
        marker.anchorV = 0.5f;
        marker.icon = new BitmapDrawable(mapView.getContext().getResources(), bitmap);
        // No info window, so a tap reaches only the click listener.
        marker.infoWindow = null;
        marker.clickListener = new ClickHandler((byte) 3);
        return marker;
    }

    /**
     * Returns a string resource id for a place type's label, not a drawable. The known keys are
     * "voda", "check", "kontrola" and "razitko"; any other key falls to map_place_other.
     * createLabeledIcon switches on the same keys to pick colors and drawables, so a new type
     * needs a case in both. A null type throws NullPointerException from the string switch.
     */
    public static final int iconResForType(String type) {
        Integer res;
        switch (type) {
            case "voda":
                res = R.string.map_place_water;
                break;
            case "check":
                res = R.string.map_place_check;
                break;
            case "kontrola":
                res = R.string.map_place_checkpoint;
                break;
            case "razitko":
                res = R.string.map_place_stamp;
                break;
            default:
                res = R.string.map_place_other;
                break;
        }
        return res;
    }

    /**
     * Card for a notice. It formats notice.endTime as a short date and time and shows it through
     * RouteMarkerCardContent in a full-width clickable surface card; tapping the card runs
     * onDismiss. It matches RouteMarkerCard except for the group key and the byte tags given to
     * the helper classes.
     */
    public static final void NoticeCard(RouteMarker notice, Function0 onDismiss, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(514707273);
        // Each argument has a three-bit field above the bit-0 force flag. notice is in bits 1-3 (4
        // changed, 2 same), onDismiss in bits 4-6, taken only from the caller's changed bits, and
        // modifier in bits 7-9 (256 changed, 128 same).
        int dirty = (composer.changedInstance(notice) ? 4 : 2) | changed | (composer.changed(modifier) ? 256 : 128);
        // Mask 0x93 keeps bit 0 and the low bit of each of the three fields. The value 146 means
        // all three low bits are set and bit 0 is clear, the only pattern under which the body may
        // be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // A new DateFormat is made on each run of the body, so the text follows
            // Locale.getDefault at that moment.
            String time = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(notice.endTime));
            Modifier cardModifier = modifier.then(Sizing.FILL_MAX_WIDTH);
            // Remembered without a key: the wrapper is built on the first composition and keeps
            // that first onDismiss. Later onDismiss values reach only the content lambda.
            Object click = composer.rememberedValue();
            if (click == Markers.EMPTY) {
                click = new WrappedClick(onDismiss, (byte) 2);
                composer.updateRememberedValue(click);
            }
            Widgets.SurfaceCard(Clicks.clickable(cardModifier, false, null, (Function0) click, 15), null, null, null, null,
                    ComposableLambdas.rememberComposableLambda(1346628119, new RouteMarkerCardContent(notice, time, onDismiss, (byte) 1), composer),
                    composer, 196608, 30);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means this call can be recomposed on its own. Its block gets a
        // restarter that holds the same arguments and the original changed bits, so the card can
        // be re-invoked directly.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new CardRestarter(notice, onDismiss, modifier, changed, (byte) 6);
        }
    }

    /**
     * Card for a selected place. It resolves each place type to its label, joins the labels with
     * ", ", and starts a load through a remembered task and runner writing into a details state.
     * The card content receives the place, the type text, a Czech-locale flag, the time now,
     * details, onDismiss and the URI handler.
     */
    public static final void PlaceCard(Checkpoint place, long now, Function0 onDismiss, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-820429259);
        // Field layout: place in bits 1-3, now in bits 4-6 (32 changed, 16 same), onDismiss in
        // bits 7-9 from changed only, and modifier in bits 10-12 (2048 changed, 1024 same).
        int dirty = changed | (composer.changedInstance(place) ? 4 : 2) | (composer.changed(now) ? 32 : 16)
                | (composer.changed(modifier) ? 2048 : 1024);
        // 0x493 covers bit 0 and each field's low bit; 1170 is the all-unchanged pattern with bit
        // 0 clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            UriHandler linkOpener = composer.consume(CompositionLocalsKt.getLocalUriHandler());
            // True only when the default locale's language code is exactly "cs". The region is
            // ignored, so both cs-CZ and cs set it.
            boolean czech = Intrinsics.areEqual(Locale.getDefault().getLanguage(), "cs");
            // The label loop gets its own group because the number of StringResources.get calls
            // inside it follows the size of place.types.
            composer.startReplaceGroup(1841471960);
            Iterable types = place.types;
            ArrayList typeNames = new ArrayList<>(CollectionHelper.collectionSizeOrDefault(types));
            for (String type : (Iterable<String>) types) {
                typeNames.add(StringResources.get(iconResForType(type), composer));
            }
            composer.end(false);
            String typesText = JoinUtils.joinToString(typeNames, ", ", null, null, null, 62);
            String placeId = place.name;
            // The load task is rebuilt whenever a different place instance arrives. details,
            // below, has no key.
            boolean placeChanged = composer.changedInstance(place);
            Object loader = composer.rememberedValue();
            Object empty = Markers.EMPTY;
            if (placeChanged || loader == empty) {
                loader = new LaunchedTask(place, null, (byte) 9);
                composer.updateRememberedValue(loader);
            }
            SuspendEffect loadTask = (SuspendEffect) loader;
            Object detailsHolder = composer.rememberedValue();
            // Remembered once for this call site and never reset here, starting at null. A value
            // stored while one place was shown stays in it when another place is shown, until
            // something sets it again.
            if (detailsHolder == empty) {
                detailsHolder = ValueFactory.mutableOf(null);
                composer.updateRememberedValue(detailsHolder);
            }
            MutableState details = (MutableState) detailsHolder;
            // The runner captures the current loadTask and details. It is rebuilt only when
            // loadTask is a new instance, which happens when a new place instance arrives.
            boolean taskChanged = composer.changedInstance(loadTask);
            Object runner = composer.rememberedValue();
            if (taskChanged || runner == empty) {
                runner = new SuspendRunner(loadTask, details, null, (byte) 1);
                composer.updateRememberedValue(runner);
            }
            // Launched under place.name, so two place objects with the same name share one launch
            // key.
            Effects.LaunchedEffect(composer, (SuspendEffect) runner, placeId);
            Modifier cardModifier = modifier.then(Sizing.FILL_MAX_WIDTH);
            // As in NoticeCard, the click wrapper is remembered once and keeps the first
            // onDismiss.
            Object click = composer.rememberedValue();
            if (click == empty) {
                click = new WrappedClick(onDismiss, (byte) 0);
                composer.updateRememberedValue(click);
            }
            Widgets.SurfaceCard(Clicks.clickable(cardModifier, false, null, (Function0) click, 15), null, null, null, null,
                    ComposableLambdas.rememberComposableLambda(-1472880089, new PlaceCardContent(place, typesText, czech, now, details, onDismiss, linkOpener), composer),
                    composer, 196608, 30);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PlaceCardRestarter(place, now, onDismiss, modifier, changed);
        }
    }

    /**
     * One legend line: a 28-dp square box holding the drawable's bitmap drawn at the drawable's
     * own alpha, then the label 8 dp to its right in the small text style. Example: a stop icon
     * made with alpha 153 shows at 153 / 255 = 0.6 opacity.
     */
    public static final void LegendRow(BitmapDrawable drawable, String label, Composer composer, int changed) {
        composer.startRestartGroup(1900015523);
        // drawable takes bits 1-3 and label bits 4-6. Mask 0x13 against 18 tests bit 0 and both
        // fields' low bits, as in the cards above.
        int dirty = changed | (composer.changedInstance(drawable) ? 4 : 2) | (composer.changed(label) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The row node is emitted by hand. The steps are: start a reusable node, create it
            // when inserting or reuse it otherwise, then set the measure policy, locals, key,
            // attach hook and modifier. Each startReusableNode is matched by an end(true) in the
            // same nesting order, first for the inner box and then for the row.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            Modifier rowModifier = ModifierMaterializer.materialize(composer, base);
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
            Updater.set(composer, setPolicy, rowPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            Updater.set(composer, setLocals, locals);
            NodeSetter setKey = NodeSetters.SET_KEY;
            Updater.setKey(composer, keyHash, setKey);
            UnitLambda onAttach = NodeSetters.ON_ATTACH;
            Updater.apply(composer, onAttach);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            Updater.set(composer, setModifier, rowModifier);
            Modifier iconBoxModifier = Sizing.square(base, 28.0f);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.CENTER, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ModifierMaterializer.materialize(composer, iconBoxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setPolicy, boxPolicy);
            Updater.set(composer, setLocals, boxLocals);
            Updater.setKey(composer, boxKeyHash, setKey);
            Updater.apply(composer, onAttach);
            Updater.set(composer, setModifier, boxModifier);
            Bitmap bitmap = drawable.getBitmap();
            BitmapImage image = new BitmapImage(bitmap);
            // getAlpha returns 0-255; dividing by 255 gives the 0-1 alpha the image call takes, so
            // legend icons keep the opacity they have on the map.
            float alpha = drawable.getAlpha() / 255.0f;
            Images.bitmapImage(image, null, Sizing.square(base, 28.0f), alpha, composer, 432, 216);
            composer.end(true);
            TextStyleSpec style = Theme.typeScale(composer).smallText;
            long textColor = Theme.palette(composer).onSurface;
            // dirty >> 3 & 0xe moves label's field (bits 4-6) into the first argument field of
            // Text and drops bit 3, the top bit of drawable's field.
            TextKt.Text(label, Paddings.padding(base, 8.0f, 0.0f, 0.0f, 0.0f, 14), textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    style, composer, dirty >> 3 & 0xe | 0x30, 0, 131064);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LegendRowRestarter(drawable, label, changed);
        }
    }

    /**
     * Shows routeMarker's end time and details the same way NoticeCard does, with byte tag 0 for
     * the content helper. The dirty layout and the skip test are identical.
     */
    public static final void RouteMarkerCard(RouteMarker routeMarker, Function0 onDismiss, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1911684887);
        int dirty = (composer.changedInstance(routeMarker) ? 4 : 2) | changed | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            String time = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(routeMarker.endTime));
            Modifier cardModifier = modifier.then(Sizing.FILL_MAX_WIDTH);
            Object click = composer.rememberedValue();
            if (click == Markers.EMPTY) {
                click = new WrappedClick(onDismiss, (byte) 1);
                composer.updateRememberedValue(click);
            }
            Widgets.SurfaceCard(Clicks.clickable(cardModifier, false, null, (Function0) click, 15), null, null, null, null,
                    ComposableLambdas.rememberComposableLambda(2120090807, new RouteMarkerCardContent(routeMarker, time, onDismiss, (byte) 0), composer),
                    composer, 196608, 30);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new CardRestarter(routeMarker, onDismiss, modifier, changed, (byte) 5);
        }
    }

    /**
     * Map screen made of one map view remembered for this call site, its overlay layers, the
     * effects that fill them, and the cards, legend and buttons laid over it. defaults is a bit
     * set in which a set bit means the default is used: 4 trackFilter, 8 selectedId, 0x10 trailSegments,
     * 0x20 onStateChange, 0x40 onOpenTrack, 0x80 showAlerts, 0x100 ownTrackShown, 0x200 onToggleOwnTrack,
     * 0x400 compactArg.
     */
    public static final void MapScreen(Login query, Modifier modifier, MapFocus trackFilter, Integer selectedId,
            List trailSegments, Callback onStateChange, Callback onOpenTrack, boolean showAlerts, Boolean ownTrackShown,
            Function0 onToggleOwnTrack, boolean compactArg, Composer composer, int changed, int defaults) {
        // These aliases are read once on entry; token and session come from this call's query and
        // are used unchanged through the rest of the body.
        BiasAlign bottomEnd = Alignments.BOTTOM_END;
        BiasAlign bottomStart = Alignments.BOTTOM_START;
        String token = query.token;
        HorizontalAlignment columnAlign = Alignments.START;
        BiasAlign topCenter = Alignments.TOP_CENTER;
        SessionStatus session = query.session;
        composer.startRestartGroup(1659484493);
        // Bit 0 is the force flag from changed. query's field (bits 1-3) comes from
        // changedInstance; modifier's field (bits 4-6) is never checked here and comes only from
        // changed.
        int dirty = changed | (composer.changedInstance(query) ? 4 : 2);
        // When a defaults bit is set, the argument's field gets value 3 (0x180 here). The skip
        // test reads that as unchanged, and the key checks further down, which compare a field to
        // exactly value 2, never read it as changed.
        int filterDefault = defaults & 4;
        if (filterDefault != 0) {
            dirty |= 0x180;
        } else {
            dirty |= composer.changed(trackFilter) ? 256 : 128;
        }
        int selectedDefault = defaults & 8;
        if (selectedDefault != 0) {
            dirty |= 0xc00;
        } else {
            dirty |= composer.changed(selectedId) ? 2048 : 1024;
        }
        int trailDefault = defaults & 0x10;
        if (trailDefault != 0) {
            dirty |= 0x6000;
        } else {
            dirty |= composer.changedInstance(trailSegments) ? 16384 : 8192;
        }
        int stateListenerDefault = defaults & 0x20;
        if (stateListenerDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(onStateChange) ? 131072 : 65536;
        }
        int openTrackDefault = defaults & 0x40;
        if (openTrackDefault != 0) {
            dirty |= 0x180000;
        } else {
            dirty |= composer.changedInstance(onOpenTrack) ? 1048576 : 524288;
        }
        int alertsDefault = defaults & 0x80;
        if (alertsDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(showAlerts) ? 8388608 : 4194304;
        }
        int ownTrackDefault = defaults & 0x100;
        if (ownTrackDefault != 0) {
            dirty |= 0x6000000;
        } else {
            dirty |= composer.changed(ownTrackShown) ? 67108864 : 33554432;
        }
        int toggleDefault = defaults & 0x200;
        if (toggleDefault != 0) {
            dirty |= 0x30000000;
        } else {
            dirty |= composer.changedInstance(onToggleOwnTrack) ? 536870912 : 268435456;
        }
        int compactDefault = defaults & 0x400;
        int dirtyHigh;
        if (compactDefault != 0) {
            // compactArg uses a separate word with the same coding, 2 for same and 4 for
            // changed. The default value 6 masks to 2 and so counts as unchanged.
            dirtyHigh = 6;
        } else if (composer.changed(compactArg)) {
            dirtyHigh = 4;
        } else {
            dirtyHigh = 2;
        }
        boolean compact;
        // The body runs unless the force bit is clear, every field matches the pattern 0x12492492
        // (only the low bit of each field set) and compactArg is unchanged. The modifier field
        // holds only the caller's bits from changed.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyHigh & 3) != 2)) {
            // Defaults are written into the parameters only on a run that executes the body; the
            // skipped path at the end leaves them as passed.
            if (filterDefault != 0) {
                trackFilter = null;
            }
            if (selectedDefault != 0) {
                selectedId = null;
            }
            List emptyList = CollectionsKt.emptyList();
            if (trailDefault != 0) {
                trailSegments = emptyList;
            }
            Object empty = Markers.EMPTY;
            if (stateListenerDefault != 0) {
                // Default callbacks are remembered once, so a defaulted onStateChange or
                // onToggleOwnTrack is the same object on every run.
                Object defaultStateListener = composer.rememberedValue();
                if (defaultStateListener == empty) {
                    defaultStateListener = new SimpleLambda((byte) 10);
                    composer.updateRememberedValue(defaultStateListener);
                }
                onStateChange = (Callback) defaultStateListener;
            }
            if (openTrackDefault != 0) {
                onOpenTrack = null;
            }
            if (alertsDefault != 0) {
                showAlerts = false;
            }
            if (ownTrackDefault != 0) {
                ownTrackShown = null;
            }
            if (toggleDefault != 0) {
                Object defaultToggle = composer.rememberedValue();
                if (defaultToggle == empty) {
                    defaultToggle = new EmptyAction((byte) 0);
                    composer.updateRememberedValue(defaultToggle);
                }
                onToggleOwnTrack = (Function0) defaultToggle;
            }
            if (compactDefault != 0) {
                compact = false;
            } else {
                // compact takes compactArg as passed, or false when defaulted. This is also the
                // value the restarter receives.
                compact = compactArg;
            }
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Lifecycle lifecycle = composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()).getLifecycle();
            // From here on, each rememberedValue call reads the next slot for this call site, so
            // the order of these blocks must stay fixed. Inserting, removing or conditionally
            // skipping one would hand every later block the previous block's holder. The
            // MapUiState holder goes to the route, sync, focus and recenter effects.
            Object holder = composer.rememberedValue();
            if (holder == empty) {
                holder = ValueFactory.mutableOf(new MapUiState());
                composer.updateRememberedValue(holder);
            }
            MutableState uiState = (MutableState) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                // Counter handed to the recenter button's action. Its value is read further down
                // as the recenter effect's key.
                holder = new CountState(0);
                composer.updateRememberedValue(holder);
            }
            CountState recenterRequests = (CountState) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                // Created once per call site. createMapView also writes the process-wide osmdroid
                // configuration.
                holder = createMapView(context);
                composer.updateRememberedValue(holder);
            }
            MapView mapView = (MapView) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                // Each layer is appended to the overlay list when it is first remembered. On the
                // first composition the order becomes tap overlay (if any), route line, person,
                // focus, trail, place, notice, route marker and alert. osmdroid draws overlays in
                // list order, so later layers paint over earlier ones.
                holder = new MapLayer();
                ((List) mapView.getOverlays()).add(holder);
                composer.updateRememberedValue(holder);
            }
            MapLayer personLayer = (MapLayer) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                // Decided only on the first composition. If onOpenTrack is null then, null is
                // remembered and no popup is ever made, even when a handler is passed later.
                if (onOpenTrack != null) {
                    holder = new PersonInfoWindow(mapView, onOpenTrack);
                } else {
                    holder = null;
                }
                composer.updateRememberedValue(holder);
            }
            PersonInfoWindow personInfoWindow = (PersonInfoWindow) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                holder = new MapLayer();
                ((List) mapView.getOverlays()).add(holder);
                composer.updateRememberedValue(holder);
            }
            MapLayer focusLayer = (MapLayer) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                holder = new MapLayer();
                ((List) mapView.getOverlays()).add(holder);
                composer.updateRememberedValue(holder);
            }
            MapLayer trailLayer = (MapLayer) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                holder = ValueFactory.mutableOf(emptyList);
                composer.updateRememberedValue(holder);
            }
            MutableState personSnapshot = (MutableState) holder;
            // The race comes from the session in query. places is read on every run and is the
            // launch key of the places effect.
            Race race = session.race;
            List places = race.checkpoints;
            holder = composer.rememberedValue();
            if (holder == empty) {
                holder = new MapLayer();
                ((List) mapView.getOverlays()).add(holder);
                composer.updateRememberedValue(holder);
            }
            MapLayer placeLayer = (MapLayer) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                holder = ValueFactory.mutableOf(null);
                composer.updateRememberedValue(holder);
            }
            MutableState selectedPlace = (MutableState) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                holder = new MapLayer();
                ((List) mapView.getOverlays()).add(holder);
                composer.updateRememberedValue(holder);
            }
            MapLayer noticeLayer = (MapLayer) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                holder = new MapLayer();
                // Route lines are drawn below every other overlay
                ((List) mapView.getOverlays()).add(0, holder);
                composer.updateRememberedValue(holder);
            }
            MapLayer routeLineLayer = (MapLayer) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                holder = new LinkedHashMap<>();
                composer.updateRememberedValue(holder);
            }
            Map routeInfo = (Map) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                holder = new ArrayList<>();
                composer.updateRememberedValue(holder);
            }
            List routeTracks = (List) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                holder = ValueFactory.mutableOf(emptyList);
                composer.updateRememberedValue(holder);
            }
            MutableState routeMarkers = (MutableState) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                holder = ValueFactory.mutableOf(null);
                composer.updateRememberedValue(holder);
            }
            MutableState selectedRouteMarker = (MutableState) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                holder = new MapLayer();
                ((List) mapView.getOverlays()).add(holder);
                composer.updateRememberedValue(holder);
            }
            MapLayer routeMarkerLayer = (MapLayer) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                holder = ValueFactory.mutableOf(emptyList);
                composer.updateRememberedValue(holder);
            }
            MutableState notices = (MutableState) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                holder = ValueFactory.mutableOf(null);
                composer.updateRememberedValue(holder);
            }
            MutableState selectedNotice = (MutableState) holder;
            // Follows selectedId != null on each run. It is passed to the route and focus effects
            // and takes part in their key checks.
            MutableState hasFocus = ValueFactory.rememberUpdated(selectedId != null, composer);
            holder = composer.rememberedValue();
            if (holder == empty) {
                holder = new MapLayer();
                ((List) mapView.getOverlays()).add(holder);
                composer.updateRememberedValue(holder);
            }
            MapLayer alertLayer = (MapLayer) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                holder = ValueFactory.mutableOf(emptyList);
                composer.updateRememberedValue(holder);
            }
            MutableState alerts = (MutableState) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                holder = ValueFactory.mutableOf(emptyList);
                composer.updateRememberedValue(holder);
            }
            MutableState pickerOptions = (MutableState) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                holder = new CountState(0);
                composer.updateRememberedValue(holder);
            }
            CountState dismissedAlertId = (CountState) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                holder = ValueFactory.mutableOf(Boolean.FALSE);
                composer.updateRememberedValue(holder);
            }
            MutableState alertListVisible = (MutableState) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                holder = ValueFactory.mutableOf(null);
                composer.updateRememberedValue(holder);
            }
            MutableState selectedAlert = (MutableState) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                holder = ValueFactory.mutableOf(Boolean.FALSE);
                composer.updateRememberedValue(holder);
            }
            MutableState pickerVisible = (MutableState) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                holder = ValueFactory.mutableOf(null);
                composer.updateRememberedValue(holder);
            }
            MutableState pickedPoint = (MutableState) holder;
            // Picking and adding alerts need both showAlerts and an event-mode session.
            boolean alertsActive = showAlerts && session.isEventMode();
            // Decided once, like the info window above. If alertsActive is false on the first
            // composition no tap overlay is ever added, and once added it stays. Index 0 puts it
            // below every other overlay; osmdroid hands taps to overlays from the end of the list,
            // so it sees a tap only when no layer above consumes it. The stored Unit only marks
            // the slot as filled.
            Object rememberedTap = composer.rememberedValue();
            UnitValue unit = UnitValue.INSTANCE;
            if (rememberedTap == empty) {
                if (alertsActive) {
                    mapView.getOverlays().add(0, new MapEventsOverlay(new MapTapHandler(pickedPoint, pickerVisible, (byte) 17)));
                }
                composer.updateRememberedValue(unit);
            }
            holder = composer.rememberedValue();
            if (holder == empty) {
                holder = ValueFactory.mutableOf(null);
                composer.updateRememberedValue(holder);
            }
            MutableState placesZoomed = (MutableState) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                // Starting values -1 here and null in placesZoomed can never equal the first
                // values updatePlaceMarkers computes (a count of 0 or more and a Boolean), so its
                // first call always builds the layer.
                holder = new CountState(-1);
                composer.updateRememberedValue(holder);
            }
            CountState expiredPlaceCount = (CountState) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                // Milliseconds added to System.currentTimeMillis wherever this screen needs the
                // time now: for place expiry and for the place card. It starts at 0 and is handed
                // to the sync, places and lifecycle effects.
                holder = ValueFactory.mutableOf(0L);
                composer.updateRememberedValue(holder);
            }
            MutableState clockOffset = (MutableState) holder;
            boolean sessionChanged = composer.changed(session);
            Object routesHolder = composer.rememberedValue();
            // Recomputed whenever session changes. In event mode a non-empty route list is used as
            // is. Otherwise a single spec is built from race.gpx with its course and style, or the
            // list is empty when no route is set.
            if (sessionChanged || routesHolder == empty) {
                List configuredRoutes = race.routes;
                routesHolder = configuredRoutes;
                if (!session.isEventMode() || configuredRoutes.isEmpty()) {
                    routesHolder = null;
                }
                if (routesHolder == null) {
                    GpxFile raceInfo = race.gpx;
                    RaceCategory spec;
                    if (raceInfo != null) {
                        spec = new RaceCategory(raceInfo, CollectionsKt.listOf(race.course), race.style);
                    } else {
                        spec = null;
                    }
                    routesHolder = spec != null ? CollectionsKt.listOf(spec) : emptyList;
                }
                composer.updateRememberedValue(routesHolder);
            }
            List routes = (List) routesHolder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                holder = ValueFactory.mutableOf(emptyList);
                composer.updateRememberedValue(holder);
            }
            MutableState legendEntries = (MutableState) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                holder = ValueFactory.mutableOf(null);
                composer.updateRememberedValue(holder);
            }
            MutableState lastLocation = (MutableState) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                holder = ValueFactory.mutableOf(null);
                composer.updateRememberedValue(holder);
            }
            MutableState ownLocation = (MutableState) holder;
            UriHandler linkOpener = composer.consume(CompositionLocalsKt.getLocalUriHandler());
            holder = composer.rememberedValue();
            if (holder == empty) {
                holder = ValueFactory.mutableOf(Boolean.FALSE);
                composer.updateRememberedValue(holder);
            }
            MutableState legendVisible = (MutableState) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                holder = ValueFactory.mutableOf(Boolean.FALSE);
                composer.updateRememberedValue(holder);
            }
            MutableState mapyTiles = (MutableState) holder;
            holder = composer.rememberedValue();
            if (holder == empty) {
                // Initialised only on the first composition, from whether trackFilter was given
                // then; later changes to trackFilter do not update it.
                holder = ValueFactory.mutableOf(trackFilter != null);
                composer.updateRememberedValue(holder);
            }
            MutableState hasInitialCenter = (MutableState) holder;
            // Bits 7-9 hold trackFilter's field. 256 is value 2, which appears only when
            // composer.changed(trackFilter) was true, never for a defaulted filter (value 3).
            int centerBits = dirty & 0x380;
            boolean centerChanged = centerBits == 256;
            Object centered = composer.rememberedValue();
            // Centers on trackFilter at zoom 16 on the first composition and whenever the filter
            // changes to a non-null value; a change to null leaves the camera where it is. The
            // stored Unit or null only marks the slot.
            if (centerChanged || centered == empty) {
                if (trackFilter != null) {
                    mapView.getController().setZoom(16.0);
                    IMapController controller = mapView.getController();
                    PointPair target = new PointPair(trackFilter.latitude, trackFilter.longitude);
                    controller.setCenter(target);
                    centered = unit;
                } else {
                    centered = null;
                }
                composer.updateRememberedValue(centered);
            }
            // 131072 here means onStateChange reported a change. Below, (dirty & 0x1c00000) ==
            // 8388608 means showAlerts changed, and compactBits == 4 means compactArg changed.
            int stateListenerBits = dirty & 0x70000;
            // The single | instead of || makes every changed check run on each pass, so the
            // composer sees the same sequence of checks whatever the earlier results. The route
            // effect object is rebuilt when any term is true and is launched under the routes key.
            boolean routesKeysChanged = centerBits == 256
                    | (composer.changedInstance(context) | composer.changedInstance(routes) | composer.changedInstance(mapView)
                    | composer.changedInstance(routeTracks) | composer.changedInstance(routeInfo) | stateListenerBits == 131072
                    | composer.changedInstance(placeLayer) | composer.changedInstance(personLayer)
                    | composer.changedInstance(alertLayer) | composer.changedInstance(routeMarkerLayer)
                    | composer.changedInstance(noticeLayer) | composer.changedInstance(routeLineLayer)
                    | composer.changed(hasFocus));
            Object routeEffect = composer.rememberedValue();
            if (routesKeysChanged || routeEffect == empty) {
                routeEffect = new RouteDrawEffect(context, routes, mapView, placeLayer, personLayer, alertLayer, trackFilter,
                        routeTracks, routeInfo, uiState, onStateChange, legendEntries, routeMarkerLayer, noticeLayer,
                        routeLineLayer, notices, selectedNotice, selectedRouteMarker, selectedPlace, routeMarkers, hasFocus, null);
                composer.updateRememberedValue(routeEffect);
            }
            // routes is recomputed only when session changes, so the route effect's launch key
            // follows the session.
            Effects.LaunchedEffect(composer, (SuspendEffect) routeEffect, routes);
            int compactBits = dirtyHigh & 0xe;
            // Besides the instance checks, the sync effect is rebuilt when compactArg, showAlerts,
            // trackFilter or onStateChange is reported changed, because compact, showAlerts,
            // trackFilter and onStateChange are captured by its constructor.
            boolean syncKeysChanged = composer.changedInstance(query) | compactBits == 4 | (dirty & 0x1c00000) == 8388608
                    | composer.changedInstance(mapView) | composer.changedInstance(alertLayer) | composer.changedInstance(places)
                    | composer.changedInstance(placeLayer) | composer.changedInstance(routeMarkerLayer)
                    | composer.changedInstance(routeInfo) | composer.changedInstance(noticeLayer)
                    | composer.changedInstance(routeLineLayer) | composer.changedInstance(personLayer)
                    | composer.changedInstance(personInfoWindow) | centerBits == 256 | stateListenerBits == 131072;
            Object syncEffect = composer.rememberedValue();
            if (syncKeysChanged || syncEffect == empty) {
                syncEffect = new PositionsPollEffect(query, compact, showAlerts, mapView, alertLayer, personLayer, personInfoWindow,
                        trackFilter, routeMarkers, notices, alerts, selectedAlert, alertListVisible, selectedPlace,
                        selectedRouteMarker, selectedNotice, pickerOptions, clockOffset, places, placeLayer, placesZoomed,
                        expiredPlaceCount, routeMarkerLayer, routeInfo, noticeLayer, routeLineLayer, ownLocation,
                        personSnapshot, lastLocation, hasInitialCenter, uiState, onStateChange, null);
                composer.updateRememberedValue(syncEffect);
            }
            // The sync effect and the tile effect below both launch under query.token.
            Effects.LaunchedEffect(composer, (SuspendEffect) syncEffect, token);
            boolean tileKeysChanged = composer.changedInstance(query) | composer.changedInstance(context) | composer.changedInstance(mapView);
            Object tileEffect = composer.rememberedValue();
            if (tileKeysChanged || tileEffect == empty) {
                // The tile effect receives mapyTiles. When that flag is true, the legend and
                // buttons sit 48 dp up instead of 40, and the logo and attribution are shown.
                tileEffect = new TileSourceEffect(query, context, mapView, mapyTiles, null);
                composer.updateRememberedValue(tileEffect);
            }
            Effects.LaunchedEffect(composer, (SuspendEffect) tileEffect, token);
            // (dirty & 0x1c00) == 2048 is selectedId's field (bits 10-12) reporting a change.
            boolean focusKeysChanged = centerBits == 256 | (composer.changedInstance(routeTracks) | composer.changed(hasFocus)
                    | composer.changedInstance(noticeLayer) | composer.changedInstance(routeMarkerLayer)
                    | composer.changedInstance(routeLineLayer) | composer.changedInstance(mapView)
                    | (dirty & 0x1c00) == 2048 | composer.changedInstance(focusLayer) | stateListenerBits == 131072
                    | composer.changedInstance(query));
            Object focusEffect = composer.rememberedValue();
            if (focusKeysChanged || focusEffect == empty) {
                focusEffect = new FocusPersonEffect(selectedId, mapView, focusLayer, query, trackFilter, routeTracks, noticeLayer,
                        routeMarkerLayer, routeLineLayer, hasFocus, uiState, onStateChange, null);
                composer.updateRememberedValue(focusEffect);
            }
            // Launches under selectedId, null included.
            Effects.LaunchedEffect(composer, (SuspendEffect) focusEffect, selectedId);
            boolean placeKeysChanged = composer.changedInstance(mapView) | composer.changedInstance(places)
                    | composer.changedInstance(placeLayer) | composer.changedInstance(personLayer);
            Object placesEffect = composer.rememberedValue();
            if (placeKeysChanged || placesEffect == empty) {
                placesEffect = new PlacesEffect(mapView, personLayer, placesZoomed, expiredPlaceCount, places, placeLayer,
                        clockOffset, selectedPlace, selectedRouteMarker, selectedNotice, null);
                composer.updateRememberedValue(placesEffect);
            }
            Effects.LaunchedEffect(composer, (SuspendEffect) placesEffect, places);
            boolean trailKeysChanged = composer.changedInstance(mapView) | composer.changedInstance(trailLayer) | composer.changedInstance(trailSegments);
            Object trailEffect = composer.rememberedValue();
            if (trailKeysChanged || trailEffect == empty) {
                // With trailSegments defaulted, this effect receives the shared empty list.
                trailEffect = new TrailEffect(mapView, trailLayer, trailSegments, null);
                composer.updateRememberedValue(trailEffect);
            }
            Effects.LaunchedEffect(composer, (SuspendEffect) trailEffect, trailSegments);
            boolean lifecycleKeysChanged = composer.changedInstance(context) | compactBits == 4 | composer.changedInstance(mapView)
                    | composer.changedInstance(personLayer) | composer.changedInstance(personInfoWindow)
                    | composer.changedInstance(places) | composer.changedInstance(placeLayer) | composer.changedInstance(lifecycle);
            Object lifecycleEffect = composer.rememberedValue();
            if (lifecycleKeysChanged || lifecycleEffect == empty) {
                lifecycleEffect = new LifecycleEffect(context, compact, mapView, personLayer, lifecycle, lastLocation,
                        personInfoWindow, personSnapshot, places, placeLayer, clockOffset, placesZoomed, expiredPlaceCount,
                        selectedPlace, selectedRouteMarker, selectedNotice);
                composer.updateRememberedValue(lifecycleEffect);
            }
            // Keyed on the Unit constant, so the key itself never changes. compact and lifecycle
            // are among the constructor arguments that take part in the rebuild check above.
            Effects.DisposableEffect(unit, (Callback) lifecycleEffect, composer);
            // Reading the counter here makes its current value the recenter effect's key, so each
            // new value is a new launch key.
            Integer recenterRequest = getRecenterRequest(recenterRequests);
            boolean recenterKeysChanged = stateListenerBits == 131072 | composer.changedInstance(mapView);
            Object recenterEffect = composer.rememberedValue();
            if (recenterKeysChanged || recenterEffect == empty) {
                recenterEffect = new RecenterEffect(mapView, recenterRequests, lastLocation, ownLocation, uiState, onStateChange, null);
                composer.updateRememberedValue(recenterEffect);
            }
            Effects.LaunchedEffect(composer, (SuspendEffect) recenterEffect, recenterRequest);
            // Root box. The map fills it, and the legend, cards, alert UI, buttons and logo are
            // aligned inside it; later children draw over earlier ones.
            MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignments.TOP_START, false);
            int rootKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootModifier = ModifierMaterializer.materialize(composer, modifier);
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
            Updater.set(composer, setPolicy, rootPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            Updater.set(composer, setLocals, rootLocals);
            NodeSetter setKey = NodeSetters.SET_KEY;
            Updater.setKey(composer, rootKeyHash, setKey);
            UnitLambda onAttach = NodeSetters.ON_ATTACH;
            Updater.apply(composer, onAttach);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            Updater.set(composer, setModifier, rootModifier);
            boolean mapViewChanged = composer.changedInstance(mapView);
            Object factoryHolder = composer.rememberedValue();
            if (mapViewChanged || factoryHolder == empty) {
                // The factory hands AndroidView the remembered map view. mapView is remembered
                // once, so after the first composition this holder is not rebuilt.
                factoryHolder = new MapViewFactory(mapView, (byte) 21);
                composer.updateRememberedValue(factoryHolder);
            }
            Callback factory = (Callback) factoryHolder;
            Modifier fullSize = Sizing.fillMaxSize();
            Object updateHolder = composer.rememberedValue();
            if (updateHolder == empty) {
                updateHolder = new SimpleLambda((byte) 11);
                composer.updateRememberedValue(updateHolder);
            }
            Widgets.AndroidView(factory, fullSize, (Callback) updateHolder, composer, 432, 0);
            // The legend strip is shown only when legendEntries is non-empty. Each entry is a
            // QueuedItem of an ARGB int and a label, drawn as an 18 × 4 dp color bar followed by
            // text.
            boolean legendEmpty = ((List) legendEntries.getValue()).isEmpty();
            float bottomInset = 40.0f;
            if (!legendEmpty) {
                composer.startReplaceGroup(-1693537071);
                Spacing legendSpacing = new Spacing(4.0f, new SpacedAlignment((byte) 0));
                // Aligned bottom-start, with 72 dp kept clear on the end side and 48 or 40 dp from
                // the bottom following mapyTiles, the same two values bottomInset takes below.
                Modifier legendModifier = Paddings.symmetricPadding(Backgrounds.background(Paddings.padding(BoxAlign.align(bottomStart), 8.0f, 0.0f, 72.0f,
                        ((Boolean) mapyTiles.getValue()).booleanValue() ? 48.0f : 40.0f, 2),
                        PackedColor.withAlpha(0.85f, Theme.palette(composer).surface),
                        Shapes.rounded(8.0f)), 10.0f, 6.0f);
                MeasurePolicy legendPolicy = ColumnKt.columnMeasurePolicy(legendSpacing, columnAlign, composer, 6);
                int legendKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap legendLocals = composer.getCurrentCompositionLocalMap();
                Modifier legendNodeModifier = ModifierMaterializer.materialize(composer, legendModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, setPolicy, legendPolicy);
                Updater.set(composer, setLocals, legendLocals);
                Updater.setKey(composer, legendKeyHash, setKey);
                Updater.apply(composer, onAttach);
                Updater.set(composer, setModifier, legendNodeModifier);
                composer.startReplaceGroup(-460832729);
                // Rows are emitted in list order without keys, so reordering entries reuses row
                // nodes by position.
                for (QueuedItem entry : (List<QueuedItem>) legendEntries.getValue()) {
                    int entryColor = ((Number) entry.first).intValue();
                    String entryLabel = (String) entry.second;
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    ModifierCompanion base = ModifierCompanion.INSTANCE;
                    Modifier rowModifier = ModifierMaterializer.materialize(composer, base);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(NodeSetters.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, NodeSetters.SET_MEASURE_POLICY, rowPolicy);
                    Updater.set(composer, NodeSetters.SET_LOCALS, rowLocals);
                    Updater.setKey(composer, rowKeyHash, NodeSetters.SET_KEY);
                    Updater.apply(composer, NodeSetters.ON_ATTACH);
                    Updater.set(composer, NodeSetters.SET_MODIFIER, rowModifier);
                    Modifier swatchModifier = Sizing.size(base, 18.0f, 4.0f);
                    BoxKt.Box(Backgrounds.colorFill(PackedColor.fromArgb(entryColor), swatchModifier), composer, 0);
                    TextStyleSpec style = Theme.typeScale(composer).smallText;
                    long textColor = Theme.palette(composer).onSurface;
                    TextKt.Text(entryLabel, Paddings.padding(base, 6.0f, 0.0f, 0.0f, 0.0f, 14), textColor, 0L, null, null, 0L, null, 0L, 0, false, 2, 0,
                            style, composer, 48, 24576, 114680);
                    composer.end(true);
                }
                composer.endReplaceGroup();
                composer.end(true);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1718857189);
                composer.endReplaceGroup();
            }
            // bottomInset is set only after the legend strip, which makes its own 48/40 choice
            // instead of reading it.
            if ((Boolean) mapyTiles.getValue()) {
                bottomInset = 48.0f;
            }
            if ((Boolean) legendVisible.getValue()) {
                composer.startReplaceGroup(-1692222051);
                // The panel's bottom padding stacks 60 per visible button on top of bottomInset.
                // The buttons are recenter (when not compact), legend (always), alert (same
                // condition as the alert button below) and the ownTrackShown toggle (when ownTrackShown is
                // not null). Example: not compact, alert button shown, no toggle and the logo on
                // give 60 x 3 + 48 = 228. This count must follow the buttons drawn below.
                Spacing panelSpacing = new Spacing(6.0f, new SpacedAlignment((byte) 0));
                // The panel sits above the column of floating buttons
                Modifier panelBackground = Backgrounds.background(Paddings.padding(BoxAlign.align(bottomEnd), 56.0f, 0.0f, 16.0f,
                        60.0f * ((compact ? 0 : 1) + 1 + (showAlerts && (alertsActive || !((List) alerts.getValue()).isEmpty()) ? 1 : 0)
                        + (ownTrackShown != null ? 1 : 0)) + bottomInset, 2),
                        PackedColor.withAlpha(0.95f, Theme.palette(composer).surface), Shapes.rounded(8.0f));
                Object closeLegend = composer.rememberedValue();
                if (closeLegend == empty) {
                    closeLegend = new ClearState(legendVisible, (byte) 21);
                    composer.updateRememberedValue(closeLegend);
                }
                Modifier panelModifier = Paddings.symmetricPadding(Clicks.clickable(panelBackground, false, null, (Function0) closeLegend, 15), 10.0f, 8.0f);
                MeasurePolicy panelPolicy = ColumnKt.columnMeasurePolicy(panelSpacing, columnAlign, composer, 6);
                int panelKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap panelLocals = composer.getCurrentCompositionLocalMap();
                Modifier panelNodeModifier = ModifierMaterializer.materialize(composer, panelModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(NodeSetters.CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, NodeSetters.SET_MEASURE_POLICY, panelPolicy);
                Updater.set(composer, NodeSetters.SET_LOCALS, panelLocals);
                Updater.setKey(composer, panelKeyHash, NodeSetters.SET_KEY);
                Updater.apply(composer, NodeSetters.ON_ATTACH);
                Updater.set(composer, NodeSetters.SET_MODIFIER, panelNodeModifier);
                // Every sample person below uses race.style as its color index, so legend markers
                // match the race color.
                Integer trackColor = race.style;
                // Template for the plain runner row. The other rows build persons that differ in
                // one constructor argument. The no-number row passes a null number, which makes
                // createStopIcon draw the small grey dot.
                TrackedPerson sample = new TrackedPerson(12, null, 0.0, 0.0, 0L, false, false, trackColor, null, false, false, null, null, false);
                // In compact mode the person rows are skipped entirely; only place types, notice,
                // route head and alert rows can remain.
                if (!compact) {
                    composer.startReplaceGroup(-916013482);
                    // The "you" row appears only when the session has a runner.
                    if (session.runner != null) {
                        composer.startReplaceGroup(-2107757987);
                        LegendRow(createStopIcon(context, new TrackedPerson(12, null, 0.0, 0.0, 0L, true, false, trackColor, null, false, false, null, null, false)), StringResources.get(R.string.map_legend_you, composer), composer, 0);
                    } else {
                        composer.startReplaceGroup(-943635133);
                    }
                    composer.endReplaceGroup();
                    LegendRow(createStopIcon(context, sample), StringResources.get(R.string.map_legend_runner, composer), composer, 0);
                    // Both consent rows appear only in event mode.
                    if (session.isEventMode()) {
                        composer.startReplaceGroup(-915741209);
                        LegendRow(createStopIcon(context, new TrackedPerson(12, null, 0.0, 0.0, 0L, false, false, trackColor, 1, false, false, null, null, false)), StringResources.get(R.string.map_legend_consent_organisers, composer), composer, 0);
                        LegendRow(createStopIcon(context, new TrackedPerson(12, null, 0.0, 0.0, 0L, false, false, trackColor, 0, false, false, null, null, false)), StringResources.get(R.string.map_legend_no_consent, composer), composer, 0);
                    } else {
                        composer.startReplaceGroup(-943635133);
                    }
                    composer.endReplaceGroup();
                    LegendRow(createStopIcon(context, new TrackedPerson(12, null, 0.0, 0.0, 0L, false, true, trackColor, null, false, false, null, null, false)), StringResources.get(R.string.map_legend_finished, composer), composer, 0);
                    // The no-number row appears only outside event mode.
                    if (!session.isEventMode()) {
                        composer.startReplaceGroup(-2107733787);
                        LegendRow(createStopIcon(context, new TrackedPerson(null, null, 0.0, 0.0, 0L, false, false, trackColor, null, false, false, null, null, false)), StringResources.get(R.string.map_legend_no_number, composer), composer, 0);
                    } else {
                        composer.startReplaceGroup(-943635133);
                    }
                    composer.endReplaceGroup();
                    // The cluster example is drawn with count 3.
                    LegendRow(createClusterIcon(context, 3, trackColor), StringResources.get(R.string.map_legend_cluster, composer), composer, 0);
                } else {
                    composer.startReplaceGroup(-943635133);
                }
                composer.endReplaceGroup();
                composer.startReplaceGroup(-2107721397);
                // Collects, in Checkpoint.TYPES order, each type that occurs in at least one
                // place. A type is added once because the inner loop breaks on its first match.
                // With no places the list stays empty and no place rows appear.
                ArrayList usedTypes = new ArrayList<>();
                for (Object typeItem : Checkpoint.TYPES) {
                    String type = (String) typeItem;
                    if (places.isEmpty()) {
                        continue;
                    }
                    Iterator placeIterator = places.iterator();
                    while (placeIterator.hasNext()) {
                        if (((Checkpoint) placeIterator.next()).types.contains(type)) {
                            usedTypes.add(typeItem);
                            break;
                        }
                    }
                }
                int typeCount = usedTypes.size();
                int typeIndex = 0;
                while (typeIndex < typeCount) {
                    Object typeItem = usedTypes.get(typeIndex);
                    typeIndex++;
                    String type = (String) typeItem;
                    // A one-type template and a null label give a single square with no text.
                    LegendRow(createLabeledIcon(context, Checkpoint.withTypes(MapOverlays.emptyPlace, CollectionsKt.listOf(type)), null).drawable,
                            StringResources.get(iconResForType(type), composer), composer, 0);
                }
                composer.endReplaceGroup();
                // The notice row shows whenever any notice exists, drawn in the fallback route
                // color.
                if (!getNotices(notices).isEmpty()) {
                    composer.startReplaceGroup(-2107714589);
                    LegendRow(NoticeIcons.create(context, -1899245), StringResources.get(R.string.map_legend_pacer, composer), composer, 0);
                } else {
                    composer.startReplaceGroup(-943635133);
                }
                composer.endReplaceGroup();
                // The route-head row shows whenever any route marker exists. It uses heading 90,
                // which createHeadingIcon draws unrotated.
                if (!getRouteMarkers(routeMarkers).isEmpty()) {
                    composer.startReplaceGroup(-2107710900);
                    LegendRow(createHeadingIcon(context, -1899245, 90.0f), StringResources.get(R.string.map_legend_route_head, composer), composer, 0);
                } else {
                    composer.startReplaceGroup(-943635133);
                }
                composer.endReplaceGroup();
                // The alert row shows only if some alert has a latitude. updateAlertMarkers draws
                // markers only for alerts with both coordinates.
                List alertValues = (List) alerts.getValue();
                boolean anyLocatedAlert = false;
                for (Object alertItem : alertValues) {
                    if (((AlertItem) alertItem).latitude != null) {
                        anyLocatedAlert = true;
                        break;
                    }
                }
                if (anyLocatedAlert) {
                    composer.startReplaceGroup(-2107706486);
                    LegendRow(AlertUi.alertIcon(context), StringResources.get(R.string.alert_label, composer), composer, 0);
                } else {
                    composer.startReplaceGroup(-943635133);
                }
                composer.endReplaceGroup();
                composer.end(true);
            } else {
                composer.startReplaceGroup(-1718857189);
            }
            composer.endReplaceGroup();
            // The notice, route marker and place cards are drawn in that order into the same
            // top-center slot. When more than one selection is set they overlap, with the place
            // card on top.
            RouteMarker notice = (RouteMarker) selectedNotice.getValue();
            if (notice == null) {
                composer.startReplaceGroup(-1689487294);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1689487293);
                // Each card's close action is remembered once, without a key, for its own state
                // holder.
                Object close = composer.rememberedValue();
                if (close == empty) {
                    close = new ClearState(selectedNotice, (byte) 22);
                    composer.updateRememberedValue(close);
                }
                NoticeCard(notice, (Function0) close, Paddings.padding(BoxAlign.align(topCenter), 12.0f, 52.0f, 12.0f, 0.0f, 8), composer, 48);
                composer.endReplaceGroup();
            }
            RouteMarker routeMarker = (RouteMarker) selectedRouteMarker.getValue();
            if (routeMarker == null) {
                composer.startReplaceGroup(-1689185602);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1689185601);
                Object close = composer.rememberedValue();
                if (close == empty) {
                    close = new ClearState(selectedRouteMarker, (byte) 23);
                    composer.updateRememberedValue(close);
                }
                RouteMarkerCard(routeMarker, (Function0) close, Paddings.padding(BoxAlign.align(topCenter), 12.0f, 52.0f, 12.0f, 0.0f, 8), composer, 48);
                composer.endReplaceGroup();
            }
            Checkpoint place = (Checkpoint) selectedPlace.getValue();
            if (place == null) {
                composer.startReplaceGroup(-1688881027);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1688881026);
                // now is computed from clockOffset when MapScreen composes and is not refreshed by
                // a timer here; the card's notion of now moves only when MapScreen recomposes.
                long currentTimeMillis = System.currentTimeMillis();
                long now = ((Number) clockOffset.getValue()).longValue() + currentTimeMillis;
                Object close = composer.rememberedValue();
                if (close == empty) {
                    close = new ClearState(selectedPlace, (byte) 24);
                    composer.updateRememberedValue(close);
                }
                PlaceCard(place, now, (Function0) close, Paddings.padding(BoxAlign.align(topCenter), 12.0f, 52.0f, 12.0f, 0.0f, 8), composer, 384);
                composer.endReplaceGroup();
            }
            Modifier cardSlot = Paddings.padding(BoxAlign.align(topCenter), 12.0f, 52.0f, 12.0f, 0.0f, 8);
            // The banner candidate is the last alert in the list, kept only if its id is greater
            // than the dismissed id. Example: dismissed id 5 and last id 5 hide the banner; a
            // later alert with id 6 brings it back. With the starting count 0, alerts with id 0 or
            // below never get a banner.
            AlertItem latestAlert = (AlertItem) CollectionsKt.lastOrNull((List) alerts.getValue());
            if (latestAlert == null || latestAlert.id <= getDismissedAlertId(dismissedAlertId)) {
                latestAlert = null;
            }
            // Alert UI shows only with showAlerts, and only when no place, route marker or notice
            // card and no legend panel is open. Within that, the selected alert card comes first,
            // then the alert list, then the banner.
            if (showAlerts && selectedPlace.getValue() == null && selectedRouteMarker.getValue() == null
                    && selectedNotice.getValue() == null && !(Boolean) legendVisible.getValue()) {
                if (selectedAlert.getValue() != null) {
                    composer.startReplaceGroup(1192475868);
                    AlertItem alert = (AlertItem) selectedAlert.getValue();
                    Object close = composer.rememberedValue();
                    if (close == empty) {
                        close = new ClearState(selectedAlert, (byte) 25);
                        composer.updateRememberedValue(close);
                    }
                    AlertUi.AlertCard(alert, (Function0) close, cardSlot, composer, 48);
                    composer.endReplaceGroup();
                } else if ((Boolean) alertListVisible.getValue()) {
                    composer.startReplaceGroup(1192479790);
                    List alertValues = (List) alerts.getValue();
                    boolean viewChanged = composer.changedInstance(mapView);
                    Object onSelect = composer.rememberedValue();
                    if (viewChanged || onSelect == empty) {
                        onSelect = new MapStateCallback(mapView, alertListVisible, (byte) 13);
                        composer.updateRememberedValue(onSelect);
                    }
                    Callback onSelectAlert = (Callback) onSelect;
                    Function0 onAddAlert;
                    // The add action is offered only when alertsActive; otherwise onAddAlert is
                    // null.
                    if (alertsActive) {
                        composer.startReplaceGroup(-1687546414);
                        Object addHolder = composer.rememberedValue();
                        if (addHolder == empty) {
                            addHolder = new ToggleAction(pickedPoint, pickerVisible);
                            composer.updateRememberedValue(addHolder);
                        }
                        onAddAlert = (Function0) addHolder;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1687499946);
                        composer.endReplaceGroup();
                        onAddAlert = null;
                    }
                    Object close = composer.rememberedValue();
                    if (close == empty) {
                        close = new ClearState(alertListVisible, (byte) 26);
                        composer.updateRememberedValue(close);
                    }
                    AlertUi.AlertListCard(alertValues, onSelectAlert, onAddAlert, (Function0) close, cardSlot, composer, 3072);
                    composer.endReplaceGroup();
                } else {
                    if (latestAlert != null) {
                        composer.startReplaceGroup(1192495354);
                        Object openList = composer.rememberedValue();
                        if (openList == empty) {
                            openList = new ClearState(alertListVisible, (byte) 27);
                            composer.updateRememberedValue(openList);
                        }
                        Function0 onOpenList = (Function0) openList;
                        boolean latestChanged = composer.changedInstance(latestAlert);
                        Object dismiss = composer.rememberedValue();
                        if (latestChanged || dismiss == empty) {
                            // Rebuilt for each new latestAlert instance, so the dismiss action
                            // always refers to the alert currently in the banner.
                            dismiss = new ToggleAction(latestAlert, dismissedAlertId, (byte) 16);
                            composer.updateRememberedValue(dismiss);
                        }
                        AlertUi.AlertBanner(latestAlert, onOpenList, (Function0) dismiss, cardSlot, composer, 48);
                    } else {
                        composer.startReplaceGroup(-1718857189);
                    }
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(1192474507);
                composer.endReplaceGroup();
            }
            // The picker is not part of the alert priority above. It is emitted after the cards
            // whenever pickerVisible is true.
            if (isPickerVisible(pickerVisible)) {
                composer.startReplaceGroup(-1687098712);
                List options = getPickerOptions(pickerOptions);
                PointPair picked = getPickedPoint(pickedPoint);
                boolean pickKeysChanged = composer.changedInstance(mapView) | composer.changedInstance(alertLayer);
                Object onConfirm = composer.rememberedValue();
                if (pickKeysChanged || onConfirm == empty) {
                    // Rebuilt only if mapView or alertLayer changes; the state holders it receives
                    // stay the same objects for the life of this call site.
                    onConfirm = new AlertPickConfirm(pickerVisible, alertListVisible, alerts, mapView, alertLayer, selectedAlert,
                            selectedPlace, selectedRouteMarker, selectedNotice);
                    composer.updateRememberedValue(onConfirm);
                }
                Callback onConfirmPick = (Callback) onConfirm;
                Object close = composer.rememberedValue();
                if (close == empty) {
                    close = new ClearState(pickerVisible, (byte) 28);
                    composer.updateRememberedValue(close);
                }
                // dirty & 0xe passes the query field on to the picker call.
                AlertUi.AlertPicker(query, options, picked, onConfirmPick, (Function0) close, composer, dirty & 0xe | 0x6000);
            } else {
                composer.startReplaceGroup(-1718857189);
            }
            composer.endReplaceGroup();
            // Floating button column at the bottom end, bottomInset up from the edge. Top to
            // bottom it holds the alert button, the legend button, the own-track toggle and the
            // recenter button, with the same conditions the legend panel's height formula counts.
            Spacing fabSpacing = new Spacing(12.0f, new SpacedAlignment((byte) 0));
            Modifier fabModifier = Paddings.padding(BoxAlign.align(bottomEnd), 0.0f, 0.0f, 16.0f, bottomInset, 3);
            MeasurePolicy fabPolicy = ColumnKt.columnMeasurePolicy(fabSpacing, columnAlign, composer, 6);
            int fabKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap fabLocals = composer.getCurrentCompositionLocalMap();
            Modifier fabNodeModifier = ModifierMaterializer.materialize(composer, fabModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeSetters.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(composer, NodeSetters.SET_MEASURE_POLICY, fabPolicy);
            Updater.set(composer, NodeSetters.SET_LOCALS, fabLocals);
            Updater.setKey(composer, fabKeyHash, NodeSetters.SET_KEY);
            Updater.apply(composer, NodeSetters.ON_ATTACH);
            Updater.set(composer, NodeSetters.SET_MODIFIER, fabNodeModifier);
            // Same condition as the alert term in the legend panel's bottom padding; if one
            // changes without the other, the panel no longer lines up with the buttons.
            if (showAlerts && (alertsActive || !((List) alerts.getValue()).isEmpty())) {
                composer.startReplaceGroup(810277136);
                Object alertAction = composer.rememberedValue();
                if (alertAction == empty) {
                    alertAction = new AlertButtonAction(selectedAlert, alerts, pickedPoint, pickerVisible, alertListVisible);
                    composer.updateRememberedValue(alertAction);
                }
                Buttons.fab((Function0) alertAction, null, null, Theme.palette(composer).surface,
                        PackedColor.fromArgb(-1899245), null, FabIcons.ALERT, composer, 12607494);
            } else {
                composer.startReplaceGroup(777838705);
            }
            composer.endReplaceGroup();
            // The legend button is always present, which is the constant 1 in the panel padding
            // formula.
            Object legendToggle = composer.rememberedValue();
            if (legendToggle == empty) {
                legendToggle = new ClearState(legendVisible, (byte) 29);
                composer.updateRememberedValue(legendToggle);
            }
            Buttons.fab((Function0) legendToggle, null, null, Theme.palette(composer).surface, Theme.palette(composer).primary, null,
                    FabIcons.LEGEND, composer, 12582918);
            if (ownTrackShown == null) {
                composer.startReplaceGroup(811373915);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(811373916);
                // ownTrackShown is known to be non-null in this branch, so unboxing it cannot
                // throw.
                boolean active = ownTrackShown;
                long containerColor;
                // The active state swaps the color pair: primary container with onPrimary content
                // when active, surface with primary otherwise.
                if (active) {
                    composer.startReplaceGroup(-1401228587);
                    containerColor = Theme.palette(composer).primary;
                } else {
                    composer.startReplaceGroup(-1401227339);
                    containerColor = Theme.palette(composer).surface;
                }
                composer.endReplaceGroup();
                long contentColor;
                if (active) {
                    composer.startReplaceGroup(-1401224681);
                    contentColor = Theme.palette(composer).onPrimary;
                } else {
                    composer.startReplaceGroup(-1401223371);
                    contentColor = Theme.palette(composer).primary;
                }
                composer.endReplaceGroup();
                // dirty >> 27 & 0xe moves the onToggleOwnTrack field (bits 28-30) into the first field of
                // the button call.
                Buttons.fab(onToggleOwnTrack, null, null, containerColor, contentColor, null, FabIcons.TOGGLE, composer, dirty >> 27 & 0xe | 0xc00000);
                composer.endReplaceGroup();
            }
            // The recenter button is left out in compact mode, matching the compact term of the
            // legend panel padding.
            if (!compact) {
                composer.startReplaceGroup(2104403227);
                Object recenter = composer.rememberedValue();
                if (recenter == empty) {
                    recenter = new BumpCounter(recenterRequests, (byte) 0);
                    composer.updateRememberedValue(recenter);
                }
                Buttons.fab((Function0) recenter, null, null, Theme.palette(composer).surface, Theme.palette(composer).primary, null,
                        FabIcons.RECENTER, composer, 12582918);
            } else {
                composer.startReplaceGroup(777838705);
            }
            composer.endReplaceGroup();
            composer.end(true);
            // The logo sits bottom-start, 8 dp in and 8 dp up, 30 dp high. The logo and the
            // attribution text each pass linkOpener to an OpenLink action with its own tag, 0 and
            // 1.
            if ((Boolean) mapyTiles.getValue()) {
                composer.startReplaceGroup(-1684296281);
                Painter logo = Painters.fromResource(R.drawable.mapy_logo, composer);
                Modifier logoModifier = Sizing.height(Paddings.padding(BoxAlign.align(bottomStart), 8.0f, 0.0f, 0.0f, 8.0f, 6), 30.0f);
                boolean logoOpenerChanged = composer.changedInstance(linkOpener);
                Object openLogo = composer.rememberedValue();
                if (logoOpenerChanged || openLogo == empty) {
                    openLogo = new OpenLink(linkOpener, (byte) 0);
                    composer.updateRememberedValue(openLogo);
                }
                Images.painterImage(logo, "Mapy.com", Clicks.clickable(logoModifier, false, null, (Function0) openLogo, 15), null, null, 0.0f, composer, 56, 120);
                TextStyleSpec attributionStyle = Theme.typeScale(composer).tinyText;
                long attributionColor = PackedColor.fromArgb(-11645619);
                // The attribution sits at the bottom end, 4 dp in, on a 70%-alpha backdrop with
                // 4-dp corners.
                Modifier attributionBackground = Backgrounds.background(Paddings.padding(BoxAlign.align(bottomEnd), 0.0f, 0.0f, 4.0f, 4.0f, 3),
                        PackedColor.withAlpha(0.7f, PackedColor.BACKDROP), Shapes.rounded(4.0f));
                boolean attributionOpenerChanged = composer.changedInstance(linkOpener);
                Object openAttribution = composer.rememberedValue();
                if (attributionOpenerChanged || openAttribution == empty) {
                    openAttribution = new OpenLink(linkOpener, (byte) 1);
                    composer.updateRememberedValue(openAttribution);
                }
                TextKt.Text("\u00a9 Seznam.cz a.s. a dal\u0161\u00ed",
                        Paddings.symmetricPadding(Clicks.clickable(attributionBackground, false, null, (Function0) openAttribution, 15), 4.0f, 2.0f),
                        attributionColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, attributionStyle, composer, 390, 0, 131064);
            } else {
                composer.startReplaceGroup(-1718857189);
            }
            composer.endReplaceGroup();
            composer.end(true);
        } else {
            // On a skipped run the emitted nodes and remembered values all stay as they were.
            composer.skipToGroupEnd();
            // A skipped run applies no defaults, so the restarter gets compactArg exactly as
            // passed.
            compact = compactArg;
        }
        // The restarter receives the same defaults word, so arguments that were defaulted are
        // defaulted again on the rerun, whatever values it captured.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new MapScreenRestarter(query, modifier, trackFilter, selectedId, trailSegments, onStateChange, onOpenTrack,
                    showAlerts, ownTrackShown, onToggleOwnTrack, compact, changed, defaults);
        }
    }

    /**
     * These accessors only cast a state's value; a holder carrying another type throws
     * ClassCastException.
     */
    public static final List getRouteMarkers(MutableState state) {
        return (List) state.getValue();
    }

    public static final List getNotices(MutableState state) {
        return (List) state.getValue();
    }

    public static final List getPickerOptions(MutableState state) {
        return (List) state.getValue();
    }

    /**
     * Both int accessors read CountState.getCount. The dismissed id and the recenter counter are
     * separate holders.
     */
    public static final int getDismissedAlertId(CountState count) {
        return count.getCount();
    }

    /**
     * Unboxes the state's Boolean, so a null value throws NullPointerException. pickerVisible
     * starts as FALSE.
     */
    public static final boolean isPickerVisible(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final PointPair getPickedPoint(MutableState state) {
        return (PointPair) state.getValue();
    }

    public static final int getRecenterRequest(CountState count) {
        return count.getCount();
    }

    /**
     * Rebuilds the alert layer from alerts unless the list equals what shownAlerts already holds
     * (element-wise List.equals), then stores alerts as the shown list. Each alert with both a
     * latitude and a longitude gets a centered marker. All markers share one icon drawable and one
     * tap selector. An alert missing either coordinate is still stored in shownAlerts but gets no
     * marker.
     */
    public static final void updateAlertMarkers(MapView mapView, MapLayer alertLayer, MutableState shownAlerts,
            MutableState selectedAlert, MutableState selectedPlace, MutableState selectedRouteMarker,
            MutableState selectedNotice, MutableState alertListVisible, ArrayList alerts) {
        if (alerts.equals(shownAlerts.getValue())) {
            return;
        }
        shownAlerts.setValue(alerts);
        AlertSelector onTap = new AlertSelector(selectedAlert, selectedPlace, selectedRouteMarker, selectedNotice, alertListVisible, (byte) 3);
        Context context = mapView.getContext();
        // A single drawable instance is shared by every alert marker built in this call.
        BitmapDrawable defaultAlertDrawable = AlertUi.alertIcon(context);
        alertLayer.items.clear();
        int size = alerts.size();
        int index = 0;
        while (index < size) {
            Object item = alerts.get(index);
            index++;
            AlertItem alert = (AlertItem) item;
            Double latValue = alert.latitude;
            if (latValue != null) {
                double lat = latValue;
                Double lonValue = alert.longitude;
                if (lonValue != null) {
                    double lon = lonValue;
                    MapMarker marker = new MapMarker(mapView);
                    marker.position = new PointPair(lat, lon, 0.0d);
                    if (marker.isInfoWindowShown()) {
                        marker.closeInfoWindow();
                        marker.showInfoWindow();
                    }
                    marker.bounds = new BoundingBox(lat, lon, lat, lon);
                    marker.anchorU = 0.5f;
                    marker.anchorV = 0.5f;
                    marker.icon = defaultAlertDrawable;
                    // Each listener pairs the shared selector with its own alert.
                    marker.clickListener = new MarkerTap(onTap, alert, (byte) 14);
                    alertLayer.add(marker);
                }
            }
        }
        mapView.invalidate();
    }

    /**
     * Rebuilds the place layer only when the label visibility or the number of expired places
     * differs from what the last build stored. Names show from zoom 12 up, and expired places are
     * drawn at 35% alpha. Only these two values are compared, so a changed places list with equal
     * values returns without a rebuild.
     */
    public static final void updatePlaceMarkers(MapView mapView, List places, MapLayer placeLayer, MutableState clockOffset,
            MutableState zoomedIn, CountState expiredCount, MutableState selectedPlace, MutableState selectedRouteMarker,
            MutableState selectedNotice) {
        boolean showNames;
        // Example: zoom 11.9 hides labels and 12.0 shows them; the comparison uses the fractional
        // zoom level.
        if (mapView.getZoomLevelDouble() >= 12.0) {
            showNames = true;
        } else {
            showNames = false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // now is device time plus clockOffset, the same formula the place card uses.
        long now = ((Number) clockOffset.getValue()).longValue() + currentTimeMillis;
        int expired;
        if (places.isEmpty()) {
            expired = 0;
        } else {
            Iterator iterator = places.iterator();
            expired = 0;
            while (iterator.hasNext()) {
                Long expiresAt = ((Checkpoint) iterator.next()).expiresAt;
                // A place counts as expired when it has an expiresAt and now is at or past it. The
                // ++expired < 0 test only catches int overflow and throws through the Kotlin
                // helper.
                if (expiresAt != null && now >= expiresAt && ++expired < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        // Rebuild only when the label visibility or the number of expired places changed
        if (Boolean.valueOf(showNames).equals(zoomedIn.getValue()) && expired == expiredCount.getCount()) {
            return;
        }
        // Both stored values are updated before the rebuild, so the next call compares against
        // this build.
        zoomedIn.setValue(showNames);
        expiredCount.setCount(expired);
        SelectionSetter onTap = new SelectionSetter(selectedPlace, selectedRouteMarker, selectedNotice, (byte) 0);
        placeLayer.items.clear();
        for (Checkpoint place : (List<Checkpoint>) places) {
            Context context = mapView.getContext();
            // The label is the place name only when labels are shown; createLabeledIcon then
            // widens the bitmap to fit the text.
            LabeledIcon labeledIcon = createLabeledIcon(context, place, showNames ? place.name : null);
            MapMarker marker = new MapMarker(mapView);
            double lat = place.latitude;
            double lon = place.longitude;
            marker.position = new PointPair(lat, lon, 0.0d);
            if (marker.isInfoWindowShown()) {
                marker.closeInfoWindow();
                marker.showInfoWindow();
            }
            marker.bounds = new BoundingBox(lat, lon, lat, lon);
            marker.icon = labeledIcon.drawable;
            Long expiresAt = place.expiresAt;
            if (expiresAt != null && now >= expiresAt) {
                marker.alpha = 0.35f;
            }
            // anchorU puts the center of the first type square on the place position whatever the
            // label width; anchorV 0.5 centers it vertically.
            marker.anchorU = labeledIcon.anchorU;
            marker.anchorV = 0.5f;
            marker.infoWindow = null;
            marker.clickListener = new MarkerTap(onTap, place, (byte) 7);
            placeLayer.add(marker);
        }
        mapView.invalidate();
    }

    /**
     * Rebuilds the notice layer from notices, then the route marker and route line layers from
     * routeMarkers. Each item's color is the color of the track registered for its file in
     * routeInfo, else its resolved style, else the fallback -1899245. For a route marker on a
     * track of two or more points, the track's own lines are cut to the part ahead, the part
     * behind goes into the route line layer, and the icon points along the marker's segment. The
     * notice and route marker layers end up last in the overlay list, route markers on top.
     */
    public static final void updateNoticeMarkers(MapView mapView, MapLayer noticeLayer, Map routeInfo,
            MapLayer routeMarkerLayer, MapLayer routeLineLayer, MutableState notices, MutableState selectedNotice,
            MutableState selectedRouteMarker, MutableState selectedPlace, MutableState routeMarkers) {
        Iterable noticeValues = (List) notices.getValue();
        SelectionSetter onNoticeTap = new SelectionSetter(selectedNotice, selectedRouteMarker, selectedPlace, (byte) 1);
        noticeLayer.items.clear();
        for (RouteMarker notice : (Iterable<RouteMarker>) noticeValues) {
            // routeInfo maps a file key to a RouteTrack. A notice whose file has no track still
            // gets a marker at its own coordinates.
            RouteTrack track = (RouteTrack) routeInfo.get(notice.file);
            int color;
            if (track != null) {
                color = track.color;
            } else {
                Integer resolved = ColorUtils.resolveColor(notice.style);
                color = resolved != null ? resolved.intValue() : -1899245;
            }
            MapMarker marker = new MapMarker(mapView);
            double lat = notice.latitude;
            double lon = notice.longitude;
            marker.position = new PointPair(lat, lon, 0.0d);
            if (marker.isInfoWindowShown()) {
                marker.closeInfoWindow();
                marker.showInfoWindow();
            }
            marker.bounds = new BoundingBox(lat, lon, lat, lon);
            marker.anchorU = 0.5f;
            marker.anchorV = 0.5f;
            Context context = mapView.getContext();
            marker.icon = NoticeIcons.create(context, color);
            marker.infoWindow = null;
            marker.clickListener = new MarkerTap(onNoticeTap, notice, (byte) 9);
            noticeLayer.add(marker);
        }
        // Moving the layer to the end of the list makes it draw over every layer before it.
        bringToFront(mapView, noticeLayer);
        Iterable markerValues = (List) routeMarkers.getValue();
        SelectionSetter onMarkerTap = new SelectionSetter(selectedRouteMarker, selectedNotice, selectedPlace, (byte) 2);
        // Both layers are cleared together because every line in routeLineLayer belongs to some
        // route marker; notices add no lines.
        routeMarkerLayer.items.clear();
        routeLineLayer.items.clear();
        // Density converts the dp line widths below into pixels.
        float density = mapView.getContext().getResources().getDisplayMetrics().density;
        for (RouteMarker routeMarker : (Iterable<RouteMarker>) markerValues) {
            RouteTrack track = (RouteTrack) routeInfo.get(routeMarker.file);
            int color;
            if (track != null) {
                color = track.color;
            } else {
                Integer resolved = ColorUtils.resolveColor(routeMarker.style);
                color = resolved != null ? resolved.intValue() : -1899245;
            }
            PointPair position = new PointPair(routeMarker.latitude, routeMarker.longitude);
            float heading;
            if (track != null) {
                double[] distances = track.distances;
                ArrayList points = track.points;
                // With fewer than two points there is no segment to follow, so the marker keeps
                // heading 90 and no lines are drawn for it.
                if (points.size() >= 2) {
                    double fraction = routeMarker.percent / 100.0;
                    // distances is read as a running length along the points, with its last entry
                    // the total. An empty array combined with two or more points throws
                    // NoSuchElementException.
                    if (distances.length == 0) {
                        throw new NoSuchElementException("Array is empty.");
                    }
                    // Example: distances [0, 100, 250, 400] and percent 50 give target 200. The
                    // loop passes index 1 (100 < 200) and stops at index 2 (250 ≥ 200).
                    double target = fraction * distances[distances.length - 1];
                    int index;
                    // The search starts at 1 and never passes points.size() - 1, so index - 1 and
                    // index are valid point indices even for percent 0 or above 100.
                    for (index = 1; index < points.size() - 1 && distances[index] < target; index++) {
                    }
                    // With index 2 from the example, ahead is [position, p2, p3] and behind is
                    // [p0, p1, position], so the two parts meet at the marker.
                    List ahead = CollectionsKt.plus(CollectionsKt.listOf(position), points.subList(index, points.size()));
                    List behind = CollectionsKt.plus(points.subList(0, index), position);
                    // The track's own outline and line are replaced with the part ahead. If two
                    // route markers share one file, the later one in the list decides what those
                    // lines show.
                    track.outline.setPoints(ahead);
                    track.line.setPoints(ahead);
                    // The part already travelled is drawn as a translucent white casing with a colored core
                    QueuedItem[] styles = new QueuedItem[2];
                    Integer casingColor = 1509949439;
                    Float casingWidth = 7.0f;
                    styles[0] = new QueuedItem(casingColor, casingWidth);
                    // The core keeps the route color's RGB and sets alpha 0x59, 89 of 255. The
                    // casing style comes first in the list, so the core is drawn over it.
                    Integer coreColor = color & 0xffffff | 0x59000000;
                    Float coreWidth = 4.0f;
                    styles[1] = new QueuedItem(coreColor, coreWidth);
                    // A new TrackLine is made for each style, so each route marker adds two lines;
                    // widths are in dp times density.
                    for (QueuedItem style : CollectionsKt.listOf(styles)) {
                        int lineColor = ((Number) style.first).intValue();
                        float lineWidth = ((Number) style.second).floatValue();
                        TrackLine line = new TrackLine(mapView);
                        line.setPoints(behind);
                        line.needsRedraw = true;
                        Paint paint = line.paint;
                        paint.setColor(lineColor);
                        paint.setStrokeWidth(lineWidth * density);
                        paint.setStrokeCap(Paint.Cap.ROUND);
                        // Unlinks a popup that still points at this line before dropping the info
                        // window, the same steps as in updateTrailLines.
                        InfoWindow popup = line.getInfoWindow();
                        if (popup != null && popup.getRelatedObject() == line) {
                            popup.setRelatedObject(null);
                        }
                        line.setInfoWindow(null);
                        routeLineLayer.add(line);
                    }
                    // Initial bearing of the segment the marker is on
                    PointPair from = (PointPair) points.get(index - 1);
                    // The segment runs from point index - 1 to point index; the min keeps the end
                    // point inside the list.
                    IGeoPoint to = (IGeoPoint) points.get(Math.min(index, points.size() - 1));
                    double lat1 = Math.toRadians(from.latitude);
                    double lon1 = Math.toRadians(from.longitude);
                    double lat2 = Math.toRadians(((PointPair) to).latitude);
                    double deltaLon = Math.toRadians(((PointPair) to).longitude) - lon1;
                    // Initial great-circle bearing: atan2(sin Δλ · cos φ2, cos φ1 · sin φ2 − sin
                    // φ1 · cos φ2 · cos Δλ), in degrees and moved into 0-360. Example: from (0°,
                    // 0°) to (0°, 1°), y = sin 1° and x = 0, so the bearing is 90, east.
                    double y = Math.sin(deltaLon) * Math.cos(lat2);
                    double cosLat1 = Math.cos(lat1);
                    double x1 = Math.sin(lat2) * cosLat1;
                    double sinLat1 = Math.sin(lat1);
                    double x2 = Math.cos(lat2) * sinLat1;
                    heading = (float) ((Math.toDegrees(Math.atan2(y, x1 - Math.cos(deltaLon) * x2)) + 360.0) % 360.0);
                } else {
                    // 90 is the heading used when no usable track exists; createHeadingIcon draws
                    // it without rotation.
                    heading = 90.0f;
                }
            } else {
                heading = 90.0f;
            }
            MapMarker marker = new MapMarker(mapView);
            marker.position = new PointPair(position.latitude, position.longitude, position.altitude);
            if (marker.isInfoWindowShown()) {
                marker.closeInfoWindow();
                marker.showInfoWindow();
            }
            double lat = position.latitude;
            double lon = position.longitude;
            marker.bounds = new BoundingBox(lat, lon, lat, lon);
            marker.anchorU = 0.5f;
            marker.anchorV = 0.5f;
            Context context = mapView.getContext();
            // A new heading bitmap is made for each marker, since each has its own color and
            // angle.
            marker.icon = createHeadingIcon(context, color, heading);
            marker.infoWindow = null;
            marker.clickListener = new MarkerTap(onMarkerTap, routeMarker, (byte) 8);
            routeMarkerLayer.add(marker);
        }
        // Route markers are moved after the notices, so they draw above them.
        bringToFront(mapView, routeMarkerLayer);
        mapView.invalidate();
    }

    /**
     * Recolors the given lines and switches the route overlays. Each entry pairs a TrackLine with
     * its full color, which is restored when dimmed is false. When dimmed is true, the color is
     * blended 75% toward white and the notice, route marker and route line layers are disabled.
     */
    public static final void applyDimming(List trackLines, MapLayer noticeLayer, MapLayer routeMarkerLayer,
            MapLayer routeLineLayer, MapView mapView, MutableState dimmed) {
        for (QueuedItem entry : (List<QueuedItem>) trackLines) {
            TrackLine line = (TrackLine) entry.first;
            int color = ((Number) entry.second).intValue();
            line.needsRedraw = true;
            Paint paint = line.paint;
            if ((Boolean) dimmed.getValue()) {
                // Blend 75% towards white
                int red = Color.red(color);
                int green = Color.green(color);
                int blue = Color.blue(color);
                // Example: (0, 128, 255) becomes (191, 223, 255), since 0 + 255 × 0.75 = 191.25
                // truncates to 191 and 128 + 127 × 0.75 = 223.25 to 223. Color.rgb returns an
                // opaque color, so any alpha in the original is lost while dimmed.
                color = Color.rgb((int) ((255 - red) * 0.75f + red), (int) ((255 - green) * 0.75f + green),
                        (int) ((255 - blue) * 0.75f + blue));
            }
            paint.setColor(color);
        }
        // All three layers follow the same flag, and the invalidate below redraws the map with or
        // without them.
        noticeLayer.enabled = !(Boolean) dimmed.getValue();
        routeMarkerLayer.enabled = !(Boolean) dimmed.getValue();
        routeLineLayer.enabled = !(Boolean) dimmed.getValue();
        mapView.invalidate();
    }

    /**
     * Draws a cluster badge 39 dp times the clamped font scale square. It is a colored disk with a
     * white disk inset 3 units on top and the count centered in bold text of 13 units. The color
     * comes from resolveColor(markerColor) or the fallback -11645619.
     */
    private static final BitmapDrawable createClusterIcon(Context context, int count, Integer markerColor) {
        float density = context.getResources().getDisplayMetrics().density;
        float scale = MapOverlays.getFontScale(context) * density;
        int sizePx = (int) (39.0f * scale);
        Integer resolved = ColorUtils.resolveColor(markerColor);
        int color;
        if (resolved != null) {
            color = resolved;
        } else {
            color = -11645619;
        }
        Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float half = sizePx / 2.0f;
        paint.setColor(color);
        canvas.drawCircle(half, half, half, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(half, half, half - 3.0f * scale, paint);
        // Relative luminance decides between dark text and the marker color
        double redLuminance = ColorUtils.linearize(color >> 16 & 0xff) * 0.2126;
        double redGreenLuminance = ColorUtils.linearize(color >> 8 & 0xff) * 0.7152 + redLuminance;
        int contrastColor;
        // The weights 0.2126, 0.7152 and 0.0722 are the relative luminance weights of the sRGB
        // primaries. Above 0.4 the color counts as light and the text takes the dark value;
        // otherwise it takes white.
        if (ColorUtils.linearize(color & 0xff) * 0.0722 + redGreenLuminance > 0.4) {
            contrastColor = -14540254;
        } else {
            contrastColor = Color.WHITE;
        }
        Integer textColorOverride = contrastColor;
        // A white choice is replaced by the marker color itself, since the text sits on the white
        // inner disk. Light colors therefore get dark text and dark colors get text in their own
        // color.
        if (contrastColor == Color.WHITE) {
            textColorOverride = null;
        }
        paint.setColor(textColorOverride != null ? textColorOverride.intValue() : color);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(13.0f * scale);
        String label = String.valueOf(count);
        float descent = paint.descent();
        // A baseline at half - (ascent + descent) / 2 centers the glyphs vertically, because
        // ascent is negative. With ascent -12 and descent 3, the baseline sits 4.5 px below the
        // center.
        canvas.drawText(label, half, half - (paint.ascent() + descent) / 2.0f, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Sets the osmdroid Configuration before building the view: user agent from the package name,
     * and base path and tile cache under the app's cache directory. The view starts with network
     * tile loading off, tiles scaled to screen density, pinch zoom on, zoom buttons hidden and
     * zoom 13.
     */
    private static final MapView createMapView(Context context) {
        File osmdroidCacheDir = new File(context.getCacheDir(), "osmdroid");
        File osmdroidTileCache = new File(context.getCacheDir(), "osmdroid/tiles");
        // Configuration.getInstance is shared by every MapView in the process, so these settings
        // reach beyond this view.
        IConfigurationProvider config = Configuration.getInstance();
        config.setUserAgentValue(context.getPackageName());
        config.setOsmdroidBasePath(osmdroidCacheDir);
        config.setOsmdroidTileCache(osmdroidTileCache);
        MapView mapView = new MapView(context);
        // With setUseDataConnection(false), the view fetches no tiles over the network until the
        // flag is turned on again.
        mapView.setUseDataConnection(false);
        mapView.setTilesScaledToDpi(true);
        mapView.setMultiTouchControls(true);
        mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
        mapView.getController().setZoom(13.0d);
        return mapView;
    }

    /**
     * Replaces the trail layer with one polyline per segment that has at least two points, all in
     * one color, 5 dp wide with round caps and joins. Segments of zero or one point are dropped.
     */
    public static final void updateTrailLines(MapView mapView, MapLayer trailLayer, List segments) {
        trailLayer.items.clear();
        float density = mapView.getContext().getResources().getDisplayMetrics().density;
        ArrayList drawableSegments = new ArrayList<>();
        Iterator iterator = segments.iterator();
        while (iterator.hasNext()) {
            Object segment = iterator.next();
            if (((List) segment).size() >= 2) {
                drawableSegments.add(segment);
            }
        }
        int size = drawableSegments.size();
        int index = 0;
        while (index < size) {
            Object segment = drawableSegments.get(index);
            index++;
            Iterable trailPoints = (List) segment;
            TrackLine line = new TrackLine(mapView);
            ArrayList geoPoints = new ArrayList<>(CollectionHelper.collectionSizeOrDefault(trailPoints));
            for (TrackPoint point : (Iterable<TrackPoint>) trailPoints) {
                geoPoints.add(new PointPair(point.latitude, point.longitude));
            }
            line.setPoints(geoPoints);
            line.needsRedraw = true;
            Paint paint = line.paint;
            paint.setColor(-1013248);
            paint.setStrokeWidth(5.0f * density);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            InfoWindow popup = line.getInfoWindow();
            // If the line's popup is still tied to this line, that link is cleared before the
            // popup is detached.
            if (popup != null && popup.getRelatedObject() == line) {
                popup.setRelatedObject(null);
            }
            line.setInfoWindow(null);
            trailLayer.add(line);
        }
        mapView.invalidate();
    }

    /**
     * Removing and re-adding moves the layer to the end of the overlay list, so it draws over the
     * rest; a layer not yet in the list is simply appended.
     */
    public static final void bringToFront(MapView mapView, MapLayer layer) {
        mapView.getOverlays().remove(layer);
        mapView.getOverlays().add(layer);
    }

    /**
     * Draws one square per entry in place.types, in list order, with an optional outlined label to
     * their right. It returns the drawable with the horizontal anchor that centers the first
     * square. Unknown types use the default background and the "other" icon, matching
     * iconResForType's default case.
     */
    private static final LabeledIcon createLabeledIcon(Context context, Checkpoint place, String label) {
        float scale = MapOverlays.getFontScale(context) * context.getResources().getDisplayMetrics().density;
        float iconSize = 39.0f * scale;
        float iconMargin = 3.0f * scale;
        List types = place.types;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(12.0f * scale);
        // The label reserves an 8-unit gap plus its measured width; the text itself starts 4 units
        // after the squares.
        float labelWidth = label != null ? 8.0f * scale + paint.measureText(label) : 0.0f;
        // Example: scale 2 and two types without a label give 78-px squares, a 6-px margin, width
        // 2 × 78 + 12 = 168 and height 90, so anchorU = (39 + 6) / 168 ≈ 0.27. With no types the
        // width is still two margins, so the bitmap is never zero wide.
        int markerWidth = (int) (types.size() * iconSize + iconMargin + iconMargin + labelWidth);
        float iconBottom = iconMargin + iconSize;
        int markerHeight = (int) (iconBottom + iconMargin);
        Bitmap bitmap = Bitmap.createBitmap(markerWidth, markerHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Iterator iterator = types.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object typeItem = iterator.next();
            int next = index + 1;
            // Kotlin's index overflow guard; index goes negative only after wrapping past
            // Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String type = (String) typeItem;
            Integer grey = -11645619;
            Integer blue = -16745021;
            QueuedItem iconRes;
            // Each key yields a QueuedItem of background color and drawable resource. "kontrola"
            // and "check" share one color, and "voda" and unknown types share another.
            switch (type) {
                case "voda":
                    iconRes = new QueuedItem(grey, R.drawable.ic_place_water);
                    break;
                case "check":
                    iconRes = new QueuedItem(blue, R.drawable.ic_place_check);
                    break;
                case "kontrola":
                    iconRes = new QueuedItem(blue, R.drawable.ic_place_checkpoint);
                    break;
                case "razitko":
                    iconRes = new QueuedItem(-1017856, R.drawable.ic_place_stamp);
                    break;
                default:
                    iconRes = new QueuedItem(grey, R.drawable.ic_place_other);
                    break;
            }
            int bgColor = ((Number) iconRes.first).intValue();
            int iconDrawableRes = ((Number) iconRes.second).intValue();
            // Squares touch with no gap: square i spans from i × iconSize to (i + 1) × iconSize,
            // shifted by the margin.
            RectF rect = new RectF(index * iconSize + iconMargin, iconMargin, next * iconSize + iconMargin, iconBottom);
            // The shadow is set only for the white outer rectangle and cleared before the colored
            // inner one.
            iconPaint.setShadowLayer(2.0f * scale, 0.0f, 0.0f, Integer.MIN_VALUE);
            iconPaint.setColor(Color.WHITE);
            float outerRadius = 6.0f * scale;
            canvas.drawRoundRect(rect, outerRadius, outerRadius, iconPaint);
            iconPaint.clearShadowLayer();
            iconPaint.setColor(bgColor);
            float inset = 2.5f * scale;
            // Insetting the inner rectangle by 2.5 units leaves a white border, and its corner
            // radius of 4 stays inside the outer 6.
            RectF innerRect = new RectF(rect.left + inset, rect.top + inset, rect.right - inset, rect.bottom - inset);
            float innerRadius = 4.0f * scale;
            canvas.drawRoundRect(innerRect, innerRadius, innerRadius, iconPaint);
            Drawable drawable = context.getDrawable(iconDrawableRes);
            if (drawable != null) {
                // The type icon takes 68% of the inner width and is centered in it; a missing
                // drawable leaves the colored square empty.
                float iconInner = innerRect.width() * 0.68f;
                float centerX = innerRect.centerX();
                float halfInner = iconInner / 2.0f;
                float left = centerX - halfInner;
                float top = innerRect.centerY() - halfInner;
                drawable.setBounds((int) left, (int) top, (int) (left + iconInner), (int) (top + iconInner));
                drawable.draw(canvas);
            }
            index = next;
        }
        if (label != null) {
            float textX = 4.0f * scale + (types.size() * iconSize + iconMargin);
            float descent = paint.descent();
            float textY = markerHeight / 2.0f - (paint.ascent() + descent) / 2.0f;
            // A white stroke as wide as the margin is drawn first, then the dark fill over it,
            // giving the text a white halo.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(iconMargin);
            paint.setColor(Color.WHITE);
            canvas.drawText(label, textX, textY, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(-15658735);
            canvas.drawText(label, textX, textY, paint);
        }
        return new LabeledIcon(new BitmapDrawable(context.getResources(), bitmap), (iconSize / 2.0f + iconMargin) / markerWidth);
    }

    /**
     * Joins the number and the name with " · ", skipping nulls, and returns null when the result
     * is empty. Examples: 12 and null give "12"; null and null give null; an empty name with no
     * number also gives null.
     */
    public static final String personTitle(TrackedPerson person) {
        Integer number = person.number;
        String title = JoinUtils.joinToString(CollectionsKt.listOfNotNull(new String[]{number != null ? number.toString() : null, person.name}),
                " \u00b7 ", null, null, null, 62);
        if (title.length() == 0) {
            return null;
        }
        return title;
    }

    static float getFontScale(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        // Clamps the system font scale to 1.0-1.6, so icons grow with larger text but never
        // shrink. For example, 0.85 gives 1.0 and 2.0 gives 1.6.
        return Math.max(1.0f, Math.min(1.6f, fontScale));
    }

    /**
     * Draws a route-head icon on a 28-unit grid, scaled to a bitmap 39 dp times the font scale: a
     * disk of radius 12 units with a 60° notch, a white outline and a white dot. With angleDeg 90
     * the notch faces right. The canvas turns clockwise by angleDeg - 90, so bearing 180 turns it
     * 90° and the notch faces down.
     */
    private static final BitmapDrawable createHeadingIcon(Context context, int color, float angleDeg) {
        float density = context.getResources().getDisplayMetrics().density;
        int sizePx = (int) (MapOverlays.getFontScale(context) * density * 39.0f);
        float size = sizePx;
        float scale = size / 28.0f;
        Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float half = size / 2.0f;
        canvas.rotate(angleDeg - 90.0f, half, half);
        Path path = new Path();
        float center = 14.0f * scale;
        path.moveTo(center, center);
        float inset = 2.0f * scale;
        float far = 26.0f * scale;
        // The arc starts 30° past the +x axis and sweeps 300°. With the move to the center first
        // and the close, the path becomes a disk with a 60° wedge cut out around 0°, which is the
        // notch.
        path.arcTo(new RectF(inset, inset, far, far), 30.0f, 300.0f);
        path.close();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(2.5f * scale);
        paint.setColor(Color.WHITE);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        // The dot's radius equals the 2-unit inset, and it sits at (13, 7.5), above the center
        // before rotation.
        canvas.drawCircle(13.0f * scale, scale * 7.5f, inset, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Draws a person marker, sized in dp times the clamped font scale: a 30-unit numbered disk, or
     * a 14-unit dot when number is null. The current person also gets a halo, a finished person
     * gets a ring style, and everyone except the current person gets an opacity from fixQuality.
     */
    private static final BitmapDrawable createStopIcon(Context context, TrackedPerson person) {
        float density = context.getResources().getDisplayMetrics().density;
        float scale = MapOverlays.getFontScale(context) * density;
        Integer number = person.number;
        boolean isFinished = person.finished;
        boolean isOwn = person.current;
        boolean hasNumber = number != null;
        float diameter = (hasNumber ? 30.0f : 14.0f) * scale;
        float ringPadding;
        // Only a current person with a number gets the halo, which adds 7 units on each side.
        // Example: scale 2 gives diameter 60, padding 14 and an 88-px bitmap.
        if (isOwn && hasNumber) {
            ringPadding = 7.0f * scale;
        } else {
            ringPadding = 0.0f;
        }
        int size = (int) (2.0f * ringPadding + diameter);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float center = size / 2.0f;
        float radius = diameter / 2.0f;
        int color;
        // Without a number the fill is the grey fallback whatever colorIndex holds.
        if (!hasNumber) {
            color = -11645619;
        } else {
            Integer resolved = ColorUtils.resolveColor(person.colorIndex);
            if (resolved != null) {
                color = resolved;
            } else {
                color = -16745021;
            }
        }
        // Halo: the fill color at alpha 0x40 out to radius + 7 units, then a dark circle out to
        // radius + 3.5, over which the white disk is drawn.
        if (ringPadding > 0.0f) {
            paint.setColor(0xffffff & color | 0x40000000);
            canvas.drawCircle(center, center, ringPadding + radius, paint);
            paint.setColor(-14540254);
            canvas.drawCircle(center, center, 3.5f * scale + radius, paint);
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(center, center, radius, paint);
        // A finished person with a number gets a colored ring 3 units wide, centered at radius - 3
        // on the white disk. Everyone else gets a colored disk out to radius - 2, leaving a 2-unit
        // white rim, so a finished person without a number looks like the plain dot.
        if (isFinished && hasNumber) {
            paint.setStyle(Paint.Style.STROKE);
            float ringWidth = 3.0f * scale;
            paint.setStrokeWidth(ringWidth);
            paint.setColor(color);
            canvas.drawCircle(center, center, radius - ringWidth, paint);
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setColor(color);
            canvas.drawCircle(center, center, radius - 2.0f * scale, paint);
        }
        if (hasNumber) {
            // Finished markers keep the fill color for the number, since it sits on white; the
            // others pick dark or white text against the fill.
            if (!isFinished) {
                // Pick dark or white text by relative luminance of the fill
                double redLuminance = ColorUtils.linearize(color >> 16 & 0xff) * 0.2126;
                double redGreenLuminance = ColorUtils.linearize(color >> 8 & 0xff) * 0.7152 + redLuminance;
                if (ColorUtils.linearize(color & 0xff) * 0.0722 + redGreenLuminance > 0.4) {
                    color = -14540254;
                } else {
                    color = Color.WHITE;
                }
            }
            paint.setColor(color);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextAlign(Paint.Align.CENTER);
            String numText = String.valueOf(number);
            // Numbers with more than three digits use 10 units instead of 12; for example, 1234 is
            // drawn at 10 × scale.
            paint.setTextSize((numText.length() > 3 ? 10 : 12) * scale);
            float descent = paint.descent();
            canvas.drawText(numText, center, center - (paint.ascent() + descent) / 2.0f, paint);
        }
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        // Opacity applies only to persons other than the current one. fixQuality null or 2 stays
        // fully opaque (255), 1 gives 153 (60%), and any other value gives 82 (about 32%).
        if (!isOwn) {
            Integer consent = person.fixQuality;
            drawable.setAlpha(consent != null && consent.intValue() != 2 ? consent.intValue() == 1 ? 153 : 82 : 255);
        }
        return drawable;
    }

    /**
     * Rebuilds the person layer from persons. It drops current persons when hideOwn is set, groups
     * the rest into screen-space clusters of same-colored persons, then adds one marker per lone
     * person and one count badge per larger cluster. Clusters reflect the projection at the time
     * of the call; panning or zooming does not regroup them until the next call.
     */
    public static final void updatePersonMarkers(MapView mapView, MapLayer personLayer, List persons, boolean hideOwn,
            PersonInfoWindow infoWindow) {
        personLayer.items.clear();
        ArrayList visible = new ArrayList<>();
        Iterator iterator = persons.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // With hideOwn set, persons flagged current get no marker.
            if (((TrackedPerson) item).current && hideOwn) {
                continue;
            }
            visible.add(item);
        }
        // The cluster radius is 30 dp times the clamped font scale; density 2 and scale 1 give 60
        // px.
        float clusterBase = mapView.getContext().getResources().getDisplayMetrics().density * 30.0f;
        Context context = mapView.getContext();
        float clusterRadius = getFontScale(context) * clusterBase;
        // Each person is converted to pixel coordinates of the current projection, with the
        // projection's wrap flags applied on both axes.
        MapProjection projection = new MapProjection(mapView.getProjection());
        // Group persons of the same color whose screen positions are within the cluster radius
        ArrayList clusters = new ArrayList<>();
        int size = visible.size();
        int index = 0;
        while (index < size) {
            Object item = visible.get(index);
            index++;
            TrackedPerson person = (TrackedPerson) item;
            double lat = person.latitude;
            double lon = person.longitude;
            double worldSize = projection.worldSize;
            Point point = new Point();
            boolean wrapX = projection.wrapX;
            point.x = TileMath.toPixel(projection.adjustX(TileMath.longitudeToX(lon, worldSize, wrapX), wrapX));
            boolean wrapY = projection.wrapY;
            point.y = TileMath.toPixel(projection.adjustY(TileMath.latitudeToY(lat, worldSize, wrapY), wrapY));
            List found = null;
            int clusterCount = clusters.size();
            // Greedy first fit: a person joins the first cluster whose first member has the same
            // colorIndex and lies within the radius of that first member only. Members of one
            // cluster can therefore be up to twice the radius apart, and the result depends on the
            // order of persons.
            for (int clusterIndex = 0; clusterIndex < clusterCount; clusterIndex++) {
                List cluster = (List) clusters.get(clusterIndex);
                Point headPoint = (Point) ((QueuedItem) CollectionsKt.first(cluster)).second;
                if (Intrinsics.areEqual(((TrackedPerson) ((QueuedItem) CollectionsKt.first(cluster)).first).colorIndex, person.colorIndex)
                        && Math.hypot(headPoint.x - point.x, headPoint.y - point.y) < clusterRadius) {
                    found = cluster;
                    break;
                }
            }
            if (found != null) {
                found.add(new QueuedItem(person, point));
            } else {
                clusters.add(CollectionsKt.arrayListOf(new QueuedItem[]{new QueuedItem(person, point)}));
            }
        }
        // Clusters are emitted in the order given by PersonComparator tag 13, and later markers
        // draw over earlier ones.
        for (List cluster : (List<List>) CollectionsKt.sortedWith(clusters, new PersonComparator((byte) 13))) {
            if (cluster.size() == 1) {
                TrackedPerson person = (TrackedPerson) ((QueuedItem) cluster.get(0)).first;
                MapMarker marker = new MapMarker(mapView);
                double lat = person.latitude;
                Integer number = person.number;
                double lon = person.longitude;
                marker.position = new PointPair(lat, lon, 0.0d);
                if (marker.isInfoWindowShown()) {
                    marker.closeInfoWindow();
                    marker.showInfoWindow();
                }
                marker.bounds = new BoundingBox(lat, lon, lat, lon);
                marker.anchorU = 0.5f;
                marker.anchorV = 0.5f;
                Context iconContext = mapView.getContext();
                BitmapDrawable drawable = createStopIcon(iconContext, person);
                marker.icon = drawable;
                // Copies the icon's opacity to the marker, so the consent dimming also reaches the
                // marker itself.
                marker.alpha = drawable.getAlpha() / 255.0f;
                // id is the number as text, or null for a person without a number.
                marker.id = number != null ? number.toString() : null;
                String title = personTitle(person);
                if (title == null) {
                    title = mapView.getContext().getString(R.string.map_person_unknown);
                }
                marker.title = title;
                Context textContext = mapView.getContext();
                // The first snippet line is the timestamp in short time format, plus the finished
                // text for finished persons.
                String timeLine = DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(person.timestamp));
                if (person.finished) {
                    timeLine = timeLine + " \u00b7 " + textContext.getString(R.string.map_person_finished);
                }
                ArrayList lines = CollectionsKt.arrayListOf(new String[]{timeLine});
                Number consentValue = person.fixQuality;
                if (consentValue != null) {
                    int consent = consentValue.intValue();
                    // Consent code 1 maps to the organisers text, 2 to public, and anything else
                    // to none. The whole details line exists only when fixQuality is present.
                    String status = textContext.getString(consent != 1 ? consent != 2 ? R.string.map_person_consent_none : R.string.map_person_consent_public : R.string.map_person_consent_organisers);
                    // An approximate position appends the child note in parentheses.
                    if (person.approximate) {
                        String childNote = textContext.getString(R.string.map_person_child);
                        status = new StringBuilder(status).append(" (").append(childNote).append(")").toString();
                    }
                    ArrayList details = CollectionsKt.arrayListOf(new String[]{status});
                    if (person.hasWarning) {
                        details.add(textContext.getString(R.string.map_person_dnf));
                    }
                    String note = person.note;
                    if (note != null) {
                        details.add(textContext.getString(R.string.map_person_disqualified) + ": " + note);
                    }
                    Number battery = person.batteryLevel;
                    if (battery != null) {
                        details.add(textContext.getString(R.string.map_person_battery, Integer.valueOf(battery.intValue()))
                                + (person.charging ? " \u26a1" : ""));
                    }
                    lines.add(JoinUtils.joinToString(details, " \u00b7 ", null, null, null, 62));
                }
                // Lines are joined with "<br>", and SimpleLambda tag 12 is passed as the join's
                // per-item transform.
                marker.snippet = JoinUtils.joinToString(lines, "<br>", null, null, new SimpleLambda((byte) 12), 30);
                // A popup is attached only when an info window exists and the person has a number,
                // which becomes the marker's related object; otherwise no info window is assigned.
                if (infoWindow != null && number != null) {
                    marker.infoWindow = infoWindow;
                    marker.relatedObject = number;
                }
                marker.clickListener = new ClickHandler((byte) 4);
                personLayer.add(marker);
                continue;
            }
            ArrayList members = new ArrayList<>(CollectionHelper.collectionSizeOrDefault(cluster));
            Iterator memberIterator = cluster.iterator();
            while (memberIterator.hasNext()) {
                members.add((TrackedPerson) ((QueuedItem) memberIterator.next()).first);
            }
            MapMarker marker = new MapMarker(mapView);
            ArrayList latitudes = new ArrayList<>(CollectionHelper.collectionSizeOrDefault(members));
            int latCount = members.size();
            int latIndex = 0;
            while (latIndex < latCount) {
                Object member = members.get(latIndex);
                latIndex++;
                latitudes.add(Double.valueOf(((TrackedPerson) member).latitude));
            }
            // The badge sits at the plain arithmetic mean of the members' latitudes and
            // longitudes.
            double avgLat = CollectionsKt.averageOfDouble(latitudes);
            ArrayList longitudes = new ArrayList<>(CollectionHelper.collectionSizeOrDefault(members));
            int lonCount = members.size();
            int lonIndex = 0;
            while (lonIndex < lonCount) {
                Object member = members.get(lonIndex);
                lonIndex++;
                longitudes.add(Double.valueOf(((TrackedPerson) member).longitude));
            }
            double avgLon = CollectionsKt.averageOfDouble(longitudes);
            marker.position = new PointPair(avgLat, avgLon, 0.0d);
            if (marker.isInfoWindowShown()) {
                marker.closeInfoWindow();
                marker.showInfoWindow();
            }
            marker.bounds = new BoundingBox(avgLat, avgLon, avgLat, avgLon);
            marker.anchorU = 0.5f;
            marker.anchorV = 0.5f;
            Context iconContext = mapView.getContext();
            // The badge color follows the first member; by the clustering rule every member shares
            // that colorIndex.
            marker.icon = createClusterIcon(iconContext, members.size(), ((TrackedPerson) CollectionsKt.first(members)).colorIndex);
            // Names are listed in PersonComparator tag 12 order. Members with neither number nor
            // name add no title but still count toward the remainder.
            Iterable sorted = CollectionsKt.sortedWith(members, new PersonComparator((byte) 12));
            ArrayList titles = new ArrayList<>();
            for (TrackedPerson member : (Iterable<TrackedPerson>) sorted) {
                String title = personTitle(member);
                if (title != null) {
                    titles.add(title);
                }
            }
            // At most 15 names are listed, the rest is summarised as "+ N"
            int remaining = members.size() - Math.min(titles.size(), 15);
            // Example: 20 members with 18 titles show 15 names and "+ 5"; 4 members with 3 titles
            // show 3 names and "+ 1".
            marker.title = JoinUtils.joinToString(CollectionsKt.plus(CollectionsKt.take(titles, 15),
                    remaining > 0 ? CollectionsKt.listOf("+ " + remaining) : CollectionsKt.emptyList()), "\n", null, null, null, 62);
            // Cluster markers get click handler tag 2, while single persons get tag 4.
            marker.clickListener = new ClickHandler((byte) 2);
            personLayer.add(marker);
        }
        // One invalidate after all markers are added asks the view to redraw once.
        mapView.invalidate();
    }
}
