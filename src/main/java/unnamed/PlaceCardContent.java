/*
 * Composes the place card as one column: the title, one line of facts joined by a middle dot, the
 * description, the picture when details holds one, then a row of buttons. details is read during
 * composition, so a picture stored there later recomposes the card. now comes from the caller, so
 * the open or closed wording changes only when a new now is passed.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.platform.UriHandler;

import java.text.DateFormat;
import java.util.Date;

import cz.dalnotor.trasch.R;

import kotlin.jvm.functions.Function0;

/**
 * The card of a place: name, types, description (Czech or English), radius, whether it is timed,
 * until when it is open, its picture once loaded and its web link; the button closes the card.
 */
public final class PlaceCardContent implements ScopedComposable {
    public final Checkpoint place;
    public final String typesText;
    public final boolean czech;
    public final long now;
    public final MutableState details;
    public final Function0 onDismiss;
    public final UriHandler linkOpener;

    public PlaceCardContent(Checkpoint place, String typesText, boolean czech, long now, MutableState details, Function0 onDismiss,
            UriHandler linkOpener) {
        this.place = place;
        this.typesText = typesText;
        this.czech = czech;
        this.now = now;
        this.details = details;
        this.onDismiss = onDismiss;
        this.linkOpener = linkOpener;
    }

    @Override
    public Object compose(Object scope, Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        TypeScale type = Theme.typeScale(composer);
        Layouts.cardColumn(composer);
        Layouts.text(place.name, type.titleMedium, composer);
        // English is used only when czech is false and descriptionEn is non-empty. For example, a
        // non-Czech reader with an empty descriptionEn still gets description.
        String description = czech || place.descriptionEn.isEmpty() ? place.description : place.descriptionEn;
        StringBuilder facts = new StringBuilder(typesText);
        if (place.radius != null) {
            append(facts, StringResources.format(R.string.map_place_radius, new Object[]{place.radius}, composer));
        }
        if (place.timed) {
            append(facts, StringResources.get(R.string.map_place_timed, composer));
        }
        if (place.expiresAt != null) {
            // A place whose expiresAt equals now already counts as closed. Otherwise the closing
            // time is formatted in the default locale's short time style.
            append(facts, now >= place.expiresAt ? StringResources.get(R.string.map_place_closed, composer)
                    : StringResources.format(R.string.map_place_open_until,
                            new Object[]{DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(place.expiresAt))}, composer));
        }
        Layouts.text(facts.toString(), type.smallText, composer);
        Layouts.text(description, type.bodyMedium, composer);
        ImageBitmap picture = (ImageBitmap) details.getValue();
        if (picture != null) {
            // Each branch opens a replace group with its own key, so Compose keeps the image's
            // slots apart from the empty branch when the picture arrives.
            composer.startReplaceGroup(-1203391122);
            Images.bitmapImage(picture, place.name, Sizing.FILL_MAX_WIDTH, 1.0f, composer, 0, 216);
        } else {
            composer.startReplaceGroup(-1203391123);
        }
        composer.endReplaceGroup();
        Layouts.row(composer);
        String url = place.imageUrl;
        if (url != null) {
            composer.startReplaceGroup(-1203391124);
            Controls.textButton(StringResources.get(R.string.map_place_link, composer), true, (Function0) () -> {
                linkOpener.openUri(url);
                return kotlin.Unit.INSTANCE;
            }, composer);
        } else {
            composer.startReplaceGroup(-1203391125);
        }
        composer.endReplaceGroup();
        Controls.textButton(StringResources.get(R.string.map_close, composer), true, onDismiss, composer);
        composer.end(true);
        composer.end(true);
        return kotlin.Unit.INSTANCE;
    }

    private static void append(StringBuilder text, String part) {
        // The separator goes only between parts: an empty typesText gives the first fact no
        // leading dot, while "A" followed by "B" gives "A · B".
        text.append(text.length() == 0 ? "" : " · ").append(part);
    }
}
