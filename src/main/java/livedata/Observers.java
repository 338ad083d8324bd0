package livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Observers {
    private Observers() {
    }

    /**
     * Hands the value to the block once the owner is at least started, through a LiveData bound to
     * the owner's lifecycle: nothing runs after the owner is destroyed.
     */
    public static final <T> void observe(LifecycleOwner owner, T value, final Function1<? super T, Unit> block) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(block, "block");
        new MutableLiveData<T>(value).observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                block.invoke(t);
            }
        });
    }
}
