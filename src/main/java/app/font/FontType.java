package app.font;

/**
 * Maps each font style to its font file path in the app assets.
 */
public enum FontType {
	IRANSANS_NORMAL("fonts/fa.ttf"),
	IRANSANS_Medium("fonts/IRANSansMobile_Medium.ttf"),
	IRANSANS_Bold("fonts/IRANSansMobile_Bold.ttf");


	public String path;

	FontType(String path) {
		this.path = path;
	}


}
