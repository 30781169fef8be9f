// Stand-in for kotlinx.coroutines' internal ArrayQueue (kotlinx-coroutines is not on the class path): the circular buffer TaskLoop fills itself.
package kotlinx.coroutines.internal

class ArrayQueue<T : Any> {
    var elements = arrayOfNulls<Any>(16)
    var head = 0
    var tail = 0
}
