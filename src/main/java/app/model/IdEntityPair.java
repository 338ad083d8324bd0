/*
 * Serializable immutable holder of an id and its entity; the constructor rejects a null for
 * either, so the getters never return null.
 */
package app.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class IdEntityPair<Id extends Serializable, E extends Serializable> implements Serializable {
    private final Id key;
    private final E value;

    public IdEntityPair(Id id, E entity) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(entity, "entity");

        this.key = id;
        this.value = entity;
    }

    public final E getValue() {
        return this.value;
    }

    public final Id getKey() {
        return this.key;
    }
}
