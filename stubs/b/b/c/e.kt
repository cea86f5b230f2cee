// Stand-in: the AppCompat activity base, as a plain Activity.
package b.b.c

open class e : android.app.Activity()
