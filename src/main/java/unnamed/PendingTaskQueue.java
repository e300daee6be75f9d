/*
 * View model holding an IntSparseArray of pending entries. When cleared while the array is empty,
 * it nulls the value slots, resets count to zero and clears hasGarbage. FACTORY is one shared
 * ModelFactory.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PendingTaskQueue extends ViewModel {
  public final IntSparseArray pendingList = new IntSparseArray(0);

  @Override
  public final void onCleared() {
    IntSparseArray tasks = pendingList;

    if (tasks.size() > 0) {
      Intrinsics.checkNotNull(tasks.valueAt(0));

      throw null;
    }

    Object[] elements = tasks.values;

    for (int index = 0; index < tasks.count; index++) elements[index] = null;

    tasks.count = 0;
    tasks.hasGarbage = false;
  }

  public static final ModelFactory FACTORY = new ModelFactory(1);
}
