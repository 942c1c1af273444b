/*
 * Holds the same values as the like-named fields of R.attr in this package, written in hex.
 */
package mlxy.countdownbutton;

public final class Attrs
{
	public static final int countdown = 0x7f010002;
	public static final int disableOnCountdown = 0x7f010000;
	public static final int interval = 0x7f010004;
	public static final int keepCountingDownInBackground = 0x7f010007;
	public static final int prefix = 0x7f010005;
	public static final int startOnClick = 0x7f010001;
	public static final int suffix = 0x7f010006;
	public static final int timeUnit = 0x7f010003;
}
