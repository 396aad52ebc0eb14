// Stand-in for the obfuscated support library's activity base class; see README.md.
package b.b.k;

import android.app.Activity;

/** Stand-in for the support library's activity base class; the platform Activity does its work. */
public class h extends Activity {
}
