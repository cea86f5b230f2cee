// Stand-in for the AppCompat activity base, known here by its shrunk name b.b.c.e: a plain Activity.
package b.b.c

open class e : android.app.Activity()
