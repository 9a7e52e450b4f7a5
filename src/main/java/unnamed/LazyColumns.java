package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListStateKt;

import kotlin.jvm.functions.Function1;

/** LazyColumn and its scroll state; the unnamed arguments are left at LazyColumn's defaults. */
public final class LazyColumns {
    private LazyColumns() {
    }

    /** rememberLazyListState(), scrolled to the top at first. */
    public static ListScrollState rememberLazyListState(Composer composer) {
        return new ListScrollState(LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3));
    }

    public static void LazyColumn(androidx.compose.ui.Modifier modifier, ListScrollState state, PaddingValues contentPadding,
            Arrangement.Vertical verticalArrangement, Object unused4, Object unused5, boolean reverseLayout,
            Object unused7, Callback content, Composer composer, int changed) {
        // Defaults: horizontalAlignment (bit 5), flingBehavior (bit 6), overscrollEffect (bit 8).
        LazyDslKt.LazyColumn(modifier, state.real, contentPadding, reverseLayout, verticalArrangement, null, null, true,
                null, new ListContent(content), composer, changed, 352);
    }

    /** The list content as LazyColumn takes it: the project content filling a {@link Builder} around the scope. */
    static final class ListContent implements Function1<LazyListScope, kotlin.Unit> {
        final Callback content;

        ListContent(Callback content) {
            this.content = content;
        }

        @Override
        public kotlin.Unit invoke(LazyListScope scope) {
            content.invoke(new Builder(scope));
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ListContent && ((ListContent) other).content == content;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(content);
        }
    }
}
