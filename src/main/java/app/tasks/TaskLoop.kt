/*
 * Queues z_2 tasks in a growable circular buffer and runs them one at a time, oldest first, next
 * to a packed counter of users. enqueue creates the buffer on first use and processNextTask drains
 * it from the head. acquire and release adjust refCount, and once the count falls to zero or below
 * after a non-blocking acquire has set closing, release calls the overridable shutdown hook.
 */
package app.tasks

import kotlinx.coroutines.internal.ArrayQueue
import app.tasks.o_2
import app.tasks.z_2

abstract class TaskLoop : o_2() {

    var refCount = 0L
    var closing  = false
    var queue: ArrayQueue<z_2<*>>? = null

    fun enqueue(task: z_2<*>) {
        var q = queue
        if (q == null) {
            q = ArrayQueue()
            queue = q
        }
        // Append to the circular buffer; double its capacity once it is full
        val elements = q.elements
        val tail = q.tail
        elements[tail] = task
        // Masking wraps the index and assumes a power-of-two capacity, which doubling keeps.
        val nextTail = (tail + 1) and (elements.size - 1)
        q.tail = nextTail
        val head = q.head
        if (nextTail == head) {
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            // When full, e.g. capacity 16 with head 5, slots 5..15 land in grown 0..10 and the
            // next copy puts slots 0..4 at 11..15, so head becomes 0 and tail 16.
            elements.copyInto(grown, startIndex = head)
            val current = q.elements
            val currentHead = q.head
            current.copyInto(grown, current.size - currentHead, 0, currentHead)
            q.elements = grown
            q.head = 0
            q.tail = size
        }
    }

    fun processNextTask(): Boolean {
        val q = queue ?: return false
        val head = q.head
        val tail = q.tail
        var task: z_2<*>? = null
        if (head != tail) {
            val elements = q.elements
            val element = elements[head]
            // Clearing the slot drops the buffer's reference to the task once it is taken.
            elements[head] = null
            q.head = (head + 1) and (elements.size - 1)
            task = element as z_2<*>
        }
        return if (task == null) false else {
            task.run()
            true
        }
    }

    open fun shutdown() {}

    // true counts in the upper 32 bits, false in the lower bits
    fun unitFor(blocking: Boolean): Long {
        return if (blocking) 0x100000000L else 1L
    }

    fun acquire(blocking: Boolean) {
        refCount += unitFor(blocking)
        if (!blocking) closing = true
    }

    fun release(blocking: Boolean) {
        // Each release subtracts the unit of the kind its acquire added.
        refCount -= unitFor(blocking)
        if (refCount > 0L) return
        if (closing) shutdown()
    }

    fun hasUnconfinedUsers(): Boolean {
        // True while at least one blocking acquire is unreleased, e.g. 0x100000003 for one
        // blocking and three non-blocking users.
        return refCount >= unitFor(true)
    }
}
