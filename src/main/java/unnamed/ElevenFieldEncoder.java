/*
 * A single shared ObjectEncoder whose encode throws the unsupported-type EncodingException for any
 * value given to it. When the class loads, its static block runs a chain of eleven descriptor
 * steps through DescriptorBuilder.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class ElevenFieldEncoder implements ObjectEncoder {

	/**
	 * Only this shared instance exists; loading the class through it also runs the static chain.
	 */
	public static final ElevenFieldEncoder INSTANCE = new ElevenFieldEncoder();

	static {
		// Every key in the chain is FieldAnnotation; only the numbers 1 to 11 differ.
		DescriptorBuilder.finish(DescriptorBuilder.withAnnotation(FieldAnnotation.class,
				DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class,
				DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class,
				DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class,
				DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class,
				DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class,
				DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class,
				DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class, DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class, DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class, DescriptorBuilder.withIndex(DescriptorBuilder.withAnnotation(FieldAnnotation.class, new ProtoTag(1)), 2)), 3)), 4)), 5)), 6)), 7)),
				8)), 9)), 10)), 11)));
	}

	/**
	 * encode never returns normally; it always throws what DescriptorBuilder.unsupported builds.
	 */
	@Override
	public final void encode(Object value, Object context) {
		// The message takes the value's canonical class name, so a null value throws
		// NullPointerException first.
		throw DescriptorBuilder.unsupported(value);
	}
}
