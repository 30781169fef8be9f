package util.sequences

/**
 * Each iterator() starts again from initialValue(). The sequence ends at the first null from
 * either function.
 */
class GeneratorSequence<T : Any>(val initialValue: () -> T?, val nextFunction: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextItem: T? = null

        // -2: nothing computed yet, -1: next item must be computed, 0: sequence ended, 1: nextItem is ready
        var nextState: Int = -2

        private fun calcNext() {
            // State -2 is only present before the first item, so initialValue runs once per
            // iterator.
            nextItem = if (nextState == -2)
                initialValue()
            else
                nextFunction(nextItem!!)
            nextState = if (nextItem == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0) calcNext() // hasNext was not yet called
            if (nextState == 0) throw NoSuchElementException()
            // State 1 is set only when nextItem is non-null, so this cast never sees null.
            val result = nextItem as T
            // Ensure calcNext is called on every call to next
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState < 0) calcNext() // will calc _and_ set nextState to non -1
            return nextState == 1
        }
    }
}
