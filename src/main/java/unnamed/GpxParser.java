/*
 * Reads a GPX stream once through Android's pull parser and adds a LatLng for each trkpt or rtept
 * start tag, skipping all other elements.
 */
package unnamed;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/** The points of a GPX file's tracks and routes (trkpt, rtept), in file order. */
public final class GpxParser {
    private GpxParser() {
    }

    public static ArrayList<LatLng> parse(InputStream stream) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        // A null encoding lets the parser detect it from the document.
        parser.setInput(stream, null);
        ArrayList<LatLng> points = new ArrayList<>();
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && ("trkpt".equals(parser.getName()) || "rtept".equals(parser.getName()))) {
                // A missing or non-numeric lat or lon makes parseDouble throw out of parse.
                points.add(new LatLng(Double.parseDouble(parser.getAttributeValue(null, "lat")),
                        Double.parseDouble(parser.getAttributeValue(null, "lon"))));
            }
        }
        return points;
    }
}
