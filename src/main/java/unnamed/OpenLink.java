package unnamed;

import androidx.compose.ui.platform.UriHandler;

import kotlin.jvm.functions.Function0;

/** The map tiles' credits: kind 0 (the logo) opens Mapy.com, 1 (the attribution) its copyright page. */
public final class OpenLink implements Function0 {
    public final UriHandler linkOpener;
    public final byte kind;

    public OpenLink(UriHandler linkOpener, byte kind) {
        this.linkOpener = linkOpener;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        linkOpener.openUri(kind == 0 ? "https://mapy.com/" : "https://api.mapy.com/copyright");
        return kotlin.Unit.INSTANCE;
    }
}
