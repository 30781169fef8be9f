// Stand-in for kotlinx.coroutines' CoroutineDispatcher (R8 renamed), the base TaskLoop extends; no members used.
package app.tasks

open class o_2
