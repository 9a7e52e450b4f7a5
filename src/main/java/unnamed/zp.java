package unnamed;

import com.google.android.datatransport.cct.CCTDestination;

import java.util.Set;

/** A CCT destination: end point and API key; d is CCT's set of supported encodings. */
public final class zp {
    public static final Set d = CCTDestination.INSTANCE.getSupportedEncodings();
    public final String a;
    public final String b;

    public zp(String endPoint, String apiKey) {
        this.a = endPoint;
        this.b = apiKey;
    }
}
