package tjm.tdg;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
