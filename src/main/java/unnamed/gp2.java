package unnamed;

import android.content.Context;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Priority;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public final class gp2 {
    /**
     * Volatile so that the unlocked reads in a() and b() see a fully published instance.
     */
    public static volatile o60 e;
    public final tx a;
    public final tx b;
    public final y70 c;
    public final al d;

    public gp2(
                     tx eventClock,
                     tx uptimeClock,
                     y70 schemaManager,
                     al uploader,
                     z5 executorOwner) {
        this.a = eventClock;
        this.b = uptimeClock;
        this.c = schemaManager;
        this.d = uploader;
        // The task is queued on the owner's executor as soon as the object is built.
        Executor executor = (Executor) executorOwner.J;
        x6 task = new x6(executorOwner, (byte) 15);
        executor.execute(task);
    }

    /**
     * When b() has not run, dj.j is called and null is returned if it returns.
     */
    public static gp2 a() {
        o60 instance = e;
        if (instance != null) {
            return (gp2) instance.N.get();
        }

        dj.j("Not initialized!");
        return null;
    }

    /**
     * Double-checked locking: only the first call's context is used, and later calls do nothing.
     */
    public static void b(Context context) {
        if (e == null) {
            synchronized (gp2.class) {
                if (e == null) {
                    x8 builder = new x8();
                    // A null context throws here, before e is set.
                    Objects.requireNonNull(context);
                    builder.a = context;
                    e = builder.b();
                }
            }
        }
    }

    public final sf2 c(zp target) {
        Set encodings;
        // A null target takes the else branch but then fails at target.a.
        if (target instanceof zp) {
            encodings = Collections.unmodifiableSet(zp.d);
        } else {
            encodings = Collections.singleton(Encoding.of("proto"));
        }

        String address = target.a;
        String suffix = target.b;
        if (suffix == null) {
            suffix = "";
        }

        // Address "a" with a null suffix gives the UTF-8 bytes of "1$a\".
        byte[] bytes = ("1$" + address + "\\" + suffix).getBytes(Charset.forName("UTF-8"));
        Priority defaultOption = Priority.DEFAULT;
        wl backendInfo = new wl("cct", bytes, defaultOption);
        return new sf2(encodings, backendInfo, this, (byte) 3);
    }
}
