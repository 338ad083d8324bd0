/*
 * Abstract integer random source whose serializable singleton Default sends every call to the
 * Kotlin platform's default random. That platform random is looked up once, when the class
 * initializes.
 */
package app.random;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.internal.PlatformImplementationsKt;

public abstract class RandomSource {
	public static final Default Default = new Default(null);

	private static final kotlin.random.Random platformImpl = PlatformImplementationsKt.IMPLEMENTATIONS.defaultPlatformRandom();

	public static final kotlin.random.Random getDefault() {
		return platformImpl;
	}

	public abstract int nextInt();

	public abstract int nextIntUntil(int until);

	// Delegates every call to the platform implementation.
	public static final class Default extends RandomSource implements Serializable {

		private Default() {
		}

		/**
		 * Public constructor whose marker argument is ignored; it only reaches the private
		 * constructor, and the static Default field passes null.
		 */
		public Default(DefaultConstructorMarker $constructor_marker) {
			this();
		}

		@Override
		public int nextInt() {
			return RandomSource.getDefault().nextInt();
		}

		@Override
		public int nextIntUntil(int until) {
			// Kotlin's nextInt(until) returns a value from zero up to, but not including, until,
			// and throws if until is not positive.
			return RandomSource.getDefault().nextInt(until);
		}
	}
}
