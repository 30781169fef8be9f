// Stand-in for kotlinx.coroutines' DispatchedTask (R8 renamed): a task TaskLoop queues and runs.
package app.tasks

abstract class z_2<T> : Runnable
