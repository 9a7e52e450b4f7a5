package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

/** The scaffold's content padding as the content lambdas get it. */
public interface PaddingSpec extends PaddingValues {
}
