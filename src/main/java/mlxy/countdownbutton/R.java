package mlxy.countdownbutton;

public final class R
{
	public static final class attr
	{
		public static final int countdown = 2130771970;
		public static final int disableOnCountdown = 2130771968;
		public static final int interval = 2130771972;
		public static final int keepCountingDownInBackground = 2130771975;
		public static final int prefix = 2130771973;
		public static final int startOnClick = 2130771969;
		public static final int suffix = 2130771974;
		public static final int timeUnit = 2130771971;
	}

	public static final class id
	{
		public static final int millisecond = 2131230737;
		public static final int second = 2131230738;
	}

	public static final class string
	{
		public static final int app_name = 2131165198;
	}

	public static final class styleable
	{
		public static final int[] CountdownButton = {
			2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975
		};

		public static final int CountdownButton_countdown = 2;

		public static final int CountdownButton_disableOnCountdown = 0;

		public static final int CountdownButton_interval = 4;

		public static final int CountdownButton_keepCountingDownInBackground = 7;

		public static final int CountdownButton_prefix = 5;

		public static final int CountdownButton_startOnClick = 1;

		public static final int CountdownButton_suffix = 6;

		public static final int CountdownButton_timeUnit = 3;
	}
}
