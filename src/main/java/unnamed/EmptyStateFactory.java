package unnamed;

/**
 * Stateless factory: every instance is equal to every other and hashes to 0.
 */
public final class EmptyStateFactory implements SpecFactory
{
    @Override
    public final boolean equals(Object obj)
    {
        return obj instanceof EmptyStateFactory;
    }

    @Override
    public final int hashCode()
    {
        return 0;
    }

    @Override
    public final VectorizedSpec create(ValueConverter density)
    {
        return new ImmediateSpec();
    }
}
