/*
 * An animation spec whose create returns a new ImmediateSpec for any converter; every SnapSpec
 * equals every other and all hash to 0.
 */
package unnamed;

import androidx.compose.animation.core.TwoWayConverter;

public final class SnapSpec implements SpecFactory
{
    @Override
    public final boolean equals(Object other)
    {
        return other instanceof SnapSpec;
    }

    @Override
    public final int hashCode()
    {
        return 0;
    }

    @Override
    public final VectorizedSpec create(TwoWayConverter converter)
    {
        return new ImmediateSpec();
    }
}
