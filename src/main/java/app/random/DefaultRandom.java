/*
 * Supplies a Kotlin platform random backed by a separate java.util.Random for each thread.
 */
package app.random;

import java.util.Random;

import kotlin.random.AbstractPlatformRandom;

public final class DefaultRandom extends AbstractPlatformRandom {

	/**
	 * Each thread gets its own Random, created the first time that thread calls getImpl.
	 */
	private final ThreadLocal<Random> storage = ThreadLocal.withInitial(Random::new);

	@Override
	public Random getImpl() {
		return (Random) storage.get();
	}
}
