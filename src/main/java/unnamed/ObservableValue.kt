package unnamed

import androidx.lifecycle.MutableLiveData

/** A value that bindings and screens observe: androidx.lifecycle's MutableLiveData. */
open class ObservableValue<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)
}

/** An ObservableValue that can also be set from any thread. */
class StateHolder<T> : ObservableValue<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun post(value: T) = postValue(value)
}
