// Stand-in for kotlinx.coroutines' internal ArrayQueue, whose array and head/tail indexes TaskLoop reads and writes: the circular buffer TaskLoop fills itself.
package kotlinx.coroutines.internal

class ArrayQueue<T : Any> {
    var elements = arrayOfNulls<Any>(16)
    var head = 0
    var tail = 0
}
