package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

/** kotlinx system properties (obfuscated name): a is the processor count. */
public abstract class eh2 {
    public static final int a = SystemPropsKt.getAVAILABLE_PROCESSORS();
}
