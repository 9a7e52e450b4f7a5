/*
 * Holds two groups of helpers, one for path geometry and one for JSON parsing. applyPathCommands
 * replays a list of PathCommand objects onto a PathHolder's android.graphics.Path, tracking the
 * current point, the last control point and the subpath start, and hands elliptical arcs to
 * appendArc. appendArc turns each arc into cubic Béziers and may call itself again with larger
 * radii. The parse methods turn JSON data into Contact, Checkpoint, RaceCategory, AlertItem and
 * RouteChange values; a null array gives an empty list, optional fields are normalized to null or
 * defaults, and time values are multiplied by 1000. parseAlerts hands each element to parseAlert,
 * and parseRouteChange rethrows JSON errors unchecked through sneakyThrow.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.ranges.IntRange;

public abstract class ParsingHelpers {
    /**
     * Appends an elliptical arc from the start point to the end point as cubic Béziers, in the
     * endpoint form SVG paths use; angleDegrees is the x-axis rotation in degrees. The path's current
     * point must already be the start point, since only cubicTo is called.
     */
    public static final void appendArc(PathHolder path, double startX, double startY, double endX, double endY, double rx, double ry, double angleDegrees, boolean largeArc, boolean sweep) {
        // Degrees to radians: 90 gives about 1.5708.
        double angleRadians = angleDegrees / 180.0 * 3.141592653589793;
        double cosAngle = Math.cos(angleRadians);
        double sinAngle = Math.sin(angleRadians);
        // Rotating by the negative angle and dividing by the radii maps the ellipse onto a unit
        // circle; with angle 0, rx = 2 and ry = 1, the point (4, 3) becomes (2, 3).
        double startUnitX = (startX * cosAngle + startY * sinAngle) / rx;
        double startUnitY = (startX * (-sinAngle) + startY * cosAngle) / ry;
        double endUnitX = (endX * cosAngle + endY * sinAngle) / rx;
        double endUnitY = (endX * (-sinAngle) + endY * cosAngle) / ry;
        double chordX = startUnitX - endUnitX;
        double chordY = startUnitY - endUnitY;
        double midX = (startUnitX + endUnitX) / (double) 2;
        double midY = (startUnitY + endUnitY) / (double) 2;
        double chordSquared = chordX * chordX + chordY * chordY;
        // Endpoints that coincide after mapping leave no chord, so nothing is appended.
        if (chordSquared == 0) {
            return;
        }
        // In unit-circle space the center lies sqrt(1/chordSquared - 1/4) chord lengths from the chord
        // midpoint; the two ends of a diameter give chordSquared = 4 and discriminant = 0.
        double discriminant = (1 / chordSquared) - 0.25;
        // A chord longer than the diameter means the radii are too small. They are scaled by a
        // little more than half the chord and the arc is retried: chordSquared = 16 gives adjust of about
        // 2.00001 and a retry with chordSquared just under 4.
        if (discriminant < 0) {
            double adjust = (float) (Math.sqrt(chordSquared) / 1.99999);
            appendArc(path, startX, startY, endX, endY, rx * adjust, ry * adjust, angleDegrees, largeArc, sweep);
            return;
        }
        double centerOffset = Math.sqrt(discriminant);
        double sdx = centerOffset * chordX;
        double sdy = centerOffset * chordY;
        double cx;
        double cy;
        // (-sdy, sdx) is the chord turned a quarter turn, so the center lies on the chord's
        // perpendicular bisector; largeArc == sweep picks one side and the other case the mirror
        // side. With unit endpoints (1, 0) and (-1, 0) the discriminant is 0 and both choices give
        // the center (0, 0).
        if (largeArc == sweep) {
            cx = midX - sdy;
            cy = midY + sdx;
        } else {
            cx = midX + sdy;
            cy = midY - sdx;
        }

        // Angles are measured in unit-circle space, where they equal the ellipse's parameter
        // angles used below.
        double eta0 = Math.atan2(startUnitY - cy, startUnitX - cx);
        double sweepAngle = Math.atan2(endUnitY - cy, endUnitX - cx) - eta0;
        // A sweep whose sign disagrees with the sweep flag is moved by a full turn: -π/2 with
        // sweep true becomes 3π/2, and π/2 with sweep false becomes -3π/2.
        if (sweep != sweepAngle >= 0) {
            if (sweepAngle > 0) {
                sweepAngle -= 6.283185307179586;
            } else {
                sweepAngle += 6.283185307179586;
            }
        }
        // The center goes back to path space by scaling with the radii and rotating by the
        // positive angle, the inverse of the mapping at the top.
        double scaledCx = rx * cx;
        double scaledCy = ry * cy;
        double centerX = scaledCx * cosAngle - scaledCy * sinAngle;
        double centerY = scaledCx * sinAngle + scaledCy * cosAngle;
        // One segment per eighth of a turn or part of one: a sweep of π/2 gives 2 segments and
        // 3π/2 gives 6; a zero sweep gives no segments and appends nothing.
        int segments = (int) Math.ceil(Math.abs(sweepAngle * 4 / 3.141592653589793));

        double sinTheta = Math.sin(angleRadians);
        double cosTheta = Math.cos(angleRadians);

        double p1x = startX;
        double p1y = startY;

        // ep1 is the ellipse's derivative at eta0, the tangent along which the first control point
        // of a segment is placed.
        double ep1x = -rx * cosTheta * Math.sin(eta0) - ry * sinTheta * Math.cos(eta0);
        double ep1y = -rx * sinTheta * Math.sin(eta0) + ry * cosTheta * Math.cos(eta0);

        double angleIncr = sweepAngle / segments;

        // Each segment is approximated by one cubic Bézier curve.
        for (int i = 0; i < segments; i++) {
            double eta1 = eta0 + angleIncr;

            double sinEta1 = Math.sin(eta1);
            double cosEta1 = Math.cos(eta1);

            double p2x = centerX + rx * cosTheta * cosEta1 - ry * sinTheta * sinEta1;
            double p2y = centerY + rx * sinTheta * cosEta1 + ry * cosTheta * sinEta1;

            double ep2x = -rx * cosTheta * sinEta1 - ry * sinTheta * cosEta1;
            double ep2y = -rx * sinTheta * sinEta1 + ry * cosTheta * cosEta1;

            double delta = eta1 - eta0;
            double tanHalfDelta = Math.tan(delta / 2);
            // alpha sets how far the control points sit along the tangents; for a full segment of
            // delta = π/4, tan(π/8) ≈ 0.414 gives alpha ≈ 0.265.
            double alpha = Math.sin(delta) * (Math.sqrt(tanHalfDelta * 3 * tanHalfDelta + 4) - 1) / 3;

            double q1x = p1x + alpha * ep1x;
            double q1y = p1y + alpha * ep1y;
            double q2x = p2x - alpha * ep2x;
            double q2y = p2y - alpha * ep2y;

            path.internalPath.cubicTo((float) q1x, (float) q1y, (float) q2x, (float) q2y, (float) p2x, (float) p2y);

            // The segment's end point and tangent become the next segment's start, so consecutive
            // curves meet with matching tangents.
            p1x = p2x;
            p1y = p2y;

            eta0 = eta1;

            ep1x = ep2x;
            ep1y = ep2y;
        }
    }

    /**
     * Absent keys and JSON null both give null; a present value that optInt cannot convert to a
     * number gives 0.
     */
    public static final Integer optIntOrNull(JSONObject json, String key) {
        return json.has(key) && !json.isNull(key) ? json.optInt(key) : null;
    }

    /**
     * A null array gives an empty list; each element must be a JSONObject or getJSONObject throws
     * JSONException. Missing text fields become empty strings through optString.
     */
    public static final List<Contact> parseContacts(JSONArray json) throws JSONException {
        if (json == null) return CollectionsKt.emptyList();
        IntRange indices = RangesKt.until(0, json.length());
        ArrayList<Contact> result = new ArrayList<Contact>(CollectionHelper.collectionSizeOrDefault(indices));
        var iterator = indices.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return result;
            }
            JSONObject contactJson = json.getJSONObject(iterator.nextInt());

            String name = contactJson.optString("jmeno");
            String phone = contactJson.optString("telefon");
            // isNull is also true for a missing key, so an absent, null or empty "mail" ends as
            // null.
            String email = contactJson.isNull("mail") ? null : contactJson.optString("mail");
            if (email != null && email.length() == 0) email = null;
            String details = contactJson.optString("popis");
            String detailsEn = contactJson.optString("popis_en");
            String roleName = contactJson.optString("typ");
            // A role outside Contact.TYPES falls back to "obecne".
            if (!Contact.TYPES.contains(roleName)) roleName = null;
            if (roleName == null) roleName = "obecne";

            result.add(new Contact(name, phone, email, details, detailsEn, roleName));
        }
    }

    /**
     * Only "lat" and "lon" are required, through getDouble; "typ" defaults to "kontrola", "casova"
     * to false, and "radius" may be null.
     */
    public static final List<Checkpoint> parseCheckpoints(JSONArray json) throws JSONException {
        if (json == null) return CollectionsKt.emptyList();
        IntRange indices = RangesKt.until(0, json.length());
        ArrayList<Checkpoint> result = new ArrayList<Checkpoint>(CollectionHelper.collectionSizeOrDefault(indices));
        var iterator = indices.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return result;
            }
            JSONObject checkpointJson = json.getJSONObject(iterator.nextInt());

            JSONArray routesJson = checkpointJson.optJSONArray("trate");

            String name = checkpointJson.optString("nazev");
            String type = checkpointJson.optString("typ", "kontrola");
            boolean isTimed = checkpointJson.optBoolean("casova", false);
            double lat = checkpointJson.getDouble("lat");
            double lon = checkpointJson.getDouble("lon");
            Integer radius = optIntOrNull(checkpointJson, "radius");
            String desc = checkpointJson.optString("popis");
            String descEn = checkpointJson.optString("popis_en");
            String image = checkpointJson.isNull("obrazek") ? null : checkpointJson.optString("obrazek");
            if (image != null && image.length() == 0) image = null;
            String imageUrl = checkpointJson.isNull("url") ? null : checkpointJson.optString("url");
            if (imageUrl != null && imageUrl.length() == 0) imageUrl = null;

            // Without a "trate" array the range is empty, so routesJson is never read while null.
            IntRange routeRange = RangesKt.until(0, routesJson != null ? routesJson.length() : 0);
            ArrayList<String> routes = new ArrayList<String>(CollectionHelper.collectionSizeOrDefault(routeRange));
            var routeIterator = routeRange.iterator();
            while (true) {
                if (!routeIterator.hasNext()) {
                    break;
                }
                routes.add(routesJson.getString(routeIterator.nextInt()));
            }

            Long endTimestamp = null;
            // The end time stays null unless the key is present and not null; a value of 5 becomes
            // 5000.
            if (checkpointJson.has("konec_utc") && !checkpointJson.isNull("konec_utc")) {
                endTimestamp = 1000 * checkpointJson.getLong("konec_utc");
            }

            JSONArray typesJson = checkpointJson.optJSONArray("typy");
            List checkpointTypes;
            if (typesJson != null) {
                IntRange typeRange = RangesKt.until(0, typesJson.length());
                ArrayList<String> typesRaw = new ArrayList<String>(CollectionHelper.collectionSizeOrDefault(typeRange));
                var typeIterator = typeRange.iterator();
                while (true) {
                    if (!typeIterator.hasNext()) {
                        break;
                    }
                    typesRaw.add(typesJson.getString(typeIterator.nextInt()));
                }
                // Type names outside Checkpoint.TYPES are dropped; the rest keep their order and
                // any duplicates.
                ArrayList<String> allowedTypes = new ArrayList<String>();

                for (String typeName : typesRaw) {
                    if (Checkpoint.TYPES.contains(typeName)) {
                        allowedTypes.add(typeName);
                    }
                }
                checkpointTypes = allowedTypes;
            } else {
                checkpointTypes = CollectionsKt.emptyList();
            }

            result.add(
                    new Checkpoint(name, type, isTimed, lat, lon, radius, desc, descEn, image, imageUrl, routes,
                            checkpointTypes,
                            endTimestamp));
        }
    }

    /**
     * Each category needs a "url", or getString throws; a missing "version" becomes 0 through
     * optLong, and "styl" may be null.
     */
    public static final List<RaceCategory> parseCategories(JSONArray json) throws JSONException {
        if (json == null) return CollectionsKt.emptyList();
        IntRange indices = RangesKt.until(0, json.length());
        ArrayList<RaceCategory> result = new ArrayList<RaceCategory>(CollectionHelper.collectionSizeOrDefault(indices));
        var iterator = indices.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return result;
            }
            JSONObject categoryJson = json.getJSONObject(iterator.nextInt());

            JSONArray entryFees = categoryJson.optJSONArray("startovne");

            GpxFile specification = new GpxFile(Objects.requireNonNull(categoryJson.getString("url")),
                    categoryJson.optLong("version"));

            IntRange feeRange = RangesKt.until(0, entryFees != null ? entryFees.length() : 0);
            ArrayList<String> feeStrings = new ArrayList<String>(CollectionHelper.collectionSizeOrDefault(feeRange));
            var feeIterator = feeRange.iterator();
            while (true) {
                if (!feeIterator.hasNext()) {
                    break;
                }
                feeStrings.add(entryFees.getString(feeIterator.nextInt()));
            }

            Integer themeId = optIntOrNull(categoryJson, "styl");

            result.add(new RaceCategory(specification, feeStrings, themeId));
        }
    }

    /**
     * Unlike the other parsers, a null array yields a new empty ArrayList through an empty index
     * range rather than emptyList().
     */
    public static final ArrayList<AlertItem> parseAlerts(JSONArray json) throws JSONException {
        IntRange indices = RangesKt.until(0, json != null ? json.length() : 0);
        ArrayList<AlertItem> result = new ArrayList<AlertItem>(CollectionHelper.collectionSizeOrDefault(indices));
        var iterator = indices.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return result;
            }
            JSONObject alertJson = json.getJSONObject(iterator.nextInt());

            result.add(parseAlert(alertJson));
        }
    }

    /**
     * Declares no checked exceptions: a JSONException from a missing "id" or "na_startovne" is
     * rethrown unchanged through sneakyThrow. Without "moznosti" the options list is empty, and
     * without a "zadost" object the request is null.
     */
    public static final RouteChange parseRouteChange(JSONObject json) {
        try {
            JSONArray actionsJson = json.optJSONArray("moznosti");

            IntRange actionRange = RangesKt.until(0, actionsJson != null ? actionsJson.length() : 0);
            ArrayList<CourseOption> actions = new ArrayList<CourseOption>(CollectionHelper.collectionSizeOrDefault(actionRange));

            var iterator = actionRange.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                JSONObject actionJson = actionsJson.getJSONObject(iterator.nextInt());

                int id = actionJson.getInt("id");
                String name = actionJson.optString("nazev");

                actions.add(new CourseOption(id, name));
            }

            JSONObject requestJson = json.optJSONObject("zadost");
            ChangeRequest request = null;
            if (requestJson != null) {
                int toCourseId = requestJson.getInt("na_startovne");
                String toCourse = requestJson.optString("na");
                // A missing "time" gives 0.
                long time = 1000 * requestJson.optLong("time");
                request = new ChangeRequest(toCourseId, time, toCourse);
            }

            return new RouteChange(actions, request);
        } catch (Throwable thrown) {
            // sneakyThrow throws before it can return, so this throw only ends the method
            // formally.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Requires "id" and "text"; "startovne", "lat" and "lon" each become null when null or
     * missing, independently, and a missing "time" gives 0.
     */
    public static final AlertItem parseAlert(JSONObject json) throws JSONException {
        return new AlertItem(json.getInt("id"),
                json.isNull("startovne") ? null : json.getString("startovne"),
                Objects.requireNonNull(json.getString("text")),
                json.isNull("lat") ? null : Double.valueOf(json.getDouble("lat")),
                json.isNull("lon") ? null : Double.valueOf(json.getDouble("lon")),
                1000 * json.optLong("time")
        );
    }

    // Replays the commands onto the path, tracking the last control point for reflected curves.
    public static final void applyPathCommands(List nodes, PathHolder path) {
        PathCommand prevCmd;
        float currentX;
        float currentY;

        // The path is rewound, so each call rebuilds it from the commands alone.
        Path composePath = path.internalPath;
        Path.FillType oldFillType = composePath.getFillType();
        // Any fill type other than EVEN_ODD comes back as WINDING.
        boolean evenOdd = oldFillType == Path.FillType.EVEN_ODD;
        composePath.rewind();
        // The fill rule survives the rewind.
        composePath.setFillType(evenOdd ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);

        // At i = 0 prevCmd is the first command itself, so a leading reflective command tests its
        // own isCurve or isQuad flag; with an empty list the loop does not run.
        if (nodes.isEmpty()) {
            prevCmd = CloseCommand.INSTANCE;
        } else {
            prevCmd = (PathCommand) nodes.get(0);
        }
        // Relative commands before any move start from the origin.
        currentY = 0.0F;
        currentX = 0.0F;
        float controlX = 0.0F;
        float controlY = 0.0F;
        float moveToX = 0.0F;
        float moveToY = 0.0F;
        for (int i = 0; i < nodes.size(); ++i) {
            PathCommand cmd = (PathCommand) nodes.get(i);
            // Closing returns both the current and the control point to the last move's point.
            if (cmd instanceof CloseCommand) {
                composePath.close();
                controlX = moveToX;
                currentX = controlX;
                controlY = moveToY;
                currentY = controlY;
            } else if (cmd instanceof RelativeMoveCommand) {
                // Example: from (10, 5), dx = 3 and dy = -2 give (13, 3), which also becomes the
                // new subpath start.
                currentX += ((RelativeMoveCommand) cmd).dx;
                currentY += ((RelativeMoveCommand) cmd).dy;
                composePath.rMoveTo(((RelativeMoveCommand) cmd).dx, ((RelativeMoveCommand) cmd).dy);
                moveToX = currentX;
                moveToY = currentY;
            } else if (cmd instanceof MoveCommand) {
                currentX = ((MoveCommand) cmd).x;
                currentY = ((MoveCommand) cmd).y;
                composePath.moveTo(currentX, currentY);
                moveToY = currentY;
                moveToX = currentX;
            } else if (cmd instanceof RelativeLineCommand) {
                // Line commands leave the control point unchanged.
                composePath.rLineTo(((RelativeLineCommand) cmd).dx, ((RelativeLineCommand) cmd).dy);
                currentX += ((RelativeLineCommand) cmd).dx;
                currentY += ((RelativeLineCommand) cmd).dy;
            } else if (cmd instanceof LineCommand) {
                currentY = ((LineCommand) cmd).y;
                currentX = ((LineCommand) cmd).x;
                composePath.lineTo(currentX, currentY);
            } else if (cmd instanceof RelativeHorizontalCommand) {
                composePath.rLineTo(((RelativeHorizontalCommand) cmd).dx, 0.0F);
                currentX += ((RelativeHorizontalCommand) cmd).dx;
            } else if (cmd instanceof HorizontalCommand) {
                currentX = ((HorizontalCommand) cmd).x;
                composePath.lineTo(currentX, currentY);
            } else if (cmd instanceof RelativeVerticalCommand) {
                composePath.rLineTo(0.0F, ((RelativeVerticalCommand) cmd).dy);
                currentY += ((RelativeVerticalCommand) cmd).dy;
            } else if (cmd instanceof VerticalCommand) {
                currentY = ((VerticalCommand) cmd).y;
                composePath.lineTo(currentX, currentY);
            } else if (cmd instanceof RelativeCurveCommand) {
                RelativeCurveCommand curve = (RelativeCurveCommand) cmd;
                composePath.rCubicTo(curve.dx1, curve.dy1, curve.dx2, curve.dy2, curve.dx3, curve.dy3);
                // The second control point is kept in absolute coordinates for a following
                // reflective curve.
                controlX = curve.dx2 + currentX;
                controlY = curve.dy2 + currentY;
                currentX += curve.dx3;
                currentY += curve.dy3;
            } else if (cmd instanceof CurveCommand) {
                CurveCommand curve = (CurveCommand) cmd;
                composePath.cubicTo(curve.x1, curve.y1, curve.x2, curve.y2, curve.x3, curve.y3);
                controlX = curve.x2;
                controlY = curve.y2;
                currentX = curve.x3;
                currentY = curve.y3;
            } else if (cmd instanceof RelativeReflectiveCurveCommand) {
                float reflectX;
                float reflectY;
                // After a curve, the first control point mirrors the last one about the current
                // point: current (10, 10) and control (8, 6) give the relative offset (2, 4);
                // otherwise it coincides with the current point.
                if (prevCmd.isCurve) {
                    reflectX = currentX - controlX;
                    reflectY = currentY - controlY;
                } else {
                    reflectX = 0.0F;
                    reflectY = 0.0F;
                }
                RelativeReflectiveCurveCommand curve = (RelativeReflectiveCurveCommand) cmd;
                composePath.rCubicTo(reflectX, reflectY, curve.dx1, curve.dy1, curve.dx2, curve.dy2);
                controlX = curve.dx1 + currentX;
                controlY = curve.dy1 + currentY;
                currentX += curve.dx2;
                currentY += curve.dy2;
            } else if (cmd instanceof ReflectiveCurveCommand) {
                if (prevCmd.isCurve) {
                    // The mirrored control point is written into currentX/currentY and used as
                    // cubicTo's first control point; the same (10, 10) and (8, 6) give (12, 14).
                    // Both are then replaced by the curve's end point.
                    currentX = currentX * 2 - controlX;
                    currentY = currentY * 2 - controlY;
                }
                ReflectiveCurveCommand curve = (ReflectiveCurveCommand) cmd;
                composePath.cubicTo(currentX, currentY, curve.x1, curve.y1, curve.x2, curve.y2);
                controlX = curve.x1;
                controlY = curve.y1;
                currentX = curve.x2;
                currentY = curve.y2;
            } else if (cmd instanceof RelativeQuadTo) {
                RelativeQuadTo quad = (RelativeQuadTo) cmd;
                composePath.rQuadTo(quad.dx1, quad.dy1, quad.dx2, quad.dy2);
                controlX = quad.dx1 + currentX;
                controlY = quad.dy1 + currentY;
                currentX += quad.dx2;
                currentY += quad.dy2;
            } else if (cmd instanceof QuadCommand) {
                QuadCommand quad = (QuadCommand) cmd;
                currentY = quad.y2;
                currentX = quad.x2;
                controlY = quad.y1;
                controlX = quad.x1;
                composePath.quadTo(controlX, controlY, currentX, currentY);
            } else if (cmd instanceof RelativeReflectiveQuadCommand) {
                float reflectX;
                float reflectY;
                if (prevCmd.isQuad) {
                    reflectX = currentX - controlX;
                    reflectY = currentY - controlY;
                } else {
                    reflectX = 0.0F;
                    reflectY = 0.0F;
                }
                RelativeReflectiveQuadCommand quad = (RelativeReflectiveQuadCommand) cmd;
                composePath.rQuadTo(reflectX, reflectY, quad.dx, quad.dy);
                // The reflected control point is stored so a following reflective quad can mirror
                // it again.
                controlX = reflectX + currentX;
                controlY = reflectY + currentY;
                currentX += quad.dx;
                currentY += quad.dy;
            } else if (cmd instanceof ReflectiveQuadCommand) {
                if (prevCmd.isQuad) {
                    currentX = currentX * 2 - controlX;
                    currentY = currentY * 2 - controlY;
                }
                ReflectiveQuadCommand quad = (ReflectiveQuadCommand) cmd;
                composePath.quadTo(currentX, currentY, quad.x, quad.y);
                controlY = currentY;
                currentY = quad.y;
                controlX = currentX;
                currentX = quad.x;
            } else if (cmd instanceof RelativeArcCommand) {
                RelativeArcCommand arcCmd = (RelativeArcCommand) cmd;
                // controlX/controlY hold the arc's absolute end point here, so after an arc the
                // control point equals the current point.
                controlX = arcCmd.arcStartDx + currentX;
                controlY = arcCmd.arcStartDy + currentY;
                appendArc(path, currentX, currentY, controlX, controlY, arcCmd.horizontalRadius, arcCmd.verticalRadius, arcCmd.theta, arcCmd.isMoreThanHalf, arcCmd.isPositiveArc);
                currentX = controlX;
                currentY = controlY;
            } else {
                // Any other command type calls CoroutineErrors.unreachable and returns, leaving
                // the path built up to the previous command.
                if (!(cmd instanceof ArcCommand)) {
                    CoroutineErrors.unreachable();
                    return;
                }
                ArcCommand arcCmd = (ArcCommand) cmd;
                controlY = arcCmd.arcStartY;
                controlX = arcCmd.arcStartX;
                appendArc(path, currentX, currentY, controlX, controlY, arcCmd.horizontalRadius, arcCmd.verticalRadius, arcCmd.theta, arcCmd.isMoreThanHalf, arcCmd.isPositiveArc);
                currentY = controlY;
                currentX = controlX;
            }
            // The next reflective command checks this command's isCurve or isQuad flag.
            prevCmd = cmd;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
