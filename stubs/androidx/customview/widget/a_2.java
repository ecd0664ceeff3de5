/* Stand-in for androidx internal class a_2: the font request helper a font loader holds (no members are called). */
package androidx.customview.widget;

public final class a_2 {
}
