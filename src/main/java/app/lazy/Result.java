/*
 * Represents an outcome that is either a plain value for success or a Result.Failure holding a
 * throwable. The static helpers (the *_impl methods, isSuccess, isFailure, exceptionOrNull) take
 * the raw stored object, so code can work on unwrapped values; the instance methods delegate to
 * them with the wrapped value. ResultKt.failure builds failures, and ResultKt.throwOnFailure
 * rethrows them.
 */
package app.lazy;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Result<T> implements Serializable {
    public static final Companion Companion = new Companion(null);
    private final Object value;

    private Result(Object value) {
        this.value = value;
    }

    /**
     * Wraps any object unchanged; if that object is a Failure, the helpers treat the result as a
     * failure.
     */
    public static final Result success(Object obj) {
        return new Result(obj);
    }

    public static Object constructor_impl(Object value) {
        return value;
    }

    public static boolean equals_impl(Object value, Object object) {
        // Equal only to another Result whose raw value is equal; a bare value or a Failure passed
        // directly gives false even when the contents match.
        return object instanceof Result ? Intrinsics.areEqual(value, ((Result) object).unwrapValue()) : false;
    }

    public static final Throwable exceptionOrNull(Object value) {
        if (value instanceof Failure) {
            return ((Failure) value).exception;
        }
        return null;
    }

    public static int hashCode_impl(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    /**
     * Any object other than a Failure counts as success, null included.
     */
    public static final boolean isFailure(Object value) {
        return value instanceof Failure;
    }

    public static final boolean isSuccess(Object value) {
        return !(value instanceof Failure);
    }

    public static String toString_impl(Object value) {
        // Example: the value 7 prints as Success(7), while a failure prints through
        // Failure.toString as Failure(<exception>).
        return value instanceof Failure ? value.toString() : "Success(" + value + ')';
    }

    public boolean equals(Object other) {
        return equals_impl(this.value, other);
    }

    public int hashCode() {
        return hashCode_impl(this.value);
    }

    public final Object unwrapValue() {
        return this.value;
    }

    public String toString() {
        return toString_impl(this.value);
    }

    /**
     * Marks the failure case. Its equality and hash follow the held exception, which the
     * constructor requires to be non-null.
     */
    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        @Override
        public boolean equals(Object o) {
            return (o instanceof Failure) && Intrinsics.areEqual(this.exception, ((Failure) o).exception);
        }

        @Override
        public int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(" + this.exception + ')';
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
