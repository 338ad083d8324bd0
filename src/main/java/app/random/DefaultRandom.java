package app.random;

import java.util.Random;

public final class DefaultRandom extends BaseRandom {

	private final RandomStorage storage = new RandomStorage();

	@Override
	public Random getRandom() {
		// The cast fails if storage holds anything other than a Random.
		return (Random) storage.get();
	}
}
