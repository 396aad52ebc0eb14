// Stand-in for an obfuscated library item that carries a text; see README.md.
package c.e.b;

/** Stand-in for a library item that carries a text; b() gives that text back. */
public class a {
    public final String text;

    public a(String text) {
        this.text = text;
    }

    public String b() {
        return text;
    }
}
